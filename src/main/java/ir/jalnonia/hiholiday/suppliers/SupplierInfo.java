/*
 * Gson-mapped, Serializable record of a supplier's full profile: names, website, phones, fax,
 * email, mobile numbers, city, address, logo and location text. It is the element type of
 * SupplierList and the single payload of SupplierResponse. It shares the JSON keys Phone1, Email,
 * ManagerMobile and AgentMobile with SupplierContact. All fields are Strings and stay null when
 * their key is missing.
 */
package ir.jalnonia.hiholiday.suppliers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SupplierInfo implements Serializable {

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("ManagerName")
    private String managerName;

    @Expose
    @SerializedName("Website")
    private String website;

    @Expose
    @SerializedName("Phone1")
    private String phone1;

    @Expose
    @SerializedName("Phone2")
    private String phone2;

    @Expose
    @SerializedName("Fax")
    private String fax;

    @Expose
    @SerializedName("Email")
    private String email;

    @Expose
    @SerializedName("ManagerMobile")
    private String managerMobile;

    @Expose
    @SerializedName("CityName")
    private String cityName;

    @Expose
    @SerializedName("Address")
    private String address;

    @Expose
    @SerializedName("AgentName")
    private String agentName;

    @Expose
    @SerializedName("AgentMobile")
    private String agentMobile;

    /**
     * Holds whatever string the JSON gives under "Logo"; nothing here loads or checks it.
     */
    @Expose
    @SerializedName("Logo")
    private String logo;

    /**
     * Stored as one unparsed string from the "LatLang" key; this class does not split it into
     * latitude and longitude.
     */
    @Expose
    @SerializedName("LatLang")
    private String latLang;

    public String getAddress() {
        return address;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getLogo() {
        return logo;
    }

    public String getManagerMobile() {
        return managerMobile;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getName() {
        return name;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getLatLang() {
        return latLang;
    }

    public String getWebsite() {
        return website;
    }
}
