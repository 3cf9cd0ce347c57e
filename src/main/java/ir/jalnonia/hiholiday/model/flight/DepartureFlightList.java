/*
 * Gson wrapper whose DepartureFlights array becomes a list of Flight, the same type FlightList
 * holds under another key.
 */
package ir.jalnonia.hiholiday.model.flight;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DepartureFlightList {

    @Expose
    @SerializedName("DepartureFlights")
    private List<Flight> departureFlights;

    public List<Flight> getDepartureFlights() {
        return departureFlights;
    }
}
