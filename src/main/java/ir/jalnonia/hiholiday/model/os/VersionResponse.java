/*
 * Gson-mapped wrapper whose only field holds the object found under the JSON key "VersionStatus";
 * the field stays null when that key is absent.
 */
package ir.jalnonia.hiholiday.model.os;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionResponse {

    @Expose
    @SerializedName("VersionStatus")
    private VersionStatus versionStatus;

    public VersionStatus getVersionStatus() {
        return versionStatus;
    }
}
