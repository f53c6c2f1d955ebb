/*
 * Plays one video full screen with a thumbnail in the JzvdStd player. initView reads the "image"
 * and "video" extras set by laucherActivity and finds the player view. initData then passes url to
 * the player and loads image as its thumbnail through GlideUtil. Back presses go to the player
 * first, and every player is released when the activity pauses or is destroyed.
 */
package com.smart.sxb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.jzvd.JzvdStd;

import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.util.GlideUtil;

/**
 * description 视频播放
 */

public class VideoPlayerActivity extends BaseActivity {

    JzvdStd jiecao_Player ;
    String url,image;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_video);
        initView();
        initData();
    }

    public void initView(){
        setTitle("视频");
        image=getIntent().getStringExtra("image");
        url=getIntent().getStringExtra("video");
        jiecao_Player=findViewById(R.id.jiecao_Player);
    }

    public void initData(){
        // The title is empty, and the player starts in its normal (non full screen) window state.
        jiecao_Player.setUp(url,"", JzvdStd.SCREEN_NORMAL);
        // R.mipmap.ic_default_banner is the placeholder image loaded into the player's own
        // thumbnail view.
        GlideUtil.loadImage(mContext,image,R.mipmap.ic_default_banner, jiecao_Player.thumbImageView);
    }


    public static void laucherActivity(Context context,String image,String video){
        Intent intent=new Intent(context,VideoPlayerActivity.class);
        intent.putExtra("image",image);
        intent.putExtra("video",video);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // When JzvdStd reports that it handled the back press itself, the activity stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback once the activity leaves the foreground.
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases again on destroy, ignoring any exception so that destruction carries on.
        try {
            JzvdStd.releaseAllVideos();
        }catch (Exception e){

        }

    }
}
