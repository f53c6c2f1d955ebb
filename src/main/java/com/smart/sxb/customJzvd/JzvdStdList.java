/*
 * A list player that, when set up with a data source containing the URL the current player is on,
 * saves that player's position under the URL and then releases every video.
 */
package com.smart.sxb.customJzvd;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public class JzvdStdList extends JzvdStd {

    public JzvdStdList(Context context) {
        super(context);
    }

    public JzvdStdList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
        if (Jzvd.CURRENT_JZVD != null && jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
            long currentPosition = 0;
            try {
                // If the media interface cannot report a position, the exception is printed and
                // the position stays 0.
                currentPosition = Jzvd.CURRENT_JZVD.mediaInterface.getCurrentPosition();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // A zero position saves nothing; for example 42000 is stored for the URL, while 0 is
            // skipped.
            if (currentPosition != 0) {
                JZUtils.saveProgress(getContext(), Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl(), currentPosition);
            }
            Jzvd.releaseAllVideos();
        }
    }
}
