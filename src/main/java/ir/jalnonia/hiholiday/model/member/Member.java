/*
 * Account details of a member, either read from JSON by Gson or built through the constructor; all
 * fields are read-only after that.
 */
package ir.jalnonia.hiholiday.model.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Member {

    @SerializedName("Email")
    @Expose
    private String email;

    @SerializedName("FullName")
    @Expose
    private String fullName;

    @SerializedName("Mobile")
    @Expose
    private String mobile;

    @SerializedName("Username")
    @Expose
    private String username;

    private long memberId;

    public Member(long memberId, String username, String email, String fullName, String mobile) {
        this.memberId = memberId;
        this.email = email;
        this.fullName = fullName;
        this.mobile = mobile;
        this.username = username;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUsername() {
        return username;
    }

}
