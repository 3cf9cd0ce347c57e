/*
 * Interprets the body of a login call and reports the outcome to a listener. The constructor
 * stores the response and listener and parses at once, so a callback fires before construction
 * returns. The body is first read as a member payload. Only when no member is present is it reread
 * as a status message, whose text picks the callback.
 */
package ir.jalnonia.hiholiday.util;

import okhttp3.ResponseBody;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import ir.jalnonia.hiholiday.model.ApiResponse;
import ir.jalnonia.hiholiday.model.member.MemberResponse;

import java.io.IOException;

import retrofit2.Response;

public class LoginResponseHandler {

    private Gson gson;
    private Response<ResponseBody> response;
    private LoginListener listener;

    public LoginResponseHandler(Response<ResponseBody> response, LoginListener listener) {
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
        // A body that is empty or only whitespace triggers no callback at all.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(jString))
            try {   // the body holds either the member data or a status message
                MemberResponse res = gson.fromJson(jString, MemberResponse.class);
                // Any body carrying a member object counts as success, whatever message it may
                // also hold.
                if (res != null && res.getMember() != null) {
                    listener.onSuccess(res);
                } else {
                    ApiResponse response = gson.fromJson(jString, ApiResponse.class);
                    String msg = response.getMessage();
                    // Wrong username and wrong password share one callback, and matching ignores
                    // case.
                    if (msg != null && (msg.equalsIgnoreCase("UserNameIsWrong") || msg.equalsIgnoreCase("PasswordIsWrong"))) {
                        listener.onWrongCredentials();
                    } else if (msg != null && msg.equalsIgnoreCase("AccountDisapproved")) {
                        listener.onNotApproved();
                    } else if (msg != null && msg.equalsIgnoreCase("AccountDeactivated")) {
                        listener.onDeactivated();
                    } else if (msg != null && msg.equalsIgnoreCase("AccountPermissionProblem")) {
                        listener.onPermissionDenied();
                    } else if (msg != null && msg.equalsIgnoreCase("AccountDeactivated")) {
                        listener.onDeactivated();
                    } else if (msg != null && msg.equalsIgnoreCase("Error")) {
                        listener.onServerError();
                    } else {
                        // Reached for a null message or any text not matched above.
                        listener.onUnknownError();
                    }
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON from either parse is reported as an unknown error.
                listener.onUnknownError();
            }
    }


    /**
     * At most one of these methods runs per handler, synchronously on the thread that constructs
     * it.
     */
    public interface LoginListener {

        void onSuccess(MemberResponse memberResponse);

        void onWrongCredentials();

        void onNotApproved();

        void onDeactivated();

        void onPermissionDenied();

        void onServerError();

        void onUnknownError();

    }
}
