/*
 * Gson wrapper that reads a list of Tour from the singular JSON key "Tour".
 */
package ir.jalnonia.hiholiday.tours;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TourList {

    @Expose
    @SerializedName("Tour")
    private List<Tour> tours;

    public List<Tour> getTours() {
        return tours;
    }
}
