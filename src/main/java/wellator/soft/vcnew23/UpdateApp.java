/*
 * Downloads an APK over HTTP while a blocking dialog shows percent progress, then hands the saved
 * file to the package installer. onPreExecute builds the dialog through the Activity's inflater.
 * doInBackground streams the body into a private "MD" directory under the name given to the
 * constructor and publishes percentages as strings, which onProgressUpdate draws. onPostExecute
 * dismisses the dialog and either starts the install or toasts the outcome string. The static XXXX
 * carries the server's reason phrase from the background step to onPostExecute.
 */
package wellator.soft.vcnew23;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateApp extends AsyncTask<String, String, String> {

    AlertDialog dialog;
    private String AppName = "";
    /**
     * Holds the reason phrase of the latest response and is static, so every instance shares it.
     * onPostExecute stops with a "File Not Found" toast whenever it contains "Not Found".
     */
    public static String XXXX = "";
    private Context context;
    private ProgressBar circularProgressbar;
    private TextView tv;
    File outputFile;
    File dir;

    /**
     * appName becomes the download's file name inside the private directory and also appears in
     * the manual-install message.
     */
    public UpdateApp(Context context, String appName) {
        this.context = context;
        this.AppName = appName;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The context must be an Activity, because the dialog layout is inflated through its
        // layout inflater.
        View v = ((Activity) context).getLayoutInflater().inflate(R.layout.downlod_circular, null);
        circularProgressbar = (ProgressBar) v.findViewById(R.id.circularProgressbar);
        tv = (TextView) v.findViewById(R.id.tv);
        circularProgressbar.setProgress(0);
        tv.setText("0%");
        AlertDialog.Builder ad = new AlertDialog.Builder(context);
        ad.setView(v);
        ad.setCancelable(false);
        dialog = ad.create();
        dialog.show();
    }

    @Override
    protected String doInBackground(String... sUrl) {
        try {
            URL url = new URL(X.HTTP_PS + "/link/vc9090.apk");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoOutput(false);
            connection.connect();
            // This is -1 when the server sends no length; progress is then never published and the
            // bar stays at 0%.
            int fileLength = connection.getContentLength();
            int http_response_code = connection.getResponseCode();
            try {
                XXXX = connection.getResponseMessage();
            } catch (Exception ex) {

            }
            Log.d("XXXXVVVVBBB", "" + connection.getResponseMessage() );
            // Any status other than 200 returns a message string, which onPostExecute shows as a
            // toast.
            if (http_response_code != HttpURLConnection.HTTP_OK) {

                return "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();

            }

            ContextWrapper cw = new ContextWrapper(context.getApplicationContext());
            // getDir creates the app-private directory when it is absent, so the mkdirs branch
            // below is only a fallback.
            String cPath = cw.getDir("MD",Context.MODE_PRIVATE).getPath();
            dir = new File(cPath);
            if (!dir.exists()) {
                Log.d("dsdfsfds347ffghbu891",dir.getAbsolutePath());
                dir.mkdirs();
            }else{
                Log.d("dsdfsfds347ffghbu892",dir.getAbsolutePath());
            }
            outputFile = new File(dir, AppName);
            if (outputFile.exists()) {
                outputFile.delete();
            }
            FileOutputStream fos = new FileOutputStream(outputFile);
            InputStream is = connection.getInputStream();
            byte data[] = new byte[1024];
            long total = 0;
            int count;
            while ((count = is.read(data)) != -1) {
                if (isCancelled()) {
                    is.close();
                    return "Cancelled..";
                }
                // total is a long, so total * 100 cannot overflow; for example, 512000 of 1024000
                // bytes publishes "50".
                total += count;
                // publishing the progress....
                if (fileLength > 0) publishProgress("" + (int) (total * 100 / fileLength));
                fos.write(data, 0, count);
            }

            fos.close();
            is.close();
            return "OK";

        } catch (Exception e) {
            Log.d("XXXXssVVVVBBB", "" + e.getMessage());
            // A null result makes onPostExecute show "Error Found...".
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(String... progress) {

        // The string sent by publishProgress is parsed back to an int for the bar.
        circularProgressbar.setProgress(Integer.parseInt(progress[0]));
        tv.setText(progress[0] + "%");


    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        cancel(true);

    }

    @Override
    protected void onPostExecute(String result) {

        dialog.dismiss();

        // This is checked before the result, so a "Not Found" reason phrase wins over every other
        // outcome.
        if (XXXX.contains("Not Found")) {
            Toast.makeText(context, "File Not Found on Server...", Toast.LENGTH_SHORT).show();
            return;
        }


        if (result == null) {
            Toast.makeText(context, "Error Found...", Toast.LENGTH_SHORT).show();
        } else {
            if (result.equals("OK")) {
                try {
                    // A FileProvider content URI lets the installer read the private file.
                    // getUriForFile throws when the authority or path is not configured for a
                    // FileProvider, which lands in the catch below.
                    Uri apkUri = FileProvider.getUriForFile(context, X.fileprovider, outputFile);
                    Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE).setDataAndType(apkUri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.grantUriPermission(context.getPackageName(), apkUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // setFlags replaces the flags set on the line above, so the intent ends with
                    // read permission plus NEW_TASK, which startActivity needs when the context is
                    // not an Activity.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception ex) {
                    X.massege("App Not Installed.....Please Try Manually...From 'PerfectUpdate/"+AppName+"'", 1);
                }

            } else {
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns a FileProvider content URI from Build.VERSION_CODES.N on, and a plain file URI
     * before that.
     */
    public Uri getUriFromFile(File file, Context mContext) {
        Uri imageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //Getting the Uri of the image using FileProvider
            Log.d("Uri", "insert");
            imageUri = FileProvider.getUriForFile(
                    mContext,
                    X.fileprovider,
                    file);
        } else {
            //Uri used to access the file directly
            Log.d("Uri", "insert2");
            imageUri = Uri.fromFile(file);
        }

        return imageUri;
    }
}
