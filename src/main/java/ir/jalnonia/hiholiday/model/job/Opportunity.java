/*
 * Job opportunity record parsed from JSON by Gson. It holds an id, descriptive text, contact
 * details and a PersianCreateDate string. Every field is private and has only a getter, so values
 * are fixed once parsed. Unlike the flight models, it does not implement Serializable.
 */
package ir.jalnonia.hiholiday.model.job;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Opportunity {
    /**
     * Primitive, so an opportunity without JobID reads as 0.
     */
    @SerializedName("JobID")
    @Expose
    private int jobId;

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("Expertise")
    @Expose
    private String expertise;

    @SerializedName("Experience")
    @Expose
    private String experience;

    @SerializedName("City")
    @Expose
    private String city;

    @SerializedName("Region")
    @Expose
    private String region;

    @SerializedName("Address")
    @Expose
    private String address;

    /**
     * Kept as text, so leading zeros and symbols in the number are preserved.
     */
    @SerializedName("Phone")
    @Expose
    private String phone;

    @SerializedName("Description")
    @Expose
    private String description;

    @SerializedName("Email")
    @Expose
    private String email;

    /**
     * A preformatted string rather than a date type; nothing here parses or validates it.
     */
    @SerializedName("PersianCreateDate")
    @Expose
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
