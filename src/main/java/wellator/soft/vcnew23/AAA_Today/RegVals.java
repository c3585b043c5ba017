/*
 * Holds process-wide mutable strings that all start empty. Act_TodayAudio.updateDate writes
 * DateLink and WebGetPost.SetChekToday reads it, so the link must be set before that request runs.
 */
package wellator.soft.vcnew23.AAA_Today;

public class RegVals {

    public static  String DateLink = "";
    public static  String TodayImg = "";
    public static  String softID = "";
    public static  String cBranch = "";
    public static  String xCount = "";
    public static  String softdate = "";
    public static  String validity = "";
    public static  String soft_acction = "";
    public static  String cEmail = "";
    public static  String cMobile = "";
    public static  String cName = "";
    public static  String msg = "";
    public static  String SoftMsg ="";
    public static  String dealer_code  = "";
    public static  String dealerMob  = "";
    public static  String dealerName  = "";
    public static  String dealerAdd  = "";
    public static  String dealerPost  = "";
    public static  String dealerEmail  = "";
    public static  String cSoftware = "";
}
