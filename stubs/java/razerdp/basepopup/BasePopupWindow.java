// Stands in for BasePopup 2.x (razerdp.basepopup.BasePopupWindow): a PopupWindow around the subclass's content view, with its show and dismiss animations.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context context;
    private final View contentView;
    private final Window window;
    private boolean dismissing;

    public BasePopupWindow(Context context) {
        this.context = context;
        contentView = onCreateContentView();
        window = new Window(contentView);
        // The background here is fully transparent. BasePopup dims the screen behind the popup by
        // default.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
    }

    public abstract View onCreateContentView();

    protected abstract Animation onCreateShowAnimation();

    protected abstract Animation onCreateDismissAnimation();

    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public BasePopupWindow setPopupWindowFullScreen(boolean fullScreen) {
        window.setClippingEnabled(!fullScreen);
        window.setHeight(fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        window.setOutsideTouchable(outSideDismiss);
        window.setFocusable(outSideDismiss);
        return this;
    }

    public BasePopupWindow setAllowDismissWhenTouchOutside(boolean allow) {
        window.setOutsideTouchable(allow);
        return this;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /**
     * Without an anchor this stub pins the popup to the bottom of the decor view. BasePopup
     * centers it by default.
     */
    public void showPopupWindow() {
        window.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        startShowAnimation();
    }

    public void showPopupWindow(View anchorView) {
        window.showAsDropDown(anchorView);
        startShowAnimation();
    }

    private void startShowAnimation() {
        dismissing = false;
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            contentView.startAnimation(animation);
        }
    }

    public boolean onBeforeDismiss() {
        return true;
    }

    public void dismiss() {
        if (!window.isShowing() || dismissing || !onBeforeDismiss()) {
            return;
        }
        Animation animation = onCreateDismissAnimation();
        if (animation == null) {
            window.dismissNow();
            return;
        }
        dismissing = true;
        animation.setFillAfter(true);
        contentView.postDelayed(window::dismissNow, animation.getDuration());
        contentView.startAnimation(animation);
    }

    private class Window extends PopupWindow {
        Window(View contentView) {
            super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        @Override
        public void dismiss() {
            BasePopupWindow.this.dismiss();
        }

        void dismissNow() {
            dismissing = false;
            super.dismiss();
        }
    }
}
