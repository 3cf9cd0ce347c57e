/*
 * Gson-mapped, Serializable tour record holding the title, dates, descriptions, cities, price,
 * travel details, image sources and a nested SupplierContact. Values come only from
 * deserialization and are read through getters. The only getter with logic is getMinPrice, which
 * turns a missing price into 0. Because SupplierContact is also Serializable, a whole Tour,
 * supplier included, can be written with Java serialization.
 */
package ir.jalnonia.hiholiday.tours;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.jalnonia.hiholiday.suppliers.SupplierContact;

import java.io.Serializable;

public class Tour implements Serializable {

    /**
     * A primitive int, so a missing "TourID" gives 0.
     */
    @Expose
    @SerializedName("TourID")
    private int tourId;

    @Expose
    @SerializedName("TourTitle")
    private String tourTitle;

    /**
     * Raw string from the JSON; it is not parsed into a date here.
     */
    @Expose
    @SerializedName("EndDate")
    private String endDate;

    @Expose
    @SerializedName("Schedule")
    private String schedule;

    @Expose
    @SerializedName("TourDocument")
    private String tourDocument;

    @Expose
    @SerializedName("TourDescription")
    private String tourDescription;

    @Expose
    @SerializedName("TourService")
    private String tourService;

    @Expose
    @SerializedName("DepartCityName")
    private String departCityName;

    @Expose
    @SerializedName("ArrivalCityName")
    private String arrivalCityName;

    /**
     * A boxed Long, so an absent or null "MinPrice" stays null in the field; getMinPrice is where
     * it becomes 0.
     */
    @Expose
    @SerializedName("MinPrice")
    private Long minPrice;

    @Expose
    @SerializedName("Transport")
    private String transport;

    @Expose
    @SerializedName("Meal")
    private String meal;

    @Expose
    @SerializedName("Residency")
    private String residency;

    @Expose
    @SerializedName("ThumbNailSrc")
    private String thumbNailSrc;

    @Expose
    @SerializedName("PackageSrc")
    private String packageSrc;

    /**
     * A boxed Boolean that getPackageVisible returns unchanged, so callers can receive null when
     * the key is missing.
     */
    @Expose
    @SerializedName("PackageVisible")
    private Boolean packageVisible;

    /**
     * Nested object deserialized from the "Supplier" JSON object; it is null if that key is
     * absent.
     */
    @Expose
    @SerializedName("Supplier")
    private SupplierContact supplier;

    public String getArrivalCityName() {
        return arrivalCityName;
    }

    public String getDepartCityName() {
        return departCityName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getMeal() {
        return meal;
    }

    public long getMinPrice() {
        // Avoids unboxing null: JSON without "MinPrice" gives 0, while "MinPrice": 1500 gives
        // 1500.
        return minPrice == null ? 0 : minPrice;
    }

    public String getPackageSrc() {
        return packageSrc;
    }

    public Boolean getPackageVisible() {
        return packageVisible;
    }

    public String getResidency() {
        return residency;
    }

    public String getSchedule() {
        return schedule;
    }

    public SupplierContact getSupplier() {
        return supplier;
    }

    public String getThumbNailSrc() {
        return thumbNailSrc;
    }

    public String getTourDescription() {
        return tourDescription;
    }

    public String getTourDocument() {
        return tourDocument;
    }

    public int getTourId() {
        return tourId;
    }

    public String getTourService() {
        return tourService;
    }

    public String getTourTitle() {
        return tourTitle;
    }

    public String getTransport() {
        return transport;
    }
}
