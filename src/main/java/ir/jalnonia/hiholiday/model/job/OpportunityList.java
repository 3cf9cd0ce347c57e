/*
 * Gson wrapper whose Opportunities array becomes a list of Opportunity. Its toString returns only
 * the class name and never the list contents.
 */
package ir.jalnonia.hiholiday.model.job;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpportunityList {

    @SerializedName("Opportunities")
    @Expose
    private List<Opportunity> opportunities;

    public List<Opportunity> getOpportunities() {
        return opportunities;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
