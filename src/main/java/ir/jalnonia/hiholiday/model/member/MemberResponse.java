/*
 * Gson wrapper that holds the Member object from the reply's Member key; it is null when that key
 * is missing.
 */
package ir.jalnonia.hiholiday.model.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberResponse {
    @SerializedName("Member")
    @Expose
    private Member member;

    public Member getMember() {
        return member;
    }

}
