/*
 * Runs a live answering session that combines a shared whiteboard room with a voice channel. The
 * whiteboard room is joined at once with the uuid and token from the intent, while the voice token
 * is requested from a token service. Its reply triggers the record-audio permission check, then
 * engine creation and the channel join, in that order. The toolbar menu switches between drawing
 * freely and following the teacher's view, a radio group picks tools or inserts an uploaded
 * gallery image, and leaving goes through a confirmation dialog. onDestroy releases the room and
 * the engine.
 */
package com.smart.sxb.activity.question.online;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.herewhite.sdk.AbstractRoomCallbacks;
import com.herewhite.sdk.Room;
import com.herewhite.sdk.RoomParams;
import com.herewhite.sdk.WhiteBroadView;
import com.herewhite.sdk.WhiteSdk;
import com.herewhite.sdk.WhiteSdkConfiguration;
import com.herewhite.sdk.domain.AkkoEvent;
import com.herewhite.sdk.domain.DeviceType;
import com.herewhite.sdk.domain.EventEntry;
import com.herewhite.sdk.domain.EventListener;
import com.herewhite.sdk.domain.ImageInformationWithUrl;
import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.RoomState;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.ViewMode;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.dialog.CurrencyDialog;
import com.smart.sxb.http.AnswerAPI;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.LogUtils;
import com.smart.sxb.util.OSSPutObject;
import com.smart.sxb.util.XPermissionUtil;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class AnswerOnlineActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener, RadioGroup.OnCheckedChangeListener {
    WhiteSdk whiteSdk;
    WhiteBroadView white;
    RadioGroup radioGroup;

    /**
     * Null until the joinRoom promise resolves. The tool methods catch the exception a null room
     * raises, and other callers check it first.
     */
    Room room;

    AnswerAPI answerAPI;

    /**
     * Name of the whiteboard event that closes this screen when it arrives from the room. It is
     * also the key used to remove the listener in onDestroy.
     */
    final String EVENT_NAME = "exit";

    /**
     * mode is either "freedom" or "follower" and drives the menu toggle. acoustictoken is filled
     * from the token service reply, not from the intent.
     */
    String mode = "freedom", uuid, token, acoustictoken, acousticname;

    private final static int reqcode_get_data = 200;

    MenuItem menuItem;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                insertImage(msg.obj.toString());
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_online);
        // The whiteboard join starts inside initView and the voice token request right after it.
        // The two run independently and either may finish first.
        initView();
        getSKToken();
    }

    public void initView() {
        setTitle("答疑中");
        uuid = getIntent().getStringExtra("uuid");
        token = getIntent().getStringExtra("token");
        acousticname = getIntent().getStringExtra("acousticname");
        xPermissionUtil = new XPermissionUtil(this);
        white = (WhiteBroadView) findViewById(R.id.white);
        radioGroup = (RadioGroup) findViewById(R.id.radio);
        radioGroup.setOnCheckedChangeListener(this);
        mToolbar.setOnMenuItemClickListener(this);
        WhiteSdkConfiguration sdkConfiguration = new WhiteSdkConfiguration(DeviceType.touch, 10, 0.1, true);
        sdkConfiguration.setUserCursor(true);
        // The SDK is built over the board view before joinRoom runs at the end of initView, since
        // joinRoom uses whiteSdk.
        whiteSdk = new WhiteSdk(white, this, sdkConfiguration);
        answerAPI = new AnswerAPI();
        joinRoom(token);
    }

    //获取声网Token
    public void getSKToken() {
        // Sends the channel name, the app credentials and the signed-in user's uid. The same uid
        // is passed to joinChannel together with the returned token.
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", getString(R.string.agora_app_id));
        params.put("channelName", acousticname);
        params.put("uid", String.valueOf(AppUtil.getUserModel().getUid()));
        params.put("appCertificate", getString(R.string.appCertificate));
        params.put("role", "");
        post("https://token-service.example:8089/sys/initToken", params, "加入声频房间", reqcode_get_data);
    }


    @Override
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);
        if (reqcode == reqcode_get_data) {
            // The token service returns the token in the message field rather than in data, so msg
            // is stored as the voice token before the engine is started.
            acoustictoken = msg;
            initAgoraEngineAndJoinChannel();
        }
    }


    public void joinRoom(String roomToken) {
        // The progress dialog is dismissed by whichever callback below fires first, including the
        // failure callback.
        progressUtils.showProgressDialog("加入房间...");
        whiteSdk.joinRoom(new RoomParams(uuid, roomToken), new AbstractRoomCallbacks() {
            @Override
            public void onPhaseChanged(RoomPhase phase) {
                progressUtils.dismissProgressDialog();
                // Each phase change is shown to the user by its enum name.
                showMessage(phase.name());
                Log.e("room", phase.name());
            }

            @Override
            public void onRoomStateChanged(RoomState modifyState) {
                progressUtils.dismissProgressDialog();
            }

        }, new Promise<Room>() {

            @Override
            public void then(Room wRoom) {
                progressUtils.dismissProgressDialog();
                Log.e("info", "join in room success");
                // Only here does room become non-null, and the custom event listener needs it, so
                // it is registered right after.
                room = wRoom;
                addCustomEventListener();
            }

            @Override
            public void catchEx(SDKError t) {
                progressUtils.dismissProgressDialog();
                showMessage(t.getMessage());
                Log.e("room", t.getMessage());
            }
        });
    }

    private void addCustomEventListener() {
        // Announces this user to the room with a SendGift event carrying the nickname, then starts
        // listening for the exit event.
        JSONObject json = new JSONObject();
        json.put("UserName", AppUtil.getUserModel().getNikename());
        AkkoEvent event = new AkkoEvent("SendGift", json);
        room.dispatchMagixEvent(event);
        room.addMagixEventListener(EVENT_NAME, new EventListener() {
            @Override
            public void onEvent(EventEntry eventEntry) {
                // When the exit event arrives, the same 1024 bus message as a manual exit is
                // posted and the screen closes.
                EventBusUtils.post(new EventMessage(1024));
                finish();
            }
        });
    }

    //退出房间
    public void exitRoom() {
        // Sends a SendGiftTwo event with the nickname under leaveRoom. room must already be
        // joined, so callers check it for null first.
        JSONObject json = new JSONObject();
        json.put("leaveRoom", AppUtil.getUserModel().getNikename());
        AkkoEvent event = new AkkoEvent("SendGiftTwo", json);
        room.dispatchMagixEvent(event);
    }

    /**
     * @param mContext
     * @param uuid     白板UUID
     * @param token    白板Token
     */
    public static void laucherActivity(Context mContext, String uuid, String token, String acoustictoken, String acousticname) {
        // acousticname is the voice channel name, used both for the token request and for
        // joinChannel.
        Intent intent = new Intent(mContext, AnswerOnlineActivity.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra("token", token);
        intent.putExtra("acoustictoken", acoustictoken);
        intent.putExtra("acousticname", acousticname);
        mContext.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_answer, menu);
        // Keeps the follow item so that onMenuItemClick and onCheckedChanged can relabel it.
        menuItem = menu.findItem(R.id.action_follow);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Ignored until the room is joined. Each tap flips mode: following locks drawing and
        // switches to the follower view, while freedom restores both, and the item title names
        // what the next tap does.
        if (item.getItemId() == R.id.action_follow && room != null) {
            if (mode.equals("freedom")) {
                //跟随模式
                mode = "follower";
                menuItem.setTitle("取消跟随");
                room.disableOperations(true);
                room.setViewMode(ViewMode.Follower);
            } else if (mode.equals("follower")) {
                mode = "freedom";
                menuItem.setTitle("跟随老师");
                room.disableOperations(false);
                room.setViewMode(ViewMode.Freedom);
            }
            LogUtils.LOGE("info", "" + mode);
        }
        // Reports the click as not handled.
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Relabels the menu item and re-enables drawing. mode and the view mode are left as
            // they were.
            case R.id.radiobutton1:
                //跟随老师
                menuItem.setTitle("跟随老师");
                if (room != null) room.disableOperations(false);
                try {
                    room.disableOperations(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.radiobutton2:
                //文字工具
                textarea();
                break;

            case R.id.radiobutton3:
                //插入图片
                try {
                    // Opens the gallery for a single image with compression. The result comes back
                    // to onActivityResult under the same request code, 188.
                    PictureSelector.create(this).openGallery(1).maxSelectNum(1).minimumCompressSize(100).compress(true).forResult(188);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.radiobutton4:
                //铅笔
                pencil();
                break;

            case R.id.radiobutton5:
                //橡皮擦
                eraser();
                break;
        }
    }

    public void textarea() {
        try {
            MemberState memberState = new MemberState();
            // The text tool is chosen by the appliance name, with a grey stroke of 99, 99, 99 and
            // a text size of 12.
            memberState.setStrokeColor(new int[]{99, 99, 99});
            memberState.setCurrentApplianceName("text");
            memberState.setStrokeWidth(10.0);
            memberState.setTextSize(12.0);
            room.setMemberState(memberState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pencil() {
        try {
            MemberState memberState = new MemberState();
            memberState.setStrokeColor(new int[]{99, 99, 99});
            // Uses the same settings as the text tool except for the appliance name and a text
            // size of 10.
            memberState.setCurrentApplianceName("pencil");
            memberState.setStrokeWidth(10.0);
            memberState.setTextSize(10.0);
            room.setMemberState(memberState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void eraser() {
        try {
            MemberState memberState = new MemberState();
            // The eraser uses a black stroke colour. Its width and text size match the pencil.
            memberState.setStrokeColor(new int[]{0, 0, 0});
            memberState.setCurrentApplianceName("eraser");
            memberState.setStrokeWidth(10.0);
            memberState.setTextSize(10.0);
            room.setMemberState(memberState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertImage(String path) {
        try {
            // Places the image with the fixed geometry values 0, 0, 100 and 200, whatever the
            // picture's real size.
            room.insertImage(new ImageInformationWithUrl(0.0, 0.0, 100.0, 200.0, path));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Only compressed paths are collected. With maxSelectNum(1), the first entry
                    // is the single picked image that gets uploaded.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        list.add(selectList.get(i).getCompressPath());
                        LogUtils.LOGD("info", selectList.get(i).getCompressPath());
                    }
                    uploadFile(list.get(0));
                    break;
            }
        }
    }

    public void uploadFile(String scalePath) {
        progressUtils.showProgressDialog("上传中...");
        // The object key is the local file name, so two uploads with the same file name use the
        // same key.
        OSSPutObject.getInstance(mContext).putObject(new File(scalePath).getName(), scalePath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                progressUtils.dismissProgressDialog();
                String path = "http://oss-cn-beijing.aliyuncs.com/";
                // The bucket name is inserted as a subdomain of the endpoint host and the object
                // key is appended after its slash. For bucket b and key x.jpg, the host becomes b.
                // followed by the endpoint host, and the path becomes /x.jpg.
                path = path.replace("http://", "http://" + putObjectRequest.getBucketName() + ".") + putObjectRequest.getObjectKey();
                // The URL goes through handler rather than being used here, so insertImage runs on
                // the handler's thread.
                Message message = new Message();
                message.what = 1;
                message.obj = path;
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                progressUtils.dismissProgressDialog();
                showMessage("图片上传失败，请重试...");
            }
        });
    }

    /**
     * 声网相关配置
     */
    private RtcEngine mRtcEngine;
    private XPermissionUtil xPermissionUtil;

    /**
     * 开启音频：获取录音权限后初始化引擎并加入频道
     */
    private void initAgoraEngineAndJoinChannel() {
        // Engine creation and the channel join happen only after the record-audio permission is
        // granted. The token is already stored by then, because handlerRespSuccess sets
        // acoustictoken before calling this.
        xPermissionUtil.recordAudio(new XPermissionUtil.OnNext() {
            @Override
            public void onNext() {
                initializeAgoraEngine();
                joinChannel();
            }
        });
    }

    /**
     * 1、初始化引擎
     */
    private void initializeAgoraEngine() {
        try {
            // Engine events go to mRtcEventHandler. A creation failure is logged and rethrown
            // unchecked, so the session does not go on without an engine.
            mRtcEngine = RtcEngine.create(this, getString(R.string.agora_app_id), mRtcEventHandler);
        } catch (Exception e) {
            Log.e("info", Log.getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * 2、加入频道
     */
    private void joinChannel() {
        LogUtils.LOGE("info", "acousticname:" + acousticname);
        // Joins with the fetched token, the channel name from the intent, no extra info, and the
        // signed-in user's uid.
        mRtcEngine.joinChannel(acoustictoken, acousticname, "", AppUtil.getUserModel().getUid());
    }

    /**
     * 提示远程用户离开频道
     */
    private void onRemoteUserLeft(int uid, int reason) {
        // Masking with 0xFFFFFFFFL prints the uid as unsigned, so an int of -1 is shown as
        // 4294967295.
        showMessage(String.format(Locale.US, "user %d left %d", (uid & 0xFFFFFFFFL), reason));
    }

    /**
     * 提示远程用户静音状态变化
     */
    private void onRemoteUserVoiceMuted(int uid, boolean muted) {
        // Formats the uid as unsigned, the same way as onRemoteUserLeft.
        showMessage(String.format(Locale.US, "user %d muted or unmuted %b", (uid & 0xFFFFFFFFL), muted));
    }

    /**
     * SDK 回调事件
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        //远端用户退出教室时触发
        @Override
        public void onUserOffline(final int uid, final int reason) {
            // Any remote user going offline ends the session. On the UI thread, the bus gets the
            // same 1024 message as a manual exit and the screen closes.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showMessage("房间已关闭");
                    EventBusUtils.post(new EventMessage(1024));
                    finish();
                }
            });
        }

        //远端用户静音回调
        @Override
        public void onUserMuteAudio(final int uid, final boolean muted) {
            // The work is posted to the UI thread because showMessage touches the UI.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("info", "uid:" + uid);
                    onRemoteUserVoiceMuted(uid, muted);
                }
            });
        }

        //监听网络状态
        @Override
        public void onNetworkTypeChanged(int type) {
            super.onNetworkTypeChanged(type);
            // A reported type of 0 shows a message and closes the screen.
            if (type == 0) {
                showMessage("网络已断开");
                finish();
            }
        }

        //本地用户加入教室的回调
        @Override
        public void onJoinChannelSuccess(final String channel, final int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            // Only logs the joined channel and uid.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("info", "加入成功");
                    Log.e("info", "uid:" + uid + ",channel：" + channel);
                }
            });
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The whiteboard listener and connection exist only after a successful join, hence the
        // null check.
        if (room != null) {
            room.removeMagixEventListener(EVENT_NAME);
            room.disconnect();
        }
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
        // destroy is static and runs even when no engine was created, after which the field is
        // cleared.
        RtcEngine.destroy();
        mRtcEngine = null;
    }

    @Override
    public boolean onSupportNavigateUp() {
        //后退选择时
        dialog();
        // Returning true consumes the up navigation so that the dialog decides whether to leave.
        return true;
    }

    /**
     * super.onBackPressed is not called, so the back key only opens the confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        //按键后退时
        dialog();
    }

    public void dialog() {
        // On confirm, the room is told this user is leaving if it was joined, event code 1024 goes
        // on the bus, and finish leads to the cleanup in onDestroy.
        new CurrencyDialog(mContext, "温馨提示", "是否退出房间？", "取消", "确定").setmConfirmClickListener(new CurrencyDialog.OnConfirmClickListener() {
            @Override
            public void setClick() {
                // the room is there only once the whiteboard was joined (as onDestroy checks)
                if (room != null) {
                    exitRoom();
                }
                EventBusUtils.post(new EventMessage(1024));
                finish();
            }
        }).show();
    }
}
