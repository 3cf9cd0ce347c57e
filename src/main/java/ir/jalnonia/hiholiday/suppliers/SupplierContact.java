/*
 * Gson-mapped, Serializable subset of supplier contact data (a name, one phone, an email and two
 * mobile numbers), read only through getters. Tour uses this type for its Supplier field, and
 * because it is Serializable a Tour can be Java-serialized together with it.
 */
package ir.jalnonia.hiholiday.suppliers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SupplierContact implements Serializable {

    @Expose
    @SerializedName("SupplierName")
    private String supplierName;

    /**
     * Only Phone1 is mapped here; the fuller SupplierInfo also carries Phone2 and Fax.
     */
    @Expose
    @SerializedName("Phone1")
    private String phone1;

    @Expose
    @SerializedName("Email")
    private String email;

    @Expose
    @SerializedName("ManagerMobile")
    private String managerMobile;

    @Expose
    @SerializedName("AgentMobile")
    private String agentMobile;

    public String getAgentMobile() {
        return agentMobile;
    }

    public String getEmail() {
        return email;
    }

    public String getManagerMobile() {
        return managerMobile;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getSupplierName() {
        return supplierName;
    }
}
