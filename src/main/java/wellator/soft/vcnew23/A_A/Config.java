package wellator.soft.vcnew23.A_A;

/**
 * Configuration file of the app.
 *
 */
public final class Config {

    /**
     * Create your private YouTube V3 API key in the developers console,
     * and then put it here:
     */
    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";

    /**
     * A private constructor blocks instantiation; the static fields below are shared, mutable
     * state for the whole process.
     */
    private Config() {
    }
    public static String title = "";
    public static String imageUrl = "";
    public static String gameUrl = "";
    public static String content = "";


}
