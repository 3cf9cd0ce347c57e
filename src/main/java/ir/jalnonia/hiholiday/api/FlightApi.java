/*
 * Starts flight searches against the server: one-way on a single date, over a date range, and
 * last-second listings, each paged by page size and page number. Each public method builds its
 * request from plainRetrofit, enqueues it with the caller's callback and hands back the Call so
 * the caller can cancel it. The raw ResponseBody is left to the callback to parse. A failure
 * during setup is tracked and turns into a null return.
 */
package ir.jalnonia.hiholiday.api;

import okhttp3.ResponseBody;

import ir.jalnonia.hiholiday.HiHoliday;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class FlightApi {

    /**
     * Each path value fills the matching placeholder in the URL, and Retrofit URL-encodes it. The
     * API key is the first segment of every route.
     */
    interface FlightService {


        @GET("/V3/Flight/OneWay/{ApiKey}/{DepartureCityCode}/{ArrivalCityCode}/{DepartureDate}/{Capacity}/{PageSize}/{PageNumber}/")
        Call<ResponseBody> getOneWayFlights(@Path("ApiKey") String apiKey,
                                  @Path("DepartureCityCode") String departureCityCode,
                                  @Path("ArrivalCityCode") String arrivalCityCode,
                                  @Path("DepartureDate") String departureDate,
                                  @Path("Capacity") int capacity,
                                  @Path("PageSize") int pageSize,
                                  @Path("PageNumber") int pageNumber);


        @GET("/V3/Flight/Range/{ApiKey}/{DepartureCityCode}/{ArrivalCityCode}/{StartDate}/{EndDate}/{Capacity}/{PageSize}/{PageNumber}/")
        Call<ResponseBody> getRangeFlights(@Path("ApiKey") String apiKey,
                                 @Path("DepartureCityCode") String departureCityCode,
                                 @Path("ArrivalCityCode") String arrivalCityCode,
                                 @Path("StartDate") String startDate,
                                 @Path("EndDate") String endDate,
                                 @Path("Capacity") int capacity,
                                 @Path("PageSize") int pageSize,
                                 @Path("PageNumber") int pageNumber);


        @GET("/V3/Flight/LastSecond/{ApiKey}/{PageSize}/{PageNumber}/")
        Call<ResponseBody> getLastSecondFlights(@Path("ApiKey") String apiKey,
                                      @Path("PageSize") int pageSize,
                                      @Path("PageNumber") int pageNumber);
    }


    /**
     * Returns the enqueued call, or null if building or enqueuing it threw, so callers must check
     * for null before cancelling. The callback fires asynchronously, on the Android main thread
     * under Retrofit's default executor.
     */
    public static Call<ResponseBody> searchOneWayFlights(String departureCityCode, String arrivalCityCode, String departureDate, int capacity, int pageSize, int pageNumber, Callback<ResponseBody> callback) {

        Call<ResponseBody> call = null;

        try {

            call = RetrofitClient
                    .plainRetrofit
                    .create(FlightService.class)
                    .getOneWayFlights("YOUR_API_KEY",
                            departureCityCode, arrivalCityCode, departureDate, capacity, pageSize, pageNumber);

            // enqueue sends the request off the calling thread, so this method returns at once.
            call.enqueue(callback);

        } catch (Exception e) {
            HiHoliday.trackException(e);
            // Clears the partly built call so the caller sees null instead of a call it might try
            // to cancel or enqueue again.
            call = null;
        }

        return call;
    }


    /**
     * Follows the same flow as searchOneWayFlights, with startDate and endDate bounding the search
     * window. Both dates are sent as given, with no checks on their format or order.
     */
    public static Call<ResponseBody> searchRangeFlights(String departureCityCode,
                                              String arrivalCityCode,
                                              String startDate, String endDate,
                                              int capacity, int pageSize, int pageNumber,
                                              Callback<ResponseBody> callback) {

        Call<ResponseBody> call = null;

        try {

            call = RetrofitClient
                    .plainRetrofit
                    .create(FlightService.class)
                    .getRangeFlights("YOUR_API_KEY",
                            departureCityCode, arrivalCityCode, startDate, endDate,
                            capacity, pageSize, pageNumber);

            call.enqueue(callback);

        } catch (Exception e) {
            HiHoliday.trackException(e);
            call = null;
        }

        return call;
    }


    /**
     * Pages through last-second flights. Only the paging values are sent besides the key, so no
     * route or date filters apply.
     */
    public static Call<ResponseBody> getLastSecondFlights(int pageSize, int pageNumber, Callback<ResponseBody> callback) {

        Call<ResponseBody> call = null;

        try {

            call = RetrofitClient
                    .plainRetrofit
                    .create(FlightService.class)
                    .getLastSecondFlights("YOUR_API_KEY", pageSize, pageNumber);

            call.enqueue(callback);

        } catch (Exception e) {
            HiHoliday.trackException(e);
            call = null;
        }

        return call;
    }


}
