/*
 * Interprets the body of a registration call as a status message and reports the matching outcome
 * to a listener. Construction stores the response and listener and parses at once, so the callback
 * runs before the constructor returns. The message text alone chooses among ten specific
 * callbacks, and a null or unrecognized message goes to onUnknownError. At most one callback runs
 * per handler.
 */
package ir.jalnonia.hiholiday.util;

import okhttp3.ResponseBody;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import ir.jalnonia.hiholiday.model.ApiResponse;

import java.io.IOException;

import retrofit2.Response;

public class RegisterResponseHandler {

    private Gson gson;
    private Response<ResponseBody> response;
    private RegisterListener listener;

    public RegisterResponseHandler(Response<ResponseBody> response, RegisterListener listener) {
        this.response = response;
        this.listener = listener;
        gson = new Gson();
        parseResponse(response);
    }

    private void parseResponse(Response<ResponseBody> apiResponse) {

        String jString = null;
        try {
            // Reading the body consumes it. On IOException, onUnknownError fires and jString stays
            // null, so the parsing block is skipped.
            jString = apiResponse.body().string().trim();
        } catch (IOException e) {
            listener.onUnknownError();
        }
        // A body that is empty or only whitespace triggers no callback.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(jString))
            try {
                ApiResponse response = gson.fromJson(jString, ApiResponse.class);
                // A JSON body without a message field yields null here. Every branch checks for
                // null, so that case ends in onUnknownError.
                String msg = response.getMessage();
                // Every comparison ignores case, so a message of "mobileexists" still reaches
                // onMobileExists.
                if (msg != null && msg.equalsIgnoreCase("RegisterSuccessful")) {
                    listener.onRegisterSuccessful();
                } else if (msg != null && msg.equalsIgnoreCase("MobileExists")) {
                    listener.onMobileExists();
                } else if (msg != null && msg.equalsIgnoreCase("MobileIsInvalid")) {
                    listener.onMobileInvalid();
                } else if (msg != null && msg.equalsIgnoreCase("EmailExists")) {
                    listener.onEmailExists();
                } else if (msg != null && msg.equalsIgnoreCase("EmailIsInvalid")) {
                    listener.onEmailInvalid();
                } else if (msg != null && msg.equalsIgnoreCase("UsernameExists")) {
                    listener.onUsernameExists();
                } else if (msg != null && msg.equalsIgnoreCase("UsernameMustBeLatin")) {
                    listener.onUsernameNotLatin();
                } else if (msg != null && msg.equalsIgnoreCase("RegisterInfoExists")) {
                    listener.onRegisterInfoExists();
                } else if (msg != null && msg.equalsIgnoreCase("RegisterOperationError")) {
                    listener.onRegisterOperationError();
                } else if (msg != null && msg.equalsIgnoreCase("Error")) {
                    listener.onServerError();
                } else {
                    listener.onUnknownError();
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON is reported as an unknown error, like a read failure.
                listener.onUnknownError();
            }
    }


    /**
     * Each method matches one server message, except onUnknownError, which covers read failures,
     * malformed JSON and unmatched text.
     */
    public interface RegisterListener {

        void onRegisterSuccessful();

        void onMobileExists();

        void onMobileInvalid();

        void onEmailExists();

        void onEmailInvalid();

        void onUsernameExists();

        void onUsernameNotLatin();

        void onRegisterInfoExists();

        void onRegisterOperationError();

        void onServerError();

        void onUnknownError();

    }
}
