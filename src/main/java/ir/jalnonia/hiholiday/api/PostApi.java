/*
 * Fetches one post's detail by its id as an RxJava stream, with the JSON parsed by Gson through
 * RetrofitClient.retrofit.
 */
package ir.jalnonia.hiholiday.api;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.posts.PostList;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;

public class PostApi {

    interface PostService {

        @GET("/V3/Post/Detail/{ApiKey}/{PostID}/")
        Observable<PostList> getPostDetail(@Path("ApiKey") String apiKey, @Path("PostID") long postId);

    }


    /**
     * Accepts an observer of PostList or any supertype of it. The request runs on the io
     * scheduler, and results reach the observer on the Android main thread. A failure while the
     * chain is being built is only tracked.
     */
    public static void fetchPostDetail(long postId, Observer<? super PostList> observer) {
        try {

            RetrofitClient.retrofit.create(PostService.class)
                    .getPostDetail("YOUR_API_KEY", postId)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(observer);

        } catch (Exception e) {
            HiHoliday.trackException(e);
        }
    }

}
