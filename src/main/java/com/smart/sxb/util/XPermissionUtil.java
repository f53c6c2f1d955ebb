/*
 * Wraps Android runtime permission requests behind a callback. checkRun stores the callback and
 * the permission list, and runs the callback at once if every permission is already granted.
 * Otherwise it asks the system, and the host activity must forward its onRequestPermissionsResult
 * to this instance. That method runs the stored callback when everything was granted, and
 * otherwise shows a one-button dialog. The button either opens the app's settings screen or
 * repeats the request. The shared fields hold one pending request, so each new checkRun replaces
 * the previous one.
 */
package com.smart.sxb.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.smart.sxb.R;

import java.util.HashMap;
import java.util.Map;

/**
 *  Android在6.0及以上开始需要动态获取权限
 *
 *
 *   注意：
 *   通过onRequestPermissionsResult（）回调设置
 *
 *   例:权限自定义申请
     XPermissionUtil.build(this).checkRun(new XPermissionUtil.OnNext() {
         @Override
         public void onNext() {
             //需要权限后执行的操作
         }
     },Manifest.permission.CALL_PHONE,Manifest.permission.CAMERA);
 *
 */

public class XPermissionUtil {
    /**
     * Overwritten by every checkRun and read later by the dialog and the result handler, so it
     * always describes the latest request.
     */
    private String[] permissions;
    private Activity activity;
    /**
     * Callback for the latest request; it runs either synchronously in checkRun or later from
     * onRequestPermissionsResult.
     */
    private OnNext onNext;
    private DialogInterface.OnClickListener negativeButtonOnClickListener;
    /**
     * onRequestPermissionsResult()请求码
     */
    public static final int PERMISSIONS_REQUEST_CODE = 0;
    /**
     * startActivityForResult()请求码
     */
    public static final int APPLICATION_DETAILS_SETTINGS_RESULT = 20;
    /**
     * Chooses which message string the dialog formats: permissionAppTips when true, permissionTips
     * when false.
     */
    private boolean isRejectionPrompt = false;
    /**
     * True from the moment the dialog is shown until its button is clicked, so repeated denials
     * never stack dialogs.
     */
    boolean isShowDialog = false;

    /**
     * The activity is used for every check, request, dialog and started intent for the life of
     * this helper.
     */
    public XPermissionUtil(Activity activity) {
        this.activity = activity;
    }

    /**build methon
     */
    public static XPermissionUtil build(Activity activity) {
        return new XPermissionUtil(activity);
    }

    /**
     * Only reports the current state; it requests nothing and runs no callback.
     */
    public static boolean hasSelfPermissions(Activity activity, String... permissions) {
        return PermissionUtils.hasSelfPermissions(activity, permissions);
    }

    /**
     *
     * 初始化并跳转权限弹窗或执行回调
     * @param onNext
     * @param permissions
     */
    public void checkRun(OnNext onNext, String... permissions) {
        this.onNext = onNext;
        this.permissions = permissions;
        // When everything is granted, onNext runs before checkRun returns; when it is not, the
        // answer arrives later under PERMISSIONS_REQUEST_CODE.
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            if (onNext != null) {
                onNext.onNext();
            }
        } else {
            //去请求相关权限
            ActivityCompat.requestPermissions(activity, permissions, PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * 显示申请消息
     * @param request  权限申请操作Listener
     */
    void showSingleRationale(OnNext request) {
        // Returns without doing anything while a dialog from this instance is still open.
        if(isShowDialog) return;
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isShowDialog =false;
                // If the rationale check is false, the user is sent to the app's details settings
                // screen; the activity receives the return under
                // APPLICATION_DETAILS_SETTINGS_RESULT.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {//拒绝选项，跳转到应用详情设置权限界面
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package: scheme tells the settings screen which app to open.
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    activity.startActivityForResult(intent, APPLICATION_DETAILS_SETTINGS_RESULT);

                } else {//第一次拒绝则CANCEL恢复权限申请弹框
                    // Asks the system again, so another denial comes back through
                    // onRequestPermissionsResult and this dialog.
                    checkRun(request, permissions);
                }
            }
        };

        // The dialog cannot be cancelled, so its only button is the single path that clears
        // isShowDialog; the message embeds the joined permission names.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.permissionApplication)
                .setCancelable(false)
                .setMessage(activity.getString(isRejectionPrompt ? R.string.permissionAppTips : R.string.permissionTips, getPermissionString(activity)))
                .setPositiveButton(R.string.goSetting, onClickListener);

        // Set before show, so a result that arrives while the dialog is visible is ignored.
        isShowDialog=true;
        builder.show();
    }

    /**
     *
     * @param context
     * @return 所需权限Tips
     */
    private String getPermissionString(Context context) {
        // Used only as a seen-set of labels, so permissions that share a label appear once.
        Map<String, String> map = new HashMap<>();
        String permissionString = "";
        String name = "";
        // Each new label gets a leading separator: the and-string when it is the last of several
        // permissions, and "、" otherwise; the first character is stripped at the end.
        for (int i = 0; i < permissions.length; i++) {
            switch (permissions[i]) {
                case Manifest.permission.CALL_PHONE:
                    name = context.getString(R.string.permission_CallPhone);
                    break;
                case Manifest.permission.READ_CONTACTS:
                    name = context.getString(R.string.permission_ReadContacts);
                    break;
                case Manifest.permission.WRITE_CONTACTS:
                    name = context.getString(R.string.permission_WriteContacts);
                    break;
                case Manifest.permission.SEND_SMS:
                    name = context.getString(R.string.permission_SendSMS);
                    break;
                case Manifest.permission.READ_SMS:
                    name = context.getString(R.string.permission_ReadSMS);
                    break;
                case Manifest.permission.CAMERA:
                    name = context.getString(R.string.permission_Camera);
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    name = context.getString(R.string.permission_Microphone);
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    name = context.getString(R.string.permission_Location);
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    name = context.getString(R.string.permission_Storage);
                    break;
            }
            // For example, ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION both resolve to the
            // location label, so the second is skipped and the result is just that label.
            if (map.get(name) == null) {
                map.put(name, name);
                // For example, [CAMERA, RECORD_AUDIO] builds "、" + camera label, then the
                // and-string + microphone label, and the leading "、" is then removed.
                if (permissions.length > 1 && i == permissions.length - 1) {
                    permissionString += (context.getString(R.string.and)) + name;
                    continue;
                }
                permissionString += "、" + name;
            }
        }
        // 去掉开头的分隔符
        return !TextUtils.isEmpty(permissionString) ? permissionString.substring(1, permissionString.length()) : permissionString;
    }


    public void sendSMS(OnNext into) {
    }

    /**
     * ACTION_CALL places the call directly, and it is started only after CALL_PHONE is granted.
     */
    public void callPhone(final String phoneNum) {
        checkRun(new OnNext() {
            @SuppressLint("MissingPermission")
            @Override
            public void onNext() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phoneNum);
                intent.setData(data);
                activity.startActivity(intent);
            }
        }, Manifest.permission.CALL_PHONE);
    }
    /**
     * Also passes through checkRun with CALL_PHONE, then opens the dialer with the number filled
     * in, as a new task.
     */
    public void call(final String phoneNum) {
        checkRun(new OnNext() {
            @SuppressLint("MissingPermission")
            @Override
            public void onNext() {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }, Manifest.permission.CALL_PHONE);
    }
    /**
     * 读取联系人
     */
    public void readContacts(OnNext into) {
        // This wrapper and the ones below pass the caller's callback to checkRun with a fixed
        // permission set.
        checkRun(into, Manifest.permission.READ_CONTACTS);
    }

    /**
     * 判断是否得到获取写入联系人的权限
     */
    public void writeContacts(OnNext into) {
        checkRun(into, Manifest.permission.WRITE_CONTACTS);
    }

    /**
     * 判断是否得到获取Camera的权限
     */
    public void camera(OnNext into) {
        checkRun(into, Manifest.permission.CAMERA);
    }

    /**
     * 判断是否得到获取写入apn的权限
     */
    public void writeAPN(OnNext into) {
        checkRun(into, Manifest.permission.WRITE_APN_SETTINGS);
    }

    /**
     * 判断是否得到获取录音的权限
     */
    public void recordAudio(OnNext into) {
        checkRun(into, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 判断是否得到获取定位的权限
     */
    public void locatton(OnNext into) {
        // Both location permissions share one label, so the dialog names location once.
        checkRun(into, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 判断是否得到获取文件存储的权限
     */
    public void storage(XPermissionUtil.OnNext into) {
        // Read and write storage share one label, so the dialog names storage once.
        checkRun(into, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 读取短信
     */
    public void readSMS(OnNext into) {
        checkRun(into, Manifest.permission.READ_SMS);
    }

    /**
     * 处理权限申请结果，全部授予则执行回调，否则显示申请消息
     * grantResults 权限结果数组
     * 6.0以下特殊处理
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        // Other request codes are ignored, so the activity can forward every result here.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            //Android 6.0以下，不需要动态声明权限
            int targetSdkVersion = PermissionUtils.getTargetSdkVersion(activity);
            // When the target SDK is below M, the real grant state is checked instead of
            // grantResults, and the dialog shows if anything is missing.
            if (targetSdkVersion < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(activity, permissions)) {
                LogUtils.LOGD("info","1111111111");
                showSingleRationale(onNext);
                return;
            }
            // Success runs the callback stored by the last checkRun; the activity passed to this
            // method is used only for the checks above.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                LogUtils.LOGD("info","222222222");
                if (onNext != null) {
                    LogUtils.LOGD("info","3333333333");
                    onNext.onNext();
                }
            } else {
                showSingleRationale(onNext);
            }
        }
    }

    /**
     * Affects only dialogs shown after the call.
     */
    public void setRejectionPrompt(boolean rejectionPrompt) {
        isRejectionPrompt = rejectionPrompt;
    }

    /**
     * Checks one permission against the constructor's activity without requesting it.
     */
    public boolean checkCurPermissionStatus(String permission){
        return ContextCompat.checkSelfPermission(activity, permission)== PackageManager.PERMISSION_GRANTED;
    }


    public void setNegativeButtonOnClickListener(DialogInterface.OnClickListener negativeButtonOnClickListener) {
        this.negativeButtonOnClickListener = negativeButtonOnClickListener;
    }

    /**
     * Runs on the thread that called checkRun, or on the thread that delivers
     * onRequestPermissionsResult.
     */
    public interface OnNext {
        void onNext();
    }



}
