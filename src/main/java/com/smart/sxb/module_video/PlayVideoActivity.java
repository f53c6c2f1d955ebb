/*
 * Plays one video full screen. launchActivity packs the URL, title, cover image, video id and a
 * start duration into Intent extras, and initData reads them back. initData then sets up the
 * MyJzvdStd view, loads the cover with Glide, switches to full screen, starts playback and sends a
 * start-play request for the video id. Every Jzvd player is released when the screen pauses, and
 * onMasterEvent receives player state messages from EventBus.
 */
package com.smart.sxb.module_video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.customJzvd.MyJzvdStd;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.MasterEvent;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频播放
 */
public class PlayVideoActivity extends BaseActivity {

    /**
     * Returning true opts this screen in to EventBus, which is what lets onMasterEvent receive
     * messages.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    private MyJzvdStd myJzvdStd;
    private String url;
    private String title;
    private String image;
    private String videoId;
    private String playDuration;//开始播放时长

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity_play_video);
        initData();
    }


    protected void initData() {
        url = getIntent().getStringExtra("video_url");
        title = getIntent().getStringExtra("video_title");
        image = getIntent().getStringExtra("video_image");
        videoId = getIntent().getStringExtra("video_id");
        playDuration = getIntent().getStringExtra("video_playDuration");
        myJzvdStd = findViewById(R.id.jz_video);
        // setUp gives the player its source and title before startVideo runs, and the cover is
        // loaded into the player's own thumbnail view.
        myJzvdStd.setUp(url, title);
        Glide.with(PlayVideoActivity.this).load(image).into(myJzvdStd.thumbImageView);
        myJzvdStd.gotoScreenFullscreen();
        myJzvdStd.startVideo();
        // The player's back button closes the activity the way the system back does.
        myJzvdStd.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        startPlay();
    }

    /**
     * Sends the start-play request for videoId. The callback is registered through addDisposable
     * alongside the activity's other subscriptions.
     */
    private void startPlay() {
        Observable observable = HttpMethods.getInstance().getHttpApi().onlineCourseStartPlay(
                videoId);

        OnNetCallback callback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                base.getData();
            }

            @Override
            protected void onFault(String errMsg) {

            }
        };
        addDisposable(callback);
        HttpMethods.getInstance().toSubscribe(observable, callback);
    }

    /**
     * The extra keys written here must match the ones read in initData.
     */
    public static void launchActivity(Context context, String url, String title, String image, String videoId, String playDuration) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra("video_url", url);
        intent.putExtra("video_title", title);
        intent.putExtra("video_image", image);
        intent.putExtra("video_id", videoId);
        intent.putExtra("video_playDuration", playDuration);
        context.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every Jzvd player whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Leaves full screen (the player goes back into this screen's layout), then pauses it
        // before finishing the activity.
        Jzvd.backPress();
        myJzvdStd.onStatePause();
        finish();
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterEvent(MasterEvent event) {
        // Only Event_Video_State is handled. Its reson field is cast to String, so a message with
        // that result must carry a String.
        switch (event.result) {
            case "Event_Video_State":
                String state = (String) event.reson;
                if (state.equals("onStatePlaying")) {   //开始播放
                }
                break;
        }
    }
}
