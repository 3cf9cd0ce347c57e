package ir.jalnonia.hiholiday.api;

import a.ag;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {

    /**
     * A shared client with timeouts of five and three minutes. Both Retrofit instances below use
     * it.
     */
    public static ag httpClient = new ag.a_2()
            .a(5, TimeUnit.MINUTES)
            .b(3, TimeUnit.MINUTES)
            .c(3, TimeUnit.MINUTES)
            .a();


    /**
     * Uses Gson conversion and Rx call adaptation. AirportApi, PostApi and VersionApi use this
     * instance.
     */
    public static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("https://api.tourapp.example")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(httpClient)
            .build();

    /**
     * Has no converter or call adapter. The flight, job, member and supplier services use it.
     */
    public static Retrofit plainRetrofit = new Retrofit.Builder()
            .baseUrl("https://api.tourapp.example")
            .client(httpClient)
            .build();

}
