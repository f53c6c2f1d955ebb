// Stand-in for the xyzlf share library's share screen: WeChat, QQ and Qzone are absent here, so it returns at once with share status "failed".
package com.xyzlf.share.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ShareHandlerActivity extends Activity {

    public static final String EXTRA_SHOW_CHANNEL = "extra_show_channel";
    private static final String EXTRA_SHARE_STATUS = "extra_share_status";
    private static final int SHARE_STATUS_FAILED = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra(EXTRA_SHOW_CHANNEL, getIntent().getIntExtra(EXTRA_SHOW_CHANNEL, -1));
        result.putExtra(EXTRA_SHARE_STATUS, SHARE_STATUS_FAILED);
        setResult(RESULT_OK, result);
        finish();
    }
}
