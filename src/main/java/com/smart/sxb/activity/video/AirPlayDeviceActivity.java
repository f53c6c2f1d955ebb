/*
 * Lets the user pick a cast renderer for a video passed in by the caller. Startup reads the url,
 * time and title extras, starts the Cling service and checks location permission and Wi-Fi. When
 * Wi-Fi is connected it runs a device search, waits three seconds and fills the list from
 * DeviceManager, with one row per base-URL authority. Tapping a row stores that device as the
 * current one in DeviceManager and stores a RemoteItem built from the extras in ClingManager, then
 * returns RESULT_OK to the caller. The permission and Wi-Fi check reruns on every resume and on
 * each refresh tap.
 */
package com.smart.sxb.activity.video;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.smart.sxb.R;
import com.smart.sxb.adapter.AirplayAdapter;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.business.util.WifiManagerUtil;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.databinding.ActivityAirPlayDeviceBinding;
import com.smart.sxb.dialog.CurrencyDialog;
import com.smart.sxb.util.MasterEvent;
import com.smart.sxb.util.StatusbarUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanbo.lib_screen.entity.ClingDevice;
import com.yanbo.lib_screen.entity.RemoteItem;
import com.yanbo.lib_screen.manager.ClingManager;
import com.yanbo.lib_screen.manager.DeviceManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AirPlayDeviceActivity extends XYDBaseActivity<ActivityAirPlayDeviceBinding> {

    /**
     * Maps base-URL authority to device; cleared and rebuilt on every refreshData call, so it only
     * ever holds the latest search result.
     */
    private HashMap<String, ClingDevice> mDeviceHashMap = new HashMap<>();
    /**
     * Holds the pending three-second search timer so onDestroy can cancel it; each new search
     * overwrites the previous handle.
     */
    private Disposable disposable;
    private WifiManagerUtil mWifiManagerUtil;
    /**
     * Kept so onResume can close a Wi-Fi prompt that was still open when the user went to the
     * settings screen.
     */
    private CurrencyDialog dialog;
    private String url;
    private String time;
    private String title;
    private AirplayAdapter mAirplayAdapter;

    /**
     * Opened for a result with request code 12; the caller learns that a device was chosen only
     * through RESULT_OK.
     */
    public static void goAirPlayDeviceActivity(VideoClassDetailActivity activity, String url, String time, String title) {
        Intent intent = new Intent(activity, AirPlayDeviceActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("time", time);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, 12);
    }

    @Override
    protected void initData() {
        StatusbarUtils.enableTranslucentStatusbar(this);
        mWifiManagerUtil = new WifiManagerUtil(this);
        // The Cling service is started before requestWifi, because a search can begin from there.
        ClingManager.getInstance().startClingService();
        url = getIntent().getStringExtra("url");
        time = getIntent().getStringExtra("time");
        title = getIntent().getStringExtra("title");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bindingView.rvList.setLayoutManager(linearLayoutManager);
        // Starts with no rows; devices appear only after refreshData runs.
        mAirplayAdapter = new AirplayAdapter(null);
        mAirplayAdapter.setOnItemClickListener((adapter, view, position) -> {
            DeviceManager.getInstance().setCurrClingDevice(mAirplayAdapter.getData().get(position));
            // Builds the item the renderer will play; title, duration string and url all come from
            // the launching extras.
            RemoteItem remoteItem = new RemoteItem(title, "1010", "示例机构", 0L, time, "1920x1080", url);
            ClingManager.getInstance().setRemoteItem(remoteItem);
            // The picked device and item now sit in the shared managers, so the caller needs no
            // extras back.
            setResult(RESULT_OK);
            finish();
        });
        bindingView.rvList.setAdapter(mAirplayAdapter);
        requestWifi();
    }

    /**
     * 检测投屏
     */
    private void searchTimmer() {
        // The search is started and then read back after a fixed three-second wait, so a device
        // that answers later shows up only after another refresh.
        bindingView.tvSearching.setText("正在搜索可投屏设备...");
        ClingManager.getInstance().searchDevices();
        Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // onNext fires once, on the main thread, so the adapter and the text view
                        // can be updated directly.
                        refreshData();
                        bindingView.tvSearching.setText("设备搜索完成");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Devices with no device, no details or no base URL are skipped. Two entries with the same
     * authority (same host and port) collapse into one, and the later one in the list wins. The
     * row order follows HashMap key order, not discovery order.
     */
    private void refreshData() {
        List<ClingDevice> list = DeviceManager.getInstance().getClingDeviceList();
        List<ClingDevice> tmp = new ArrayList<>();
        mDeviceHashMap.clear();
        if (list != null && list.size() > 0) {
            for (ClingDevice device : list) {
                if (device.getDevice() != null) {
                    if (device.getDevice().getDetails() != null) {
                        if (device.getDevice().getDetails().getBaseURL() != null) {
                            // 以baseURL的Authority属性作为Key缓存设备
                            mDeviceHashMap.put(device.getDevice().getDetails().getBaseURL().getAuthority(), device);
                        }
                    }
                }
            }
        }

        if (mDeviceHashMap.size() > 0) {
           for (String keys:mDeviceHashMap.keySet()){
               tmp.add(mDeviceHashMap.get(keys));
           }
        }

        // An empty result clears any rows shown before.
        mAirplayAdapter.setNewData(tmp);
    }

    @Override
    protected void initListener() {
        // Refresh reruns the whole permission and Wi-Fi check, not just the search; taps within
        // the throttle window are dropped.
        addDisposable(RxView.clicks(bindingView.llRefresh)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> requestWifi()));
        addDisposable(RxView.clicks(bindingView.ivBack)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> finish()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_play_device;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration covers only the visible period, and isUseEventBus returns false below.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videostart(MasterEvent masterEvent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a timer still pending so refreshData cannot run after the activity is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a prompt left from before the user left the screen; requestWifi builds a new one
        // if Wi-Fi is still off.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        requestWifi();
    }

    private void requestWifi() {
        addDisposable(new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    // If either location permission is refused, nothing else happens and the list
                    // and texts keep their previous state.
                    if (granted) {   //权限同意
                        if (!mWifiManagerUtil.isWifiOpened()) {
                            bindingView.tvWifi.setText("当前wifi：未连接");
                            // Clears stale devices, since none can be reached without Wi-Fi.
                            mAirplayAdapter.setNewData(null);
                            dialog = new CurrencyDialog(me, "温馨提示", "使用投屏功能需要打开wifi，是否打开Wi-Fi?", "关闭", "打开")
                                    .setmConfirmClickListener(() -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        } else {
                            // If Wi-Fi is on but isWifi reports false, neither the label nor the
                            // search is updated.
                            if (mWifiManagerUtil.isWifi(getBaseContext())) {
                                bindingView.tvWifi.setText("当前wifi：已连接");
                                searchTimmer();
                            }
                        }
                    }
                }));
    }
}
