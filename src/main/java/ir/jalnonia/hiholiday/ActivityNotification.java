/*
 * Shows a post that arrives as the serializable extra "Post". onCreate fills the subject and
 * summary with HTML removed and loads the thumbnail through Glide into a RoundedBitmapTarget. When
 * the network is connected, it also asks PostApi for the post's detail. NotificationSubscriber
 * receives that result, puts the first returned post's body, with HTML removed, into the
 * description view, and hides the progress bar when the request completes or fails. Any exception
 * in onCreate is tracked and leaves the screen partly filled.
 */
package ir.jalnonia.hiholiday;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import ir.jalnonia.hiholiday.api.PostApi;
import ir.jalnonia.hiholiday.posts.Post;
import ir.jalnonia.hiholiday.posts.PostList;
import ir.jalnonia.hiholiday.util.AppUtils;
import ir.jalnonia.hiholiday.util.NetworkUtils;
import ir.jalnonia.hiholiday.views.IranSansTextView;

import rx.Subscriber;

public class ActivityNotification extends AppCompatActivity
{
    public static final String TAG = ActivityNotification.class.getSimpleName();
    @BindView(R.id.an_txt_subject) IranSansTextView mTxtSubject;
    @BindView(R.id.an_txt_abstract) IranSansTextView mTxtAbstract;
    @BindView(R.id.an_txt_desc) IranSansTextView mTxtDesc;
    @BindView(R.id.an_progress) ProgressBar mProgressBar;
    @BindView(R.id.an_img_src) AppCompatImageView mImgSrc;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try
        {
            setContentView(R.layout.activity_notification);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            ButterKnife.bind(this);
            // getExtras gives null when the Intent has no extras, and the next line then throws
            // into the catch below.
            Bundle bundle = getIntent().getExtras();
            Post post = (Post) bundle.getSerializable("Post");
            // A missing post leaves every view as the layout defines it and starts no request.
            if (post != null)
            {
                mTxtSubject.setText(AppUtils.stripHtml(post.getSubject()));
                mTxtAbstract.setText(AppUtils.stripHtml(post.getSummary()));
                // The image is loaded as a bitmap so that RoundedBitmapTarget can put it into
                // mImgSrc.
                Glide.with(this).load(post.getThumbNailSrc()).asBitmap().into(new RoundedBitmapTarget(this, mImgSrc));
                // When offline no request is made, so nothing here hides the progress bar or fills
                // the description.
                if (NetworkUtils.isConnected(ActivityNotification.this))
                    PostApi.fetchPostDetail(post.getPostId(), new NotificationSubscriber());
            }
        }
        catch (Exception e)
        {
            HiHoliday.trackException(e);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        HiHoliday.trackScreen(TAG);
    }


    /**
     * Consumes the detail request and updates this activity's bound views directly.
     */
    private class NotificationSubscriber extends Subscriber<PostList>
    {
        @Override
        public void onCompleted()
        {
            // Runs only after a successful stream, following the onNext that filled the
            // description.
            mProgressBar.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onError(Throwable e)
        {
            // On failure the description is hidden, and the progress bar too, since onCompleted
            // will not follow.
            mTxtDesc.setVisibility(View.INVISIBLE);
            mProgressBar.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onNext(PostList postList)
        {
            // Each emitted list replaces the description text.
            showDescription(postList);
        }

        public void showDescription(PostList postList)
        {
            // Only the first post's body is used, so an empty list makes get(0) throw.
            mTxtDesc.setText(AppUtils.stripHtml(postList.getPosts().get(0).getBody()));
        }
    }
}
