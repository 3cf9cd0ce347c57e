/*
 * Serializable airline name and logo read from JSON by Gson. Logo stays the raw string the server
 * sends and is not parsed here.
 */
package ir.jalnonia.hiholiday.model.flight.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Airline implements Serializable {

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Logo")
    private String logo;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
