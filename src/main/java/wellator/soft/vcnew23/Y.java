/*
 * Holds app-wide mutable state in public static fields, along with small static helpers. The
 * helpers parse numbers with a zero fallback, pick a string by hour, shape file names and phone
 * numbers, round and annualise premiums, compute an age, open a video page and delete the cache
 * directory. Nothing synchronises the fields; every caller reads and writes the same static
 * copies.
 */
package wellator.soft.vcnew23;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.util.Calendar;
import java.util.UUID;

public class Y {

	public static String ComboYN="N",OpenShow="N";
	public static String cY = "Policy/?keyrenewals7=2313";
	public static String mValidity="0";
	public static float iX=0, iY=0;
	
		public static String qDevice="",qUserKey="",qPass="",qLogin="",qMPIN="",qMOB="";
		
		public static Bitmap xBitmap;
		public static Bitmap MyLogo;
		public static String[] VC_List_Code, VC_List_Name, VC_List_Post, VC_List_Mob;
		public static String[] WA_List_ID, WA_List_MSG, WA_List_MOB, WA_List_NAME, WA_List_POL;
		public static String xValidity="", xMobile="", Errors="";
		public static String qDOB="";
		public static String xFamCName="",xDOB="",xName="",xAge="",xDOM="",
		xPlan="",xID="", xPremium="",xPPT="", xSA="",xStatus="", xFamAgtMob="",
		xAdd="", xFamAgtAdd1="",  xFamAgtAdd2="",  xFamAgtAdd3="",xFamAgtPIN="",
		xFamAgtPost="",xFamAgtName="",xPlanNo="",xPolNo="", xMode="",
		xUrls="vendor-portal.example",xOpt861="A", xDOC="", xNEFT="",xNames="",xTerm="", xEmail="",
		xBranch="",xAgent="",xMob="",xTraingAudioData="",xFUP="";
		
		public static String xPolNum="";	
		public static int yGoTo;
		public static int xSoftFound;	
		public static Runnable yClick;

	public static String getUniquePsuedoID() 
	{
		try{
			// Seven digits follow the fixed prefix, each one a Build field's length modulo 10; for
			// example, a model name of 12 characters contributes 2.
			String devIDShort = "35" + 
					(Build.BOARD.length()%10)+ (Build.BRAND.length()%10) + 
					(Build.CPU_ABI.length()%10) + (Build.DEVICE.length()%10) + 
					(Build.MANUFACTURER.length()%10) + (Build.MODEL.length()%10) + 
					(Build.PRODUCT.length()%10); 

			// Build.SERIAL read by reflection
			String serial = Build.class.getField("SERIAL").get(null).toString();

			// The prefix string's hash fills the high 64 bits and the serial's hash fills the low
			// 64, so repeated calls on one device give the same value. Any exception, including a
			// failed reflective read, gives an empty string.
			return new UUID(devIDShort.hashCode(), serial.hashCode()).toString();
		}catch(Exception ex){
			return "";
		}
	}
	
	/**
	 * Resets only the fields listed here; other fields, such as the xFamAgt ones and xFamCName,
	 * keep their values.
	 */
	public static void ClearAll()
	{
		xName="";
		xDOB="";
		xPlan="";
		xPolNo="";
		xPremium="";
		xSA="";
		xStatus="";
		xDOC="";
		xMode="";
		xPPT="";
		xBranch="";
		xAgent="";
		xFUP="";
		xNEFT="";
		xPlanNo="";
		xDOM="";
		xTerm="";
		xAge="";
		xAdd="";
		xEmail="";
		xMob="";
	}

	/**
	 * Text that is not a whole number, such as "12.5" or null, gives 0.
	 */
	public static int Int(String st) {
		int retVal=0;
		try{
			retVal=Integer.parseInt(st);
		}catch (NumberFormatException nfe){
		}
		return retVal;
	}
	
	public static double Dbl(String st) {
		double retVal=0.00;
		try{
			retVal=Double.valueOf(st);
		}catch (NumberFormatException nfe){
		}
		return retVal;
	}
	
	public static boolean isNumeric(String str) {
		try {
			double d = Double.parseDouble(str);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}	

	/**
	 * "PM" adds 12 to the part before the first colon, so "3:45 PM" gives 15; with "AM" or "PM" a
	 * 12 counts as 0, so "12:30 PM" is noon and "12:30 AM" midnight. Hours 0-11, 12-15,
	 * 16-20 and 21-23 each pick a fixed string, and any other value keeps the first one.
	 */
	public static String GetTime(String xTime)
	{
		int hrs=0;
		boolean xAmPm = xTime.contains("AM") || xTime.contains("PM");
		if(xTime.contains("PM")){
			hrs+=12;
		}
		xTime=xTime.replace("AM", "").replace("PM", "").replace(" ", "");
		// Only the part before the first colon is used, and with no colon the whole text is kept,
		// so "9PM" gives 21. If that part is not a number, Integer.valueOf throws.
		String[] s1=xTime.split("[:]",-1);
		hrs += Integer.valueOf(s1[0]);
		if(xAmPm && Integer.valueOf(s1[0]) == 12) hrs -= 12;
		String xHello="lqcg";
		
		if(hrs>=0 && hrs<12) xHello= "lqcg";
		if(hrs>=12 && hrs<16) xHello= "nksigj";
		if(hrs>=16 && hrs<21) xHello= "'kke";
		if(hrs>=21 && hrs<24) xHello= "jkf=";
		
		return xHello;
	}

	/**
	 * Walks the characters up to the first dot and collects digits and other characters
	 * separately. It then drops the last non-digit and appends the digits and ".jpg". For
	 * "ab1c.png" the parts are "abc" and "1", giving "ab1.jpg". At least one non-digit must come
	 * before the dot, because substring needs a length of one or more.
	 */
	public static String xNAME(String yNm)
	{
		char[] xChar = yNm.toCharArray();
		String nonDigits="",digits="";
		for (int i=0;i<xChar.length;i++) 
		{
			 String x1 =String.valueOf(xChar[i]);
			 if(x1.equals(".")) break;
				if(isNumeric(x1)==false) nonDigits+=x1;
			 else
				digits+=x1;
		}        
		return (nonDigits.substring(0,nonDigits.length()-1) + digits+".jpg");
	}
	

	public static String NetPrem(String xTotalP)
	{
		try{
			  double xTP = Double.parseDouble(xTotalP);
			  // Rounds half up to a whole number, so "1234.5" becomes "1235"; text that does not
			  // parse is returned unchanged.
			  xTotalP = ((int)Math.round(xTP))+"";
			}catch(NumberFormatException e)
		{
				 //No Change
		}
		return (xTotalP);
	}
	
	public static boolean GetPlan(String xPlanName, String[] xPlanList) {
		for(int i=0;i<xPlanList.length;i++) {
			if(xPlanName.equals(xPlanList[i])) return true;
		}
		return false;
	}

	/**
	 * The mode letters are tested in the order H, Q, M, E, so the first one found decides the
	 * factor. For example, a premium of 500 with mode "Q" gives 2000, and a mode with none of
	 * these letters keeps the premium as it is.
	 */
	public double fnAnnualPremium(double xPrem, String xMode){
		double xAPrem;
		if (xMode.contains("H")) {
			xAPrem=xPrem * 2;
		} else if (xMode.contains("Q")) {
			xAPrem=xPrem * 4;
		} else if (xMode.contains("M")) {
			xAPrem=xPrem * 12;
		} else if (xMode.contains("E")) {
			xAPrem=xPrem * 12;
		}
		else {
			xAPrem=xPrem;
		}
		return xAPrem;
	}
	 
	    /**
	     * month is zero-based, as Calendar.set expects. The year difference is reduced by one when
	     * today's day of the year comes before the birth day's, so a birth in June checked the
	     * following March, with a year difference of 24, gives "23".
	     */
	    public static String getAge(int year, int month, int day) 
	    { 
	        Calendar dob = Calendar.getInstance();

	        Calendar today = Calendar.getInstance();

	        dob.set(year, month, day);

	        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

	        if ( today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)){
	          age--;
	        }

	        return Integer.toString(age);
	    }
	    
	    public static void OurVideos(Context ctx1,String xID)
	    {
	    	// Ids are matched exactly and case-sensitively; each known id replaces the channel
	    	// address with a video id, and the check below tells the two apart.
	    	String xIDP="https://www.youtube.com/channel/CHANNEL_ID";
	    	if(xID.equals("VideoAdd")) xIDP="uuJYzedrgYM";
	    	if(xID.equals("Greetings")) xIDP="6j9FF06G_GI";
	    	if(xID.equals("AgencyMaster")) xIDP="OVu0f0oE9uM";
	    	if(xID.equals("PolicyMaster")) xIDP="o4mBKY03CKo";
	    	if(xID.equals("PersonalReport")) xIDP="IYkxf_cNzKs";
	    	if(xID.equals("OnlineUpdation")) xIDP="QebiIO9SjrM";
	    	if(xID.equals("SearchPolicy")) xIDP="yD1RuXWFqxI";
	    	if(xID.equals("MobileChange")) xIDP="TOrhvm097Pk";
	    	if(xID.equals("OnlineRegistration")) xIDP="Afbzhg82NPQ";
	    	if(xID.equals("BusinessCard")) xIDP="FWmhoW4H_28";
	    	if(xID.equals("Reports")) xIDP="_XZtgENqWYw";
	    	if(xID.equals("Family")) xIDP="1Gi68rcy8mI";

	    	// unknown ids open the channel page instead of a single video
	    	if(xIDP.contains("www.youtube.com"))
		       ctx1.startActivity(new Intent(Intent.ACTION_VIEW, 
		       Uri.parse("https://www.youtube.com/channel/CHANNEL_ID")));
	    	else
		       ctx1.startActivity(new Intent(Intent.ACTION_VIEW, 
		       Uri.parse("https://www.youtube.com/watch?v=" + xIDP)));
	    }
	    
	    
	    public static void deleteCache(Context context) {
	        try {
	            File dir = context.getCacheDir();
	            deleteDir(dir);
	        } catch (Exception e) { e.printStackTrace();}
	    }
	    /**
	     * Deletes depth first, removing children before the directory itself. The first child that
	     * fails to delete stops the walk and returns false, leaving the rest in place. A null, or
	     * a path that is neither a file nor a directory, gives false.
	     */
	    public static boolean deleteDir(File dir) {
	        if (dir!= null && dir.isDirectory()) {
	            String[] children = dir.list();
	            for (int i = 0; i < children.length; i++) {
	                boolean success = deleteDir(new File(dir, children[i]));
	                if (!success) {
	                    return false;
	                }
	            }
	            return dir.delete();
	        } else if(dir!= null && dir.isFile()) {
	            return dir.delete();
	        } else {
	            return false;
	        }
	    }
	    
	    /**
	     * Keeps the last ten characters by reversing, cutting the first ten and reversing back, so
	     * "+919876543210" gives "9876543210"; text shorter than ten is returned as it is.
	     */
	    public static String Mob10Digit(String xM) 
	    {
	    	if(xM.length()<10) return xM;
	    	String x1 = RevSt(xM);
	    	x1=x1.substring(0,10);
	    	x1=RevSt(x1);
	    	return x1;    }

	    /**
	     * Reverses the bytes of the platform's default encoding, which matches reversing
	     * characters only when each character is one byte, as ASCII digits are.
	     */
	    public static String RevSt(String s) {
	        byte[] strAsByteArray = s.getBytes();

	        byte[] result =
	                new byte[strAsByteArray.length];

	        for (int i = 0; i<strAsByteArray.length; i++)
	            result[i] =
	                    strAsByteArray[strAsByteArray.length-i-1];

	        return new String(result);
	    }
	    
}
