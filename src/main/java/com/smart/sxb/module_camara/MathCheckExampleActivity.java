/*
 * Runs a demo of the photo-question flow. Tapping the take-picture button plays a shutter sound
 * from the assets, disables the button and plays an animation on the loading view. When the
 * animation ends, the button is enabled again, MathCheckExampleResultActivity is opened and this
 * activity finishes. The close button just finishes.
 */
package com.smart.sxb.module_camara;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jakewharton.rxbinding2.view.RxView;
import com.smart.sxb.R;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.databinding.ActivityMathCheckExampleBinding;
import com.smart.sxb.util.StatusbarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 例题的页面
 */
public class MathCheckExampleActivity extends XYDBaseActivity<ActivityMathCheckExampleBinding> {

    /**
     * Holds the most recently created shutter-sound player, which onDestroy releases.
     */
    private MediaPlayer mediaPlayer;  //音乐

    public static void goMathCheckExampleActivity(Context context) {
        Intent intent = new Intent(context, MathCheckExampleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        StatusbarUtils.enableTranslucentStatusbar(this);


    }

    @Override
    protected void initListener() {
        addDisposable(RxView.clicks(bindingView.ivClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> finish()));

        addDisposable(RxView.clicks(bindingView.ivTakePic)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    openAssetMusics();
                    // The button stays disabled until the animation ends, so further taps cannot
                    // start another run. throttleFirst only filters taps within 500 ms.
                    bindingView.ivTakePic.setEnabled(false);
                    //发起拍照的动画
                    bindingView.lavLoadView.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.anim_example);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            bindingView.ivTakePic.setEnabled(true);
                            MathCheckExampleResultActivity.goMathCheckExampleResultActivity(MathCheckExampleActivity.this);
                            // Finishing here removes the demo page from the back stack, so Back
                            // from the result page does not return to it.
                            finish();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    bindingView.lavLoadView.startAnimation(animation);
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_math_check_example;
    }

    /**
     * Builds a new MediaPlayer on every call from takephoto.mp3, read through an asset file
     * descriptor. The descriptor is closed once setDataSource has taken it. prepare() runs
     * synchronously before start(). An IOException is only logged, so the flow continues without
     * sound.
     */
    private void openAssetMusics() {

        try {
            AssetFileDescriptor afd = getAssets().openFd("takephoto.mp3");
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is null if no picture was taken, and then there is nothing to release.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }
}
