/*
 * Form for a return request on one item of an order: it loads the return page data, lets the user
 * choose a reason, add up to nine pictures and write remarks, then submits. The view model owns
 * all state; the activity only relays clicks and renders LiveData. For pictures, tapping the add
 * tile asks the view model, which posts how many more may be chosen. choosePic then requests
 * permissions and opens the picker with that limit, and onActivityResult compresses the results
 * before handing them back. For the reason, tapping its row makes the view model post the loaded
 * reason list, which opens a dialog whose pick goes back to the view model.
 */
package com.jm.ef.store_lib.ui.activity.common.order.service.back;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.adapter.ImageChooseAdapter;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.ef.store_lib.bean.ServicePageBean;
import com.jm.ef.store_lib.databinding.ActivityGoodsBackApplyBinding;
import com.jm.ef.store_lib.util.FileUtil;
import com.jm.ef.store_lib.util.MyGlideEngine;
import com.jm.ef.store_lib.util.ToastUtil;
import com.jm.ef.store_lib.view.dialog.BackReasonDialog;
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

public class GoodsBackApplyActivity extends BaseActivity<GoodsBackApplyViewModel, ActivityGoodsBackApplyBinding> {
    private ImageChooseAdapter mAdapter;
    private String orderNumber;
    private String commodityId;
    /**
     * Only the placeholder tile, flagged isDefault, opens the picker; taps on a picture tile do
     * nothing.
     */
    private BaseQuickAdapter.OnItemClickListener mListener = (adapter, view, position) -> {
        if (mAdapter.getData().get(position).isDefault)
            mViewModel.choosePic();
    };

    private BaseQuickAdapter.OnItemChildClickListener mChildClickListener = (adapter, view, position) -> {
        if (view.getId() == R.id.iv_delete) {
            mViewModel.deletePic(position);
        }
    };

    /**
     * onCreated reads the order number and commodity id from these extras; started any other way,
     * the page queries the view model with nulls.
     */
    public static void goGoodsBackApplyActivity(Context context, String orderNumber, String commodityId) {
        Intent intent = new Intent(context, GoodsBackApplyActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("commodityId", commodityId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(viewBinding.toolbar.toolbar).init();
        viewBinding.toolbar.toolbarTitle.setText("申请退货");
        orderNumber = getIntent().getStringExtra("orderNumber");
        commodityId = getIntent().getStringExtra("commodityId");

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        viewBinding.rvPics.setLayoutManager(manager);
        // Starts empty; the view model's list with its placeholder tile reaches it through the
        // image LiveData observer.
        mAdapter = new ImageChooseAdapter(null);
        mAdapter.setOnItemChildClickListener(mChildClickListener);
        mAdapter.setOnItemClickListener(mListener);
        viewBinding.rvPics.setAdapter(mAdapter);
        mViewModel.ReturnsOrderView(orderNumber, commodityId);
    }

    @Override
    protected void registerData() {
        mViewModel.getData().observe(this, bean -> {
            viewBinding.setData(bean);
        });
        mViewModel.getReason().observe(this, list -> showReason(list));
        mViewModel.getCount().observe(this, count -> viewBinding.tvCount.setText(String.valueOf(count)));
        mViewModel.getImageData().observe(this, list -> mAdapter.setNewData(list));
        // Deletion posts the list again, but this observer only refreshes the adapter rather than
        // replacing its data.
        mViewModel.getDeleteData().observe(this, list -> mAdapter.notifyDataSetChanged());
        // The posted value is the number of pictures still allowed, used as the picker's selection
        // limit.
        mViewModel.getImageSelect().observe(this, integer -> choosePic(integer));
    }

    @Override
    protected void registerListener() {
        addDisposable(
                RxView.clicks(viewBinding.toolbar.ivBack)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> finish())
        );

        addDisposable(
                RxView.clicks(viewBinding.llReason)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> mViewModel.showReason())
        );

        addDisposable(
                RxView.clicks(viewBinding.tvUpload)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            // Remarks are trimmed so that whitespace-only input counts as empty in
                            // the view model's check.
                            String remarks = viewBinding.etReason.getText().toString().trim();
                            mViewModel.ReturnsOrder(orderNumber, commodityId, remarks);
                        })
        );
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_back_apply;
    }

    @Override
    protected boolean isDarkStatus() {
        return false;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Storage and camera permission are requested together because the picker can also take a
     * photo; the combined result is true only if both are granted, otherwise a toast is shown.
     */
    private void choosePic(int count) {
        RxPermissions rxPermissions = new RxPermissions(getContext());
        addDisposable(
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                // Only JPEG and PNG are offered. Captured photos are stored
                                // through the given FileProvider authority, which must match one
                                // declared in the manifest. The result returns to onActivityResult
                                // under request code 200.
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

    /**
     * The chosen reason is stored in the view model, which ReturnsOrder requires, and its name is
     * shown on the reason row.
     */
    private void showReason(List<ServicePageBean.ReturnsReasonListBean> list) {
        BackReasonDialog.newInstance()
                .setList(list)
                .showSelf(getSupportFragmentManager(),
                        bean -> {
                            mViewModel.setReason(bean);
                            viewBinding.tvReasonChoose.setText(bean.getName());
                        }
                );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an Intent there are no picked paths to read.
        if (null == data)
            return;
        switch (requestCode) {
            case 200:
                if (resultCode == RESULT_OK) {
                    List<String> imgPath = new ArrayList<>(Matisse.obtainPathResult(data));
                    if (imgPath.size() > 0) {
                        // Example: two picked images emit twice on the io thread. Each becomes a
                        // File, is compressed by Luban into a list of files and is delivered on
                        // the main thread, so setChoosedImg runs once per picked image. An error
                        // at any step ends the stream with a failure toast.
                        addDisposable(
                                Observable.fromIterable(imgPath)
                                        .subscribeOn(Schedulers.io())
                                        .map(FileUtil::getFileByPath)
                                        .map(file -> Luban.with(getContext()).load(file).get())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(files -> mViewModel.setChoosedImg(files),
                                                throwable -> ToastUtil.getInstance().showToast(getContext(), "图片处理失败"))
                        );
                    }
                }
                break;
        }
    }


}
