package wellator.soft.vcnew23.AAA_Today;

import android.content.Context;
import android.view.View;

import wellator.soft.vcnew23.X;

public class PortalService {

    /**
     * Asks the server for the day's post names (RegVals.DateLink), keeps the answer in
     * preferences and shows it through Act_TodayAudio.GetM; when it finds nothing, the grid is
     * emptied and no_data shows.
     * A failed request answers with its error message, which has spaces where a list of names
     * has none: then the last answer kept is shown again.
     */
    public static void CheckTodayAudio(final Context ctx, String xUser, String xPass) {
        WebGetPost.ShowList task = new WebGetPost.ShowList(ctx, "", new String[]{"TodayPostCustom"});
        task.json_response = new WebGetPost.ShowList.AsyncResponse() {
            @Override
            public void processFinish(String output) {
                if (output != null && !output.trim().contains(" ")) {
                    X.SetShardPreferenceVal(ctx, X.PREFS_ForAll, "GetAudioImage", output.trim());
                }
                boolean found = Act_TodayAudio.GetM(ctx);
                if (!found) Act_TodayAudio.showList(Act_TodayAudio.list, "TodayPost", ctx);
                Act_TodayAudio.nodata.setVisibility(found ? View.GONE : View.VISIBLE);
            }
        };
        task.execute();
    }
}
