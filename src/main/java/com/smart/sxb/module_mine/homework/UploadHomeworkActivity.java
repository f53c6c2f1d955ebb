/*
 * Lets the user pick a course, a grade and up to eight pictures, then uploads the pictures with
 * the grade and course names. initData builds a nine-course grid whose adapter tracks the selected
 * course, and a picture grid whose first entry is the "-1" add cell. Tapping that cell asks for
 * storage and camera permission and opens the Matisse picker under request code 200, and
 * onActivityResult appends the returned paths to the grid. The grade comes only from GradeDialog,
 * which is filled from a JSON list cached in Hawk. The upload button checks course, then grade,
 * then picture count, shows a progress dialog and sends every picture entry except the first
 * through HttpHelper.
 */
package com.smart.sxb.module_mine.homework;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.jm.ef.store_lib.bean.BaseBean;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.http.HttpHelper;
import com.jm.ef.store_lib.view.GridSpacingItemDecoration;
import com.orhanobut.hawk.Hawk;
import com.smart.sxb.R;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.bean.GradeListData;
import com.smart.sxb.databinding.ActivityUploadHomeworkBinding;
import com.smart.sxb.dialog.GradeDialog;
import com.smart.sxb.module_mine.homework.adpter.CourseBean;
import com.smart.sxb.module_mine.homework.adpter.HomeworkListCourseAdapter;
import com.smart.sxb.module_mine.homework.adpter.HomeworkPicAdapter;
import com.smart.sxb.util.MyGlideEngine;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.ProgressUtils;
import com.smart.sxb.util.ScrUtils;
import com.smart.sxb.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class UploadHomeworkActivity extends XYDBaseActivity<ActivityUploadHomeworkBinding> {
    /**
     * Its list is read directly at upload time and is the only source of the pictures sent.
     */
    private HomeworkPicAdapter mChooseAdapter;
    private HomeworkListCourseAdapter mAdapter;
    /**
     * Set to the first course name at start, but overwritten from the course adapter when
     * uploading, so only the adapter's selection is ever sent.
     */
    private String courseName;
    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_homework;
    }

    @Override
    protected void initData() {
        mAProgressUtils = new ProgressUtils(this);
        ImmersionBar.with(this)
                .titleBar(bindingView.title.toolbar)
                .statusBarDarkFont(true)
                .init();
        bindingView.title.toolbarTitle.setText("上传作业");

        // Six columns to a row, so the nine courses take two rows; the decoration's column count
        // matches the layout manager's.
        bindingView.rvCourse.setLayoutManager(new GridLayoutManager(this,6));
        // Starts with index 0 selected, which matches the first CourseBean from getCourseList()
        // being created selected.
        mAdapter = new HomeworkListCourseAdapter(getCourseList(), 0);
        courseName = mAdapter.getData().get(0).courseName;
        bindingView.rvCourse.addItemDecoration(new GridSpacingItemDecoration(6, ScrUtils.Dp2Px(this,5),false));
        bindingView.rvCourse.setAdapter(mAdapter);

        bindingView.rvPics.setLayoutManager(new GridLayoutManager(this,4));
        // Starts with no data; the add cell is appended next.
        mChooseAdapter = new HomeworkPicAdapter(null);
        bindingView.rvPics.addItemDecoration(new GridSpacingItemDecoration(4, ScrUtils.Dp2Px(this,5),false));
        // "-1" is the "add picture" placeholder kept at the head of the list
        mChooseAdapter.addData("-1");
        bindingView.rvPics.setAdapter(mChooseAdapter);
        // Only the add cell reacts to taps; taps on picture cells do nothing here.
        mChooseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if("-1".equals(mChooseAdapter.getData().get(position))){
                addDisposable(
                        new RxPermissions(this)
                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA)
                                .subscribe(granted -> {
                            if (granted) {
                                // RxPermissions emits one boolean that is true only when both
                                // permissions are granted. maxSelectable subtracts the whole list
                                // size, add cell included: with the add cell and three pictures,
                                // size 4 leaves 5 more, so the grid tops out at eight pictures.
                                // forResult(200) pairs with the request-code check in
                                // onActivityResult, and the capture authority must match the app's
                                // FileProvider.
                                Matisse.from(this)
                                        .choose(EnumSet.of(MimeType.JPEG,MimeType.PNG))
                                        .capture(true)
                                        .countable(true)
                                        .captureStrategy(new CaptureStrategy(true,"com.smart.sxb.fileProvider"))
                                        .maxSelectable(9-mChooseAdapter.getData().size())
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .thumbnailScale(0.85f)
                                        .theme(R.style.Matisse_Zhihu)
                                        .imageEngine(new MyGlideEngine())
                                        .forResult(200);
                            } else {
                                ToastUtils.show(App.getAppContext(), "需要相应的权限");
                            }
                        }));
            }
        });
    }

    @Override
    protected void initListener() {
        bindingView.tvCurrentGrade.setOnClickListener(view -> {
            // The dialog opens only when a grade list has been cached under Hawk_Grade_List;
            // otherwise the tap does nothing and no grade can be chosen.
            if (ObjectHelper.isNotEmpty(Hawk.get("Hawk_Grade_List",""))){
                GradeDialog.newInstance(JSON.parseArray(Hawk.get("Hawk_Grade_List",""), GradeListData.class), "")
                        .setmConfirmClickListener(new GradeDialog.OnConfirmClickListener() {
                            @Override
                            public void setData(GradeListData.GradelistData data) {
                                // The grade is sent by its name, not by an id.
                                gradeName = data.name+"";
                                bindingView.tvCurrentGrade.setText("当前年级：" + data.name);
                            }
                        })
                        .show(getSupportFragmentManager(), "年级设置");
            }

        });
        bindingView.tvCancel.setOnClickListener(view -> finish());
        bindingView.tvUpload.setOnClickListener(view -> {
            // Course is taken from the adapter's selection at the moment of the tap.
            courseName = mAdapter.getCurrentData();
            if (TextUtils.isEmpty(courseName)){
                ToastUtils.show(getBaseContext(),"请选择科目");
                return;
            }
            if (TextUtils.isEmpty(gradeName)){
                ToastUtils.show(getBaseContext(),"请选择年级");
                return;
            }
            // A size of 1 means only the add cell is present.
            if (mChooseAdapter.getData().size()<=1){
                ToastUtils.show(getBaseContext(),"请选择图片");
                return;
            }
            mAProgressUtils.showProgressDialog();
                    // subList(1, size) drops the add cell at index 0, so only image paths are
                    // sent; for example ["-1", a.jpg, b.png] sends [a.jpg, b.png].
                    HttpHelper.getInstance().uploadhomeWork(mChooseAdapter.getData().subList(1,mChooseAdapter.getData().size()), gradeName, courseName, new AbsObserver<String>() {
                        @Override
                        protected void onSuccessBean(String reback) {
                            mAProgressUtils.dismissProgressDialog();
                        }
                        @Override
                        protected boolean onBaseBean(BaseBean bean) {
                            mAProgressUtils.dismissProgressDialog();
                            ToastUtils.show(getApplicationContext(),bean.getMsg());
                            finish();
                            return super.onBaseBean(bean);
                        }

                        @Override
                        protected void onErrorRequest(Throwable e) {
                            ToastUtils.show(getApplicationContext(),e.getMessage());
                            mAProgressUtils.dismissProgressDialog();
                        }
                    });
        });
    }
    /**
     * Fixed list of nine courses; exactly one starts selected, at index 0, which the adapter's
     * starting index in initData relies on.
     */
    public List<CourseBean> getCourseList(){
        List<CourseBean> courseList = new ArrayList<>();
        courseList.add(new CourseBean("语文",true));
        courseList.add(new CourseBean("数学",false));
        courseList.add(new CourseBean("物理",false));
        courseList.add(new CourseBean("化学",false));
        courseList.add(new CourseBean("生物",false));
        courseList.add(new CourseBean("英语",false));
        courseList.add(new CourseBean("政治",false));
        courseList.add(new CourseBean("地理",false));
        courseList.add(new CourseBean("历史",false));
        return courseList;
    }
    /**
     * Shown while the upload runs; each of the three upload callbacks dismisses it.
     */
    ProgressUtils mAProgressUtils;
    /**
     * Set only by the grade dialog's confirm callback; while it is empty the upload is refused.
     */
    String gradeName;
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored.
        if (data != null && requestCode ==200&&resultCode==RESULT_OK){
            // Paths are copied into a new list and appended after the existing entries, so the add
            // cell stays first.
            List<String> mChoosePicList = new ArrayList<>(Matisse.obtainPathResult(data));
            if (mChoosePicList.size()>0){
                mChooseAdapter.addData(mChoosePicList);
            }
        }
    }
    /**
     * Starts this screen from the given Context.
     */
    public static void goUploadHomeworkActivity(Context context){
        context.startActivity(new Intent(context,UploadHomeworkActivity.class));
    }
}
