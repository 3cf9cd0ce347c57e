/*
 * Gson-mapped seeker record with eleven fields, each filled from the JSON key named in its
 * @SerializedName and read through a matching getter; the class has no setters, so values come
 * only from deserialization.
 */
package ir.jalnonia.hiholiday.seekers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Seeker {

    /**
     * A primitive int, so a missing "JobID" key leaves 0, while the String fields stay null.
     */
    @Expose
    @SerializedName("JobID")
    private int jobId;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Expertise")
    private String expertise;

    @Expose
    @SerializedName("Experience")
    private String experience;

    @Expose
    @SerializedName("City")
    private String city;

    @Expose
    @SerializedName("Region")
    private String region;

    @Expose
    @SerializedName("Address")
    private String address;

    /**
     * Phone and email are plain strings; this class does no format check on them.
     */
    @Expose
    @SerializedName("Phone")
    private String phone;

    @Expose
    @SerializedName("Description")
    private String description;

    @Expose
    @SerializedName("Email")
    private String email;

    /**
     * Kept as the raw string from the JSON; no date parsing is done here.
     */
    @Expose
    @SerializedName("PersianCreateDate")
    private String persianCreateDate;

    public int getJobId() {
        return jobId;
    }

    public String getName() {
        return name;
    }

    public String getExpertise() {
        return expertise;
    }

    public String getExperience() {
        return experience;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getPersianCreateDate() {
        return persianCreateDate;
    }
}
