/*
 * Asks the server whether the given app version has an update notice, and returns a Gson-parsed
 * VersionResponse through RxJava.
 */
package ir.jalnonia.hiholiday.api;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.model.os.VersionResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;

public class VersionApi {

    interface VersionService {

        @GET("/V3/Version/Mobile/UpdateNotification/{ApiKey}/{VersionNumber}/")
        Observable<VersionResponse> getUpdateNotification(@Path("ApiKey") String apiKey, @Path("VersionNumber") String appVersion);

    }


    /**
     * appVersion goes into the path as given. The request runs on the io scheduler, and the
     * observer is called on the Android main thread. If building the chain throws, the error is
     * tracked and the observer is never subscribed.
     */
    public static void checkUpdate(String appVersion, Observer<VersionResponse> observer) {
        try {

            RetrofitClient.retrofit.create(VersionService.class)
                    .getUpdateNotification("YOUR_API_KEY", appVersion)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(observer);

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

}
