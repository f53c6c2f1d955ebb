/*
 * Shows the about screen: a transparent toolbar and status bar with a dark title and back icon,
 * the app's version name, and a share menu action. The share action opens ShareDialog with a fixed
 * title, text and download page. Results that come back with request code 20112 are only logged,
 * with their channel and status extras.
 */
package com.smart.sxb.module_mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.base.App;
import com.smart.sxb.dialog.ShareDialog;
import com.smart.sxb.util.LogUtils;
import com.smart.sxb.util.StatusbarUtils;
import com.smart.sxb.util.VersionUtils;

/**
 * 关于我们
 */

public class AboutActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {

    private TextView tv_ver;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initView();
    }

    @SuppressLint("SetTextI18n")
    public void initView() {
        setTitle("关于我们");
        // Toolbar and status bar are made transparent so the layout background shows through, and
        // the title colour and black back icon are set to stay readable on it. setStuBar is called
        // with false here, while CollectionActivity passes true.
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        status_bar.setBackgroundColor(Color.TRANSPARENT);
        mToolbarTitle.setTextColor(Color.parseColor("#2D2E30"));
        mToolbar.setNavigationIcon(R.mipmap.ic_back_black);
        StatusbarUtils.setStuBar(this, false);
        mToolbar.setOnMenuItemClickListener(this);

        tv_ver = (TextView) findViewById(R.id.tv_ver);
        tv_ver.setText("当前版本：" + VersionUtils.getVersionName(App.getAppContext()));
    }

    public static void laucherActivity(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_about, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            ShareDialog dialog = new ShareDialog();
            dialog.showURL("学习就是这么简单","点击查看我的习题成绩，学习效果一目了然","http://app.example/#/pages/download-jump");
            dialog.show(getSupportFragmentManager(), "分享");
        }
        // Returning false reports the click as not consumed, for every item including
        // action_share.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent is skipped. Both extras default to -1, so a missing value is logged as -1
        // rather than failing.
        if(requestCode == 20112 && data!=null){
            //获取分享回调数据
            LogUtils.LOGD("info","channel:" + data.getIntExtra("extra_show_channel", -1)
                    + "-----------status:" + data.getIntExtra("extra_share_status", -1));
        }
    }
}
