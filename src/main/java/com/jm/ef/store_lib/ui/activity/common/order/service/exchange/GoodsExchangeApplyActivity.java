/*
 * Lets a shopper apply to exchange one item of an order, filling in a reason, a description, a
 * return address and up to nine photos. onCreated reads the order and item ids from the intent and
 * asks the view model for the page data; registerData then binds each LiveData the view model
 * posts to the layout, the reason dialog, the photo strip or the photo picker. Clicks go through
 * registerListener, and results from the photo picker and the address screen come back through
 * onActivityResult. The photo list itself lives in the view model; this class only redraws the
 * adapter when it changes.
 */
package com.jm.ef.store_lib.ui.activity.common.order.service.exchange;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.adapter.ImageChooseAdapter;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.ef.store_lib.bean.MyAddressBean;
import com.jm.ef.store_lib.bean.ServicePageBean;
import com.jm.ef.store_lib.databinding.ActivityGoodsExchangeApplyBinding;
import com.jm.ef.store_lib.ui.activity.common.address.list.AddressManageActivity;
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

public class GoodsExchangeApplyActivity extends BaseActivity<GoodsExchangeApplyViewModel, ActivityGoodsExchangeApplyBinding> {

    /**
     * Only the placeholder cell (isDefault) opens the picker, so tapping an already chosen photo
     * does nothing.
     */
    private BaseQuickAdapter.OnItemClickListener mListener = (adapter, view, position) -> {
        if (this.mAdapter.getData().get(position).isDefault) {
            mViewModel.choosePic();
        }
    };

    /**
     * The position is passed straight to the view model, which removes that entry from the shared
     * photo list; the adapter is then refreshed through the delete LiveData.
     */
    private BaseQuickAdapter.OnItemChildClickListener mChildClickListener = (adapter, view, position) -> {
        switch (view.getId())
        {
            case R.id.iv_delete:
                mViewModel.deletePic(position);
                break;
        }
    };
    private ImageChooseAdapter mAdapter;
    private String orderNumber;
    private String commodityId;

    /**
     * Both extras are read back in onCreated under the same keys, so the keys here and there must
     * stay in step.
     */
    public static void goGoodsExchangeApplyActivity(Context cx, String orderNum,
                                              String commodityId) {
        Intent intent = new Intent(cx, GoodsExchangeApplyActivity.class);
        intent.putExtra("orderNumber", orderNum);
        intent.putExtra("commodityId", commodityId);
        cx.startActivity(intent);
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(viewBinding.toolbar.toolbar)
                .init();
        viewBinding.toolbar.toolbarTitle.setText("申请换货");
        orderNumber = getIntent().getStringExtra("orderNumber");
        commodityId = getIntent().getStringExtra("commodityId");
        // Photos scroll sideways in one row; the adapter starts empty and gets the placeholder
        // list from the image LiveData in registerData.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false);
        viewBinding.rvPics.setLayoutManager(manager);
        mAdapter = new ImageChooseAdapter(null);
        mAdapter.setOnItemChildClickListener(mChildClickListener);
        mAdapter.setOnItemClickListener(mListener);
        viewBinding.rvPics.setAdapter(mAdapter);
        // Loads the reason list, item count and default address; the reason dialog cannot open
        // until this result has arrived.
        mViewModel.ReturnsOrderView(orderNumber,commodityId);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void registerData() {
        mViewModel.getData().observe(this,s->{
            viewBinding.setData(s);
        });
        // The reason list is posted only when the reason row is clicked after the page data has
        // loaded, so this opens the dialog rather than filling a field.
        mViewModel.getReason().observe(this,s->{
            showReason(s);
        });
        mViewModel.getImageData().observe(this,s->{
            mAdapter.setNewData(s);
        });
        mViewModel.getDeleteData().observe(this,s->{
            mAdapter.notifyDataSetChanged();
        });
        // The posted value is how many more photos may be picked, which becomes the picker's
        // selection limit.
        mViewModel.getImageSelect().observe(this,s->{
            choosePic(s);
        });
    }

    @Override
    protected void registerListener() {
        // Every click stream is throttled to its first click in each 500 ms, so a double tap
        // cannot finish twice, open two dialogs or submit the form twice.
        addDisposable(RxView.clicks(viewBinding.toolbar.ivBack)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    finish();
                }));
        addDisposable(RxView.clicks(viewBinding.llReason)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    mViewModel.showReason();
                }));
        addDisposable(RxView.clicks(viewBinding.llAddress)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    AddressManageActivity.goAddressChoose(getContext());
                }));
        addDisposable(RxView.clicks(viewBinding.tvUpload)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Whitespace is trimmed, so a description of only spaces counts as empty and
                    // the view model rejects it.
                    String msg = viewBinding.etReason.getText().toString().trim();
                    mViewModel.ReturnsOrder(orderNumber,commodityId,msg);
                }));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_exchange_apply;
    }

    /**
     * Storage and camera permissions are both requested because the picker also offers to take a
     * photo; if either is refused, a toast is shown and the picker is not opened.
     */
    private void choosePic(int selectCount) {
        addDisposable(new RxPermissions(getContext())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        Matisse.from(getContext())
                                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG))
                                .capture(true)
                                .countable(true)
                                .captureStrategy(new CaptureStrategy(true, "com.smart.sxb.fileProvider"))
                                .maxSelectable(selectCount)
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
     * The chosen reason is stored in the view model, which refuses to submit without it, and its
     * name is shown in the reason row.
     */
    private void showReason(List<ServicePageBean.ReturnsReasonListBean> reason) {
        BackReasonDialog.newInstance()
                .setList(reason)
                .showSelf(getSupportFragmentManager(), s -> {
                    mViewModel.setReason(s);
                    viewBinding.tvReasonChoose.setText(s.getName());
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or address screen returns no data and is ignored, leaving the
        // previous photos and address unchanged.
        if (resultCode == Activity.RESULT_OK && data!=null) {
            if (requestCode == 200) {
                List<String> path = new ArrayList<>(Matisse.obtainPathResult(data));
                if (path.size() > 0) {
                    // Each picked path is loaded as a file and compressed on an IO thread, then
                    // handed to the view model on the main thread; every path produces its own
                    // list of compressed files, so setChoosedImg runs once per picked photo.
                    addDisposable(Observable.fromIterable(path)
                            .subscribeOn(Schedulers.io())
                            .map(FileUtil::getFileByPath)
                            .map(file -> Luban.with(getContext()).load(file).get())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(files -> {
                                mViewModel.setChoosedImg(files);
                            }, throwable -> ToastUtil.getInstance().showToast(getContext(), "图片处理失败")));
                }
            } else if (requestCode == AddressManageActivity.RquestCode) {
                // The result from the address screen arrives under its request code; its id
                // replaces the default address id that was loaded with the page data.
                MyAddressBean.AddresslistBean addressBean = (MyAddressBean.AddresslistBean) data.getSerializableExtra("AddressBean");
                mViewModel.setAid(addressBean.getId());
                viewBinding.tvAddress.setText(addressBean.getContacts()+"\t\t"+addressBean.getPhone()
                        +"\n"+addressBean.getDistrict()+addressBean.getDetailed());
            }
        }
    }
}
