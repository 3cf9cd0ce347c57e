/*
 * Gson wrapper for the JSON array under "Posts"; getPosts returns null, not an empty list, when
 * that key is absent.
 */
package ir.jalnonia.hiholiday.posts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostList {

    @Expose
    @SerializedName("Posts")
    private List<Post> posts;

    public List<Post> getPosts() {
        return posts;
    }
}
