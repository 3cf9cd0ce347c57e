/*
 * Turns a response body into one TourListListener callback: the tour list on success, otherwise no
 * data, error or unknown error chosen from a status message. Gson reads the text as a TourResponse
 * first. When its list is null, it reads the same string as an ApiResponse. Parsing runs inside
 * the constructor.
 */
package ir.jalnonia.hiholiday.util;

import okhttp3.ResponseBody;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import ir.jalnonia.hiholiday.model.ApiResponse;
import ir.jalnonia.hiholiday.tours.Tour;
import ir.jalnonia.hiholiday.tours.TourResponse;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class TourListResponseHandler {

    private Gson gson;
    private Response<ResponseBody> response;
    private TourListListener listener;

    /**
     * Parsing runs in the constructor, so listener callbacks fire before it returns.
     */
    public TourListResponseHandler(Response<ResponseBody> response, TourListListener listener) {
        this.response = response;
        this.listener = listener;
        gson = new Gson();
        parseResponse(response);
    }

    private void parseResponse(Response<ResponseBody> apiResponse) {
        // Null after a read failure; isEmpty treats it as empty, so that path ends after the
        // catch's single onUnknownError.
        String jString = null;
        try {
            jString = apiResponse.body().string().trim();
        } catch (IOException e) {
            listener.onUnknownError();
        }
        // A body that trims to nothing calls no listener method.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(jString))
            try {   // the body holds either the requested data or a status message
                TourResponse params = gson.fromJson(jString, TourResponse.class);
                // A null tour list means the body is a status message, so it is read again as
                // ApiResponse.
                if (params.getTours() != null) {
                    // Unlike TourDetailResponseHandler, an empty tour array is passed to onSuccess
                    // rather than mapped to onNoData.
                    listener.onSuccess(params.getTours());
                } else {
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
                // Either fromJson call can throw on malformed text; both cases report
                // onUnknownError.
                listener.onUnknownError();
            }
    }

    public interface TourListListener {
        void onSuccess(List<Tour> tourList);

        void onNoData();

        void onError();

        void onUnknownError();
    }
}
