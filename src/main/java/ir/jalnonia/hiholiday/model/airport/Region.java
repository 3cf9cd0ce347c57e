/*
 * Airport or region record, either read from JSON by Gson or built directly through the
 * constructor. Its values never change after creation, and toString supplies the long name for
 * display.
 */
package ir.jalnonia.hiholiday.model.airport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Region {

    /**
     * Primitive, so it stays 0 when the JSON omits RegionTypeID.
     */
    @SerializedName("RegionTypeID")
    @Expose
    private int regionTypeId;

    @SerializedName("RegionName")
    @Expose
    private String regionName;

    @SerializedName("RegionNameLong")
    @Expose
    private String regionNameLong;

    @SerializedName("Code")
    @Expose
    private String code;

    @SerializedName("ParentRegionCode")
    @Expose
    private String parentRegionCode;

    @SerializedName("ParentRegionName")
    @Expose
    private String parentRegionName;

    /**
     * Takes its arguments in field order. Gson does not call this constructor; it sets the fields
     * reflectively, so parsed objects skip it.
     */
    public Region(int regionTypeId,
                  String regionName,
                  String regionNameLong,
                  String code,
                  String parentRegionCode,
                  String parentRegionName) {
        this.regionTypeId = regionTypeId;
        this.regionName = regionName;
        this.regionNameLong = regionNameLong;
        this.code = code;
        this.parentRegionCode = parentRegionCode;
        this.parentRegionName = parentRegionName;
    }

    public int getRegionTypeId() {
        return regionTypeId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionNameLong() {
        return regionNameLong;
    }

    public String getCode() {
        return code;
    }

    public String getParentRegionCode() {
        return parentRegionCode;
    }

    public String getParentRegionName() {
        return parentRegionName;
    }

    /**
     * Returns regionNameLong unchanged, which is null when that key was missing from the JSON.
     */
    @Override
    public String toString() {
        return getRegionNameLong();
    }
}
