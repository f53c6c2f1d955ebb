// Stand-in for the xyzlf share library: starts its share screen for a result, as the library does.
package com.xyzlf.share.library.util;

import android.app.Activity;
import android.content.Intent;

import com.xyzlf.share.library.ShareHandlerActivity;
import com.xyzlf.share.library.bean.ShareEntity;

public class ShareUtil {

    public static void startShare(Activity activity, int channel, ShareEntity data, int requestCode) {
        Intent intent = new Intent(activity, ShareHandlerActivity.class);
        intent.putExtra(ShareHandlerActivity.EXTRA_SHOW_CHANNEL, channel);
        activity.startActivityForResult(intent, requestCode);
    }
}
