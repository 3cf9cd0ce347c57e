/*
 * Gson wrapper whose Flights array becomes a list of Flight; the list is null when the key is
 * absent.
 */
package ir.jalnonia.hiholiday.model.flight;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlightList {

    @SerializedName("Flights")
    @Expose
    private List<Flight> flights;

    public List<Flight> getFlights() {
        return flights;
    }

}
