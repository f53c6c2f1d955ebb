// Stand-in for the Netless/Herewhite whiteboard view: the WebView the whiteboard would draw in.
package com.herewhite.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WhiteBroadView extends WebView {

    public WhiteBroadView(Context context) {
        super(context);
    }

    public WhiteBroadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
