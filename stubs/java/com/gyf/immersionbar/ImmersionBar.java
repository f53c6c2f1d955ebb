// Stand-in for ImmersionBar (com.gyf.immersionbar): draws the window under a transparent status bar, pads the title bar below it and sets dark or light status bar text.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {
    /** Status bar height already added to each title bar, so a second init does not pad it twice. */
    private static final Map<View, Integer> FITTED = new WeakHashMap<>();

    private final Activity mActivity;
    private final Window mWindow;
    private View mTitleBar;
    private boolean mDarkFont;
    private boolean mFullScreen;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
        mWindow = activity.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar titleBar(View view) {
        mTitleBar = view;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    /** Lets the content run under a transparent navigation bar as well. */
    public ImmersionBar fullScreen(boolean isFullScreen) {
        mFullScreen = isFullScreen;
        return this;
    }

    public void init() {
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mWindow.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mFullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            mWindow.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Below Android 6.0 this stub leaves the status bar text light, while ImmersionBar also
        // tries the MIUI and Flyme system calls for dark text there.
        if (mDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        mWindow.getDecorView().setSystemUiVisibility(flags);
        if (mTitleBar != null) {
            fitTitleBar();
        }
    }

    private void fitTitleBar() {
        int statusBarHeight = 0;
        int resId = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            statusBarHeight = mActivity.getResources().getDimensionPixelSize(resId);
        }
        Integer fitted = FITTED.get(mTitleBar);
        int add = statusBarHeight - (fitted == null ? 0 : fitted);
        if (add == 0) {
            return;
        }
        FITTED.put(mTitleBar, statusBarHeight);
        ViewGroup.LayoutParams lp = mTitleBar.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += add;
            mTitleBar.setLayoutParams(lp);
        }
        mTitleBar.setPadding(mTitleBar.getPaddingLeft(), mTitleBar.getPaddingTop() + add,
                mTitleBar.getPaddingRight(), mTitleBar.getPaddingBottom());
    }
}
