/*
 * Shows one exam paper's details. It reads the paper id (and, for document papers, a second id)
 * from the launching Intent and fetches the paper through the base class's get/post helpers. Each
 * reply is routed by its request code in handlerRespSuccess. The parsed paper in info is shared
 * state read by the favourite icon, the answer button, the download and share controls and
 * onResume, so those actions wait for the first reply. Document papers take their own path: a
 * server check before answering, and a request before the file download, whose progress arrives as
 * sticky EventBus messages registered in onCreate and unregistered in onDestroy.
 */
package com.smart.sxb.activity.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.deadline.statebutton.StateButton;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.activity.StudentTestActivity;
import com.smart.sxb.adapter.PaperDetailsAdapter;
import com.smart.sxb.base.App;
import com.smart.sxb.bean.PaperDetailsData;
import com.smart.sxb.bean.PaperTypeData;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.dialog.ChooseChildrenDialog;
import com.smart.sxb.download.Constant;
import com.smart.sxb.download.DownloadInfo;
import com.smart.sxb.download.DownloadManager;
import com.smart.sxb.http.HttpUrl;
import com.smart.sxb.module_answer.activity.AnswerNewActivity;
import com.smart.sxb.module_login.LoginActivity;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.FileUtil;
import com.smart.sxb.util.IPermission;
import com.smart.sxb.util.LocalFileShareUtil;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.ProgressUtils;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.util.VersionUtils;
import com.smart.sxb.view.RecyclerViewDivider;
import com.zzhoujay.richtext.ext.MD5;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe：试卷详情
 */
public class PaperDetailsActivity extends BaseActivity
        implements View.OnClickListener, Toolbar.OnMenuItemClickListener {
    //获取试卷数据
    private static final int reqcode_get_data = 200;
    //收藏
    private static final int reqcode_get_collect = 300;
    //获取试卷类型
    private static final int reqcode_topic_data = 400;
    /**
     * Set to true in onDestroy so that download-progress events arriving afterwards are ignored
     * instead of touching the views.
     */
    private boolean isDestroy = false;

    TextView tv_paper_title, tv_paper_num, tv_paper_type, tv_change_child;
    RecyclerView recyclerview;
    StateButton submitBtn;
    TextView tv_download_paper, tv_download_paper_share;
    TextView tv_download_info;
    ProgressBar progressBar;
    ConstraintLayout ll_info_download;

    /**
     * Null until the PaperInfo reply is parsed, so click and menu handlers check it before use.
     */
    PaperDetailsData info;
    MenuItem menuItem;
    PaperDetailsAdapter mAdapter;
    List<PaperTypeData> list;
    /**
     * Sent as "id" to PaperInfo, "objects" to SetCollection and "papergroupid" to CheckRead and
     * WordDownload.
     */
    String paperId;
    /**
     * Only set by the four-argument launcher, and sent as "appcourseid"; it is null when the
     * one-argument launcher was used.
     */
    private String id;
    private boolean isDocPaper;
    /**
     * A copy of the downloaded file named after the paper title, built each time the share button
     * is pressed.
     */
    private File fomalFile;
    private ProgressUtils mProgressUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_details);
        // Sticky events posted earlier are delivered to onReceiveStickyEvent as soon as this
        // registration runs.
        EventBusUtils.register(this);
        initView();
        getData();
    }

    public void initView() {
        setTitle("试卷详情");
        mProgressUtils=new ProgressUtils(this);
        paperId = getIntent().getStringExtra("paperId");
        id = getIntent().getStringExtra("id");
        isDocPaper = getIntent().getBooleanExtra("isDocPaper", false);
        tv_paper_title = findViewById(R.id.tv_paper_title);
        tv_paper_num = findViewById(R.id.tv_paper_num);
        tv_paper_type = findViewById(R.id.tv_paper_type);
        recyclerview = findViewById(R.id.recyclerview);
        tv_download_info = findViewById(R.id.tv_download_info);
        tv_change_child = findViewById(R.id.tv_change_child);
        tv_download_paper = findViewById(R.id.tv_download_paper);
        tv_download_paper_share = findViewById(R.id.tv_download_paper_share);
        progressBar = findViewById(R.id.progressBar);
        submitBtn = findViewById(R.id.submitBtn);
        ll_info_download = findViewById(R.id.ll_info_download);
        submitBtn.setOnClickListener(this);
        tv_download_paper.setOnClickListener(this);
        tv_download_paper_share.setOnClickListener(this);
        tv_change_child.setOnClickListener(this);
        mToolbar.setOnMenuItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(new RecyclerViewDivider(mContext,
                LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.dirver)));
        // Starts with no data; handlerRespSuccess fills it with info.typelist.
        mAdapter = new PaperDetailsAdapter(null);
        recyclerview.setAdapter(mAdapter);
        // Only the initial state: once the paper arrives, visibility is decided again by whether
        // paperurl is empty.
        ll_info_download.setVisibility(!isDocPaper ? View.GONE : View.VISIBLE);
        //判断是否是家长端
        if (AppUtil.getUserModel().getRole() == 2) {
            tv_change_child.setVisibility(View.VISIBLE);
            //刷新显示当前的孩子
            tv_change_child.setText("当前孩子：" + AppUtil.getUserChildren().getName() + "  ");
        }
    }

    /**
     * 获取数据
     */
    public void getData() {
        // The label text is refreshed on every load, but initView makes it visible only for role
        // 2.
        tv_change_child.setText("当前孩子：" + AppUtil.getUserChildren().getName() + "  ");
        HashMap<String, String> map = new HashMap<>();
        //试卷id
        map.put("id", paperId);
        //获取试卷数据
        get("Examination/PaperInfo", map, "加载中...", reqcode_get_data);
    }

    /**
     * 收藏
     */
    public void getCollect() {
        HashMap<String, String> map = new HashMap<>();
        map.put("objects", paperId);
        map.put("type", String.valueOf(2));
        // The reply carries no collection state; handlerRespSuccess flips the local flag instead.
        post("Users/SetCollection", map, "收藏中...", reqcode_get_collect);
    }

    /**
     * 获取试卷类型
     */
    public void topicType() {
        get("Examination/QuestionTypeList", new HashMap(), "加载中...", reqcode_topic_data);
    }

    @Override
    protected void handlerRespSuccess(int respCode, String data, String msg) {
        super.handlerRespSuccess(respCode, data, msg);
        if (respCode == reqcode_get_data) {
            // The paper sits under "paperinfo" in the reply, so the data is parsed once as an
            // object and that field is parsed again into PaperDetailsData.
            info = JSON.parseObject(JSON.parseObject(data).getString("paperinfo"), PaperDetailsData.class);
            //是否收藏
            if (menuItem != null) {
                if (info.iscollection == 0) {
                    menuItem.setIcon(R.mipmap.ic_like_normal);
                } else {
                    menuItem.setIcon(R.mipmap.ic_like_selected);
                }
            }
            tv_paper_title.setText(info.title);
            tv_paper_num.setText(String.format("本次试卷难度%s，共%s题，总分%s分",
                    info.difficulty, info.quescount, info.totalscore));
            // The part count is the size of typelist; three entries give "共分为3个部分".
            tv_paper_type.setText(String.format("共分为%s个部分", info.typelist.size()));
            mAdapter.addAll(info.typelist);
            ll_info_download.setVisibility(TextUtils.isEmpty(info.paperurl) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(info.paperurl)) {
                // The local file name is the MD5 of the URL plus the extension after its last dot,
                // so ".../a.docx" maps to the MD5 string plus ".docx" under Constant.FILE_PATH.
                // onClick and onResume build the same path and must stay identical to this.
                File file = new File(Constant.FILE_PATH + File.separator + MD5.generate(info.paperurl) + info.paperurl.substring(info.paperurl.lastIndexOf(".")));
                if (file.exists()) {
                    tv_download_paper_share.setVisibility(View.VISIBLE);
                } else {
                    tv_download_paper.setVisibility(View.VISIBLE);
                }
            }
        } else if (respCode == reqcode_get_collect) {
            showMessage(msg);
            // The collect request is only sent from the menu item after info is set, so info and
            // menuItem both exist here; the flag and icon toggle on every success.
            if (info.iscollection == 0) {
                info.iscollection = 1;
                menuItem.setIcon(R.mipmap.ic_like_selected);
            } else {
                info.iscollection = 0;
                menuItem.setIcon(R.mipmap.ic_like_normal);
            }
            // Tells other subscribers, via code 1020, that a collection changed.
            EventBus.getDefault().post(new EventMessage<>(1020));
        }
    }

    /**
     * Leaves isDocPaper false and id null, so the paper is answered directly and never downloaded.
     */
    public static void laucherActivity(Context context, String id) {
        Intent intent = new Intent(context, PaperDetailsActivity.class);
        intent.putExtra("paperId", id);
        context.startActivity(intent);
    }

    /**
     * appCourseId is stored under the "id" extra.
     */
    public static void laucherActivity(Context context, String paperId, boolean isDocPaper, String appCourseId) {
        Intent intent = new Intent(context, PaperDetailsActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("isDocPaper", isDocPaper);
        intent.putExtra("id", appCourseId);
        context.startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                // Without a login, only the login screen opens; the paper check comes after.
                if (AppUtil.isLogin()) {
                    if (info != null) {
                        if (isDocPaper) {
                            // Document papers first go through a server check; other papers open
                            // the answer screen at once.
                            CheckRead();
                        } else {
                            AnswerNewActivity.launchActivity(mContext, paperId, info.title, false, "", 0);
                        }
                    } else {
                        ToastUtils.show(mContext, "试卷数据异常");
                    }
                } else {
                    LoginActivity.launchActivity(mContext);
                }
                break;
            case R.id.tv_download_paper: //下载试卷
                // A server request comes first; the file download starts only if that request
                // succeeds.
                WordDownload(paperId, id);
                break;
            case R.id.tv_download_paper_share://试卷分享
                // The share button is only shown when this MD5-named file exists, so the path is
                // rebuilt with the same formula.
                final String filePath = Constant.FILE_PATH + File.separator + MD5.generate(info.paperurl)
                        + info.paperurl.substring(info.paperurl.lastIndexOf("."));
                final File file = new File(filePath);
                String title = info.title;
                // The title becomes a file name, so slashes are swapped; "Unit 1/2" with a ".docx"
                // URL gives "Unit 1-2.docx".
                if (title.contains("/")) {
                    title = title.replaceAll("/", "-");
                }
                fomalFile = new File(Constant.FILE_PATH + File.separator + title + info.paperurl.substring(info.paperurl.lastIndexOf(".")));
                FileUtil.copyfile(file, fomalFile, false);
                // Sharing happens only when the copy exists and matches the source length;
                // otherwise the tap does nothing.
                if (fomalFile.exists() && fomalFile.length() == file.length()) {
                    LocalFileShareUtil.shareFile(App.getAppContext(), fomalFile);
                }
                break;
            case R.id.tv_change_child: //更换孩子
                ChooseChildrenDialog.newInstance().show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    private void CheckRead(){
        // The dialog is dismissed in both callbacks, so every outcome closes it.
        mProgressUtils.showProgressDialog();
        Map map = new HashMap<>();
        //试卷id  	试卷组id
        map.put("papergroupid", paperId);
        // 学生id
        map.put("stuid", AppUtil.getUserModel().uid);
        //课后作业id
        map.put("appcourseid",id);
        Observable observable = HttpMethods.getInstance().getHttpApi().CheckRead(map);
        OnNetCallback callback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                // Any result other than "2" opens the test screen with these parameters; "2" only
                // closes the dialog.
                if (!"2".equals(base.getData())){
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("subID", paperId);
                    jsonObject.put("isHomeWork", 1);
                    jsonObject.put("paperName", info.title);
                    jsonObject.put("stuid", AppUtil.getUserModel().uid);
                    jsonObject.put("stuname", AppUtil.getUserModel().nikename);
                    jsonObject.put("appcourseid",id);
                    // Dots are stripped from the version name, so "1.2.3" is sent as "123".
                    jsonObject.put("version", VersionUtils.getVersionName(App.getAppContext()).replaceAll("\\.", ""));
                    // The page URL comes from HttpUrl.url formatted with the current time in
                    // milliseconds.
                    StudentTestActivity.laucherActivity(mContext, jsonObject.toJSONString(), String.format(HttpUrl.url, System.currentTimeMillis() + ""));
                }
                mProgressUtils.dismissProgressDialog();
            }

            @Override
            protected void onFault(String message) {
                ToastUtils.show(getBaseContext(),message);
                mProgressUtils.dismissProgressDialog();
            }
        };
        HttpMethods.getInstance().toSubscribe(observable,callback);
    }


    /**
     * Storage permissions are requested first; on a grant, the progress UI is reset to 0 and the
     * URL is handed to DownloadManager, whose progress returns as code 1038 events.
     */
    private void downloadPaper() {
        IPermission.Permission.init(getSupportFragmentManager())
                .want("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .check(1, new IPermission.ResultListener() {
                    @Override
                    public void onPermissionsGranted(IPermission iPermission, int requestCode) {
                        ll_info_download.setVisibility(View.VISIBLE);
                        tv_download_info.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(0);
                        tv_download_paper.setVisibility(View.INVISIBLE);
                        tv_download_info.setText("0% 试卷下载中");
                        DownloadManager.getInstance().download(info.paperurl);
                    }

                    @Override
                    public void onPermissionsDenied(IPermission iPermission, int requestCode) {
                        ToastUtils.show(getBaseContext(), "拒绝权限将无法使用下载功能");
                    }
                });
    }


    /**
     * 下载试卷
     */
    private void WordDownload(String papergroupid,String appcourseid) {
        mProgressUtils.showProgressDialog();
        // The reply body is ignored; success only allows downloadPaper to run.
        Observable observable = HttpMethods.getInstance().getHttpApi().WordDownload(papergroupid,appcourseid);
        OnNetCallback callback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                mProgressUtils.dismissProgressDialog();
                downloadPaper();
            }

            @Override
            protected void onFault(String message) {
                // On failure the dialog closes silently and no download starts.
                mProgressUtils.dismissProgressDialog();
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, callback);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStickyEvent(EventMessage eventMsg) {
        if (eventMsg.getCode() == EventCode.event_code_update_download) {
            if (!isDestroy && info != null) {
                DownloadInfo downloadInfo = (DownloadInfo) eventMsg.getData();
                // DownloadManager is a single shared instance, so events for other URLs are
                // skipped.
                if (!TextUtils.equals(downloadInfo.getUrl(), info.paperurl)) {
                    return;
                }
                String downloadStatus = downloadInfo.getDownloadStatus();
                if ("download".equals(downloadStatus)) {
                    // A zero total is handled separately to avoid dividing by zero.
                    if (downloadInfo.getTotal() == 0) {
                        progressBar.setProgress(0);
                    } else {
                        // Progress is scaled to the bar's maximum; 512 of 2048 with a max of 100
                        // gives 25, shown as "25.0% 试卷下载中".
                        float v = downloadInfo.getProgress() * progressBar.getMax() / downloadInfo.getTotal();
                        progressBar.setProgress((int) v);
                        tv_download_info.setText(v + "% 试卷下载中");
                    }
                } else if ("over".equals(downloadStatus)) {
                    // On completion the bar is filled and the download button gives way to the
                    // share button.
                    progressBar.setProgress(progressBar.getMax());
                    tv_download_paper.setVisibility(View.INVISIBLE);
                    tv_download_paper_share.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    tv_download_info.setVisibility(View.INVISIBLE);
                    ToastUtils.show(getBaseContext(), "下载完成");
                } else if ("pause".equals(downloadStatus)) {
                    tv_download_info.setText("下载暂停");
                } else if ("cancel".equals(downloadStatus)) {
                    progressBar.setProgress(0);
                    tv_download_info.setText("下载取消");
                } else if ("error".equals(downloadStatus)) {
                    tv_download_info.setText("下载出错");
                }
            }
        } else if (eventMsg.getCode() == EventCode.event_code_set_child) {
            // Code 1049 only refreshes the child label from AppUtil.getUserChildren().
            tv_change_child.setText("当前孩子：" + AppUtil.getUserChildren().getName() + "  ");
        } else if (eventMsg.getCode() == 1050) {
            //需要时重新显示下载按钮
            boolean Refresh = (boolean) eventMsg.getData();
            // Only true shows the download button; false leaves the views unchanged.
            if (Refresh) tv_download_paper.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //EventBus要主动移除
        EventBusUtils.unregister(this);
        isDestroy = true;
        if (!ObjectHelper.isEmpty(info) && !TextUtils.isEmpty(info.paperurl)) {
            // Deletion runs off the main thread and passes the title-based name that onClick gives
            // the shared copy, with slashes replaced the same way.
            new Thread(() -> {
                String title = info.title;
                if (title.contains("/")) {
                    title = title.replaceAll("/", "-");
                }
                String suffix = info.paperurl.substring(info.paperurl.lastIndexOf("."));
                Constant.deleteFile(title + suffix);
            }).start();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_paper_details, menu);
        menuItem = menu.findItem(R.id.action_like);
        //文档试卷不显示收藏
        menuItem.setVisible(!isDocPaper);
        // The icon is not set here; handlerRespSuccess sets it when the paper reply arrives after
        // the menu exists.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_like) {
            if (info != null) {
                getCollect();
            }
        }
        // Returning false reports the click as unhandled, even for the like item.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs before the first reply, when info is still null, so the check is
        // skipped then.
        if (info != null) {
            if (TextUtils.isEmpty(info.paperurl)) return;
            // Uses the same MD5-plus-extension path as handlerRespSuccess to check the file again
            // after returning to this screen.
            File file = new File(Constant.FILE_PATH + File.separator + MD5.generate(info.paperurl) + info.paperurl.substring(info.paperurl.lastIndexOf(".")));
            if (file.exists()) {
                tv_download_paper_share.setVisibility(View.VISIBLE);
                tv_download_paper.setVisibility(View.INVISIBLE);
            } else {
                // When the file is missing, both buttons stay hidden here; an event with code 1050
                // and true shows the download button again.
                tv_download_paper.setVisibility(View.INVISIBLE);
                tv_download_paper_share.setVisibility(View.INVISIBLE);
            }
        }
    }
}
