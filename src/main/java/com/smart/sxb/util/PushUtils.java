/*
 * Controls push delivery: starting or stopping the push service, tagging the logged-in user so
 * messages can target them, and setting notification styles. getSettingPush reads the login flag
 * and the user from storage. When the user is logged in, it sets the alias to the user id and
 * sends a tag set built from the user's role, classes or related ids, and grade.
 */
package com.smart.sxb.util;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.orhanobut.hawk.Hawk;
import com.smart.sxb.R;
import com.smart.sxb.bean.UserData;

import java.util.HashSet;
import java.util.Set;

public class PushUtils {

    public static void stopPush(Context context) {
        JPushInterface.stopPush(context);
        // Tags and the alias are cleared as well as the service stopped, so getSettingPush must
        // run again after a later login to restore targeting.
        JPushInterface.cleanTags(context,0);
        JPushInterface.deleteAlias(context,0);
    }

    public static void startPush(Context context) {
        JPushInterface.init(context);
        // init alone does not undo stopPush, so resumePush is called when the service is stopped.
        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
        }
    }

    public static void getSettingPush(Context context) {
        Boolean is_login = Hawk.get("Hawk_Is_Login", false);
        if (!is_login) {
            return;
        }
        UserData userModel = AppUtil.getUserModel();
        // Role 1 gets one class_ tag per class id, plus role_1 and a grade tag. For example,
        // classes 5 and 7 with grades 3 give class_5, class_7, role_1 and grade_3.
        if (userModel.role == 1){
            JPushInterface.setAlias(context,0,String.valueOf(userModel.uid));
            Set<String> tagsSet = new HashSet<String>();// 建立标签

            try {
                if (userModel.classlist.size()!=0){
                    for (UserData.ClassListData data : userModel.classlist) {
                        tagsSet.add("class_"+data.cid);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            tagsSet.add("role_1");
            if (!TextUtils.isEmpty(userModel.grades)){
                tagsSet.add("grade_"+userModel.grades);
            }
            JPushInterface.setTags(context,0,tagsSet);
        }else {
            // Every other role gets one tag per related id in the form id_2 (for example, 12_2),
            // plus the grade tag and role_2.
            JPushInterface.setAlias(context,0,String.valueOf(userModel.uid));
            Set<String> tagsSet = new HashSet<String>();// 建立标签
            try {
                if (userModel.correlationlist.size()!=0){
                    for (UserData.CorrelationlistData data : userModel.correlationlist) {
                        tagsSet.add(data.aid+"_2");
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(userModel.grades)){
                tagsSet.add("grade_"+userModel.grades);
            }
            tagsSet.add("role_2");
            JPushInterface.setTags(context,0,tagsSet);
        }
    }

    public static void setSoundAndVibrate(Context context) {
    }

    public static void setNotification1(Context ct){
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(ct);
        builder.statusBarDrawable = R.mipmap.icon;    //设置收到通知时在顶部状态栏显示的图标
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS; //设置通知被用户点击后是否自动清除
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE |
                Notification.DEFAULT_LIGHTS; //设置通知提示方式 - 默认效果为: 声音、震动、呼吸灯 都开启
        // Registers this style under builder id 1: sound, vibration and lights, and the
        // notification clears when tapped.
        JPushInterface.setPushNotificationBuilder(1,builder);
    }

    public static void setNotification4(Context ct){
        BasicPushNotificationBuilder builder1 = new BasicPushNotificationBuilder(ct);
        builder1.statusBarDrawable = R.mipmap.icon; //为该builder设置新的图标
        builder1.notificationFlags = Notification.FLAG_AUTO_CANCEL;
        builder1.notificationDefaults = Notification.DEFAULT_LIGHTS; //为该builder设置通知提示方式
        // The default builder applies to pushes that name no builder id: lights only, and the
        // notification clears when tapped.
        JPushInterface.setDefaultPushNotificationBuilder(builder1); //设置全局默认Builder
    }
}
