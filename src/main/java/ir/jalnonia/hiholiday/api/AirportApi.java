package ir.jalnonia.hiholiday.api;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.model.airport.AirportList;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.f_2;
import rx.o;
import rx.schedulers.Schedulers;

public class AirportApi {

    /**
     * The key is a path segment, and the path ends in "/".
     */
    interface AirportService {

        @GET("/V3/Region/Airport/{ApiKey}/")
        f_2<AirportList> getAirports(@Path("ApiKey") String apiKey);
    }


    /**
     * The response goes to subscriber. An exception while building the request is only reported
     * and never reaches subscriber.
     */
    public static void fetchAirports(o<AirportList> subscriber) {
        try {

            RetrofitClient.retrofit.create(AirportService.class)
                    .getAirports("YOUR_API_KEY")
                    .a(rx.a.b.a_2.a())
                    .b(Schedulers.io())
                    .c(Schedulers.io())
                    .b(subscriber);

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

}
