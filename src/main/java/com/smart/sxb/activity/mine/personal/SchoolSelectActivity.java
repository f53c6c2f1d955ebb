/*
 * Lets the user search for a school and returns the chosen row to the caller as the "item" result
 * extra. initData asks XPermissionUtil for location access, and its callback runs initLocation to
 * start a single AMap fix. The listener then calls getData with a longitude/latitude string, or
 * with an empty string if the fix failed. getData posts that location and the trimmed search text
 * to Users/PublicSchool, and handlerRespSuccess appends the parsed "schoollist" to the adapter.
 * Later keyboard searches reuse the stored location. The toolbar's cancel item closes the screen,
 * and onDestroy stops and releases the location client.
 */
package com.smart.sxb.activity.mine.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseListActivity;
import com.smart.sxb.adapter.SchoolSelectAdapter;
import com.smart.sxb.bean.SchoolListData;
import com.smart.sxb.util.UIUtils;
import com.smart.sxb.util.XPermissionUtil;
import com.smart.sxb.view.RecyclerViewDivider;

import java.util.HashMap;
import java.util.List;

/**
 *  选择学校
 */
public class SchoolSelectActivity extends BaseListActivity implements View.OnClickListener, Toolbar.OnMenuItemClickListener, TextView.OnEditorActionListener {
    SchoolSelectAdapter mAdapter;
    private EditText edSearch;
    XPermissionUtil xPermissionUtil  ;
    /**
     * Set only by a successful fix; it stays null if the fix fails or has not arrived yet, and
     * onEditorAction sends it as it is.
     */
    String location;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_select);
        initView();
        initData();

    }

    public void initView() {
        // Created first because initData calls its locatton method and onRequestPermissionsResult
        // forwards results to it.
        xPermissionUtil = new XPermissionUtil(this);
        edSearch = findViewById(R.id.edSearch);
        recyclerview = findViewById(R.id.recyclerview);
        refreshLayout = findViewById(R.id.smartrefreshlayout);
        mToolbar.setOnMenuItemClickListener(this);
        edSearch.setOnEditorActionListener(this);
        // Gestures are off, so results only come from the location callback and from keyboard
        // searches.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    public void initData() {
        edSearch.setVisibility(View.VISIBLE);
        edSearch.setHint("请输入学校信息");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(new RecyclerViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.dirver)));
        // The adapter starts with no list and is filled only through addAll.
        mAdapter = new SchoolSelectAdapter(null);
        recyclerview.setAdapter(mAdapter);
        // The same adapter is set on the RecyclerView directly and also handed to the base list
        // through setListAdapter.
        setListAdapter(mAdapter);
        // initLocation is reached only through this callback, so no location client exists until
        // XPermissionUtil calls onNext.
        xPermissionUtil.locatton(new XPermissionUtil.OnNext() {
            @Override
            public void onNext() {
                initLocation();
            }
        });

    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    AMapLocationListener mLocationListener =new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null result is ignored, so no school request is made for it.
            if (aMapLocation != null) {
                // Error code 0 means a fix was found. Any other code still loads schools, but with
                // an empty location and with the location field left unset.
                if (aMapLocation.getErrorCode() == 0) {
                    location = String.format("%s,%s", aMapLocation.getLongitude(),aMapLocation.getLatitude());
                    getData(location);
                } else {
                    getData("");
                }

            }
        }
    };
    public void initLocation(){
        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置单次定位
        mLocationOption.setOnceLocation(true);
        //设置单次定位是否需要返回最新的GPS信息，默认是false
        mLocationOption.setOnceLocationLatest(true);
        //设置请求超时时间
        mLocationOption.setHttpTimeOut(20000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // The single result arrives in mLocationListener, which sends the first school query.
        mLocationClient.startLocation();
    }
    public void getData(String location) {
        // The query from the location callback sends whatever is in the box, which may be empty;
        // only the keyboard path refuses an empty box.
        String search = edSearch.getText().toString().trim();
        HashMap<String, String> params = new HashMap<>();
        params.put("longlat",location);
        params.put("search",search);
        // Only type 200 is ever used, so handlerRespSuccess treats every reply the same way.
        post("Users/PublicSchool",params,reqcode_refresh);
    }
    @Override
    protected void handlerRespSuccess(int type, String response, String msg) {
        super.handlerRespSuccess(type, response, msg);
        if (type == reqcode_refresh) {
            JSONObject jsonObject = JSON.parseObject(response);
            String schoollist = jsonObject.getString("schoollist");
            List<SchoolListData> schoolListData = JSON.parseArray(schoollist, SchoolListData.class);
            mAdapter.addAll(schoolListData);
            fillData(type,schoolListData.size());
            // Load-more is turned off again after fillData, which keeps this list as one unpaged
            // result.
            if(refreshLayout!=null){
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    public static void laucherActivity(Context context) {
        context.startActivity(new Intent(context, SchoolSelectActivity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cancel,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_cancel:
                finish();
                break;
        }
        // Returns false even after cancel has been handled.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so that XPermissionUtil can act on the user's answer to the location request.
        xPermissionUtil.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onListItemClick(adapter, view, position);
        Intent result = new Intent();
        // The whole SchoolListData row goes into the result, so its type must be one that
        // Intent.putExtra accepts, such as Serializable or Parcelable.
        result.putExtra("item",mAdapter.getItem(position));
       setResult(RESULT_OK,result);
       finish();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(null != mLocationClient){
            // Stops the pending fix before destroying the client. Both calls are skipped if
            // initLocation never ran.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is consumed; other actions return false so default
        // handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 先隐藏键盘
            UIUtils.hideKeyboard(edSearch);
            // The check is on untrimmed text, so a box of only spaces passes here and getData then
            // sends an empty search after trimming.
            if (!edSearch.getText().toString().isEmpty()) {
                getData(location);
            }else{
                showMessage("请输入学校信息");
            }
            return true;
        }
        return false;
    }
}
