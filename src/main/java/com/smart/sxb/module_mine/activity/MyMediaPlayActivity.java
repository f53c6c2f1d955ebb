/*
 * Plays a live camera stream in an SDK play window, using the token, device id and channel id from
 * the launching intent. initData binds the window and a listener, then starts playback. play
 * always stops first, shows a loading text and then asks the window for the real-time stream. The
 * listener's callbacks post their view work, including stop with an error tip, to mHander.
 * isPlaying, isOpenSound and isPausedStop are shared across these paths: sound can be toggled only
 * while playing, stop leaves sound off, and a pause sets the flag that lets onResume restart.
 */
package com.smart.sxb.module_mine.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lorreno.common.log.Logger;
import com.lorreno.opensdk.listener.LCOpenSDK_EventListener;
import com.lorreno.opensdk.media.LCOpenSDK_PlayWindow;
import com.smart.sxb.R;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.databinding.MineActivityMediaLiveBinding;
import com.smart.sxb.fragment.MediaPlayOnlineFragment;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;

public class MyMediaPlayActivity extends XYDBaseActivity<MineActivityMediaLiveBinding> {
    //中部View相关声明
    protected ViewGroup mSurfaceParentView; //中部view的parent
    /**
     * One window for this screen, created with the activity and released in onDestroy.
     */
    protected LCOpenSDK_PlayWindow mPlayWin = new LCOpenSDK_PlayWindow(); //播放窗口
    protected LCOpenSDK_EventListener listener;

    /**
     * Created while the activity is constructed on the main thread, so tasks posted from SDK
     * callbacks run there, where the views can be touched.
     */
    protected Handler mHander = new Handler();

    /**
     * Result the SDK audio calls return on success.
     */
    protected static final int retOK = 0;
    private String token;
    private String deviceId;
    private int channelId;

    private boolean isRecord = false; //是否在录像
    private boolean isOpenSound = false; //是否开启声音
    /**
     * Set by onPlayBegan and cleared by stop; clickSound refuses to act while it is false, for
     * example during buffering.
     */
    private boolean isPlaying; //是否在播放视频
    private boolean IsPTZOpen = false;//是否开启控制
    /**
     * Set only when onPause stopped the stream, so onResume restarts playback after a pause but
     * not on the first resume after creation, when initData has already started it.
     */
    private boolean isPausedStop = false;


    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_media_live;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).fullScreen(true).init();
        token = getIntent().getStringExtra("Lc_Token");
        deviceId = getIntent().getStringExtra("Lc_Device_Id");
        // The channel defaults to 0 when the intent has no channel extra.
        channelId = getIntent().getIntExtra("Lc_Channel_Id", 0);
        mSurfaceParentView = bindingView.liveWindow;
        mPlayWin.initPlayWindow(me, bindingView.liveWindowContent, 0);
        listener = new MyBaseWindowListener();
        mPlayWin.setWindowListener(listener);
        // Playback starts right away; onResume starts it again after onPause stops it.
        play(0);
    }

    @Override
    protected void initListener() {
        // Each click on the sound button toggles audio through clickSound.
        addDisposable(RxView.clicks(bindingView.liveSound)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        clickSound();
                    }
                }));
    }

    /**
     * The icon, the toast and isOpenSound change only when the SDK call returns retOK, so a failed
     * call leaves the sound state as it was.
     */
    private void clickSound() {
        if (!isPlaying) {
            ToastUtils.show(App.getAppContext(), "缓冲中，无法开启声音");
            return;
        }
        if (isOpenSound) {
            if (closeAudio()) {
                bindingView.liveSound.setImageResource(R.mipmap.live_btn_sound_off);
                ToastUtils.show(App.getAppContext(), "声音关闭");
                isOpenSound = false;
            }
        } else {
            if (openAudio()) {
                bindingView.liveSound.setImageResource(R.mipmap.live_btn_sound_on);
                ToastUtils.show(App.getAppContext(), "声音打开");
                isOpenSound = true;
            }
        }
    }

    /**
     * An errCode above 0 is taken as a string resource id for the loading text; 0 shows the common
     * loading text.
     */
    public void play(int errCode) {
        Log.e(TAG, "startPlay: --------------" );
        // -1 is not above 0, so this stop posts no error tip.
        stop(-1); //点击开始播放时不执行错误提示操作
        if (errCode > 0) {
            showLoading(errCode);
        } else {
            showLoading(R.string.common_loading);
        }
        mPlayWin.playRtspReal(token, deviceId, "", channelId, 0);
    }

    public void stop(int errCode) {
        bindingView.livePlayLoad.setStop();
        if (isOpenSound) {
            closeAudio();
            isOpenSound = false;
            bindingView.liveSound.setImageResource(R.mipmap.live_btn_sound_off);
        }
        mPlayWin.stopRtspReal();
        // Cleared here so that clickSound refuses until onPlayBegan reports the new stream.
        isPlaying = false;

        // The tip is posted rather than shown directly, so it appears after the current work on
        // the main thread; with errCode -1 the posted task does nothing.
        if (mHander != null) {
            mHander.post(new Runnable() {
                @Override
                public void run() {
                    if (errCode > 0) {
                        showErrorTip(errCode);
                    }
                }
            });
        }
    }

    protected void showLoading(int strResId) {
        bindingView.livePlayPressed.setVisibility(View.GONE);
        bindingView.livePlayLoad.setStart(getString(strResId));
    }

    protected void showLoading(String str) {
        bindingView.livePlayPressed.setVisibility(View.GONE);
        bindingView.livePlayLoad.setStart(str);
    }

    /**
     * Makes livePlayPressed visible with the given text; either showLoading hides it again.
     */
    protected void showErrorTip(int strResId) {
        bindingView.livePlayPressed.setVisibility(View.VISIBLE);
        bindingView.livePlayPressed.setText(strResId);
    }


    /**
     * Returns true only when the SDK call returns retOK.
     */
    public boolean openAudio() {
        return mPlayWin.playAudio() == retOK;
    }

    public boolean closeAudio() {
        return mPlayWin.stopAudio() == retOK;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPausedStop) {
            isPausedStop = false;
            play(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the stream quietly; onResume restarts it.
        stop(-1);
        isPausedStop = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the play window after the base class teardown.
        mPlayWin.uninitPlayWindow();
    }

    /**
     * SDK callbacks for the play window; each one that changes views posts that change to mHander.
     */
    class MyBaseWindowListener extends LCOpenSDK_EventListener {
        @Override
        public void onPlayerResult(int windowIndex, String streamId, int errCode) {
            Log.e(TAG, "index : " + windowIndex + "  code : " + streamId + " type : " + errCode);
            if (errCode == 99) {
                if (mHander != null) {
                    mHander.post(new Runnable() {
                        @Override
                        public void run() {
                            stop(R.string.video_monitor_play_error);
                        }
                    });
                }
            } else if (errCode == 5) {
                if (streamId.equals("1000") || streamId.equals("0")) {
                    return;
                }
                if (mHander != null) {
                    mHander.post(new Runnable() {
                        @Override
                        public void run() {
                            stop(R.string.video_monitor_play_error);
                        }
                    });
                }
            } else if (errCode == 0) {
                if (streamId.equals("0") || streamId.equals("1") || streamId.equals("3") || streamId.equals("7")) {
                    if (mHander != null) {
                        mHander.post(new Runnable() {
                            @Override
                            public void run() {
                                stop(R.string.video_monitor_play_error);
                            }
                        });
                    }
                }
            }
        }


        @Override
        public void onWindowDBClick(int windowIndex, float relativePointX, float relativePointY) {
        }

        @Override
        public void onPlayBegan(int windowIndex) {
            Logger.d(TAG, "index : " + windowIndex + "onPlayBegan --------");
            isPlaying = true;
            if (mHander != null) {
                mHander.post(new Runnable() {
                    @Override
                    public void run() {
                        bindingView.livePlayLoad.setStop();
                        clickSound();
                    }
                });
            }
        }

        @Override
        public void onStreamCallback(int windowIndex, byte[] buffer, int type) {
            try {
                File path = new File(getFilesDir(), "streamCallback.ts");
                FileOutputStream fos = new FileOutputStream(path, true);
                fos.write(buffer);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private MediaPlayOnlineFragment.Cloud direction2Cloud(Direction direction) {
            MediaPlayOnlineFragment.Cloud cloud = null;
            switch (direction) {
                case Up:
                    cloud = MediaPlayOnlineFragment.Cloud.up;
                    break;
                case Down:
                    cloud = MediaPlayOnlineFragment.Cloud.down;
                    break;
                case Left:
                    cloud = MediaPlayOnlineFragment.Cloud.left;
                    break;
                case Right:
                    cloud = MediaPlayOnlineFragment.Cloud.right;
                    break;
                case Left_up:
                    cloud = MediaPlayOnlineFragment.Cloud.leftUp;
                    break;
                case Left_down:
                    cloud = MediaPlayOnlineFragment.Cloud.leftDown;
                    break;
                case Right_up:
                    cloud = MediaPlayOnlineFragment.Cloud.rightUp;
                    break;
                case Right_down:
                    cloud = MediaPlayOnlineFragment.Cloud.RightDown;
                    break;
                default:
                    break;
            }
            return cloud;
        }
    }

}
