/*
 * Requests paged job listings from the server in two kinds, opportunities and seekers. Each kind
 * can be fetched unfiltered or narrowed by a search term placed as an extra path segment. Each
 * public method creates the service from plainRetrofit, enqueues the call with the caller's
 * callback and returns it for cancelling, or returns null when setup threw. Responses arrive as a
 * raw ResponseBody for the callback to parse.
 */
package ir.jalnonia.hiholiday.api;

import okhttp3.ResponseBody;

import ir.jalnonia.hiholiday.HiHoliday;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class JobApi {

    interface JobService {


        @GET("/V3/Job/Opportunity/{ApiKey}/{PageSize}/{PageNumber}/")
        Call<ResponseBody> getOpportunities(@Path("ApiKey") String apiKey,
                                  @Path("PageSize") int pageSize,
                                  @Path("PageNumber") int pageNumber);


        /**
         * The search term is the last path segment, so Retrofit percent-encodes characters such as
         * spaces.
         */
        @GET("/V3/Job/Opportunity/{ApiKey}/{PageSize}/{PageNumber}/{Search}/")
        Call<ResponseBody> searchOpportunities(@Path("ApiKey") String apiKey,
                                     @Path("PageSize") int pageSize,
                                     @Path("PageNumber") int pageNumber,
                                     @Path("Search") String search);


        @GET("/V3/Job/Seeker/{ApiKey}/{PageSize}/{PageNumber}/")
        Call<ResponseBody> getSeekers(@Path("ApiKey") String apiKey,
                            @Path("PageSize") int pageSize,
                            @Path("PageNumber") int pageNumber);


        @GET("/V3/Job/Seeker/{ApiKey}/{PageSize}/{PageNumber}/{Search}/")
        Call<ResponseBody> searchSeekers(@Path("ApiKey") String apiKey,
                               @Path("PageSize") int pageSize,
                               @Path("PageNumber") int pageNumber,
                               @Path("Search") String search);

    }


    /**
     * Returns the enqueued call for page pageNumber of size pageSize, or null after a tracked
     * setup failure. The callback receives the raw body.
     */
    public static Call<ResponseBody> getOpportunities(int pageSize, int pageNumber, Callback<ResponseBody> callback) {

        Call<ResponseBody> call = null;

        try {

            call = RetrofitClient
                    .plainRetrofit
                    .create(JobService.class)
                    .getOpportunities("YOUR_API_KEY", pageSize, pageNumber);

            // The call is enqueued before it is returned, so it is already running and can only be
            // cancelled, not executed again.
            call.enqueue(callback);

        } catch (Exception e) {
            HiHoliday.trackException(e);
            call = null;
        }

        return call;
    }


    /**
     * Works like getOpportunities, but adds search as a fourth path segment, which routes the
     * request to the filtered endpoint.
     */
    public static Call<ResponseBody> searchOpportunities(int pageSize, int pageNumber, String search, Callback<ResponseBody> callback) {

        Call<ResponseBody> call = null;

        try {

            call = RetrofitClient
                    .plainRetrofit
                    .create(JobService.class)
                    .searchOpportunities("YOUR_API_KEY", pageSize, pageNumber, search);

            call.enqueue(callback);

        } catch (Exception e) {
            HiHoliday.trackException(e);
            call = null;
        }

        return call;
    }


    /**
     * Seeker counterpart of getOpportunities, with the same paging and the same null return on
     * failure.
     */
    public static Call<ResponseBody> getSeekers(int pageSize, int pageNumber, Callback<ResponseBody> callback) {

        Call<ResponseBody> call = null;

        try {

            call = RetrofitClient
                    .plainRetrofit
                    .create(JobService.class)
                    .getSeekers("YOUR_API_KEY", pageSize, pageNumber);

            call.enqueue(callback);

        } catch (Exception e) {
            HiHoliday.trackException(e);
            call = null;
        }

        return call;
    }


    /**
     * Seeker counterpart of searchOpportunities. The search text is sent in the path, not as a
     * query parameter.
     */
    public static Call<ResponseBody> searchSeekers(int pageSize, int pageNumber, String search, Callback<ResponseBody> callback) {

        Call<ResponseBody> call = null;

        try {

            call = RetrofitClient
                    .plainRetrofit
                    .create(JobService.class)
                    .searchSeekers("YOUR_API_KEY", pageSize, pageNumber, search);

            call.enqueue(callback);

        } catch (Exception e) {
            HiHoliday.trackException(e);
            call = null;
        }

        return call;
    }

}
