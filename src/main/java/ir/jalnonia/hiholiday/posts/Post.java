/*
 * Gson-mapped post record that is read from JSON and exposed through getters only; it implements
 * Serializable, so instances can be written with Java serialization.
 */
package ir.jalnonia.hiholiday.posts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Post implements Serializable {

    /**
     * A primitive long, so a missing "PostID" key leaves 0 rather than null.
     */
    @Expose
    @SerializedName("PostID")
    private long postId;

    @Expose
    @SerializedName("Subject")
    private String subject;

    /**
     * Filled from the JSON key "Abstract", even though the Java field is named summary.
     */
    @Expose
    @SerializedName("Abstract")
    private String summary;

    @Expose
    @SerializedName("Body")
    private String body;

    @Expose
    @SerializedName("ThumbNailSrc")
    private String thumbNailSrc;

    public long getPostId() {
        return postId;
    }

    public String getSubject() {
        return subject;
    }

    public String getSummary() {
        return summary;
    }

    public String getBody() {
        return body;
    }

    public String getThumbNailSrc() {
        return thumbNailSrc;
    }
}
