/*
 * Gson target for the version status object: five fields are filled from the JSON keys Status,
 * Subject, Message, Link and BeActive, and each is read back through its own getter.
 */
package ir.jalnonia.hiholiday.model.os;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionStatus {

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("Subject")
    private String subject;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("Link")
    private String link;

    /**
     * A boxed Boolean rather than boolean, so a missing or null "BeActive" leaves it null; callers
     * of getBeActive must check for null before unboxing.
     */
    @Expose
    @SerializedName("BeActive")
    private Boolean beActive;

    public Boolean getBeActive() {
        return beActive;
    }

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }
}
