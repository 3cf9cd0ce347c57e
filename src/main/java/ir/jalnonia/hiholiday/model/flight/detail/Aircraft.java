/*
 * Serializable holder for the Manufacturer string of a flight's aircraft, filled by Gson and only
 * read after that.
 */
package ir.jalnonia.hiholiday.model.flight.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Aircraft implements Serializable {

    @Expose
    @SerializedName("Manufacturer")
    private String manufacturer;

    public String getManufacturer() {
        return manufacturer;
    }
}
