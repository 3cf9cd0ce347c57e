/*
 * Requests supplier data from the server: a paged list, the same list filtered by a search term,
 * and one supplier's detail by id. Each public method builds the call from plainRetrofit, enqueues
 * it with the caller's callback and returns it for cancelling. When setup throws, the error is
 * tracked and the method returns null.
 */
package ir.jalnonia.hiholiday.api;

import okhttp3.ResponseBody;

import ir.jalnonia.hiholiday.HiHoliday;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class SupplierApi {

    interface SupplierService {


        @GET("/V3/Supplier/Get/{ApiKey}/{PageSize}/{PageNumber}/")
        Call<ResponseBody> getSuppliers(@Path("ApiKey") String apiKey,
                              @Path("PageSize") int pageSize,
                              @Path("PageNumber") int pageNumber);


        /**
         * Shares the list route, with the search term appended as a further path segment that
         * Retrofit URL-encodes.
         */
        @GET("/V3/Supplier/Get/{ApiKey}/{PageSize}/{PageNumber}/{Search}/")
        Call<ResponseBody> searchSuppliers(@Path("ApiKey") String apiKey,
                                 @Path("PageSize") int pageSize,
                                 @Path("PageNumber") int pageNumber,
                                 @Path("Search") String search);


        @GET("/V3/Supplier/Detail/{ApiKey}/{SupplierID}/")
        Call<ResponseBody> getSupplierDetail(@Path("ApiKey") String apiKey,
                                   @Path("SupplierID") int supplierId);

    }


    /**
     * The page is chosen by pageNumber and pageSize, which are passed to the server unchanged.
     */
    public static Call<ResponseBody> getSuppliers(int pageSize, int pageNumber, Callback<ResponseBody> callback) {

        Call<ResponseBody> call = null;

        try {

            call = RetrofitClient
                    .plainRetrofit
                    .create(SupplierService.class)
                    .getSuppliers("YOUR_API_KEY", pageSize, pageNumber);

            // The call is enqueued before it is returned, so callers receive one that is already
            // in flight.
            call.enqueue(callback);

        } catch (Exception e) {
            HiHoliday.trackException(e);
            // Null signals that no usable call exists, so callers must check for it before
            // cancelling.
            call = null;
        }

        return call;
    }


    public static Call<ResponseBody> searchSuppliers(int pageSize, int pageNumber, String search, Callback<ResponseBody> callback) {

        Call<ResponseBody> call = null;

        try {

            call = RetrofitClient
                    .plainRetrofit
                    .create(SupplierService.class)
                    .searchSuppliers("YOUR_API_KEY", pageSize, pageNumber, search);

            call.enqueue(callback);

        } catch (Exception e) {
            HiHoliday.trackException(e);
            call = null;
        }

        return call;
    }


    /**
     * Fetches a single supplier, with supplierId written into the path as its decimal text.
     */
    public static Call<ResponseBody> getSupplierDetail(int supplierId, Callback<ResponseBody> callback) {

        Call<ResponseBody> call = null;

        try {

            call = RetrofitClient
                    .plainRetrofit
                    .create(SupplierService.class)
                    .getSupplierDetail("YOUR_API_KEY", supplierId);

            call.enqueue(callback);

        } catch (Exception e) {
            HiHoliday.trackException(e);
            call = null;
        }

        return call;
    }


}
