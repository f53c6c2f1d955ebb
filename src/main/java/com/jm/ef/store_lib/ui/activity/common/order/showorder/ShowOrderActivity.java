/*
 * Drives the order review screen. It reads the order parameters from the launching intent as JSON,
 * shows a horizontal strip of chosen pictures plus an add tile, and counts the comment's
 * characters. Tapping the add tile asks the view model how many more pictures fit; that number
 * comes back through a LiveData and opens the picker once permissions are granted. Picked files
 * are compressed off the main thread and handed to the view model, which owns the picture list
 * while the adapter mirrors its LiveData. The upload button passes the trimmed comment to the view
 * model, which validates it and submits.
 */
package com.jm.ef.store_lib.ui.activity.common.order.showorder;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.adapter.ImageChooseAdapter;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.ef.store_lib.bean.ShowOrderParamsBean;
import com.jm.ef.store_lib.databinding.ActivityShowOrderBinding;
import com.jm.ef.store_lib.util.FileUtil;
import com.jm.ef.store_lib.util.MyGlideEngine;
import com.jm.ef.store_lib.util.ToastUtil;
import com.luck.picture.lib.compress.Luban;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements TextWatcher only to refresh the character counter; the other two callbacks are left
 * empty.
 */
public class ShowOrderActivity extends BaseActivity<ShowOrderViewModel, ActivityShowOrderBinding> implements TextWatcher {

    /**
     * Built once in onCreated and read again on upload for the order id and order number.
     */
    private ShowOrderParamsBean paramsBean;
    /**
     * Raw JSON from the intent, read only in onCreated.
     */
    private String info;

    private ImageChooseAdapter mAdapter;

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(viewBinding.toolbar.toolbar).init();
        viewBinding.toolbar.toolbarTitle.setText("晒单");
        info = getIntent().getStringExtra("info");
        // The "info" extra must hold JSON for ShowOrderParamsBean; the parsed bean feeds both the
        // layout binding and the later upload call.
        paramsBean = JSON.parseObject(info, ShowOrderParamsBean.class);
        viewBinding.setData(paramsBean);
        LinearLayoutManager ll = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        viewBinding.rvPics.setLayoutManager(ll);
        // The adapter starts empty, and its first content is the placeholder list that getDefault
        // publishes below.
        mAdapter = new ImageChooseAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener(mListener);
        mAdapter.setOnItemChildClickListener(mChildClickListener);
        viewBinding.rvPics.setAdapter(mAdapter);
        viewBinding.etComment.addTextChangedListener(this);
        // Adds the single add tile, so the strip starts with something to tap.
        mViewModel.getDefault();
    }

    @Override
    protected void registerData() {
        // Receives whole-list updates after getDefault and after pictures are added.
        mViewModel.getImageData().observe(this, list -> {
            mAdapter.setNewData(list);
        });

        // After a delete the adapter is only refreshed; the posted list is not handed to it.
        mViewModel.getDeleteData().observe(this, list -> {
            mAdapter.notifyDataSetChanged();
        });

        // The view model posts how many more pictures may be picked, and that number becomes the
        // picker's limit.
        mViewModel.getImageSelect().observe(this, this::choosePic);

    }

    @Override
    protected void registerListener() {
        // throttleFirst keeps only the first tap in each 500 ms window, so a double tap cannot
        // finish or submit twice.
        this.addDisposable(RxView.clicks(viewBinding.toolbar.ivBack)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    finish();
                }));
        this.addDisposable(RxView.clicks(viewBinding.tvUploadPics)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The comment is trimmed before the view model's length check, so leading and
                    // trailing spaces do not count toward the ten-character minimum.
                    String content = viewBinding.etComment.getText().toString().trim();
                    mViewModel.CommodityEvaluate(paramsBean, content);
                }));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_show_order;
    }


    /**
     * Only the add tile, marked isDefault, opens the picker; taps on picture tiles are ignored.
     */
    private BaseQuickAdapter.OnItemClickListener mListener = (adapter, view, position) -> {
        if (mAdapter.getData().get(position).isDefault)
            mViewModel.choosePic();
    };

    /**
     * Only clicks on the delete icon remove that position from the view model's list; other child
     * views do nothing.
     */
    private BaseQuickAdapter.OnItemChildClickListener mChildClickListener = (adapter, view, position) -> {
        if (view.getId() == R.id.iv_delete) {
            mViewModel.deletePic(position);

        }
    };

    /**
     * count is the remaining capacity, for example 3 when one picture is already chosen.
     * RxPermissions emits one combined result for the three permissions, so the picker opens only
     * when all of them are granted; otherwise a toast asks for them.
     */
    private void choosePic(int count) {
        this.addDisposable(new RxPermissions(getContext())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        // Limits picks to JPEG and PNG, allows taking a photo through the given
                        // file provider authority, caps the selection at count, and uses request
                        // code 200, which onActivityResult matches.
                        Matisse.from(getContext())
                                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG))
                                .capture(true)
                                .countable(true)
                                .captureStrategy(new CaptureStrategy(true, "com.smart.sxb.fileProvider"))
                                .maxSelectable(count)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .theme(R.style.Matisse_Zhihu)
                                .imageEngine(new MyGlideEngine())
                                .forResult(200);
                    } else {
                        ToastUtil.getInstance().showToast(getContext(), "需要相应的权限");
                    }
                })
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can return no data, so a null intent is skipped before any paths are
        // read.
        if (data != null) {
            if (requestCode == 200 && resultCode == RESULT_OK) {
                List<String> paths = new ArrayList<>(Matisse.obtainPathResult(data));
                // Each path becomes a File and is compressed with Luban on the io scheduler. Each
                // emission is a list of compressed files, so setChoosedImg runs once per picked
                // image on the main thread. An error in any step shows a toast and ends the
                // stream, so later images are not added.
                if (paths.size() > 0)
                    this.addDisposable(Observable.fromIterable(paths)
                            .subscribeOn(Schedulers.io())
                            .map(FileUtil::getFileByPath)
                            .map(file -> Luban.with(getContext()).load(file).get())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(list -> {
                                mViewModel.setChoosedImg(list);
                            }, throwable -> ToastUtil.getInstance().showToast(getContext(), "图片处理失败"))
                    );
            }
        }
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length against 200, for example "12/200"; it reports the count but
        // does not cap input.
        viewBinding.tvTextNum.setText(String.format("%d/200", s.length()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
