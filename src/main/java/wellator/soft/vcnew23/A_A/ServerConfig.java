package wellator.soft.vcnew23.A_A;

public class ServerConfig {

    /** Endpoint of the Retrofit calls in ConInterface (scheme, host and optional port). */
    public static String xVideoURL = "https://vendor-portal.example/mantra";
}
