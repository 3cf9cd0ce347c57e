/*
 * Fetches the airport list from the server as an RxJava stream, with the JSON parsed by Gson
 * through RetrofitClient.retrofit.
 */
package ir.jalnonia.hiholiday.api;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.model.airport.AirportList;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;

public class AirportApi {

    interface AirportService {

        @GET("/V3/Region/Airport/{ApiKey}/")
        Observable<AirportList> getAirports(@Path("ApiKey") String apiKey);
    }


    /**
     * The request runs on the io scheduler, and the observer is called on the Android main thread,
     * where network errors reach its onError. Anything thrown while the chain is being built is
     * only tracked.
     */
    public static void fetchAirports(Observer<AirportList> subscriber) {
        try {

            RetrofitClient.retrofit.create(AirportService.class)
                    .getAirports("YOUR_API_KEY")
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(subscriber);

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

}
