/*
 * Remote-control screen for a cast set up on the picker screen: it takes the RemoteItem from
 * ClingManager, and its buttons drive ControlManager to start, pause, resume, stop, change volume
 * and seek. Play state lives in ControlManager's shared CastState. play() branches on that state,
 * each control callback sets it on success, and ControlEvent messages from the renderer overwrite
 * it together with the duration, position and volume held here. UI changes made from the control
 * callbacks are posted with runOnUiThread.
 */
package com.smart.sxb.activity.video;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.smart.sxb.R;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.databinding.ActivityAirplayVideoBinding;
import com.smart.sxb.util.ToastUtils;
import com.yanbo.lib_screen.callback.ControlCallback;
import com.yanbo.lib_screen.entity.AVTransportInfo;
import com.yanbo.lib_screen.entity.RemoteItem;
import com.yanbo.lib_screen.entity.RenderingControlInfo;
import com.yanbo.lib_screen.event.ControlEvent;
import com.yanbo.lib_screen.manager.ClingManager;
import com.yanbo.lib_screen.manager.ControlManager;
import com.yanbo.lib_screen.utils.VMDate;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 投屏控制页面
 */
public class AirplayVideoActivity extends XYDBaseActivity<ActivityAirplayVideoBinding> implements View.OnTouchListener {

    /**
     * Volume runs from 0 to maxVolume; currVolume starts at 10 until a renderer event reports the
     * real value.
     */
    private int defaultVolume = 10;
    private int maxVolume = 100;
    private int currVolume = defaultVolume;
    private boolean isMute = false;
    /**
     * Position and duration are in the units VMDate.fromTimeString returns; renderer events
     * refresh both.
     */
    private long currProgress = 0;
    private long maxProgress = 0;
    private boolean isPlaying = false;

    public RemoteItem remoteItem;
    private String name;

    public static void goAirplayVideoActivity(Context context, String name) {
        Intent intent = new Intent(context, AirplayVideoActivity.class);
        intent.putExtra("name",name);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        name=getIntent().getStringExtra("name");
        bindingView.toolbarTitle.setText(name);
        remoteItem = ClingManager.getInstance().getRemoteItem();
        // With no item, maxProgress stays 0 and currProgress stays 0, so both seek buttons do
        // nothing until an event supplies a duration.
        if (remoteItem == null) {
            ToastUtils.show(getBaseContext(), "视频数据异常");
            return;
        }
        // An empty duration string gives a duration of 0 instead of parsing it.
        if (TextUtils.isEmpty(remoteItem.getDuration())) {
            maxProgress = 0;
        } else {
            maxProgress = VMDate.fromTimeString(remoteItem.getDuration());
        }
    }

    @Override
    protected void initListener() {
        addDisposable(RxView.clicks(bindingView.ivStopAirplay)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> stop()));

        // The centre button toggles playback by way of play(), which picks the action from the
        // current CastState.
        addDisposable(RxView.clicks(bindingView.ivSmall)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> play()));

        addDisposable(RxView.clicks(bindingView.ivBack)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> finish()));

        // Each throttled tap on an arrow moves volume or position by one step; up and down change
        // volume, right and left seek.
        addDisposable(RxView.clicks(bindingView.ivTop)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    voice(true);
                }));
        addDisposable(RxView.clicks(bindingView.ivBottom)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    voice(false);
                }));
        addDisposable(RxView.clicks(bindingView.ivRight)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    progress(true);
                }));
        addDisposable(RxView.clicks(bindingView.ivLeft)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    progress(false);
                }));

    }

    /**
     * Resumes a paused cast; on success the shared state becomes PLAYING and the icon switches to
     * pause.
     */
    private void playCast() {

        ControlManager.getInstance().playCast(new ControlCallback() {
            @Override
            public void onSuccess() {
                ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);
                runOnUiThread(() -> bindingView.cbPlayPause.setImageResource(R.drawable.ic_airplay_pause));
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(getBaseContext(), String.format("New play cast remote content failed %s", msg));
            }
        });
    }

    /**
     * 开始播放投屏中的资源
     */
    private void newPlayCastRemoteContent() {
        // The state is set to TRANSITIONING before the request, so a second tap meanwhile lands in
        // play()'s "connecting" toast branch instead of starting another cast.
        ControlManager.getInstance().setState(ControlManager.CastState.TRANSITIONING);
        ControlManager.getInstance().newPlayCast(remoteItem, new ControlCallback() {
            @Override
            public void onSuccess() {
                ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);
                //设置事件回调
                ControlManager.getInstance().initScreenCastCallback();
                runOnUiThread(() -> bindingView.cbPlayPause.setImageResource(R.drawable.ic_airplay_pause));
            }

            @Override
            public void onError(int code, String msg) {
                // A failed start returns the state to STOPED, so the next tap tries a new cast
                // again.
                ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
                ToastUtils.show(getBaseContext(), String.format("New play cast remote content failed %s", msg));
            }
        });
    }


    private void setVolume(int value) {
        // currVolume takes the requested value at once, before the renderer confirms it, so the
        // next step builds on it.
        currVolume = value;
        ControlManager.getInstance().setVolumeCast(value, new ControlCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(getBaseContext(), String.format("Set cast volume failed %s", msg));
            }
        });
    }

    private void seekCast(long sliderPosition) {
        // seekCast takes a time string, so the numeric position is converted with VMDate first.
        String value = VMDate.toTimeString(sliderPosition);
        ControlManager.getInstance().seekCast(value, new ControlCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(getBaseContext(), String.format("Seek cast failed %s", msg));
            }
        });
    }

    /**
     * Detaches the renderer event callback before sending stop. The screen closes only when stop
     * succeeds; on error it stays open with a toast.
     */
    private void stop() {
        ControlManager.getInstance().unInitScreenCastCallback();
        stopCast();
    }

    private void stopCast() {
        ControlManager.getInstance().stopCast(new ControlCallback() {
            @Override
            public void onSuccess() {
                ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
                runOnUiThread(() -> {
                    bindingView.cbPlayPause.setImageResource(R.drawable.ic_airplay_play);
                    finish();
                });
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(getBaseContext(), String.format("Stop cast failed %s", msg));
            }
        });
    }

    /**
     * Maps the shared state to an action: STOPED starts a new cast, PAUSED resumes, PLAYING
     * pauses, and TRANSITIONING (or any other state) only shows a toast.
     */
    private void play() {
        if (ControlManager.getInstance().getState() == ControlManager.CastState.STOPED) {
            newPlayCastRemoteContent();
        } else if (ControlManager.getInstance().getState() == ControlManager.CastState.PAUSED) {
            playCast();
        } else if (ControlManager.getInstance().getState() == ControlManager.CastState.PLAYING) {
            pauseCast();
        } else {
            ToastUtils.show(getBaseContext(), "正在连接设备，稍后操作");
        }
    }

    private void pauseCast() {
        ControlManager.getInstance().pauseCast(new ControlCallback() {
            @Override
            public void onSuccess() {
                ControlManager.getInstance().setState(ControlManager.CastState.PAUSED);
                runOnUiThread(() -> {
                    bindingView.cbPlayPause.setImageResource(R.drawable.ic_airplay_play);
                });
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(getBaseContext(), String.format("Pause cast failed %s", msg));
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        voiceControlUp(event, v.getId());
        // Returning true consumes the touch, so the view gets no further handling of it.
        return true;
    }

    /**
     * 处理音量调节问题
     */
    private void voiceControlUp(MotionEvent event, int id) {
        int controlDelay = 500;
        long controlTime = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                controlTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                if (System.currentTimeMillis() - controlTime < controlDelay) {
                    // Same mapping as the click handlers: top and bottom change volume, left seeks
                    // back and right seeks forward.
                    if (id == R.id.iv_top) {
                        voice(true);
                    } else if (id == R.id.iv_bottom) {
                        voice(false);
                    } else if (id==R.id.iv_left){
                        progress(false);
                    } else if (id==R.id.iv_right){
                        progress(true);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if ((System.currentTimeMillis() - controlTime) % controlDelay == 0) {
                    if (id == R.id.iv_top) {
                        voice(true);
                    } else if (id == R.id.iv_bottom) {
                        voice(false);
                    } else if (id==R.id.iv_left){
                        progress(false);
                    } else if (id==R.id.iv_right){
                        progress(true);
                    }
                }
                break;
        }

    }

    /**
     * Steps of 5, clamped to 0..maxVolume. For example, 97 up becomes 102, so setVolume(100) is
     * sent and currVolume ends at 100; 3 down becomes -2, so setVolume(0) is sent and currVolume
     * ends at 0. Nothing is sent when already at the limit.
     */
    private void voice(boolean isUp) {
        //音量操作
        if (isUp) {
            if (currVolume < maxVolume) {
                currVolume += 5;
                if (currVolume > maxVolume) {
                    setVolume(maxVolume);
                } else {
                    setVolume(currVolume);
                }
            }
        } else {
            if (currVolume > 0) {
                currVolume -= 5;
                if (currVolume > 0) {
                    setVolume(currVolume);
                } else {
                    setVolume(0);
                }
            }
        }
    }

    /**
     * Forward steps by 1 and back steps by 10, clamped to 0..maxProgress. For example, position 5
     * back gives -5, so seekCast(0) is sent, while currProgress stays -5 until an event reports
     * the real position. With a duration of 0, forward never sends anything.
     */
    private void progress(boolean isUp) {
        //进度操作
        if (isUp) {
            if (currProgress < maxProgress) {
                currProgress = currProgress + 1;
                if (currProgress > maxProgress) {
                    seekCast(maxProgress);
                } else {
                    seekCast(currProgress);
                }
            }
        } else {
            if (currProgress > 0) {
                currProgress = currProgress - 10;
                if (currProgress > 0) {
                    seekCast(currProgress);
                } else {
                    seekCast(0);
                }

            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ControlEvent event) {
        // Turns the renderer's transport state strings into the shared CastState and the matching
        // play or pause icon.
        AVTransportInfo avTransportInfo = event.getAvtInfo();
        if (avTransportInfo != null) {
            if (!TextUtils.isEmpty(avTransportInfo.getState())) {
                if (avTransportInfo.getState().equals("TRANSITIONING")) {
                    ControlManager.getInstance().setState(ControlManager.CastState.TRANSITIONING);
                } else if (avTransportInfo.getState().equals("PLAYING")) {
                    ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);
                    bindingView.cbPlayPause.setImageResource(R.drawable.ic_airplay_pause);
                } else if (avTransportInfo.getState().equals("PAUSED_PLAYBACK")) {
                    ControlManager.getInstance().setState(ControlManager.CastState.PAUSED);
                    bindingView.cbPlayPause.setImageResource(R.drawable.ic_airplay_play);
                } else if (avTransportInfo.getState().equals("STOPPED")) {
                    ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
                    bindingView.cbPlayPause.setImageResource(R.drawable.ic_airplay_play);
                    // A STOPPED report from the renderer closes this screen as well.
                    finish();
                } else {
                    // Any other state string is treated as stopped, but the screen stays open.
                    ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
                    bindingView.cbPlayPause.setImageResource(R.drawable.ic_airplay_play);
                }
            }
            //这里视频切换控制
            if (!TextUtils.isEmpty(avTransportInfo.getMediaDuration())) {
                // Taking duration and position from the renderer keeps later arrow steps relative
                // to where playback actually is.
                maxProgress = VMDate.fromTimeString(avTransportInfo.getMediaDuration());
            }
            if (!TextUtils.isEmpty(avTransportInfo.getTimePosition())) {
                currProgress = VMDate.fromTimeString(avTransportInfo.getTimePosition());
            }
        }
        RenderingControlInfo renderingControlInfo = event.getRcInfo();
        if (renderingControlInfo != null) {
            // Volume reports are ignored once the cast is stopped, so currVolume keeps its last
            // value.
            if (ControlManager.getInstance().getState() == ControlManager.CastState.STOPED) {
                return;
            }
            currVolume = renderingControlInfo.getVolume();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_airplay_video;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while visible; isUseEventBus returns false below.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

}
