/*
 * Turns a response body into one OpportunityListListener callback: the opportunity list on
 * success, otherwise a status message mapped to no data, error or unknown error. Gson first reads
 * the text as an OpportunityList. When that list is absent, it reads the same string as an
 * ApiResponse. The private parse step runs from the constructor, so creating the handler is the
 * whole use.
 */
package ir.jalnonia.hiholiday.util;

import okhttp3.ResponseBody;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import ir.jalnonia.hiholiday.model.ApiResponse;
import ir.jalnonia.hiholiday.model.job.Opportunity;
import ir.jalnonia.hiholiday.model.job.OpportunityList;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class OpportunityListResponseHandler {

    private Gson gson;
    private Response<ResponseBody> response;
    private OpportunityListListener listener;

    /**
     * Parsing runs in the constructor, so listener callbacks fire before it returns.
     */
    public OpportunityListResponseHandler(Response<ResponseBody> response, OpportunityListListener listener) {
        this.response = response;
        this.listener = listener;
        gson = new Gson();
        parseResponse(response);
    }

    private void parseResponse(Response<ResponseBody> apiResponse) {
        // Null after a read failure; isEmpty treats null like an empty body, so that path ends
        // after its single onUnknownError.
        String jString = null;
        try {
            jString = apiResponse.body().string().trim();
        } catch (IOException e) {
            listener.onUnknownError();
        }
        // A body that trims to nothing calls no listener method.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(jString))
            try {   // the body holds either the requested data or a status message
                OpportunityList params = gson.fromJson(jString, OpportunityList.class);
                // A null opportunity list means the body is a status message, so it is read again
                // as ApiResponse.
                if (params.getOpportunities() != null) {
                    // An empty array is not null, so it goes to onSuccess rather than onNoData.
                    listener.onSuccess(params.getOpportunities());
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
                // Malformed text makes either fromJson call throw, so both the data read and the
                // status read end here.
                listener.onUnknownError();
            }
    }

    public interface OpportunityListListener {
        void onSuccess(List<Opportunity> opportunityList);

        void onNoData();

        void onError();

        void onUnknownError();
    }
}
