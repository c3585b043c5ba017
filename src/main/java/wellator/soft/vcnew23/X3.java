/*
 * Holds three mutable public static strings with fixed starting values.
 */
package wellator.soft.vcnew23;

public class X3 {

    public static  String  xFileName = "";
    public static String YouTubeVideo = "tTt_wCmxS5s";
    public static String  xType = "";

}
