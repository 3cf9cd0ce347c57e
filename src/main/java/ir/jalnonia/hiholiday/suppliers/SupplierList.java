/*
 * Gson wrapper for the JSON array of SupplierInfo under "Suppliers".
 */
package ir.jalnonia.hiholiday.suppliers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SupplierList {

    @SerializedName("Suppliers")
    private List<SupplierInfo> suppliers;

    public List<SupplierInfo> getSuppliers() {
        return suppliers;
    }

    /**
     * Returns "SupplierList" rather than the list contents.
     */
    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }
}
