/*
 * Extends the JZ standard video player view with its own layout, a cast ("airplay") button, a
 * share button and a logo in one corner. Clicks on the cast, share and back buttons are passed to
 * optional listener interfaces that the host sets through the setters. The chosen logo is kept in
 * `logo` and `relative` and applied again on every switch to or from fullscreen. `isNormal`
 * decides whether the large or the small pair of logo images is used. Playing and pause states are
 * posted on the default EventBus, and completion and progress changes go to listeners; many
 * overrides only call super or log.
 */
package com.smart.sxb.customJzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import cn.jzvd.JzvdStd;

import com.smart.sxb.R;
import com.smart.sxb.util.MasterEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义标准播放界面,横竖屏都用的布局
 */
public class MyJzvdStd extends JzvdStd {
    private ImageView mIvAirPlay;
    private ImageView mIvAirPlayShare;
    private OnAirPlayListener mOnAirPlayListener;//播放监听
    private OnBackListener onBackListener;//返回键
    private OnShareListener onShareListener;//分享
    private ImageView mIvLeftLogo,mIvLeftLogoSmall;
    private ImageView mIvRightLogo,mIvRightLogoSmall;
    private OnVideoCompleteListener onVideoCompleteListener;//视屏播放完成
    private OnEndPlayListener onEndPlayListener;
    /**
     * Starts true; `gotoScreenFullscreen` sets it false, while `gotoScreenNormal` and
     * `setScreenNormal` set it true, and `setLogo` reads it to pick the large or small image pair.
     */
    private boolean isNormal = true;//是否是竖屏状态
    /**
     * Both stay 0 until `setLogo` is called; with logo 0 every logo image is set INVISIBLE, and
     * relative 0 selects the white image.
     */
    private int logo,relative;//图片显示内容 1 左图 2 右图   相对方位 1 蓝色 其他 白色
    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        // `backButton` is a parent field used right after this call, so super.init has to run
        // first to set it and the views looked up below.
        super.init(context);
        backButton.setVisibility(View.VISIBLE);//一直显示返回键
        // Each id must exist in my_jz_layout_std; `findViewById` returns null for a missing id,
        // and the `setOnClickListener` calls here or the calls in `setLogo` would then throw
        // NullPointerException.
        mIvAirPlay = findViewById(R.id.iv_airplay);
        mIvAirPlayShare =  findViewById(R.id.iv_airplay_share);

        mIvLeftLogo =  findViewById(R.id.iv_logo_left);
        mIvRightLogo =  findViewById(R.id.iv_logo_right);

        mIvLeftLogoSmall = findViewById(R.id.iv_logo_left_small);
        mIvRightLogoSmall = findViewById(R.id.iv_logo_right_small);

        // The listener is read when the click happens, not now, so `setOnAirPlayListener` may be
        // called after init, and passing null silences the button.
        mIvAirPlay.setOnClickListener(v -> {
            if(mOnAirPlayListener!=null){
                mOnAirPlayListener.play();
            }
        });

        //返回键按钮
        backButton.setOnClickListener(v -> {
            // `backPress()` returns true when the player library consumed the press itself; only
            // when it returns false is the host's `back()` called.
            if (!backPress()) {
                if (onBackListener != null) {
                    onBackListener.back();
                }
            }
        });

        //分享按钮
        mIvAirPlayShare.setOnClickListener(v -> {
            if (onShareListener != null) onShareListener.share();
        });
    }

    /**
     * @param type 1 显示分享 2 不显示分享
     */
    public void setIsShare(int type){
        // Any value other than 1 or 2 leaves the share button's visibility as it was.
        if (type == 1){
            mIvAirPlayShare.setVisibility(VISIBLE);
        }else if (type == 2){
            mIvAirPlayShare.setVisibility(GONE);
        }
    }

    /**
     *
     * @param relative 相对方位 1 蓝色 其他 白色
     * @param logo   1 左图 2 右图
     */
    public void setLogo(int relative, int logo){
        // Stored so the fullscreen and normal transitions can call `setLogo` again with the same
        // choice.
        this.relative = relative;
        this.logo = logo;
        // Fullscreen uses the large pair and hides the small pair, normal does the reverse.
        // Example: relative=1, logo=2 in fullscreen shows only `mIvRightLogo` with the blue image.
        // Both images of a pair always get the same resource, so visibility alone decides which
        // corner shows. INVISIBLE keeps the views' space in the layout.
        if (!isNormal){
            mIvLeftLogo.setVisibility(logo==1?VISIBLE:INVISIBLE);
            mIvRightLogo.setVisibility(logo==2?VISIBLE:INVISIBLE);
            mIvLeftLogo.setImageResource(relative==1?R.mipmap.ic_blue_logo:R.mipmap.ic_white_logo);
            mIvRightLogo.setImageResource(relative==1?R.mipmap.ic_blue_logo:R.mipmap.ic_white_logo);
            mIvLeftLogoSmall.setVisibility(INVISIBLE);
            mIvRightLogoSmall.setVisibility(INVISIBLE);
        }else {
            mIvLeftLogoSmall.setVisibility(logo==1?VISIBLE:INVISIBLE);
            mIvRightLogoSmall.setVisibility(logo==2?VISIBLE:INVISIBLE);
            mIvLeftLogoSmall.setImageResource(relative==1?R.mipmap.ic_blue_logo:R.mipmap.ic_white_logo);
            mIvRightLogoSmall.setImageResource(relative==1?R.mipmap.ic_blue_logo:R.mipmap.ic_white_logo);
            mIvLeftLogo.setVisibility(INVISIBLE);
            mIvRightLogo.setVisibility(INVISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_jz_layout_std;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // Only logs; the real handling of both buttons happens in super.onClick.
        if (i == R.id.fullscreen) {
            Log.i("JZVD", "onClick: fullscreen button");
        } else if (i == R.id.start) {
            Log.i("JZVD", "onClick: start button");
        }
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        // Resets `isNormal` but, unlike `gotoScreenNormal`, does not call `setLogo`.
        backButton.setVisibility(View.VISIBLE);
        isNormal = true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The result of super.onTouch is discarded; this override always returns false.
        super.onTouch(v, event);
        int i = v.getId();
        if (i == R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // `mChangePosition` and `mChangeVolume` are inherited flags, read here on
                    // ACTION_UP only to log.
                    if (mChangePosition) {
                        Log.i("JZVD", "Touch screen seek position");
                    }
                    if (mChangeVolume) {
                        Log.i("JZVD", "Touch screen change volume");
                    }
                    break;
            }
        }
        return false;
    }

    @Override
    public void startVideo() {
        super.startVideo();
        Log.i("JZVD", "startVideo");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        Log.i("JZVD", "Seek position ");
    }

    @Override
    public void gotoScreenFullscreen() {
        super.gotoScreenFullscreen();
        // `isNormal` has to change before `setLogo` so that the large image pair is chosen.
        isNormal = false;
        setLogo(relative,logo);
        Log.i("JZVD", "goto Fullscreen");
    }

    @Override
    public void gotoScreenNormal() {
        super.gotoScreenNormal();
        // Set before `setLogo` so that the small image pair is chosen.
        isNormal = true;
        setLogo(relative,logo);
        Log.i("JZVD", "quit Fullscreen");
    }

    @Override
    public void autoFullscreen(float x) {
        super.autoFullscreen(x);
        Log.i("JZVD", "auto Fullscreen");
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        Log.i("JZVD", "click blank");
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Subscribers receive a `MasterEvent` keyed "Event_Video_State" with "onStatePlaying";
        // pause posts "onStatePause", and the other states post nothing.
        EventBus.getDefault().post(new MasterEvent<String>("Event_Video_State","onStatePlaying"));
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        EventBus.getDefault().post(new MasterEvent<String>("Event_Video_State","onStatePause"));
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // The host is told about completion only if a listener was set.
        if(onVideoCompleteListener!=null){
            onVideoCompleteListener.complete();
        }
        Log.i("JZVD", "Auto complete");
    }


    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
    }

    /**
     * The setters only store the reference; each callback checks for null when it fires, so null
     * removes it.
     */
    public void setOnAirPlayListener(OnAirPlayListener onAirPlayListener) {
        mOnAirPlayListener = onAirPlayListener;
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }
    public void setOnVideoCompleteListener(OnVideoCompleteListener onVideoCompleteListener) {
        this.onVideoCompleteListener = onVideoCompleteListener;
    }
    public void setOnEndPlayListener(OnEndPlayListener onEndPlayListener) {
        this.onEndPlayListener = onEndPlayListener;
    }

    public interface OnAirPlayListener{
        void play();
    }

    public interface OnBackListener{
        void back();
    }

    public interface OnShareListener{
        void share();
    }

    public interface OnVideoCompleteListener{
        void complete();
    }

    public interface OnEndPlayListener{
        void endPlay();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);

        // `endPlay()` is called on every progress update, whatever `progress` is and whether or
        // not `fromUser` is set.
        if (onEndPlayListener != null) {
            onEndPlayListener.endPlay();
        }
    }
}
