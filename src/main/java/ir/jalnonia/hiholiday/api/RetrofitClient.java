/*
 * Holds the shared HTTP setup that the API classes build their services from: one OkHttpClient and
 * two Retrofit instances on the same base URL.
 */
package ir.jalnonia.hiholiday.api;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {

    /**
     * The server's address; a run points it elsewhere with -Dhiholiday.api.url=...
     */
    public static final String BASE_URL = System.getProperty("hiholiday.api.url", "https://api.tourapp.example");

    /**
     * Sets long timeouts of five minutes to connect and three minutes to read or write, shared by
     * both Retrofit instances.
     */
    public static OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.MINUTES)
            .readTimeout(3, TimeUnit.MINUTES)
            .writeTimeout(3, TimeUnit.MINUTES)
            .build();


    /**
     * Gson and the RxJava adapter let services built here return an Observable of parsed models.
     */
    public static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(httpClient)
            .build();

    /**
     * With no converters added, services built here can only return Call<ResponseBody>.
     */
    public static Retrofit plainRetrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(httpClient)
            .build();

}
