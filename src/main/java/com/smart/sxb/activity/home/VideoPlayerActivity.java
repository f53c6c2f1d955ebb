/*
 * Plays one video full screen with a thumbnail in the JzvdStd player. initView reads the "image"
 * and "video" extras set by laucherActivity and finds the player view. initData then assigns fixed
 * addresses to image and url, passes url to the player and loads image as its thumbnail through
 * GlideUtil. Back presses go to the player first, and every player is released when the activity
 * pauses or is destroyed.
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
        image="https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1567594471223&di=4ba3d48f412925b739c86f20fcb79d55&imgtype=0&src=http%3A%2F%2Fpic27.nipic.com%2F20130314%2F11899688_192542628000_2.jpg";
        url="http://play.g3proxy.lecloud.com/vod/v2/MjUxLzE2LzgvbGV0di11dHMvMTQvdmVyXzAwXzIyLTExMDc2NDEzODctYXZjLTE5OTgxOS1hYWMtNDgwMDAtNTI2MTEwLTE3MDg3NjEzLWY1OGY2YzM1NjkwZTA2ZGFmYjg2MTVlYzc5MjEyZjU4LTE0OTg1NTc2ODY4MjMubXA0?b=259&mmsid=65565355&tm=1499247143&key=f0eadb4f30c404d49ff8ebad673d3742&platid=3&splatid=345&playid=0&tss=no&vtype=21&cvid=2026135183914&payff=0&pip=08cc52f8b09acd3eff8bf31688ddeced&format=0&sign=mb&dname=mobile&expect=1&tag=mobile&xformat=super";
        // The title is empty, and the orientation constant sets how the player rotates when it
        // enters full screen.
        jiecao_Player.setUp(url,"", JzvdStd.FULLSCREEN_ORIENTATION);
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
