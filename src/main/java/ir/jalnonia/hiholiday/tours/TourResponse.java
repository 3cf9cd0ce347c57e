/*
 * Gson wrapper like TourList, but it reads the list from the plural key "Tours", and the list is
 * null when that key is absent.
 */
package ir.jalnonia.hiholiday.tours;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TourResponse {

    @Expose
    @SerializedName("Tours")
    private List<Tour> tours;

    public List<Tour> getTours() {
        return tours;
    }
}
