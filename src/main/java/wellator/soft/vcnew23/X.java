/*
 * Acts as a shared static toolbox and global state holder: public static fields carry values
 * between screens, and static methods handle storage paths, assets, bitmaps, preferences, intents,
 * toasts and HTTP client setup. Path helpers route through Android11, which probes the shared
 * external storage root with a test write. Based on that probe, getExternalPath, getExternalPath2,
 * the video lookup and the data file read and delete choose either the app-specific folder or the
 * shared root. ReadFileData and DeleteFileData derive folder and file names through RML_Class.PDE,
 * and GetJsonVal extracts flat values by text slicing through GetStringBetween. Several methods
 * cast their Context to Activity, and massege reads the static context field, which must be set
 * beforehand.
 */
package wellator.soft.vcnew23;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class X {

    public static ABC_ListView_Temp_Items country;
    public static SelectImage.MainAdapter firstAdapter;
    /**
     * Android11 writes its probe into a folder with this same name, given there as a literal, so
     * changing this field does not move the probe.
     */
    public static String FolderName= "PerfectPresntation";
    public static String PDF_Open_OutSide ="Y";
    public static String Com="N";
    public static String BonusPanding="0";
    public static String BonusPaid="0";
    public static final String APP_MAIN_PREF = "TuitionClassManagementSystem";
    public static final String ACCESSIBILITY_SERVICE = "accessibility_service";
    public static final String ACCESSIBILITY_SERVICE_GROUP = "accessibility_service_group";
    public static final String SENT_MESSAGE_COUNT = "sent_message_count";
    public static final String TOTAL_MESSAGE_COUNT = "total_message_count";
    public static final String UNSUBSCRIBE_CHECKBOX = "unsubscribe_checkbox";
    public static final String SENT_MESSAGE_FLAG = "sent_message_flag";
    public static final String WHATSAPP_COUNT = "whatsapp_count";
    public static final String USER_PLAN_NAME = "user_plan_name";
    public static final String WHATSAPP = "whatsapp";
    public static final String WHATSAPP_DEFAULT = "com.whatsapp";
    public static final String WHATSAPP_BUSINESS_DEFAULT = "com.whatsapp.w4b";
    public static final String APPLICATION_ID = "wellator.soft.vcnew23";
    public static final String PREFS_D = "MyPreferencesFile";
    public static final String PREFS_ForAll = "PerfectFiles";
    public static String FileName = "" ;
    public static File VideoPath;
    public static int w_factor =1000;
    public static int pixels =0;
    public static ArrayList<String[]> xContList = new ArrayList<String[]>();
    public static String fileprovider = "wellator.soft.vcnew23.fileprovider";
    public static ArrayList<ABC_ListView_Temp_Items> countryList = new ArrayList<>();
    public static String  MobileNumberSendWhatsapp =  "0";
    /**
     * CP overwrites this on every call with a message naming the last permission it checked.
     */
    public static String xPermission_Req= "";
    public static String i_name = "";

    public static String ImageStyle = "";
    public static String HTTP_PS ="https://portal.example";
    public static String DeviceId ="";
    public static ArrayList<String[]> DGAll  = new ArrayList<String[]>();
    public static ArrayList<String[]> DGAllTotal  = new ArrayList<String[]>();
    public static ArrayList<String[]> DGDetailsTotal  = new ArrayList<String[]>();
    public static ArrayList<String[]> DGFamilyCashFlow  = new ArrayList<String[]>();
    public static SelectImageAudio.MainAdapter firstAdapter1;

    /**
     * ReadFileData and DeleteFileData pass this through RML_Class.PDE with mode "D1" and append
     * the result to the external path as the data folder name.
     */
    public static String PublicKey = "T1dFME5URmpNbVpqTlRKaE5qY3lOZDZySU9ZV3lEbXcyOHZDOGVrL2loOXhqTUNTRUROQVVkd05CTHo5Y2VNbDBtaUFtMk1Bb2dTRnROc2xOY29CbVE9PQ==";
    public static String PrivateKey1 = "TjJJmW6HOuOLCKF4UygIxM1pZMYFGlbmZCw3HsyQAoxRB4HySXPVKHL2YP5=";
    public static String PrivateKey2 = "WTJFgJ2pLbBQtf55VRDpm20PZ7uVIXLDLkQ7XlCKJRv3vAH1z1imJ7k8CA7=";

    public static ArrayList<String[]> PDFImportData = new ArrayList<String[]>();

    public static String X_UName ="";
    public static String X_UDeg ="";
    public static String X_UMob ="";
    public static String X_UMail ="";

    public static String X_CusMob ="";

    /**
     * Must hold a live Context before massege runs, since the toast and its inflater are built
     * from it; a null value throws there.
     */
    public static Context context =null;
    public static String xFileName ="";
    public static String xVideoFolder ="PerfectVideoAdd";
    public static String xPerfectVideoFolder ="PerfectVideoDownload";

    public static String RowWithFUP ="";
    public static String imagePath = "";
    public static Bitmap CCC = null;


    /**
     * Converts the wall clock to whole seconds since the epoch by truncation, so 5999 ms gives
     * "5"; two calls within the same second return the same string.
     */
    public static String TS() {
        return String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
    }

    /**
     * Looks for the file inside PerfectVideoDownload under the path from getExternalPath, creating
     * that folder if needed, and returns its absolute path only when the file already exists. A
     * missing file or any exception, such as a non-Activity context when Android11 is true, yields
     * an empty string, so callers test for "" rather than null.
     */
    public static String GetFilePath_PerfectVideoPath(String xVideoFileName, Context c){
        try {
            String xFilePath = getExternalPath(c) + "/" + X.xPerfectVideoFolder;
            File f_path = new File(xFilePath);
            if (!f_path.exists()) {f_path.mkdirs(); }
            File toFile = new File(f_path, xVideoFileName);
            if (toFile.exists()){
                return  toFile.getAbsolutePath();
            }
        }catch (Exception e){}
        return "";
    }

    /**
     * Appends a "|" after every element, including the last: {"a","b"} becomes "a|b|", an empty
     * array gives "", and a null element is written as "null".
     */
    public static String ddd(String[] strings) {
        String joined = "";
        for(int i=0;i< strings.length;i++){
            joined = joined+strings[i]+"|";
        }
        return joined;
    }

    // VCARD Intent Recived Code
    public static ArrayList<String> VC_List_Code = new ArrayList<String>();
    public static ArrayList<String> VC_List_Name = new ArrayList<String>();
    public static ArrayList<String> VC_List_Post = new ArrayList<String>();
    public static ArrayList<String> VC_List_Mob = new ArrayList<String>();

    /**
     * Replaces Y's four vCard arrays with fixed samples, all of length two and kept parallel by
     * index.
     */
    public static void Add_VC_List_Testing(){
        Y.VC_List_Code=new String[]{"0123412L","0456712L"} ;
        Y.VC_List_Name=new String[]{"Arjun Mehra Rao","Vikram Joshi"} ;
        Y.VC_List_Post=new String[]{"CLIA Agent","+SBA"} ;
        Y.VC_List_Mob=new String[]{"+910000000001","+910000000002"} ;
    }

    /**
     * Copies the four string-array extras straight into Y and logs each entry under its extra's
     * name through GB. Every extra must be present, because a missing one comes back null and GB
     * then throws on its length.
     */
    public static void Add_VC_List_Main(Intent intent){

        Y.VC_List_Code=intent.getStringArrayExtra("VC_List_Code");
        Y.VC_List_Name=intent.getStringArrayExtra("VC_List_Name");
        Y.VC_List_Post=intent.getStringArrayExtra("VC_List_Post");
        Y.VC_List_Mob=intent.getStringArrayExtra("VC_List_Mob");

        GB("VC_List_Code",Y.VC_List_Code);
        GB("VC_List_Name",Y.VC_List_Name);
        GB("VC_List_Post",Y.VC_List_Post);
        GB("VC_List_Mob",Y.VC_List_Mob);

    }

    /**
     * Loads five parallel sample arrays of four entries each into Y; rows 0 and 2, and rows 1 and
     * 3, repeat the same mobile number and name.
     */
    public static void Add_WA_List_Testing(){
        Y.WA_List_ID=new String[]{"1","2","3","4"} ;
        Y.WA_List_MSG=new String[]{"Hi, AMR Ji","Hi, Joshi Ji","Hi, AMR Ji","Hi, Joshi Ji"} ;
        Y.WA_List_MOB=new String[]{"+910000000003","+910000000002","+910000000004","+910000000002"} ;
        Y.WA_List_NAME=new String[]{"AMR","Joshi","AMR","Joshi"} ;
        Y.WA_List_POL=new String[]{"35345435","5654654","35345435","5654654"} ;
    }

    /**
     * Same pattern as Add_VC_List_Main for the five message-list extras: each is stored in Y and
     * then logged, and each must be present or GB throws.
     */
    public static void Add_WA_List_Main(Intent intent){
        Y.WA_List_ID=intent.getStringArrayExtra("WA_List_ID");
        Y.WA_List_MSG=intent.getStringArrayExtra("WA_List_MSG");
        Y.WA_List_MOB=intent.getStringArrayExtra("WA_List_MOB");
        Y.WA_List_NAME=intent.getStringArrayExtra("WA_List_NAME");
        Y.WA_List_POL=intent.getStringArrayExtra("WA_List_POL");

        GB("WA_List_ID",Y.WA_List_ID);
        GB("WA_List_MSG",Y.WA_List_MSG);
        GB("WA_List_MOB",Y.WA_List_MOB);
        GB("WA_List_NAME",Y.WA_List_NAME);
        GB("WA_List_POL",Y.WA_List_POL);

    }

    /**
     * Logs one debug line per element under the given tag; a null array throws.
     */
    public static void GB(String tag, String[] array) {
        for (int i = 0; i < array.length; i++) {
            Log.d(tag, array[i]);
        }
    }

    /**
     * Only the "DUE" kind maps to an asset, whose name is built from the index: i = 3 reads
     * whats_imges/whats_due_3.jpg. Any other kind returns null, as does a missing or undecodable
     * asset; d must not be null.
     */
    public static Bitmap whats_imges(Context c, String d ,int i){
        if (d.equals("DUE")) {
            return getBitmapFromAsset(c,"whats_imges/whats_due_" + i + ".jpg");
        } else {
            return null;
        }
    }

    /**
     * Reads the asset line by line and joins the lines with no separator, so "a\nb" comes back as
     * "ab". If opening or reading fails, the stack trace is printed and whatever was read so far
     * is returned, which is "" when the asset cannot be opened.
     */
    public static String ReadHTML(Context context, String assetPath) {
        String jsonString = "";
        Log.d("DDDDcccc",assetPath);
        try {
            InputStream is = context.getAssets().open(assetPath);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
            String line = bufferedReader.readLine();
            while (line != null) {
                jsonString += line;
                line = bufferedReader.readLine();
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonString;
    }

    /**
     * Returns null when the asset is missing or when BitmapFactory cannot decode it;
     * try-with-resources closes the stream in both cases.
     */
    public static Bitmap getBitmapFromAsset(Context context, String assetPath) {
        AssetManager assetManager = context.getAssets();
        Bitmap bitmap = null;
        try (InputStream in = assetManager.open(assetPath)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
        }
        return bitmap;
    }

    /**
     * Starts the target activity with FLAG_ACTIVITY_CLEAR_TOP, so an existing instance in the task
     * has the activities above it removed, adds a true "Exit me" extra, and finishes the caller. c
     * must be an Activity, otherwise the cast throws after the new activity has already been
     * started.
     */
    public static void GoToIntent(Context c, Class<?> gotoA) {
        Intent i = new Intent(c.getApplicationContext(), gotoA);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("Exit me", true);
        c.startActivity(i);
        ((Activity) c).finish();
    }

    /**
     * Sets xPermission_Req before checking, whether or not the permission is granted:
     * "android.permission.CAMERA" gives "Please Set CAMERA permission First". Below API 23 it
     * returns true without checking; from API 23 onward, c must be an Activity.
     */
    public static boolean CP(Context c ,String xPermissionCode) {
        String permissionName = xPermissionCode.replace("android.permission.","");
        xPermission_Req =  "Please Set "+ permissionName + " permission First";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (((Activity)c).checkSelfPermission( xPermissionCode ) != PackageManager.PERMISSION_GRANTED)
            { return false; }
        }
        return true;
    }

    /**
     * Shows a long toast built from a custom layout, using the static context field. Values 1 to 5
     * each pick a white background with a different text colour; any other value keeps white text
     * on black. The layout must contain a LinearLayout ll and a TextView tv, or the lookups return
     * null and the setters throw.
     */
    public static void massege(String text, int i) {

        int cor = Color.parseColor("#000000");
        int txt_cor = Color.parseColor("#FFFFFF");

        if (i == 1) { cor = Color.parseColor("#FFFFFF"); txt_cor = Color.parseColor("#B2061E");}
        if (i == 2) { cor = Color.parseColor("#FFFFFF"); txt_cor = Color.parseColor("#0A06B2");}
        if (i == 3) { cor = Color.parseColor("#FFFFFF"); txt_cor = Color.parseColor("#07971B");}
        if (i == 4) { cor = Color.parseColor("#FFFFFF"); txt_cor = Color.parseColor("#C4C207");}
        if (i == 5) { cor = Color.parseColor("#FFFFFF"); txt_cor = Color.parseColor("#CB1AD6");}


        Toast t = new Toast(context);
        t.setDuration(Toast.LENGTH_LONG);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.your_custom_layout, null);

        TextView tv = layout.findViewById(R.id.tv);
        LinearLayout background = layout.findViewById(R.id.ll);
        background.setBackgroundColor(cor);
        tv.setTextColor(txt_cor);
        tv.setText(text);

        t.setView(layout);

        t.show();
    }

    /**
     * Starts the activity with no flags or extras and, unlike GoToIntent, leaves the caller
     * running.
     */
    public static void OnlyOpen(Context c, Class<?> gotoA) {
        Intent i = new Intent(c.getApplicationContext(), gotoA);
        c.startActivity(i);
    }

    /**
     * Overwrites six static fields of Z with fixed strings on every call and returns a fixed
     * string.
     */
    public static String GetAppID(String xKey){
        xKey.equals("MAIN 2015");
        xKey.equals("REG");
        xKey.equals("MAIN");
        xKey.equals("FUP");
        xKey.equals("FUPall");
        xKey.equals("NEWREG");
        String[]  allids = new String[10];
        allids[0] = "D"; allids[1] = "w"; allids[2] = "T"; allids[3] = "s"; allids[4] = "B";
        allids[5] = "u"; allids[6] = "K"; allids[7] = "o"; allids[8] = "L"; allids[9] = "m";
        Z.A = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        Z.K = "y4D4SWuJs5TDq7G5";
        Z.D2 = "ghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdef:.";
        Z.PK =  "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDYgo6UwZh59cNqm6Nt8/5E3cbip9pOyPfM8KAcA/F" + "ghijklmnopqrstuvwGHIJKLMNOPQRSTUxyzABCDEFVWXYZ0123456789abcdef:.";
        Z.G = "EDBRNR";
        Z.D1 = "cdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZab9684213570|:";
        String xID = "JKLcdefghijkFGHIM+NOPQRSTUVWXYZab9684213570_|/lmnopqrstuvwxyzABCDE";
        return xID;
    }

    /**
     * Returns the app-specific external files directory when Android11 reports the shared root
     * unwritable, otherwise the shared external storage root. Each call repeats the probe write,
     * and in the first case c must be an Activity.
     */
    public static String getExternalPath(Context c){
        String xFile = "";
        if(Android11()){
            xFile = ((Activity) c).getExternalFilesDir(null).getAbsolutePath();
        }else{
            xFile = Environment.getExternalStorageDirectory().toString();
        }
        return xFile;
    }

    public static boolean Android11(){ // true when the shared storage folder cannot be written
        File fileData;
        try{
            // Recreates skc.txt and writes to it; if mkdirs fails silently, the failure still
            // surfaces here, because FileWriter then throws an IOException.
            File Path_1 = new File(Environment.getExternalStorageDirectory(), "PerfectPresntation");
            if (!Path_1.exists()) {Path_1.mkdirs(); }
            fileData = new File(Path_1, "skc.txt");
            if (fileData.exists()) { fileData.delete();  }
            FileWriter Ws = new FileWriter(fileData);
            Ws.append("hi");
            Ws.flush();
            Ws.close();
        }catch(IOException e) { return true; }
        // The write succeeded, so the probe file is removed and shared storage is reported usable.
        if (fileData.exists()) { fileData.delete(); } return false;
    }

    /**
     * Makes the same choice as getExternalPath, returned as a File instead of a path string.
     */
    public static File getExternalPath2(Context c) {
        File externalFile;
        if (Android11()) {
            externalFile = ((Activity) c).getExternalFilesDir(null);
        } else {
            externalFile = Environment.getExternalStorageDirectory();
        }
        return externalFile;
    }

    /**
     * Loads the URL asynchronously into img with Picasso, showing xProgress while loading and
     * xError on failure. NO_CACHE skips the in-memory cache for both lookup and storage, so
     * repeated calls never reuse a bitmap held in memory.
     */
    public static void SetImageFromURL(String Url, ImageView img , int xError , int xProgress ){
        try {
            Picasso.get().load(Url).placeholder(xProgress).error(xError).memoryPolicy(MemoryPolicy.NO_CACHE).into(img);
        }catch (Exception e){ Log.d("ttttgggg",e.getMessage());}
    }

    /**
     * PNG is lossless, so the quality argument 100 is ignored and the bytes round-trip through
     * Byt2Bit.
     */
    public static byte[] Bit2Byt(Bitmap bm){
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Returns null when the bytes are not a decodable image; a null array throws.
     */
    public static Bitmap Byt2Bit(byte[] im) { return BitmapFactory.decodeByteArray(im, 0, im.length); }

    /**
     * Reads a string from the named private preference file, returning xDefaultVal when the key is
     * absent; a key stored as another type throws ClassCastException.
     */
    public static String GetShardPreferenceVal(Context c,String FilesName,String Key , String xDefaultVal){
        SharedPreferences sharedPreferences = c.getSharedPreferences(FilesName, Context.MODE_PRIVATE);
        return sharedPreferences.getString(Key,xDefaultVal);
    }

    /**
     * Integer counterpart of GetShardPreferenceVal, with the same default and type rules.
     */
    public static int GetShardPreferenceValInt(Context c,String FilesName,String Key , int xDefaultVal){
        SharedPreferences sharedPreferences = c.getSharedPreferences(FilesName, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(Key,xDefaultVal);
    }

    /**
     * commit writes synchronously on the calling thread before returning; its success result is
     * not checked.
     */
    public static void SetShardPreferenceValInt(Context c,String FilesName,String Key , int xData){
        SharedPreferences.Editor editor = c.getSharedPreferences(FilesName, Context.MODE_PRIVATE).edit();
        editor.putInt(Key,xData);
        editor.commit();
    }

    /**
     * Reads a data file whose folder and file names both come from RML_Class.PDE with mode "D1":
     * the folder from PublicKey, appended to getExternalPath, and the file from File_Name. Lines
     * are joined without separators. Content of 20 characters or fewer counts as absent and
     * triggers the GoogleOS lookup. If that file is missing too, the short or empty first result
     * is returned. Reading creates the folders if they do not exist.
     */
    public static String ReadFileData(String File_Name,  Context context) { String Data ="";
        String xFD = RML_Class.PDE(PublicKey, "D1"); String xFU = RML_Class.PDE(File_Name, "D1");
        Log.d("XXXAAA13",xFD + xFU);
        try { String a = getExternalPath(context) + xFD; File Path_1 = new File(a);
            if (!Path_1.exists()) {Path_1.mkdirs(); } File fileData = new File(Path_1, xFU);
            StringBuilder text = new StringBuilder(); BufferedReader br = new BufferedReader(new FileReader(fileData)); String line;
            while ((line = br.readLine()) != null) { text.append(line); } br.close();
            Data = text.toString();
        } catch (IOException e){
            Log.d("XXXAAA3332",e.getMessage());
            Data = "";
        }
        if (Data.length()>20){return Data;} else {
        try{  // fall back to the older GoogleOS folder
            File fxD = new File(getExternalPath(context)+ "/GoogleOS");
            File fileXOld = new File(fxD, xFU);
            if (fileXOld.exists()){
                String aa = getExternalPath(context)+ "/GoogleOS";
                File Path_1 = new File(aa);
                if (!Path_1.exists()) {Path_1.mkdirs(); } File fileData = new File(Path_1, xFU);
                StringBuilder text = new StringBuilder(); BufferedReader br = new BufferedReader(new FileReader(fileData)); String line;
                while ((line = br.readLine()) != null) { text.append(line); } br.close();
                Data = text.toString();
            }
        }catch (IOException e){}
        Log.d("XXXAAA2",Data);return Data; }
    }

    /**
     * Same synchronous commit as SetShardPreferenceValInt, for string values.
     */
    public static void SetShardPreferenceVal(Context c,String FilesName,String Key , String xData){
        SharedPreferences.Editor editor = c.getSharedPreferences(FilesName, Context.MODE_PRIVATE).edit();
        editor.putString(Key,xData);
        editor.commit();
    }

    /**
     * Extracts one value from flat JSON by text slicing, not parsing. Brackets and braces are
     * stripped, spaces beside colons are removed, and the sentinel ," : is appended so the last
     * key is still followed by a colon. For {"a":"x","b":5} and key a, the text after "a": up to
     * the next colon is "x","b"; the part before the first ," is "x", and dropping quotes gives x.
     * Key b yields 5 via the sentinel. A missing key returns "ERROR".
     */
    public static String GetJsonVal( String inputXML ,  String Key ){ String Val = "ERROR";
        String xK=",\":";
        inputXML = inputXML+xK;
        String xK1 = "\"" + Key + "\":";
        inputXML = inputXML.replace(" :", ":");
        inputXML = inputXML.replace(": ", ":");
        inputXML = inputXML.replace("\n","");
        inputXML = inputXML.replace("\r","");
        inputXML = inputXML.replace("[","");
        inputXML = inputXML.replace("]","");
        inputXML = inputXML.replace("{","");
        inputXML = inputXML.replace("}","");
        inputXML = GetStringBetween(inputXML,xK1,":");
        Val = inputXML.replace("}","").trim();
        Val = "##" + Val;
        Val= GetStringBetween(Val,"##",",\"");
        Val = Val.replace("\"","").trim();
        return Val;
    }

    /**
     * Returns the text between the first stringA and the first stringB after it, or "ERROR" when
     * either is missing: ("k=[v]", "[", "]") gives "v". An empty stringA matches at index 0.
     */
    public static String GetStringBetween(String inputStr, String stringA, String stringB) { String result = "ERROR";
        int startIndex = inputStr.indexOf(stringA); if (startIndex >= 0) { int endIndex = inputStr.indexOf(stringB, startIndex +stringA.length());
            if (endIndex >= 0) { result = inputStr.substring(startIndex +stringA.length(), endIndex); } } return result; }

    /**
     * Deletes the data file at the same PDE-derived location that ReadFileData reads first; the
     * GoogleOS copy is left in place, and any failure is swallowed.
     */
    public static void DeleteFileData(String File_Name, Context context){
        String xFD = RML_Class.PDE(PublicKey, "D1"); String xFU = RML_Class.PDE(File_Name, "D1");
        Log.d("XXXAAA1",xFD + xFU);
        try { String a = getExternalPath(context) + xFD; File Path_1 = new File(a);
        if (!Path_1.exists()) {Path_1.mkdirs(); } File fileData = new File(Path_1, xFU); if (fileData.exists()){fileData.delete();}
        }catch (Exception e){}
    }

    /**
     * Encodes as lossless PNG before Base64, so StringToBitMap restores the pixels exactly.
     */
    public static String BitMapToString(Bitmap bitmap){
        ByteArrayOutputStream baos = new  ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG,100, baos);
        byte [] b=baos.toByteArray();
        // DEFAULT inserts line breaks. StringToBitMap decodes with DEFAULT, which accepts them.
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Malformed Base64 throws inside the try, its message goes to Y.Errors, and null is returned.
     * Valid Base64 that is not an image also gives null, without setting Y.Errors.
     */
    public static Bitmap StringToBitMap(String encoded) { Bitmap bitmap = null; try { byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap;
    } catch (Exception e) {
        Y.Errors =  e.getMessage();
    }
        return null;
    }

    /**
     * Zero means default: connect 30 s, write 20 s, and read 20 s, where AdMonTime sets the read
     * timeout. For example, xOkHttpClient(0, 60, 0) builds a client with 30, 60 and 20 seconds.
     * Connection retries are off, so a failed connect surfaces at once. Negative values make the
     * builder throw, and that is rethrown as a RuntimeException.
     */
    public static OkHttpClient xOkHttpClient(int ConnectTime, int WriteTime, int AdMonTime) { try {
        OkHttpClient.Builder builder = new OkHttpClient.Builder(); if (ConnectTime==0){ConnectTime=30;}
        if (WriteTime==0){WriteTime=20;} if (AdMonTime==0){AdMonTime=20;} builder.connectTimeout(ConnectTime, TimeUnit.SECONDS); builder.readTimeout(AdMonTime, TimeUnit.SECONDS);
        builder.writeTimeout(WriteTime, TimeUnit.SECONDS); builder.retryOnConnectionFailure(false); return builder.build(); }
    catch (Exception e) { throw new RuntimeException(e); } }


    /**
     * Removes the app's cache directory recursively, the directory itself included; errors are
     * printed, not thrown.
     */
    public static void deleteCache(Context ctx) {
        try { File dir = ctx.getCacheDir(); deleteDir(dir); }
        catch (Exception e) { e.printStackTrace(); } }

    /**
     * Deletes depth-first: children go first because File.delete fails on a non-empty directory.
     * The first failed child stops the walk and returns false, leaving later entries in place; a
     * null or nonexistent path also returns false.
     */
    public static boolean deleteDir(File dir) { if (dir != null && dir.isDirectory()){ String[] children = dir.list();
        for (int i = 0; i < children.length; i++) { boolean success = deleteDir(new File(dir, children[i]));
            if (!success) { return false; } }
        return dir.delete(); }else if (dir!= null && dir.isFile()){ return dir.delete();} else { return false; } }


}
