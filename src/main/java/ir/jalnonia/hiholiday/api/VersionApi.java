package ir.jalnonia.hiholiday.api;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.model.os.VersionResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.f_2;
import rx.o;
import rx.schedulers.Schedulers;

public class VersionApi {

    interface VersionService {

        /**
         * The version string is one path segment, URL-encoded, so a "/" in it would be escaped
         * rather than split.
         */
        @GET("/V3/Version/Mobile/UpdateNotification/{ApiKey}/{VersionNumber}/")
        f_2<VersionResponse> getUpdateNotification(@Path("ApiKey") String apiKey, @Path("VersionNumber") String appVersion);

    }


    /**
     * Asks whether appVersion has an update notice. The answer goes to observer. An exception
     * while building the request is only reported and never reaches observer.
     */
    public static void checkUpdate(String appVersion, o<VersionResponse> observer) {
        try {

            RetrofitClient.retrofit.create(VersionService.class)
                    .getUpdateNotification("YOUR_API_KEY", appVersion)
                    .a(rx.a.b.a_2.a())
                    .b(Schedulers.io())
                    .c(Schedulers.io())
                    .b(observer);

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

}
