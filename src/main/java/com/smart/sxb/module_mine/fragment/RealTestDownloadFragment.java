/*
 * Shows the user's downloaded papers as a paged list fetched from the server, and lets each row be
 * opened, deleted or shared. MyDownload asks for 20 rows per page using the page counter, which
 * refresh resets to 1 and each successful response advances. Sharing looks for a cached file named
 * by the MD5 of the paper URL. If it is missing, DownloadManager fetches it and the EventBus
 * completion event calls shareFile for the row last clicked. Shared files are copied under the
 * paper title, recorded in sharedUrl, and deleted on a background thread when the view is
 * destroyed.
 */
package com.smart.sxb.module_mine.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;

import com.alibaba.fastjson.JSON;
import com.jm.ef.store_lib.event.EventMessage;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smart.sxb.R;
import com.smart.sxb.activity.home.course.CoursesDetailsActivity;
import com.smart.sxb.adapter.RealDownloadAdapter;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.bean.DownloadManagerBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealTestDownloadFragment extends XYDBaseFragment<FragmentRealTestDownloadBinding> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Next 1-based page to request. onRefresh resets it to 1, and it advances after every
     * successful response, including an empty one.
     */
    private int page = 1;
    /**
     * Row whose send or delete icon was tapped last. The download completion handler shares this
     * row's file, so it must still name the row that started the download.
     */
    private DownloadManagerBean.WorddownloadlistBean currentWorddownloadlistBean;

    private RealDownloadAdapter mDownloadManagerAdapter;
    private List<DownloadManagerBean.WorddownloadlistBean> data = new ArrayList<>();
    private ViewHelper mViewHelper;

    private ProgressUtils mProgressUtils;
    /**
     * Relative names of the title-named copies made for sharing, kept without duplicates so
     * onDestroyView deletes each one once.
     */
    private List<String> sharedUrl = new ArrayList<>();
    /**
     * Set when the view is torn down so that late download events are ignored.
     */
    private boolean isDestroy;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_real_test_download;
    }

    /**
     * Follows setUserVisibleHint, and onMasterEvent ignores every event while it is false. It
     * starts as true, so a fragment that never gets a hint still reacts.
     */
    private boolean isVisible = true;

    public static RealTestDownloadFragment getInstance() {
        return new RealTestDownloadFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
    }

    @Override
    protected void initData() {
        mProgressUtils = new ProgressUtils(getActivity());
        isDestroy = false;
        // Registered here by hand and unregistered in onDestroyView, because isUseEventBus returns
        // false.
        EventBus.getDefault().register(this);
        mViewHelper = new ViewHelper(bindingView.helperContainer);
        mDownloadManagerAdapter = new RealDownloadAdapter(data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        bindingView.recyclerview.setLayoutManager(linearLayoutManager);
        mDownloadManagerAdapter.setOnItemClickListener((adapter, view, i) -> {
            CoursesDetailsActivity.laucherActivity(getContext(), data.get(i).getClassid());
        }
        );

        mDownloadManagerAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            // Stored before branching so that a later download completion can find this row.
            currentWorddownloadlistBean = data.get(i);
            if (view.getId() == R.id.iv_paper_delete) {
                DeleteDownload(i, currentWorddownloadlistBean.getWid() + "");
            } else if (view.getId() == R.id.iv_paper_send) {
                // The cache name is the MD5 of the paper URL plus everything from its last dot.
                // For example, a URL ending in "paper.docx" gives the hash followed by ".docx". A
                // URL with no dot makes substring(-1) throw.
                String localPath = Constant.FILE_PATH + File.separator + MD5.generate(currentWorddownloadlistBean.getPaperurl())
                    + currentWorddownloadlistBean.getPaperurl().substring(currentWorddownloadlistBean.getPaperurl().lastIndexOf("."));
                File file = new File(localPath);
                // A cached file is shared at once. Otherwise the file is downloaded first and
                // shared when onMasterEvent sees the "over" status.
                if (file.exists()) {
                    shareFile(currentWorddownloadlistBean, file);
                } else {
                    downloadPaper(currentWorddownloadlistBean);
                }
            }
        });
        bindingView.recyclerview.setAdapter(mDownloadManagerAdapter);
        bindingView.smartrefreshlayout.setOnRefreshListener(this);
        bindingView.smartrefreshlayout.setOnLoadMoreListener(this);

        // 加载数据
        MyDownload();
    }

    /**
     * Copies the MD5-named cache file to a name built from the row title and shares that copy.
     * Slashes in the title become dashes so the title cannot add directory levels: "Unit 1/2" with
     * a .docx URL becomes "Unit 1-2.docx". Both paths must resolve inside the download directory,
     * or nothing happens.
     */
    private void shareFile(DownloadManagerBean.WorddownloadlistBean worddownloadlistBean, File file) {
        String fileName = worddownloadlistBean.getTitle();
        if (fileName.contains("/")) {
            fileName = fileName.replaceAll("/", "-");
        }
        String oldPath = fileName + worddownloadlistBean.getPaperurl().substring(worddownloadlistBean.getPaperurl().lastIndexOf("."));
        File oldFile = new File(Constant.FILE_PATH + File.separator + oldPath);
        if (!isInDownloadDir(oldFile) || !isInDownloadDir(file)) {
            return;
        }
        // Recorded before the copy, so the file is removed on destroy even if the share does not
        // happen.
        if (!sharedUrl.contains(oldPath)) {
            sharedUrl.add(oldPath);
        }
        FileUtil.copyfile(file, oldFile, false);
        // Sharing waits until the copy exists with the same byte length as the source, so a failed
        // or partial copy is not shared.
        if (oldFile.exists() && oldFile.length() == file.length()) {
            LocalFileShareUtil.shareFile(App.getAppContext(), oldFile);
        }
    }

    /**
     * Resolves both paths canonically, which removes ".." and symbolic links, and accepts the file
     * only if it lies under the download directory. The trailing separator stops a sibling such as
     * "/data/dl2/x" from matching the base "/data/dl". Any IOException counts as outside.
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
     * Requests the current page of 20 rows. On success, page 1 replaces the list and later pages
     * append to it. On failure the page counter stays unchanged, so the next load-more asks for
     * the same page again.
     */
    private void MyDownload() {
        Map<String, Object> map = new HashMap();
        map.put("page", page);
        map.put("pageSize", 20);
        Observable Observable = HttpMethods.getInstance().getHttpApi().MyDownload(map);
        OnNetCallback netCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base reqBean) {
                DownloadManagerBean downloadManagerBean = JSON.parseObject(reqBean.getData(), DownloadManagerBean.class);
                mViewHelper.showSuccessView();
                // The empty view appears only when the response is empty and no earlier rows will
                // remain; the success view is set first and then replaced.
                if (downloadManagerBean.getWorddownloadlist().size() <= 0 && (page == 1 || data.size() <= 0)) {
                    mViewHelper.showEmptyView();
                }
                // The list is cleared when the response arrives, not when the refresh starts, so
                // old rows stay visible during the request.
                if (page == 1) {
                    data.clear();
                }
                data.addAll(downloadManagerBean.getWorddownloadlist());
                mDownloadManagerAdapter.notifyDataSetChanged();
                page++;
                // Both loaders are finished, because either a refresh or a load-more may have
                // started this request.
                bindingView.smartrefreshlayout.finishLoadMore();
                bindingView.smartrefreshlayout.finishRefresh();
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(getContext(), errorMsg);
                // A failure on a later page keeps the loaded rows and only shows the toast.
                if (page == 1) {
                    mViewHelper.showErrorView("");
                }
                bindingView.smartrefreshlayout.finishRefresh(false);
                bindingView.smartrefreshlayout.finishLoadMore(false);
            }
        };
        HttpMethods.getInstance().toSubscribe(Observable, netCallback);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        MyDownload();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before the call so that MyDownload clears the list when the first page comes back.
        page = 1;
        MyDownload();
    }


    /**
     * Deletes the record on the server, then removes the cached file and the row at pos. pos is
     * the index captured when the row was clicked.
     */
    private void DeleteDownload(final int pos, final String wid) {
        mProgressUtils.showProgressDialog();
        Observable Observable = HttpMethods.getInstance().getHttpApi().DeleteDownload(wid);
        OnNetCallback netCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base reqBean) {
                // Must run before data.remove, because deleteFile reads the row at pos to rebuild
                // its cache name.
                deleteFile(pos);
                data.remove(pos);
                mDownloadManagerAdapter.notifyDataSetChanged();
                ToastUtils.show(getContext(), reqBean.getMsg());
                mProgressUtils.dismissProgressDialog();
                if (data.size()<=0) {
                    mViewHelper.showEmptyView("");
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

    /**
     * Rebuilds the MD5 cache name from the row's URL and checks the full path inside the download
     * directory. Only the relative name is passed to Constant.deleteFile.
     */
    private void deleteFile(int pos) {
        String path = MD5.generate(data.get(pos).getPaperurl()) +
            data.get(pos).getPaperurl().substring(data.get(pos).getPaperurl().lastIndexOf("."));
        if (isInDownloadDir(new File(Constant.FILE_PATH + File.separator + path))) {
            Constant.deleteFile(path);
        }
    }

    /**
     * Asks for storage permissions with request code 1 and starts the download of the paper URL
     * once they are granted. The progress dialog stays up until onMasterEvent gets an "over" or
     * "error" status.
     */
    private void downloadPaper(final DownloadManagerBean.WorddownloadlistBean bean) {
        IPermission.Permission.init(getChildFragmentManager())
            .want("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
            .check(1, new IPermission.ResultListener() {
                @Override
                public void onPermissionsGranted(IPermission p, int requestCode) {
                    // 可以使用权限啦
                    mProgressUtils.showProgressDialog("正在下载试卷..");
                    DownloadManager.getInstance().download(bean.getPaperurl());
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
        // Events are ignored while the page is hidden or after onDestroyView. An "over" status
        // shares the file named by the download info for the last clicked row. "error" shows a
        // toast, and any other status does nothing.
        if (!isVisible) return;
        if (msg.getCode() == EventCode.event_code_update_download && !isDestroy) {
            DownloadInfo info = (DownloadInfo) msg.getData();
            if ("over".equals(info.getDownloadStatus())) {
                //下载完成
                shareFile(currentWorddownloadlistBean, new File(Constant.FILE_PATH + File.separator + info.getFileName()));
                mProgressUtils.dismissProgressDialog();
            } else if ("error".equals(info.getDownloadStatus())) {
                //下载失败
                ToastUtils.show(getContext(), "试卷下载失败");
                mProgressUtils.dismissProgressDialog();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Set before super so that events delivered during teardown are dropped.
        isDestroy = true;
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Deletes every recorded share copy off the main thread. The stored names are relative to
        // the download directory.
        new Thread(() -> {
            for (String fileUrl : sharedUrl) {
                Constant.deleteFile(fileUrl);
            }
        }).start();
    }
}
