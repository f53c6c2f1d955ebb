/*
 * Lets a student collect homework photos in a three-column grid, add more from the gallery or
 * camera, preview them full screen, and submit them. The list `urls` is shared with the adapter:
 * index 0 holds the "-1" add tile and the photos follow, so adapter positions are one more than
 * photo indexes. Pressing upload runs CheckRead, which asks the server whether the work was
 * already reviewed. Next, uploadStuAnswerPic compresses each photo with Luban and uploads them one
 * by one. It joins the returned addresses with commas and hands them to SaveStuAnswerPic. The
 * progress dialog is shown once in CheckRead and dismissed by whichever later step ends the flow.
 */
package com.smart.sxb.module_mine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.databinding.ActivityPhotoUploadBinding;
import com.smart.sxb.module_answer.activity.PhotoViewActivity;
import com.smart.sxb.module_answer.bean.PicBean;
import com.smart.sxb.module_home.adapter.PhotoUploadAdapter;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.FileUtil;
import com.smart.sxb.util.MyGlideEngine;
import com.smart.sxb.util.ProgressUtils;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.util.UIUtils;
import com.smart.sxb.util.UploadHelper;
import com.smart.sxb.view.GridSpacingItemDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

public class PhotoUploadActivity extends XYDBaseActivity<ActivityPhotoUploadBinding> {

    private PhotoUploadAdapter mPhotoUploadAdapter;
    /**
     * The same list object is given to the adapter, and both the preview and the upload read it,
     * so they see whatever photos it holds at that moment.
     */
    private ArrayList<String> urls = new ArrayList<>();
    private UploadHelper mUploadHelper;
    /**
     * Read from the launching intent in initData and sent with both the CheckRead and the save
     * requests.
     */
    private String papergroupid;
    private String appcourseid;
    /**
     * Shared by the asynchronous steps, so a step that ends the flow can close the dialog opened
     * in CheckRead.
     */
    private ProgressUtils mProgressUtils;


    /**
     * The extra keys must match those read in initData, and imgsUrl must not be null, because
     * initData passes the list straight to addAll.
     */
    public static void goPhotoUploadActivity(Context context, ArrayList<String> imgsUrl, String papergroupid, String appcourseid) {
        Intent intent = new Intent(context, PhotoUploadActivity.class);
        intent.putStringArrayListExtra("ImgUrls", imgsUrl);
        intent.putExtra("papergroupId", papergroupid);
        intent.putExtra("appcourseid", appcourseid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_upload;
    }

    @Override
    protected boolean isUseEventBus() {
        // EventBus registration is done by hand instead, in initData and onDestroy.
        return false;
    }

    @Override
    protected void initData() {
        mProgressUtils = new ProgressUtils(this);
        // Paired with the unregister in onDestroy, and needed so that onMasterEvent receives
        // photo-removal events.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).titleBar(bindingView.layoutToolbar.toolbar).statusBarDarkFont(true).init();
        mUploadHelper = new UploadHelper();
        bindingView.layoutToolbar.toolbarTitle.setText("上传作业");

        ArrayList<String> ImgUrls = getIntent().getStringArrayListExtra("ImgUrls");
        papergroupid = getIntent().getStringExtra("papergroupId");
        appcourseid = getIntent().getStringExtra("appcourseid");

        // The "-1" marker must go first so that position 0 is always the add tile. For example,
        // with two photos the list is ["-1", a, b].
        urls.add("-1");
        urls.addAll(ImgUrls);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        bindingView.rvList.setLayoutManager(layoutManager);
        mPhotoUploadAdapter = new PhotoUploadAdapter(urls);
        mPhotoUploadAdapter.setOnItemClickListener((adapter, view, pos) -> {
            // Position 0 is the add tile. Any other position is a photo, opened in the previewer.
            if (pos == 0) {
                //6.0以上版本要获取动态权限
                RxPermissions rxPermissions = new RxPermissions(this);
                // RxPermissions emits true only when both storage and camera permissions are
                // granted. On a denial only a toast is shown.
                addDisposable(rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                // Allows JPEG and PNG plus camera capture, up to 15 images in each
                                // pick. Request code 200 must match the check in onActivityResult.
                                Matisse.from(this)
                                        .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG))
                                        .capture(true)//是否需要照相
                                        .countable(true)
                                        .captureStrategy(new CaptureStrategy(true, "com.smart.sxb.fileProvider"))
                                        .maxSelectable(15)
                                        .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                                        .thumbnailScale(0.85f)
                                        .theme(R.style.Matisse_Zhihu)
                                        .imageEngine(new MyGlideEngine())
                                        .forResult(200);
                            } else {
                                ToastUtils.show(App.getAppContext(), "需要相应的权限");
                            }
                        }));

            } else {
                Intent intent = new Intent(getBaseContext(), PhotoViewActivity.class);
                PicBean picBean = new PicBean();
                // The placeholder is skipped, so the tapped position is shifted down by one. For
                // example, tapping position 3 opens photo index 2.
                picBean.setPicList(urls.subList(1, urls.size()));
                picBean.setIsdark(1);
                picBean.setPos(pos - 1);
                intent.putExtra("Intent_PicList", picBean);
                getBaseContext().startActivity(intent);
            }
        });
        bindingView.rvList.addItemDecoration(new GridSpacingItemDecoration(3, UIUtils.dip2px(getBaseContext(), 10), true));
        bindingView.rvList.setAdapter(mPhotoUploadAdapter);
    }

    @Override
    protected void initListener() {
        // throttleFirst ignores repeat taps that come within AppConstant.ThrottleFirst
        // milliseconds of the first one.
        addDisposable(RxView.clicks(bindingView.layoutToolbar.ivBack).throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> finish()));

        // Upload always starts with the server check, never with the upload itself.
        addDisposable(RxView.clicks(bindingView.btnUopload).throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            CheckRead();
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks, other request codes and a missing result intent are all ignored.
        if (data != null && requestCode == 200 && resultCode == RESULT_OK) {
            List<String> photoPaths = new ArrayList<>(Matisse.obtainPathResult(data));
            if (photoPaths.size() > 0) {
                // New paths are appended after the existing photos, so the placeholder stays at
                // index 0.
                mPhotoUploadAdapter.addData(photoPaths);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus 接收信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onMasterEvent(EventMessage msg) {
        // Code 1039 carries a photo index that excludes the placeholder. Adding 1 gives the
        // adapter index, so position 0 removes urls[1].
        if (msg.getCode() == 1039) {
            mPhotoUploadAdapter.remove(msg.getPosition() + 1);
        }
    }

    /**
     * 上传作业答案图片并保存
     */
    private void uploadStuAnswerPic() {
        //答案图片地址拼接字符串
        StringBuffer sb = new StringBuffer();
        // Returns when only the placeholder is left, i.e. there are no photos. The progress dialog
        // shown by CheckRead is dismissed on this path.
        if (urls.size() <= 1) {
            mProgressUtils.dismissProgressDialog();
            ToastUtils.show(getBaseContext(), "请先添加作业图片");
            return;
        }
        // Copies the photos without the placeholder and leaves the list the adapter holds as it
        // is, so "-1" is never sent for compression or upload.
        List<String> photoUrls = new ArrayList<>(urls.subList(1, urls.size()));
        // Luban's get() compresses synchronously, which is why it runs on the io scheduler. toList
        // waits for every file, so a failure on any one photo goes to the error handler, and
        // nothing is uploaded.
        addDisposable(Observable.fromIterable(photoUrls)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(FileUtil::getFileByPath)
                .map(file -> Luban.with(getBaseContext()).load(file).get())
                .toList()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> new Thread(() -> {
                    for (File ele : files) {
                        sb.append(mUploadHelper.uploadHeadUrl(ele.getAbsolutePath())).append(",");
                    }
                    // The joined string is used on the UI thread because SaveStuAnswerPic goes on
                    // to show toasts and may finish the activity.
                    runOnUiThread(() -> {
                        String picurls = sb.toString();
                        if (!TextUtils.isEmpty(picurls)) {
                            // Drops the trailing comma. For example, "a,b," becomes "a,b". When
                            // nothing was appended, no save request is sent.
                            SaveStuAnswerPic(picurls.substring(0, picurls.length() - 1));
                        }
                    });
                }).start(), throwable -> {
                    // Reached when path lookup or compression fails. The dialog is closed here
                    // because no later step will run.
                    ToastUtils.show(getBaseContext(), "图片处理失败");
                    mProgressUtils.dismissProgressDialog();
                }));
    }

    /**
     * Sends the ids, the comma-joined addresses, and the student id and name from
     * AppUtil.getUserModel(). On success the screen closes. On a fault it stays open, so the user
     * can press upload again.
     */
    private void SaveStuAnswerPic(String picurls) {
        Map<String, Object> map = new HashMap<>();
        map.put("papergroupid", papergroupid);
        map.put("answerimgs", picurls);
        map.put("stuid", AppUtil.getUserModel().uid);
        map.put("stuname", AppUtil.getUserModel().nikename);
        map.put("appcourseid", appcourseid);
        Observable observable = HttpMethods.getInstance().getHttpApi().SaveStuAnswerPic(map);
        OnNetCallback callback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                ToastUtils.show(getBaseContext(), base.getMsg());
                mProgressUtils.dismissProgressDialog();
                finish();
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(getBaseContext(), errorMsg);
                mProgressUtils.dismissProgressDialog();
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, callback);
    }

    /**
     * Shows the progress dialog, then checks with the server first. When the data is "2" no upload
     * takes place and the dialog is dismissed.
     */
    private void CheckRead() {
        // The dialog stays up through the check, the compression and the upload. Each branch below
        // or in uploadStuAnswerPic that ends the flow closes it.
        mProgressUtils.showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("papergroupid", papergroupid);
        map.put("stuid", AppUtil.getUserModel().uid);
        map.put("appcourseid", appcourseid);
        Observable observable = HttpMethods.getInstance().getHttpApi().CheckRead(map);
        OnNetCallback callback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                // Only the data value "2" blocks the upload, with a toast saying the homework was
                // already reviewed. Any other value, including null, goes on to the upload.
                if (!"2".equals(base.getData())) {
                    uploadStuAnswerPic();
                } else {
                    mProgressUtils.dismissProgressDialog();
                    ToastUtils.show(getBaseContext(), "作业已批阅，不能重复上传");
                }
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(getBaseContext(), errorMsg);
                mProgressUtils.dismissProgressDialog();
            }
        };
        HttpMethods.getInstance().toSubscribe(observable, callback);
    }
}
