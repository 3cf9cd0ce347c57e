/*
 * Gson model that holds only the message field of a server reply; it is Serializable and
 * read-only.
 */
package ir.jalnonia.hiholiday.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiResponse implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

}
