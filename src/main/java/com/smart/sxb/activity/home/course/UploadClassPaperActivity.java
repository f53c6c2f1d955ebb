/*
 * Screen that only shows the activity_upload_class_paper layout, with no listener or data setup
 * and with the event bus turned off.
 */
package com.smart.sxb.activity.home.course;

import com.smart.sxb.R;
import com.smart.sxb.base.XYDBaseActivity;

public class UploadClassPaperActivity extends XYDBaseActivity {
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_class_paper;
    }
}
