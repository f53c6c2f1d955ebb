/*
 * Shows opening classes as an expandable list whose download items are fetched per class, and
 * shares or deletes each item's lecture notes or homework file. The class list loads the first
 * time the page becomes visible; pull-to-refresh and load-more are turned off in initData. Sharing
 * uses a copy named after the item description. When neither that copy nor the MD5-named cache
 * exists, DownloadManager fetches the file and the EventBus completion event reruns shareFile with
 * the url, name and type saved in fields. Deleting asks the server first and then removes both
 * local files.
 */
package com.smart.sxb.module_mine.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jm.ef.store_lib.event.EventMessage;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smart.sxb.R;
import com.smart.sxb.adapter.RushDownloadAdapter;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.bean.RushDownloadBean;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.databinding.FragmentRealTestDownloadBinding;
import com.smart.sxb.download.Constant;
import com.smart.sxb.download.DownloadInfo;
import com.smart.sxb.download.DownloadManager;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.FileUtil;
import com.smart.sxb.util.IPermission;
import com.smart.sxb.util.LocalFileShareUtil;
import com.smart.sxb.util.ProgressUtils;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.util.ViewHelper;
import com.zzhoujay.richtext.ext.MD5;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RushDownloadFragment extends XYDBaseFragment<FragmentRealTestDownloadBinding> implements RushDownloadAdapter.OnItemsClickListener, OnRefreshListener {
    private RushDownloadAdapter mAdapter;
    /**
     * Backing list for the adapter. Each entry holds one class and, once fetched, its child
     * download items and expanded state.
     */
    private List<RushDownloadBean> dataRushDownloadBeans = new ArrayList<>();

    private ProgressUtils mProgressUtils;
    private ViewHelper mViewHelper;

    /**
     * shareName, url and resType are saved by shareFile so that onMasterEvent can repeat the share
     * after a download finishes.
     */
    private String shareName;
    private String url;
    private int resType = 1;     //资源类型,1课程讲义,2课后作业

    private boolean isDestroy;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_real_test_download;
    }

    /**
     * Follows setUserVisibleHint, and onMasterEvent ignores events while it is false.
     */
    private boolean isVisible = true;
    /**
     * Set only after a successful class list load, so a failed load is retried the next time the
     * page becomes visible.
     */
    private boolean isLoad = false;

    public static RushDownloadFragment getInstance() {
        return new RushDownloadFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        // Loads lazily the first time the page is shown; later visibility changes do not reload.
        if (isVisible && !isLoad) {
            DownloadView();
        }
    }

    @Override
    protected void initData() {
        isDestroy = false;
        EventBus.getDefault().register(this);
        mProgressUtils = new ProgressUtils(getActivity());
        mViewHelper = new ViewHelper(bindingView.helperContainer);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        bindingView.recyclerview.setLayoutManager(linearLayoutManager);
        // Created with no data; DownloadView later supplies the list through setNewData.
        mAdapter = new RushDownloadAdapter(null);
        bindingView.recyclerview.setAdapter(mAdapter);
        // With both gestures off, onRefresh is not reached by pulling the list.
        bindingView.smartrefreshlayout.setEnableLoadMore(false);
        bindingView.smartrefreshlayout.setEnableRefresh(false);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemsClickListener(this);
        // A child-view click on a class row loads or toggles that class's items, passing the class
        // oid and the row index.
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> getItemList(dataRushDownloadBeans.get(i).mMainBean.oid + "", i));
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    /**
     * Rebuilds the whole list from the openingclasslist array, wrapping each class in a new row
     * with no children. Items that were expanded before a reload are dropped.
     */
    private void DownloadView() {
        Observable Observable = HttpMethods.getInstance().getHttpApi().DownloadView();
        OnNetCallback netCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base reqBean) {
                String data = reqBean.getData();
                // Cleared only once a response arrives, so a failed request leaves the existing
                // rows in the list.
                dataRushDownloadBeans.clear();
                JSONObject jsonObject = JSON.parseObject(data);
                List<RushDownloadBean.MainBean> openingclasslist = JSON.parseArray(jsonObject.getString("openingclasslist"), RushDownloadBean.MainBean.class);
                for (RushDownloadBean.MainBean mainBean : openingclasslist) {
                    RushDownloadBean bean = new RushDownloadBean();
                    bean.mMainBean = mainBean;
                    dataRushDownloadBeans.add(bean);
                }
                // An empty array shows the empty view, and the adapter still receives the cleared
                // list.
                if (openingclasslist.size() <= 0) {
                    mViewHelper.showEmptyView();
                } else {
                    mViewHelper.showSuccessView();
                }
                mAdapter.setNewData(dataRushDownloadBeans);
                bindingView.smartrefreshlayout.finishRefresh();
                isLoad = true;
            }

            @Override
            protected void onFault(String errorMsg) {
                mViewHelper.showErrorView("");
                bindingView.smartrefreshlayout.finishRefresh(false);
            }
        };
        HttpMethods.getInstance().toSubscribe(Observable, netCallback);
    }

    /**
     * Expands a class row. Items already loaded are toggled between expanded and collapsed without
     * a request. Otherwise worddownloadlist is fetched for downloadId, stored in the row and shown
     * expanded. A row whose last fetch returned no items is fetched again on each click.
     */
    private void getItemList(String downloadId, int positionx) {
        if (dataRushDownloadBeans.get(positionx).childs != null && dataRushDownloadBeans.get(positionx).childs.size() > 0) {
            dataRushDownloadBeans.get(positionx).arrowUp = !dataRushDownloadBeans.get(positionx).arrowUp;
            mAdapter.notifyDataSetChanged();
            return;
        }
        Observable Observable = HttpMethods.getInstance().getHttpApi().DownloadList(downloadId);
        OnNetCallback netCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base reqBean) {
                String data = reqBean.getData();
                JSONObject jsonObject = JSON.parseObject(data);
                List<RushDownloadBean.ChildBean> worddownloadlist = JSON.parseArray(jsonObject.getString("worddownloadlist"), RushDownloadBean.ChildBean.class);
                dataRushDownloadBeans.get(positionx).childs = worddownloadlist;
                dataRushDownloadBeans.get(positionx).arrowUp = true;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(getContext(), errorMsg);
            }
        };
        HttpMethods.getInstance().toSubscribe(Observable, netCallback);
    }

    /**
     * Lecture notes are shared under the item description plus the (课程讲义) suffix with type 1.
     * shareHomework uses the (课后作业) suffix and type 2.
     */
    @Override
    public void shareJy(String courseware, int p, int po) {
        shareFile(courseware, dataRushDownloadBeans.get(p).childs.get(po).describes + "(课程讲义)", 1);
    }

    @Override
    public void shareHomework(String homework, int p, int po) {
        shareFile(homework, dataRushDownloadBeans.get(p).childs.get(po).describes + "(课后作业)", 2);
    }

    @Override
    public void delete(RushDownloadBean.ChildBean childBean) {
        DeleteDownload(childBean);
    }

    /**
     * Looks first for the description-named copy, then for the MD5-named cache, and downloads only
     * when neither exists. For example, a url ending "a.pdf" with the name "Lesson 3(课程讲义)" gives
     * the copy "Lesson 3(课程讲义).pdf". After a download, onMasterEvent calls this again with the
     * saved fields, and the second call finds the cache and copies it. The copy is not removed
     * when the view is destroyed; DeleteDownload removes it.
     */
    private void shareFile(String url, String oldFileName, int resType) {
        // Saved before any check so that a download started here can be shared again from
        // onMasterEvent.
        this.url = url;
        this.shareName = oldFileName;
        this.resType = resType;
        // The extension is everything from the URL's last dot. A URL without a dot makes
        // substring(-1) throw.
        String oldPath = oldFileName + "" + url.substring(url.lastIndexOf("."));
        File oldFile = new File(Constant.FILE_PATH + File.separator + oldPath);
        if (!isInDownloadDir(oldFile)) {
            return;
        }
        if (oldFile.exists()) {
            LocalFileShareUtil.shareFile(getContext(), oldFile);
        } else {
            String localPath = Constant.FILE_PATH + File.separator + MD5.generate(url)
                    + url.substring(url.lastIndexOf("."));
            File file = new File(localPath);
            if (!isInDownloadDir(file)) {
                return;
            }
            if (file.exists()) {
                FileUtil.copyfile(file, oldFile, false);
                if (oldFile.exists()) {
                    LocalFileShareUtil.shareFile(getContext(), oldFile);
                }
            } else {
                downloadPaper(url);
            }
        }
    }

    /**
     * Resolves both paths canonically and accepts only files under the download directory. The
     * trailing separator makes a sibling directory with the same prefix fail, and an IOException
     * yields false.
     */
    private static boolean isInDownloadDir(File file) {
        try {
            String base = new File(Constant.FILE_PATH).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Requests storage permissions with request code 1 before starting the download. onMasterEvent
     * dismisses the progress dialog.
     */
    private void downloadPaper(final String url) {
        IPermission.Permission.init(getChildFragmentManager())
                .want("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .check(1, new IPermission.ResultListener() {
                    @Override
                    public void onPermissionsGranted(IPermission p, int requestCode) {
                        // 可以使用权限啦
                        mProgressUtils.showProgressDialog("正在下载..");
                        DownloadManager.getInstance().download(url);
                    }

                    @Override
                    public void onPermissionsDenied(IPermission p, int requestCode) {
                        ToastUtils.show(getContext(), "拒绝权限将无法使用下载功能");
                    }
                });
    }

    /**
     * 下载完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onMasterEvent(EventMessage msg) {
        // Dropped while the page is hidden. A finished download reruns shareFile with the fields
        // saved by the last share request, without reading which file the event reports. An error
        // only shows a toast.
        if (!isVisible) return;
        if (msg.getCode() == EventCode.event_code_update_download && !isDestroy) {
            DownloadInfo info = (DownloadInfo) msg.getData();
            if ("over".equals(info.getDownloadStatus())) {
                //下载完成
                shareFile(url, shareName, resType);
                mProgressUtils.dismissProgressDialog();
            } else if ("error".equals(info.getDownloadStatus())) {
                //下载失败
                ToastUtils.show(getContext(), "试卷下载失败");
                mProgressUtils.dismissProgressDialog();
            }
        }
    }

    /**
     * Deletes the item on the server, then removes the MD5-named cache and the description-named
     * copy for each of courseware and homework that has a URL. Each file is deleted only when it
     * resolves inside the download directory and exists. The row itself is not removed from the
     * adapter in this callback.
     */
    private void DeleteDownload(RushDownloadBean.ChildBean bean) {
        mProgressUtils.showProgressDialog();
        Observable Observable = HttpMethods.getInstance().getHttpApi().DeleteDownload(bean.oid + "");
        OnNetCallback netCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base reqBean) {
                if (mAdapter.getDatas().size() <= 0) {
                    mViewHelper.showEmptyView();
                }
                mProgressUtils.dismissProgressDialog();
                String zipCourseware = bean.courseware;
                String zipHomework = bean.homework;

                // An empty or null URL skips that file type, so substring is never called on it.
                if (!TextUtils.isEmpty(zipCourseware)) {
                    String localPath = Constant.FILE_PATH + File.separator + MD5.generate(zipCourseware)
                            + zipCourseware.substring(zipCourseware.lastIndexOf("."));
                    // Built the same way shareFile names the copy, so it matches the file shared
                    // earlier.
                    String shareName = Constant.FILE_PATH + File.separator + bean.describes + "(课程讲义)"
                            + zipCourseware.substring(zipCourseware.lastIndexOf("."));
                    File localFile = new File(localPath);
                    File shareFile = new File(shareName);
                    if (isInDownloadDir(localFile) && localFile.exists()) {
                        localFile.delete();
                    }
                    if (isInDownloadDir(shareFile) && shareFile.exists()) {
                        shareFile.delete();
                    }
                }

                if (!TextUtils.isEmpty(zipHomework)) {
                    String localPath = Constant.FILE_PATH + File.separator + MD5.generate(zipHomework)
                            + zipHomework.substring(zipHomework.lastIndexOf("."));
                    String shareName = Constant.FILE_PATH + File.separator + bean.describes + "(课后作业)"
                            + zipHomework.substring(zipHomework.lastIndexOf("."));
                    File localFile = new File(localPath);
                    File shareFile = new File(shareName);
                    if (isInDownloadDir(localFile) && localFile.exists()) {
                        localFile.delete();
                    }
                    if (isInDownloadDir(shareFile) && shareFile.exists()) {
                        shareFile.delete();
                    }
                }

            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(getContext(), errorMsg);
                mProgressUtils.dismissProgressDialog();
            }
        };
        HttpMethods.getInstance().toSubscribe(Observable, netCallback);
    }

    @Override
    public void onDestroyView() {
        // Set before super so that events delivered during teardown are ignored; no local files
        // are removed here.
        isDestroy = true;
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the class list from the server, replacing every row and collapsing all items.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        DownloadView();
    }
}
