/*
 * Gson wrapper for the JSON array under "Seekers".
 */
package ir.jalnonia.hiholiday.seekers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeekerList {

    @Expose
    @SerializedName("Seekers")
    private List<Seeker> seekers;

    public List<Seeker> getSeekers() {
        return seekers;
    }

    /**
     * Returns only the simple class name "SeekerList", not the contained seekers, so logging an
     * instance shows no data.
     */
    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }
}
