/*
 * Fetches RegVals.DateLink on a background thread while a non-cancelable progress dialog is shown.
 * The result is passed to json_response.processFinish after the dialog is dismissed. Only a first
 * parameter of "TodayPostCustom" triggers the request, and any other value yields "".
 * json_response must be set before execute, because onPostExecute calls it without a null check. P
 * is static, so each new task replaces the dialog reference.
 */
package wellator.soft.vcnew23.AAA_Today;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import okhttp3.Request;
import okhttp3.Response;

import wellator.soft.vcnew23.R;
import wellator.soft.vcnew23.UT;
import wellator.soft.vcnew23.X;

public class WebGetPost {

    public static class ShowList extends AsyncTask<String, String, String> {
        Context xMTS;
        boolean MPINLog = false;
        boolean OTPLog = false;
        long LogTime = 1000;
        public AsyncResponse json_response = null;
        String LoginStr = "";


        public interface AsyncResponse {
            void processFinish(String output);
        }


        /**
         * The constructor replaces these defaults. A null array passed to it fails when
         * doInBackground reads index 0.
         */
        String[] xParameters = {"", "", "", "", "", ""};
        public static ProgressDialog P;
        public static final String PREFS_Messages = "MyPreferencesFile";
        String Types ="";


        public ShowList(Context xMTS, String xLoginStr, String[] Params) {
            this.xMTS = xMTS;
            this.LoginStr = xLoginStr;
            this.xParameters = Params;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            P = new ProgressDialog(xMTS,R.style.MyAlertDialogStyle);
            P.setMessage("Please wait ...");
            P.setCancelable(false);
            P.setCanceledOnTouchOutside(false);
            P.setIndeterminate(true);
            P.show();

        }


        @Override
        protected String doInBackground(String... args3) {
            UT.tt = 0;

            // Cancellation is checked only here, so a request that has already started runs to
            // completion.
            if (isCancelled()) {
                return "";
            }

            Types = xParameters[0];

            if (Types.equals("TodayPostCustom")) {
                return WebGetPost.SetChekToday(xMTS);
            }


            System.out.println("response time : " + UT.tt + " ms");
            return "";
        }


        @Override
        public void onProgressUpdate(String... values) {
            // The message comes from UT.ProgMSG, not from the values passed in.
            P.setMessage(UT.ProgMSG);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            cancel(true);
        }

        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);
            // The dialog is dismissed before the callback runs, so the callback can show its own
            // UI.
            P.dismiss();
            json_response.processFinish(result);
        }
    }


    /**
     * Returns the response body, or the exception's message, which may be null, when the request
     * or read fails. UT.decodeResponse is set to the same value either way.
     */
    public static String SetChekToday(Context ctx){

        try {
            Request request = new Request.Builder().url(RegVals.DateLink).get().build();
            Response response = X.xOkHttpClient(10,0, 0).newCall(request).execute();
            // OkHttp does not throw on HTTP error statuses, so an error page's body is returned
            // like a successful one.
            String resBodStr = response.body().string();
            UT.decodeResponse  = resBodStr;
            return  UT.decodeResponse ;
        } catch (Exception e) {
            Log.d("TIMESSSSSS",String.valueOf(e.getMessage()));
            UT.decodeResponse = e.getMessage();
            return UT.decodeResponse;
        }

    }


}
