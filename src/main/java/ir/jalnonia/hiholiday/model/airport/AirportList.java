/*
 * Gson wrapper for a JSON object whose Airports array becomes a list of Region entries; the list
 * is null when that key is absent.
 */
package ir.jalnonia.hiholiday.model.airport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AirportList {

    @SerializedName("Airports")
    @Expose
    private List<Region> airports;

    public List<Region> getAirports() {
        return airports;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
