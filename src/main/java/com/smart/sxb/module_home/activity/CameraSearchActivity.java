package com.smart.sxb.module_home.activity;

import android.content.Context;
import android.content.Intent;

import com.smart.sxb.R;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.databinding.ActivityCameraSearchBinding;
import com.smart.sxb.util.camera.CameraPreview;

public class CameraSearchActivity extends XYDBaseActivity<ActivityCameraSearchBinding> {

    private CameraPreview cameraPreview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_search;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // surfaceCreated is called by hand with the preview's own holder, which sets up the
        // preview before the first onResume calls start.
        cameraPreview = bindingView.cameraReview;
        cameraPreview.surfaceCreated(cameraPreview.getHolder());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview is started in onResume and stopped in onPause, so the camera runs only while
        // this screen is in the foreground.
        cameraPreview.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bindingView.cameraReview.stop();
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    public static void goCameraSearchActivity(Context context) {
        context.startActivity(new Intent(context, CameraSearchActivity.class));
    }

    private void openCamera(int cameraId, int orientation) {
    }
}
