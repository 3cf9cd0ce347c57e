/*
 * Builds and starts asynchronous GET requests for tour listings and tour details. Each public
 * static method creates a TourEndpoint proxy from RetrofitClient.plainRetrofit and fills the URL
 * path from its arguments, with the API key as the first segment. It then enqueues the call, so
 * onFinishCallback receives the raw ResponseBody later, and returns the Call so the caller can
 * cancel it. Parsing the body is left to the callback. If creating or enqueuing throws, the
 * exception is reported through HiHoliday.trackException and the method returns null.
 */
package ir.jalnonia.hiholiday.api;

import okhttp3.ResponseBody;

import ir.jalnonia.hiholiday.HiHoliday;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class TourApi {

    /**
     * Example: pageSize 10, pageNumber 2 and searchString "Kish" request
     * /V3/Tour/Get/{key}/10/2/Kish/. Callers must check the result for null before cancelling it.
     */
    public static Call<ResponseBody> searchTours(int pageSize, int pageNumber, String searchString, Callback<ResponseBody> onFinishCallback) {
        Call<ResponseBody> call;
        try {
            call = RetrofitClient.plainRetrofit.create(TourEndpoint.class)
                    .searchTours("YOUR_API_KEY", pageSize, pageNumber, searchString);
            call.enqueue(onFinishCallback);
        } catch (Exception e) {
            HiHoliday.trackException(e);
            call = null;
        }
        return call;
    }

    public static Call<ResponseBody> getToursByType(int pageSize, int pageNumber, int type, Callback<ResponseBody> onFinishCallback) {
        Call<ResponseBody> call;
        try {
            call = RetrofitClient.plainRetrofit.create(TourEndpoint.class)
                    .getToursByType("YOUR_API_KEY", pageSize, pageNumber, type);
            call.enqueue(onFinishCallback);
        } catch (Exception e) {
            HiHoliday.trackException(e);
            call = null;
        }
        return call;
    }

    public static Call<ResponseBody> getToursByDisplayMode(int pageSize, int pageNumber, int displayMode, Callback<ResponseBody> onFinishCallback) {
        Call<ResponseBody> call;
        try {
            call = RetrofitClient.plainRetrofit.create(TourEndpoint.class)
                    .getToursByDisplayMode("YOUR_API_KEY", pageSize, pageNumber, displayMode);
            call.enqueue(onFinishCallback);
        } catch (Exception e) {
            HiHoliday.trackException(e);
            call = null;
        }
        return call;
    }

    /**
     * Requests a single tour by its id; a null return means the request was never started.
     */
    public static Call<ResponseBody> getTourDetail(int tourId, Callback<ResponseBody> onFinishCallback) {
        Call<ResponseBody> call;
        try {
            call = RetrofitClient.plainRetrofit.create(TourEndpoint.class)
                    .getTourDetail("YOUR_API_KEY", tourId);
            call.enqueue(onFinishCallback);
        } catch (Exception e) {
            HiHoliday.trackException(e);
            call = null;
        }
        return call;
    }

    interface TourEndpoint {
        @GET("/V3/Tour/Get/{ApiKey}/{PageSize}/{PageNumber}/{SearchString}/")
        Call<ResponseBody> searchTours(
                @Path("ApiKey") String apiKey,
                @Path("PageSize") int pageSize,
                @Path("PageNumber") int pageNumber,
                @Path("SearchString") String searchString);

        @GET("/V3/Tour/GetByDisplayMode/{ApiKey}/{PageSize}/{PageNumber}/{DisplayMode}/")
        Call<ResponseBody> getToursByDisplayMode(
                @Path("ApiKey") String apiKey,
                @Path("PageSize") int pageSize,
                @Path("PageNumber") int pageNumber,
                @Path("DisplayMode") int displayMode);

        @GET("/V3/Tour/GetByType/{ApiKey}/{PageSize}/{PageNumber}/{Type}/")
        Call<ResponseBody> getToursByType(
                @Path("ApiKey") String apiKey,
                @Path("PageSize") int pageSize,
                @Path("PageNumber") int pageNumber,
                @Path("Type") int type);

        @GET("/V3/Tour/Detail/{ApiKey}/{TourID}/")
        Call<ResponseBody> getTourDetail(
                @Path("ApiKey") String apiKey,
                @Path("TourID") int tourId);
    }

}
