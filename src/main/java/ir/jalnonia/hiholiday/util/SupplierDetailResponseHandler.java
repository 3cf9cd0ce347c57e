/*
 * Turns a supplier-detail response body into one SupplierDetailListener callback. The text is
 * parsed as a SupplierResponse, and when its supplier is present the whole object goes to
 * onSuccess. Otherwise the same text is parsed as an ApiResponse, and its message chooses no data,
 * error or unknown error. Parsing runs once, inside the constructor.
 */
package ir.jalnonia.hiholiday.util;

import okhttp3.ResponseBody;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import ir.jalnonia.hiholiday.model.ApiResponse;
import ir.jalnonia.hiholiday.suppliers.SupplierResponse;

import java.io.IOException;

import retrofit2.Response;

public class SupplierDetailResponseHandler {

    private Gson gson;
    private Response<ResponseBody> response;
    private SupplierDetailListener listener;

    /**
     * Parsing runs in the constructor, so listener callbacks fire before it returns.
     */
    public SupplierDetailResponseHandler(Response<ResponseBody> response, SupplierDetailListener listener) {
        this.response = response;
        this.listener = listener;
        gson = new Gson();
        parseResponse(response);
    }

    private void parseResponse(Response<ResponseBody> apiResponse) {
        // Null after a read failure, which the isEmpty check treats as empty, so that failure
        // reports only the catch's onUnknownError.
        String jString = null;
        try {
            jString = apiResponse.body().string().trim();
        } catch (IOException e) {
            listener.onUnknownError();
        }
        // A body that trims to nothing calls no listener method.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(jString))
            try {   // the body holds either the requested data or a status message
                SupplierResponse params = gson.fromJson(jString, SupplierResponse.class);
                // The whole SupplierResponse is passed on, but only when its supplier is not null.
                if (params.getSupplier() != null) {
                    listener.onSuccess(params);
                } else {
                    // Reached when the supplier field is missing or null, for example on a body
                    // that carries only a message.
                    ApiResponse response = gson.fromJson(jString, ApiResponse.class);
                    String msg = response.getMessage();
                    // NoData and Error compare ignoring case; a null message or any other value
                    // goes to onUnknownError.
                    if (msg != null && msg.equalsIgnoreCase("NoData")) {
                        listener.onNoData();
                    } else if (msg != null && msg.equalsIgnoreCase("Error")) {
                        listener.onError();
                    } else {
                        listener.onUnknownError();
                    }
                }
            } catch (JsonSyntaxException e) {
                // Malformed text thrown by either fromJson call ends here as onUnknownError.
                listener.onUnknownError();
            }
    }

    public interface SupplierDetailListener {
        void onSuccess(SupplierResponse supplierResponse);

        void onNoData();

        void onError();

        void onUnknownError();
    }
}
