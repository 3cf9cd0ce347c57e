/*
 * Serializable arrival end of a flight, holding an airport code and its parent region name filled
 * by Gson. It matches DepartureAirport field for field but is a separate type.
 */
package ir.jalnonia.hiholiday.model.flight.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArrivalAirport implements Serializable {

    @Expose
    @SerializedName("Code")
    private String code;

    @Expose
    @SerializedName("ParentRegionName")
    private String parentRegionName;

    public String getCode() {
        return code;
    }

    public String getParentRegionName() {
        return parentRegionName;
    }
}
