/*
 * Gson wrapper that holds a single SupplierInfo under the "Supplier" key, not the list that
 * SupplierList holds.
 */
package ir.jalnonia.hiholiday.suppliers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupplierResponse {

    @Expose
    @SerializedName("Supplier")
    private SupplierInfo supplier;

    public SupplierInfo getSupplier() {
        return supplier;
    }
}
