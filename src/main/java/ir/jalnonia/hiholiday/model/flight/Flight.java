/*
 * One flight from the flight JSON, parsed by Gson into flat fields plus nested supplier, airline,
 * aircraft, departure and arrival objects. Every field has only a getter, so a Flight is read-only
 * after parsing. Flight and each of its nested types implement Serializable, so the whole object
 * graph can go through Java serialization together.
 */
package ir.jalnonia.hiholiday.model.flight;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.jalnonia.hiholiday.model.flight.detail.Aircraft;
import ir.jalnonia.hiholiday.model.flight.detail.Airline;
import ir.jalnonia.hiholiday.model.flight.detail.ArrivalAirport;
import ir.jalnonia.hiholiday.model.flight.detail.DepartureAirport;
import ir.jalnonia.hiholiday.model.flight.detail.Supplier;

import java.io.Serializable;

public class Flight implements Serializable {

    @Expose
    @SerializedName("FlightNo")
    private String flightNo;

    @Expose
    @SerializedName("DepartureDate")
    private String departureDate;

    /**
     * Kept as a string separate from DepartureDate; nothing here converts between the two or
     * checks them against each other.
     */
    @Expose
    @SerializedName("PersianDepartureDate")
    private String persianDepartureDate;

    /**
     * Held as a long, so large prices do not overflow an int; it is 0 when the key is missing.
     */
    @Expose
    @SerializedName("AdtPrice")
    private long adtPrice;

    /**
     * Primitive, so a missing Capacity reads as 0 and cannot be told apart from a real 0.
     */
    @Expose
    @SerializedName("Capacity")
    private int capacity;

    @Expose
    @SerializedName("FlightType")
    private String flightType;

    @Expose
    @SerializedName("Description")
    private String description;

    @Expose
    @SerializedName("Supplier")
    private Supplier supplier;

    @Expose
    @SerializedName("Airline")
    private Airline airline;

    @Expose
    @SerializedName("Aircraft")
    private Aircraft aircraft;

    @Expose
    @SerializedName("Departure")
    private DepartureAirport departure;

    @Expose
    @SerializedName("Arrival")
    private ArrivalAirport arrival;

    public String getFlightNo() {
        return flightNo;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getPersianDepartureDate() {
        return persianDepartureDate;
    }

    public long getAdtPrice() {
        return adtPrice;
    }

    public int getCapacity() {
        return capacity;
    }

    public String getFlightType() {
        return flightType;
    }

    public String getDescription() {
        return description;
    }

    public Supplier getSupplier() {
        return supplier;
    }

    public Airline getAirline() {
        return airline;
    }

    public Aircraft getAircraft() {
        return aircraft;
    }

    public DepartureAirport getDeparture() {
        return departure;
    }

    public ArrivalAirport getArrival() {
        return arrival;
    }

}
