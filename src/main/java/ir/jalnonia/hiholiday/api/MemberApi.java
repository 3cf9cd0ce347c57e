/*
 * Sends member login and registration to the server as form-encoded POSTs, with the API key in the
 * path and the user's details in the body. Both methods go through plainRetrofit, enqueue the
 * request with the caller's callback and return the call, or null when setup threw. The callback
 * gets the raw ResponseBody.
 */
package ir.jalnonia.hiholiday.api;

import okhttp3.ResponseBody;

import ir.jalnonia.hiholiday.HiHoliday;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class MemberApi {

    interface MemberService {


        @FormUrlEncoded
        @POST("/V3/Member/Login/{ApiKey}")
        Call<ResponseBody> login(@Path("ApiKey") String apiKey,
                       @Field("Username") String username,
                       @Field("Password") String password);


        @FormUrlEncoded
        @POST("/V3/Member/Register/{ApiKey}")
        Call<ResponseBody> register(@Path("ApiKey") String apiKey,
                          @Field("Username") String username,
                          @Field("Password") String password,
                          @Field("Mobile") String mobile,
                          @Field("Email") String email,
                          @Field("Subscribe") boolean subscribe,
                          @Field("Description") String description);

    }


    /**
     * The credentials travel in the form body rather than in the URL path segments.
     */
    public static Call<ResponseBody> login(String username, String password, Callback<ResponseBody> callback) {

        Call<ResponseBody> call = null;

        try {

            call = RetrofitClient
                    .plainRetrofit
                    .create(MemberService.class)
                    .login("YOUR_API_KEY", username, password);

            call.enqueue(callback);

        } catch (Exception e) {
            HiHoliday.trackException(e);
            call = null;
        }

        return call;
    }


    /**
     * All six values are sent as given, and this method checks none of them.
     */
    public static Call<ResponseBody> register(String username, String password,
                                    String mobile, String email,
                                    boolean subscribe, String description,
                                    Callback<ResponseBody> callback) {

        Call<ResponseBody> call = null;

        try {

            call = RetrofitClient
                    .plainRetrofit
                    .create(MemberService.class)
                    .register("YOUR_API_KEY", username, password, mobile, email, subscribe, description);

            call.enqueue(callback);

        } catch (Exception e) {
            HiHoliday.trackException(e);
            call = null;
        }

        return call;
    }


}
