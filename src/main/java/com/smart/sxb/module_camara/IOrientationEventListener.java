/*
 * Listens for device orientation changes and sets the matching JPEG rotation on a Camera. It
 * rounds the orientation to the nearest multiple of 90 and combines it with the sensor
 * orientation. When built without a camera, it still computes the rotation but applies nothing.
 */
package com.smart.sxb.module_camara;

import android.content.Context;
import android.hardware.Camera;
import android.view.OrientationEventListener;

public class IOrientationEventListener extends OrientationEventListener {
    private Camera mCamera;

    public IOrientationEventListener(Context context, Camera camera) {
        super(context);
        mCamera = camera;
    }

    public IOrientationEventListener(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // ORIENTATION_UNKNOWN is reported when the device is close to flat, and the current
        // rotation is then left unchanged.
        if (ORIENTATION_UNKNOWN == orientation) return;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The info is read for the camera id equal to CAMERA_FACING_BACK, not for mCamera.
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
        // Rounds to the nearest 90 degrees. For example, 100 becomes 90 and 350 becomes 360, and
        // the % 360 below folds 360 back to 0.
        orientation = (orientation + 45) / 90 * 90;
        int rotation = 0;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotation = (info.orientation - orientation + 360) % 360;
        } else {
            // For example, a sensor orientation of 90 with a device orientation of 270 gives (90 +
            // 270) % 360 = 0.
            rotation = (info.orientation + orientation) % 360;
        }
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setRotation(rotation);
            mCamera.setParameters(parameters);
        }

    }
}
