/*
 * Turns a tour-detail response body into one TourDetailListener callback carrying a single Tour.
 * The text is parsed in the TourList shape, because the detail arrives as a list. Unlike the list
 * handlers, an empty list here means no data. When the list is null, the text is parsed again as
 * an ApiResponse whose message picks the failure callback.
 */
package ir.jalnonia.hiholiday.util;

import okhttp3.ResponseBody;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import ir.jalnonia.hiholiday.model.ApiResponse;
import ir.jalnonia.hiholiday.tours.Tour;
import ir.jalnonia.hiholiday.tours.TourList;

import java.io.IOException;

import retrofit2.Response;

public class TourDetailResponseHandler {

    private Gson gson;
    private Response<ResponseBody> response;
    private TourDetailListener listener;

    /**
     * Parsing runs in the constructor, so listener callbacks fire before it returns.
     */
    public TourDetailResponseHandler(Response<ResponseBody> response, TourDetailListener listener) {
        this.response = response;
        this.listener = listener;
        gson = new Gson();
        parseResponse(response);
    }

    private void parseResponse(Response<ResponseBody> apiResponse) {
        // Null after a read failure; the isEmpty check then skips parsing, leaving the catch's
        // onUnknownError as the only callback.
        String jString = null;
        try {
            jString = apiResponse.body().string().trim();
        } catch (IOException e) {
            listener.onUnknownError();
        }
        // A body that trims to nothing calls no listener method.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(jString))
            try {   // the body holds either the requested data or a status message
                TourList params = gson.fromJson(jString, TourList.class);
                if (params.getTours() != null) {
                    // Only the first tour in the list is handed to the listener; any later tours
                    // are dropped. An empty list is no data.
                    if (params.getTours().isEmpty()) listener.onNoData();
                    else listener.onSuccess(params.getTours().get(0));
                } else {
                    // Reached only when the Tour list itself is null, for example on a
                    // message-only body; an empty list was already handled above.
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
                // Malformed text from either fromJson call ends here as onUnknownError.
                listener.onUnknownError();
            }
    }

    public interface TourDetailListener {
        void onSuccess(Tour tour);

        void onNoData();

        void onError();

        void onUnknownError();
    }
}
