/*
 * Declares Retrofit GET endpoints, each fetching a PHP script's JSON and passing it, parsed as
 * FirstModel, to the given Callback; the void return with a Callback parameter makes each call
 * asynchronous.
 */
package wellator.soft.vcnew23.A_A;

import retrofit.Callback;
import retrofit.http.GET;

public interface ConInterface {

    /**
     * Implicitly public static final, so it keeps the value ServerConfig.xVideoURL has when this
     * interface is initialized.
     */
    String baseUrl = ServerConfig.xVideoURL;


    @GET("/app.php")
    void getJson(Callback<FirstModel> model);

    @GET("/D_VideoTraining.php")
    void getJsonForD_Training(Callback<FirstModel> model);

    @GET("/D_Video_Plan.php")
    void getJsonForD_Plan(Callback<FirstModel> model);

    @GET("/D_VideoFB_WA.php")
    void getJsonForD_FB(Callback<FirstModel> model);

    @GET("/D_VideoAdd.php")
    void getJsonDO(Callback<FirstModel> model);

    @GET("/A_VideoAdd.php")
    void getJsonM(Callback<FirstModel> model);

    @GET("/A_VideoFB_WA.php")
    void getJsonForA_FB(Callback<FirstModel> model);

    @GET("/A_Audio.php")
    void getJsonAudio(Callback<FirstModel> model);




}
