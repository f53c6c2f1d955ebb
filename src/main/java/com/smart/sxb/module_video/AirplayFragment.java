/*
 * Screen for controlling a video cast to a remote device. It reads the item and device from the
 * casting library's singletons, shows the title, device name and duration, and drives play, pause,
 * stop and seek through ControlManager. Buttons and the seek bar call play, stop and seekCast, and
 * each control call's success callback updates the shared ControlManager state and then, on the UI
 * thread, the buttons. Device state reports arrive as ControlEvent over EventBus while the
 * fragment is started, and they keep the state, button, total time and position in step.
 * currProgress carries the position to resume from between these paths.
 */
package com.smart.sxb.module_video;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.SeekBar;
import android.widget.Toast;

import com.jakewharton.rxbinding2.view.RxView;
import com.smart.sxb.R;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.databinding.FragmentAirplayBinding;
import com.smart.sxb.util.MasterEvent;
import com.yanbo.lib_screen.callback.ControlCallback;
import com.yanbo.lib_screen.entity.AVTransportInfo;
import com.yanbo.lib_screen.entity.ClingDevice;
import com.yanbo.lib_screen.entity.RemoteItem;
import com.yanbo.lib_screen.event.ControlEvent;
import com.yanbo.lib_screen.manager.ClingManager;
import com.yanbo.lib_screen.manager.ControlManager;
import com.yanbo.lib_screen.manager.DeviceManager;
import com.yanbo.lib_screen.utils.VMDate;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AirplayFragment extends XYDBaseFragment<FragmentAirplayBinding> {
    /**
     * Total length string from the remote item; it sets the seek bar maximum, so bar progress and
     * currProgress share the unit that VMDate.fromTimeStringAll returns.
     */
    private String duration;
    private int currProgress = 0;
    private RemoteItem remoteItem;

    /**
     * Factory that stores a start position string; the string is converted here and applied by the
     * seek that follows the first successful cast start.
     */
    public static AirplayFragment getInstance(String progress) {
        AirplayFragment mFragment = new AirplayFragment();
        mFragment.setProgress(progress);
        return mFragment;
    }

    /**
     * 起始进度的时长转换
     */
    private void setProgress(String progress) {
        if (!TextUtils.isEmpty(progress)) {
            currProgress = (int) VMDate.fromTimeStringAll(progress);
        }
    }

    /**
     * 外部播放时的时长转换
     */
    public void seekProgress(String progress) {
        if (!TextUtils.isEmpty(progress)) {
            // Only a non-empty string updates the position; while playing it seeks directly,
            // otherwise play() acts on the current state.
            currProgress = (int) VMDate.fromTimeStringAll(progress);
            if (ControlManager.getInstance().getState() == ControlManager.CastState.PLAYING) {
                seekCast(currProgress);
            } else {
                play();
            }
        }
    }


    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_airplay;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    protected void initData() {

        // The item and device are read from library singletons; with a null item the title, device
        // text and duration all stay unset.
        remoteItem = ClingManager.getInstance().getRemoteItem();


        ClingDevice clingDevice = DeviceManager.getInstance().getCurrClingDevice();
        if (remoteItem != null && clingDevice != null && clingDevice.getDevice() != null && clingDevice.getDevice().getDetails() != null) {
            // Runs before the remoteItem block below.
            bindingView.toolbarTitle.setText(remoteItem.getTitle());
        }

        if (remoteItem != null) {
            duration = remoteItem.getDuration();

            // Takes the device name from clingDevice with the same null checks used above.
            if (clingDevice != null && clingDevice.getDevice() != null && clingDevice.getDevice().getDetails() != null) {
                bindingView.tvContent.setText(String.format(clingDevice.getDevice().getDetails().getFriendlyName() + "正在投屏"));
            }
        }
        // With no duration the bar keeps its default maximum of 100; as an example, a duration
        // that converts to 600 gives the bar a range of 0 to 600.
        if (!TextUtils.isEmpty(duration)) {
            bindingView.tvAllTime.setText(duration);
            bindingView.seekBarProgress.setMax((int) VMDate.fromTimeStringAll(duration));
        }
        // Listener setup and the first play() run last, after the bar maximum is known; in the
        // STOPED state that play() starts a fresh cast of remoteItem.
        setProgressSeekListener();
        play();
    }

    @Override
    protected void initListener() {
        // Each button ignores repeat taps within AppConstant.ThrottleFirst milliseconds; the
        // subscriptions are handed to the base fragment through addDisposable.
        addDisposable(RxView.clicks(bindingView.llPlayPause)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> play()));

        addDisposable(RxView.clicks(bindingView.llQuit)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> stop()));

        addDisposable(RxView.clicks(bindingView.ivBack)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> getActivity().finish()));

    }

    /**
     * Zeroes only the shown time and bar position; it sends nothing to the device and leaves
     * currProgress unchanged.
     */
    public void reset() {
        bindingView.tvCurrentTime.setText("00:00");
        bindingView.seekBarProgress.setProgress(0);
    }

    /**
     * Acts as a toggle on the shared cast state: stopped starts a new cast, paused resumes, and
     * playing pauses. Any other state, such as TRANSITIONING while a command is pending, only
     * shows a wait message.
     */
    private void play() {
        if (ControlManager.getInstance().getState() == ControlManager.CastState.STOPED) {
            newPlayCastRemoteContent();
        } else if (ControlManager.getInstance().getState() == ControlManager.CastState.PAUSED) {
            playCast();
        } else if (ControlManager.getInstance().getState() == ControlManager.CastState.PLAYING) {
            pauseCast();
        } else {
            Toast.makeText(getActivity(), "正在连接设备，稍后操作", Toast.LENGTH_SHORT).show();
        }
    }


    private void stop() {
        // The screen-cast callback is released before the stop command is sent.
        ControlManager.getInstance().unInitScreenCastCallback();
        stopCast();
    }


    private void newPlayCastRemoteContent() {
        // Marks TRANSITIONING before the request, so play() taps made during the request fall
        // through to the wait message instead of issuing a second cast.
        ControlManager.getInstance().setState(ControlManager.CastState.TRANSITIONING);
        ControlManager.getInstance().newPlayCast(remoteItem, new ControlCallback() {
            @Override
            public void onSuccess() {
                // On success the state becomes PLAYING and the screen-cast callback is set up; on
                // error the state returns to STOPED, so a later tap starts a new cast again.
                ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);
                ControlManager.getInstance().initScreenCastCallback();
                final Activity activity = getActivity();
                // The callback may arrive after the fragment is detached; with no activity the
                // state is still updated but the UI is left alone.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //更新视频栏的状态
                        bindingView.ivPlayPause.setImageResource(R.drawable.ic_airplay_pause);
                        bindingView.tvPlayPause.setText("暂停");
                        // Seeking to currProgress after the cast starts applies the start position
                        // given to getInstance or a later seekProgress.
                        seekCast(currProgress);
                    }
                });
            }

            @Override
            public void onError(final int errorCode, final String msg) {
                ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
            }
        });
    }


    private void playCast() {
        ControlManager.getInstance().playCast(new ControlCallback() {
            @Override
            public void onSuccess() {
                ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bindingView.ivPlayPause.setImageResource(R.drawable.ic_airplay_pause);
                        bindingView.tvPlayPause.setText("暂停");

                        // Resuming re-sends currProgress, which is the last position the user
                        // dragged to or that seekProgress set, not the position the device
                        // reported.
                        seekCast(currProgress);
                    }
                });
            }

            @Override
            public void onError(final int errorCode, final String msg) {

            }
        });

    }

    private void pauseCast() {

        ControlManager.getInstance().pauseCast(new ControlCallback() {
            @Override
            public void onSuccess() {
                ControlManager.getInstance().setState(ControlManager.CastState.PAUSED);
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //更新视频栏的状态
                        bindingView.ivPlayPause.setImageResource(R.drawable.ic_airplay_play);
                        bindingView.tvPlayPause.setText("播放");
                    }
                });
            }

            @Override
            public void onError(final int errorCode, final String msg) {

            }
        });

    }

    private void stopCast() {
        ControlManager.getInstance().stopCast(new ControlCallback() {
            @Override
            public void onSuccess() {
                ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    //更新视频栏的状态
                    bindingView.tvPlayPause.setText("播放");
                    bindingView.ivPlayPause.setImageResource(R.drawable.ic_airplay_play);


                    //通知停止投屏前的播放进度（百分比）
                    int progress = bindingView.seekBarProgress.getProgress() * 100 / bindingView.seekBarProgress.getMax();

                    // Posted as a STOP_AIRPLAY MasterEvent for whichever subscriber handles the
                    // end of casting.
                    EventBus.getDefault().post(new MasterEvent<>("STOP_AIRPLAY", progress));

                });
            }

            @Override
            public void onError(final int errorCode, final String msg) {

            }
        });

    }

    private void setProgressSeekListener() {

        bindingView.seekBarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //停止拖动时调用
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the end of a drag seeks, so one seek command is sent per drag; the value
                // also becomes the position used by later resumes.
                currProgress = seekBar.getProgress();
                bindingView.tvCurrentTime.setText(VMDate.toTimeString(currProgress));
                seekCast(currProgress);
            }

            //滚动时调用
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            //开始拖动时调用
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    //进度跳转
    private void seekCast(long position) {
        // The position is sent as a time string built by VMDate.toTimeString; the callbacks ignore
        // both outcomes, and the bar then moves only with the next device report.
        String progressTime = VMDate.toTimeString(position);

        ControlManager.getInstance().seekCast(progressTime, new ControlCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(final int errorCode, final String msg) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only between onStart and onStop, so device reports that arrive
        // while the fragment is stopped are not shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ControlEvent event) {
        AVTransportInfo info = event.getAvtInfo();
        if (info != null) {
            if (!TextUtils.isEmpty(info.getState())) {
                // Maps the device's transport state strings to CastState and to the play/pause
                // button; any unrecognized string is handled as stopped.
                if (info.getState().equals("TRANSITIONING")) {
                    ControlManager.getInstance().setState(ControlManager.CastState.TRANSITIONING);
                } else if (info.getState().equals("PLAYING")) {
                    ControlManager.getInstance().setState(ControlManager.CastState.PLAYING);
                    bindingView.tvPlayPause.setText("暂停");
                    bindingView.ivPlayPause.setImageResource(R.drawable.ic_airplay_pause);
                } else if (info.getState().equals("PAUSED_PLAYBACK")) {
                    ControlManager.getInstance().setState(ControlManager.CastState.PAUSED);
                    // 触发更新ui
                    bindingView.tvPlayPause.setText("播放");
                    bindingView.ivPlayPause.setImageResource(R.drawable.ic_airplay_play);
                } else if (info.getState().equals("STOPPED")) {
                    ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
                    bindingView.tvPlayPause.setText("播放");
                    bindingView.ivPlayPause.setImageResource(R.drawable.ic_airplay_play);
                } else {
                    ControlManager.getInstance().setState(ControlManager.CastState.STOPED);
                    bindingView.tvPlayPause.setText("播放");
                    bindingView.ivPlayPause.setImageResource(R.drawable.ic_airplay_play);
                }
            }
            if (!TextUtils.isEmpty(info.getMediaDuration())) {
                bindingView.tvAllTime.setText(info.getMediaDuration());
            }

            if (!TextUtils.isEmpty(info.getTimePosition())) {
                // The reported position moves the bar and the label but does not change
                // currProgress.
                long timePosition = VMDate.fromTimeString(info.getTimePosition());
                bindingView.seekBarProgress.setProgress((int) timePosition);

                bindingView.tvCurrentTime.setText(info.getTimePosition());
            }
        }
    }
}
