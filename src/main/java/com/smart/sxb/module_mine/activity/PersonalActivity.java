/*
 * Shows and edits the signed-in user's profile. Each time the screen resumes it fetches
 * Users/MyCenter, saves the returned userinfo as the shared user model, and fills the views from
 * it. Every edit, whether from a dialog or a child screen's result, ends in update, which posts a
 * numeric type code and a value. The reply's info object is then applied to the cached model,
 * pushed to the IM profile, and announced with event 1000. A new avatar takes a longer path:
 * permission request, picker, compression, OSS upload, then a Handler message that sends type 1.
 */
package com.smart.sxb.module_mine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.jm.livelib.ImUtil;
import com.orhanobut.hawk.Hawk;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.activity.mine.BindSurperorActivity;
import com.smart.sxb.activity.mine.personal.EditClassActivity;
import com.smart.sxb.activity.mine.personal.SchoolSelectActivity;
import com.smart.sxb.activity.mine.personal.UpdateNickNameActivity;
import com.smart.sxb.adapter.PersonalListAdapter;
import com.smart.sxb.base.App;
import com.smart.sxb.bean.GradeListData;
import com.smart.sxb.bean.PersonalUpdateData;
import com.smart.sxb.bean.SchoolListData;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.dialog.GradeDialog;
import com.smart.sxb.dialog.SexSelectDialog;
import com.smart.sxb.dialog.YearSelectDialog;
import com.smart.sxb.http.HttpCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.FileUtil;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.MyGlideEngine;
import com.smart.sxb.util.OSSPutObject;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.TimeUtils;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.util.UIUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 个人资料
 */
public class PersonalActivity extends BaseActivity implements View.OnClickListener {

    //修改昵称
    private static final int update_nick_name = 101;
    //班级
    private static final int update_class_name = 102;
    //学校
    private static final int update_school_name = 103;
    //修改资料
    private static final int reqcode_update_data = 200;
    //年级列表
    private static final int reqcode_grade_list = 300;
    //获取信息
    private static final int reqcode_get_data = 400;

    //头像
    private ImageView iv_head_image;
    //昵称
    private LinearLayout ll_update_nickName;
    private TextView tv_nickName;
    //选择年级
    private LinearLayout ll_grade;
    private TextView tv_grade;
    //选择班级
    private LinearLayout ll_class;
    private TextView tv_class;
    //生日
    private LinearLayout ll_update_birthday;
    private TextView tv_birthday;
    //性别
    private LinearLayout ll_sex_select;
    private TextView tv_sex;
    //身份
    private LinearLayout ll_select_identity;
    /**
     * Both role rows are hidden for role 2 and shown otherwise; this is decided only once, in
     * initView.
     */
    private LinearLayout ll_role;
    private LinearLayout ll_role2;
    private TextView tv_identity;
    //入学年份
    private TextView tv_year;
    private LinearLayout ll_year_select;
    //学校
    private LinearLayout ll_school;
    private TextView tv_school;
    //选择头像
    private LinearLayout ll_upload_img;
    //adapter
    PersonalListAdapter mAdapter;

    RecyclerView recyclerview;

    /**
     * Filled in initData from studentstatus, entrytime and smadenumber; these rows have no click
     * handlers here.
     */
    private TextView tv_smart_status, tv_school_time;
    /**
     * Shows the bound superior, or a prompt that opens the bind screen when none is set.
     */
    private TextView tv_smart_stuid, tv_superor;

    /**
     * Set in onDestroy so that network replies arriving after the screen is gone are dropped
     * before they touch views.
     */
    private boolean isDestroy = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate only binds views; the data is loaded in onResume, so the profile is fetched
        // again after every return from a child screen or dialog activity.
        setContentView(R.layout.activity_personal);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserData();
    }

    public void initView() {
        setTitle("");

        recyclerview = findViewById(R.id.recyclerview);
        //昵称
        ll_update_nickName = findViewById(R.id.ll_update_nickName);
        //生日
        ll_update_birthday = findViewById(R.id.ll_update_birthday);
        //身份
        ll_select_identity = findViewById(R.id.ll_select_identity);
        //角色相关栏目
        ll_role = findViewById(R.id.ll_role);
        ll_role2 = findViewById(R.id.ll_role2);
        //入学年份
        ll_year_select = findViewById(R.id.ll_year_select);
        //性别
        ll_sex_select = findViewById(R.id.ll_sex_select);
        //班级
        ll_class = findViewById(R.id.ll_class);
        //年级
        ll_grade = findViewById(R.id.ll_grade);
        //学校
        ll_school = findViewById(R.id.ll_school);
        //上传头像
        ll_upload_img = findViewById(R.id.ll_upload_img);

        tv_birthday = findViewById(R.id.tv_birthday);
        tv_identity = findViewById(R.id.tv_identity);
        tv_nickName = findViewById(R.id.tv_nickName);
        tv_class = findViewById(R.id.tv_class);
        tv_grade = findViewById(R.id.tv_grade);
        tv_sex = findViewById(R.id.tv_sex);
        tv_year = findViewById(R.id.tv_select_year);
        tv_school = findViewById(R.id.tv_school);
        iv_head_image = findViewById(R.id.iv_head_image);
        tv_smart_status = findViewById(R.id.tv_smart_status);
        tv_school_time = findViewById(R.id.tv_school_time);
        tv_smart_stuid = findViewById(R.id.tv_smart_stuid);
        tv_superor = findViewById(R.id.tv_superor);

        ll_grade.setOnClickListener(this);
        ll_class.setOnClickListener(this);
        ll_sex_select.setOnClickListener(this);
        ll_year_select.setOnClickListener(this);
        ll_select_identity.setOnClickListener(this);
        ll_update_birthday.setOnClickListener(this);
        ll_update_nickName.setOnClickListener(this);
        ll_upload_img.setOnClickListener(this);
        ll_school.setOnClickListener(this);

        // Reads the cached user model at creation time, so a role change made later does not
        // re-run this visibility check until the activity is recreated.
        if (AppUtil.getUserModel().getRole() == 2) {
            ll_role.setVisibility(View.GONE);
            ll_role2.setVisibility(View.GONE);
        } else {
            ll_role.setVisibility(View.VISIBLE);
            ll_role2.setVisibility(View.VISIBLE);
        }
    }

    public void initData() {
        // Nothing is shown when the user is not logged in or mContext is null; the views keep
        // whatever text they already had.
        if (AppUtil.isLogin()) {
            UserData data = AppUtil.getUserModel();
            if (null != mContext) {
                //头像
                GlideUtil.loadImageCircular(mContext, data.headimg, R.mipmap.ic_default_ai_head, iv_head_image);
                //性别
                tv_sex.setText(data.sexstr);
                tv_identity.setText(data.rolestr);
                tv_birthday.setText(data.birth);
                tv_nickName.setText(data.nikename);
                tv_class.setText(data.classs);
                tv_school.setText(data.school);
                tv_year.setText(data.admission);
                tv_grade.setText(data.gradestr);
                tv_smart_status.setText(data.studentstatus);
                tv_school_time.setText(data.entrytime);
                tv_smart_stuid.setText(data.smadenumber);
                // An empty or null superior turns this field into a "bind" link that launches the
                // bind screen with an empty argument; otherwise it shows the value as plain text.
                if (TextUtils.isEmpty(data.superior)) {
                    tv_superor.setText("绑定推荐人");
                    tv_superor.setOnClickListener(v -> BindSurperorActivity.goBindSurperorActivity(mContext, ""));
                } else {
                    tv_superor.setText("" + data.superior);
                    tv_superor.setOnClickListener(null);
                }
                // A new adapter is built on every refresh from data.classlist and laid out as a
                // two-column grid.
                mAdapter = new PersonalListAdapter(data.classlist);
                GridLayoutManager manager = new GridLayoutManager(mContext, 2);
                recyclerview.setLayoutManager(manager);
                recyclerview.setAdapter(mAdapter);
            }
        }
    }

    public static void laucherActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, PersonalActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_class://班级
                // The current class text travels out under "className", and onActivityResult reads
                // the new value back under the same key.
                Intent intent = new Intent(mContext, EditClassActivity.class);
                intent.putExtra("className", tv_class.getText().toString());
                startActivityForResult(intent, update_class_name);
                break;
            case R.id.ll_grade://年级
                //年级dialog
                if (ObjectHelper.isNotEmpty(Hawk.get("Hawk_Grade_List", ""))) {
                    gradeDialog(Hawk.get("Hawk_Grade_List", ""));
                } else {
                    getGradeList();
                }
                break;
            case R.id.ll_school://学校
                startActivityForResult(new Intent(mContext, SchoolSelectActivity.class), update_school_name);
                break;
            case R.id.ll_sex_select://性别
                SexSelectDialog.newInstance()
                        .setmConfirmClickListener((name, sex) -> {
                            tv_sex.setText(name);
                            update(3, String.valueOf(sex));
                        })
                        .show(getSupportFragmentManager(), "性别设置");
                break;
            case R.id.ll_update_birthday://生日
                UIUtils.dayDialog(mContext, new HttpCallback() {
                    @Override
                    public void onSuccess(String data, String message) {

                        // Today is formatted with the same YMD pattern as the picked date so the
                        // two strings can be compared. Only a compare result of exactly 1 accepts
                        // the date and sends type 4; any other result shows the error and sends
                        // nothing.
                        String td = TimeUtils.DATEFORMAT_YMD.format(new Date(System.currentTimeMillis()));
                        if (TimeUtils.timeCompareTo(td, data) == 1) {
                            tv_birthday.setText(data);
                            update(4, data);
                        } else {
                            showMessage("请选择正确的日期");
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
                break;
            case R.id.ll_update_nickName://昵称
                Intent i_nickName = new Intent(mContext, UpdateNickNameActivity.class);
                i_nickName.putExtra("nickName", tv_nickName.getText().toString());
                startActivityForResult(i_nickName, update_nick_name);
                break;
            case R.id.ll_upload_img://头像
                // Storage and camera are requested together, and RxPermissions emits true only
                // when all of them are granted. The subscription is added through addDisposable.
                addDisposable(new RxPermissions(me)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                if (granted) {
                                    // The picker allows one JPEG or PNG, with camera capture
                                    // through the app's file provider. Its result arrives under
                                    // reqcode_update_data, the same number update uses for its
                                    // POST; there is no clash because picker results come through
                                    // onActivityResult and POST replies through
                                    // handlerRespSuccess.
                                    Matisse.from(me)
                                            .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG))
                                            .capture(true)
                                            .countable(true)
                                            .captureStrategy(new CaptureStrategy(true, "com.smart.sxb.fileProvider"))
                                            .maxSelectable(1)
                                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                            .thumbnailScale(0.85f)
                                            .theme(R.style.Matisse_Zhihu)
                                            .imageEngine(new MyGlideEngine())
                                            .forResult(reqcode_update_data);
                                } else {
                                    ToastUtils.show(App.getAppContext(), "需要相应的权限");
                                }
                            }
                        }));
                break;
            case R.id.ll_year_select:
                // The dialog gets the current label with "年" removed, for example "2019年" becomes
                // "2019". A year later than the current calendar year is ignored silently; an
                // accepted year updates the label and is sent as type 9.
                YearSelectDialog.newInstance(tv_year.getText().toString().replace("年", "")).setmConfirmClickListener(year -> {
                    if (Integer.parseInt(year) <= Calendar.getInstance().get(Calendar.YEAR)) {
                        tv_year.setText(String.format("%s年", year));
                        update(9, year);
                    }
                }).show(getSupportFragmentManager(), "入学年份");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //图片及资料页面选择结果回调
        if (intent != null && resultCode == Activity.RESULT_OK) {
            if (reqcode_update_data == requestCode) {
                // The picker's paths are copied into a new list before being streamed.
                List<String> pathList = new ArrayList<>(Matisse.obtainPathResult(intent));
                if (pathList.size() > 0) {
                    // On the io scheduler each path becomes a File and is compressed synchronously
                    // by Luban. The results are collected into one list and handed back on the
                    // main thread, and only the first file is uploaded, which is enough because
                    // the picker allows a single image.
                    addDisposable(Observable.fromIterable(pathList)
                            .subscribeOn(Schedulers.io())
                            .map(FileUtil::getFileByPath).map(file -> Luban.with(mContext).load(file).get())
                            .toList()// 返回文件集合
                            .toObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(files -> uploadFile(files.get(0).getPath()), throwable -> showMessage("图片上传失败，请重试...")));
                }
            } else if (update_class_name == requestCode) {
                String className = intent.getStringExtra("className");
                tv_class.setText(className);
                update(7, className);
            } else if (update_nick_name == requestCode) {
                String nickName = intent.getStringExtra("nickName");
                tv_nickName.setText(nickName);
                update(2, nickName);
            } else if (update_school_name == requestCode) {
                // Kept in a field because the later success reply for type 8 carries no name, so
                // updateUser reads the school name from here.
                schoolData = (SchoolListData) intent.getSerializableExtra("item");
                // The school's eid is sent rather than its name; the label only changes once the
                // server confirms.
                update(8, String.valueOf(schoolData.eid));
            }
        }
    }

    public void getGradeList() {
        get("Sys/GradeList", new HashMap(), "获取年级...", reqcode_grade_list);
    }

    /**
     * The type is the profile field code: 1 avatar, 2 nickname, 3 sex, 4 birthday, 6 grade, 7
     * class, 8 school, 9 admission year. All updates share one request code, so their replies are
     * told apart only by the type in the returned info.
     */
    public void update(int type, String text) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("objects", text);
        post("Users/UpdateData", params, "修改资料中...", reqcode_update_data);
    }

    //获取个人中心信息
    public void getUserData() {
        // The request carries no parameters; the reply is handled under reqcode_get_data, which
        // replaces the cached user model.
        HashMap params = new HashMap();
        get("Users/MyCenter", params, "加载中...", reqcode_get_data);
    }

    @Override
    protected void handlerRespSuccess(int reqCode, String resp, String message) {
        super.handlerRespSuccess(reqCode, resp, message);
        // Checked after the base handler runs, so the base handling still happens for late replies
        // but none of this screen's views are touched.
        if (isDestroy) return;
        if (reqCode == reqcode_grade_list) {
            JSONObject obj = JSON.parseObject(resp);
            // grouplist is kept as a raw JSON string, both for the cache and for gradeDialog,
            // which parses it into GradeListData items.
            String data = obj.getString("grouplist");
            Hawk.put("Hawk_Grade_List", data);
            gradeDialog(data);
        } else if (reqCode == reqcode_update_data) {
            showMessage(message);
            // The server's info echoes the type and value that were saved, and updateUser applies
            // them to the cached model.
            updateUser(JSON.parseObject(resp).getObject("info", PersonalUpdateData.class));
        } else if (reqCode == reqcode_get_data) {
            // userinfo is read as a string and parsed a second time into UserData, which then
            // replaces the shared model before the views are refilled.
            UserData data = JSON.parseObject(JSON.parseObject(resp).getString("userinfo"), UserData.class);
            AppUtil.setUserModel(data);
            initData();
        }
    }

    SchoolListData schoolData;

    //年级list
    public void gradeDialog(String data) {
        // The current grade label is passed so the dialog can preselect it. The chosen item's vid
        // is sent as type 6, and the label changes only when updateUser receives the reply's name.
        String grade = tv_grade.getText().toString();
        GradeDialog.newInstance(JSON.parseArray(data, GradeListData.class), grade)
                .setmConfirmClickListener(gradeListData -> update(6, String.valueOf(gradeListData.vid))).show(getSupportFragmentManager(), "年级设置");
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // msg.obj holds the uploaded object key, which is sent as the new avatar value for
                // type 1.
                update(1, msg.obj.toString());
            }
            super.handleMessage(msg);
        }

    };

    /**
     * 上传文件，阿里云OSS
     */
    public void uploadFile(String path) {
        // The progress dialog opened here is dismissed in both the success and failure callbacks.
        progressUtils.showProgressDialog("上传中...");
        // The object key is the compressed file's name, without its directory.
        OSSPutObject.getInstance(mContext).putObject(new File(path).getName(), path, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                progressUtils.dismissProgressDialog();
                Message message = new Message();
                message.what = 1;
                // The key is taken from the request rather than the result; it travels through the
                // Handler as message 1.
                message.obj = request.getObjectKey();
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException e, ServiceException e1) {
                progressUtils.dismissProgressDialog();
                showMessage("图片上传失败，请重试...");
            }
        });
    }

    public void updateUser(PersonalUpdateData updateData) {
        // Mutates the shared user model in place and then saves it back. Some types take the value
        // from the response, while types 2 and 4 read the label that was set before the request
        // was sent.
        UserData data = AppUtil.getUserModel();
        if (updateData.type == 1) {
            data.headimg = updateData.objects;
            GlideUtil.loadImageCircular(mContext, data.headimg, 0, iv_head_image);
        } else if (updateData.type == 2) {
            data.nikename = tv_nickName.getText().toString();
        } else if (updateData.type == 3) {
            // A non-numeric value would throw here. Codes "1" and "2" map to fixed labels, and any
            // other code is shown as "保密".
            data.sex = Integer.parseInt(updateData.objects);
            if (updateData.objects.equals("1")) {
                data.sexstr = "男";
            } else if (updateData.objects.equals("2")) {
                data.sexstr = "女";
            } else {
                data.sexstr = "保密";
            }
        } else if (updateData.type == 4) {
            data.birth = tv_birthday.getText().toString();
        } else if (updateData.type == 5) {
            data.role = Integer.parseInt(updateData.objects);
            // Codes 1 to 4 map to role labels; any other code leaves rolestr as it was but still
            // stores the new role number.
            if (updateData.objects.equals("1")) {
                data.rolestr = "学生";
            } else if (updateData.objects.equals("2")) {
                data.rolestr = "爸爸";
            } else if (updateData.objects.equals("3")) {
                data.rolestr = "妈妈";
            } else if (updateData.objects.equals("4")) {
                data.rolestr = "其他亲属";
            }
            tv_identity.setText(data.rolestr);
        } else if (updateData.type == 6) {
            data.grades = updateData.objects;
            data.gradestr = updateData.name;
            data.gradetype = updateData.gradetype;
            tv_grade.setText(updateData.name);
        } else if (updateData.type == 7) {
            data.classs = updateData.objects;
        } else if (updateData.type == 8) {
            // Depends on schoolData, which was set in onActivityResult just before the type 8
            // request was sent.
            data.school = schoolData.name;
            tv_school.setText(schoolData.name);
        } else if (updateData.type == 9) {
            data.admission = updateData.objects;
        }
        // Runs for every type, so the IM profile always receives the current avatar, sex and
        // nickname together. Event 1000 then tells other screens that the model changed.
        ImUtil.updateInfo(data.headimg, data.sex, data.nikename);
        AppUtil.setUserModel(data);
        EventBusUtils.post(new EventMessage<>(1000));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy, so any reply that arrives from here on is dropped by the
        // check in handlerRespSuccess.
        isDestroy = true;
    }

}
