/*
 * Serializable supplier details nested inside a Flight and filled by Gson.
 */
package ir.jalnonia.hiholiday.model.flight.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Supplier implements Serializable {

    /**
     * Primitive, so a missing SupplierID parses as 0.
     */
    @Expose
    @SerializedName("SupplierID")
    private int supplierId;

    @Expose
    @SerializedName("Name")
    private String name;

    /**
     * Stored as the raw string from the JSON; nothing here checks its format.
     */
    @Expose
    @SerializedName("Website")
    private String website;

    public int getSupplierId() {
        return supplierId;
    }

    public String getName() {
        return name;
    }

    public String getWebsite() {
        return website;
    }
}
