/*
 * Lets the user shoot or pick a photo, crop it, upload the crop and open the result screen with
 * it. A camera preview runs between onResume and onPause. Either the shutter or the album picker
 * leads to showCropper, which swaps the camera layout for the crop layout. Closing the cropper
 * swaps back and restarts the preview. Confirming the crop writes a cache file, uploads it on a
 * worker thread and hands the URL and local path to CameraResultActivity.
 */
package com.smart.sxb.module_home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.smart.sxb.R;
import com.smart.sxb.activity.camera.CameraResultActivity;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.databinding.ActivityCameraSearchBinding;
import com.smart.sxb.util.MyGlideEngine;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.util.UploadHelper;
import com.smart.sxb.util.camera.CameraPreview;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CameraSearchActivity extends XYDBaseActivity<ActivityCameraSearchBinding> {

    /**
     * Set in initData; the click handlers read it only when tapped.
     */
    private CameraPreview cameraPreview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_search;
    }

    @Override
    protected void initListener() {
        bindingView.btnClose.setOnClickListener(v -> finish());
        bindingView.btnShutter.setOnClickListener(v -> {
            // takePicture is skipped while the preview holds no camera. Its third argument is the
            // JPEG callback, so data holds encoded image bytes, decoded here into a bitmap.
            if (cameraPreview.getCamera() != null) {
                cameraPreview.getCamera().takePicture(null, null, (data, camera) -> showCropper(BitmapFactory.decodeByteArray(data, 0, data.length)));
            }
        });
        // Storage permission is asked first. The picker opens only if it is granted, and its pick
        // returns through onActivityResult with request code 200.
        bindingView.btnAlbum.setOnClickListener(v -> addDisposable(new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                Matisse.from(this).choose(EnumSet.of(MimeType.JPEG, MimeType.PNG)).maxSelectable(1).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f).theme(R.style.Matisse_Zhihu).imageEngine(new MyGlideEngine()).forResult(200);
            } else {
                ToastUtils.show(App.getAppContext(), "需要相应的权限");
            }
        })));
        bindingView.btnClosecropper.setOnClickListener(v -> {
            bindingView.cropperLayout.setVisibility(View.GONE);
            bindingView.takePhotoLayout.setVisibility(View.VISIBLE);
            // Android's Camera stops its preview after takePicture, so returning from the cropper
            // restarts it.
            cameraPreview.start();
        });
        // throttleFirst takes the first tap only, so one crop is uploaded and searched once.
        addDisposable(RxView.clicks(bindingView.btnStartcropper).throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // Each crop gets a new cache file named by the current time in milliseconds and is
            // written as JPEG at quality 90. If writing fails, the tap does nothing.
            File file = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bindingView.CropImageView.getCroppedImage().compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                return;
            }
            // uploadHeadUrl returns the URL directly, so it runs on a worker thread. The result
            // screen is then opened on the UI thread with the remote URL and the local path.
            new Thread(() -> {
                String url = new UploadHelper().uploadHeadUrl(file.getPath());
                runOnUiThread(() -> {
                    CameraResultActivity.laucherActivity(me, 1, "", url, file.getPath(), "");
                    finish();
                });
            }).start();
        }));
        bindingView.ivLamp.setOnClickListener(v -> {
            Camera camera = cameraPreview.getCamera();
            // Flash toggles only when the camera lists FLASH_MODE_ON as supported; a null camera
            // or null mode list leaves it untouched. Any mode other than on becomes on: auto turns
            // on, and on turns off.
            List<String> modes = camera == null ? null : camera.getParameters().getSupportedFlashModes();
            if (modes != null && modes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON.equals(parameters.getFlashMode()) ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_ON);
                camera.setParameters(parameters);
            }
        });
    }

    /**
     * Shows the picture in the cropper in the place of the camera's buttons.
     */
    private void showCropper(Bitmap bitmap) {
        bindingView.CropImageView.setImageBitmap(bitmap);
        bindingView.cropperLayout.setVisibility(View.VISIBLE);
        bindingView.takePhotoLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an album pick with code 200 and RESULT_OK is handled, and the single selected path
        // is decoded.
        if (data != null && requestCode == 200 && resultCode == RESULT_OK) {
            showCropper(BitmapFactory.decodeFile(Matisse.obtainPathResult(data).get(0)));
        }
    }

    @Override
    protected void initData() {
        cameraPreview = bindingView.cameraReview;
        // surfaceCreated is called directly with the preview's own holder to set up the camera
        // when the screen is created.
        cameraPreview.surfaceCreated(cameraPreview.getHolder());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview starts on every resume and stops on pause, so it runs only while the screen
        // is in the foreground.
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
