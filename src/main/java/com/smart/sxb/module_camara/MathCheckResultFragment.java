/*
 * Shows one photo from MathCheckManager's result list, picked by the index given to getInstance,
 * and marks each graded item on it. It does this by laying TextViews over the image at positions
 * mapped from bitmap to view pixels. It registers itself as the manager's finish listener. When a
 * success or failure callback carries the same time as the shown bean, it hides the loading view
 * and renders again. mMathCheckResultBean is shared by every render, the delayed overlay step and
 * both callbacks.
 */
package com.smart.sxb.module_camara;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.databinding.FragmentMathCheckResultBinding;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIMathCorrectionItem;
import com.tencent.taisdk.TAIMathCorrectionRet;

public class MathCheckResultFragment extends XYDBaseFragment<FragmentMathCheckResultBinding> implements MathCheckManager.OnChekFinishListener {

    private MathCheckResultBean mMathCheckResultBean;
    /**
     * Position in the manager's result list. It stays 0 unless set through getInstance.
     */
    private int index = 0;
    private ObjectAnimator trans;
    /**
     * Holds the delayed overlay render. onDestroyView clears it.
     */
    private final Handler mHandler = new Handler();

    public static MathCheckResultFragment getInstance(int index) {
        MathCheckResultFragment instance = new MathCheckResultFragment();
        instance.index = index;
        return instance;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_math_check_result;
    }

    @Override
    public void initImmersionBar() {

    }


    @Override
    protected void initData() {

        // Registered before the first render, so a check that finishes later calls back into
        // onSuccess or onFailed here.
        MathCheckManager.getInstance().setOnChekFinishListener(this);

        addImageresult();
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        if (!hide) {
            addImageresult();
        }
    }

    private void addImageresult() {
        // The bean is fetched again on every render, so a status changed by the manager shows up
        // on the next call.
        mMathCheckResultBean = MathCheckManager.getInstance().getMathCheckResultBeans().get(index);
        if (mMathCheckResultBean != null) {
            // CENTER_INSIDE keeps the aspect ratio centered, which is the layout converRect's
            // offset math computes.
            bindingView.ivImage.setScaleType(mMathCheckResultBean.degree == 90 ?
                    ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_INSIDE
            );
            bindingView.ivImage.setImageBitmap(mMathCheckResultBean.mBitmap);
            // status 0: not yet checked, 1: checked, anything else: failed
            if (mMathCheckResultBean.status == 1) {
                // After 500 ms the lambda reads the field, not a copy, so it uses whatever bean
                // the latest render stored.
                mHandler.postDelayed(() ->
                                showImageResult(mMathCheckResultBean),
                        500
                );
            } else if (mMathCheckResultBean.status != 0) {
                bindingView.tvTextNotice.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void initListener() {

    }

    /**
     * Slides the loading view from one own-height above down to its rest position every 3 s,
     * repeating until cancelled.
     */
    private void transAnim() {
        bindingView.lavLoadView.setVisibility(View.VISIBLE);
        float offset = -1 * bindingView.lavLoadView.getHeight();
        trans = ObjectAnimator.ofFloat(bindingView.lavLoadView, "translationY",
                offset, 0f);
        trans.setDuration(3000);
        trans.setRepeatCount(ObjectAnimator.INFINITE);
        trans.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        trans.start();
    }

    public void showImageResult(MathCheckResultBean item) {
        // Clearing first stops repeated renders from stacking overlays. It also leaves none when
        // the item has no results.
        bindingView.rlLayout.removeAllViews();
        if (item.getItem() == null) return;
        if (item.getItem().items == null) return;
        if (item.getItem().items.size() == 0) return;
        for (TAIMathCorrectionItem data : item.getItem().items) {
            Rect printRect = converRect(data.rect, this.bindingView.ivImage, item.mBitmap);
            TextView textView = new TextView(getActivity());
            MathCheckResultFragment.this.bindingView.rlLayout.addView(textView);
            // These params come from the view after addView. Their size and margins are then
            // overwritten with the mapped rect.
            ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(textView.getLayoutParams());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(marginParams);
            params.width = printRect.right - printRect.left;
            params.height = printRect.bottom - printRect.top;
            params.leftMargin = printRect.left;
            params.topMargin = printRect.top;
            if (data.result) {
                // A correct item is widened by 60 px to leave room for the check drawable on its
                // right.
                params.width = printRect.right - printRect.left + 60;
                Drawable right = getResources().getDrawable(R.drawable.ic_check_right);
                // setCompoundDrawables draws nothing without bounds, so they are set to the
                // drawable's minimum size.
                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                textView.setCompoundDrawables(null, null, right, null);
            } else {
                textView.setBackgroundResource(R.drawable.ic_check_wrong);
            }
            textView.setLayoutParams(params);
        }

    }

    // Maps a rect in bitmap coordinates to the view coordinates of the centered, scaled image
    private Rect converRect(Rect rect, ImageView ivImage, Bitmap bitmap) {
        float offsetWidth = 0.0F;
        float offsetHeight = 0.0F;
        float ratio = 1.0F;
        int imageW = bitmap.getWidth();
        int imageH = bitmap.getHeight();
        float whRatio = (float) ivImage.getHeight() / (float) ivImage.getWidth();
        // An image proportionally taller than the view fits its height and is padded left and
        // right; otherwise it fits its width and is padded top and bottom. Example: a 1000x2000
        // bitmap in a 500x500 view gives scale 4, display width 250 and offsetWidth 125. A rect at
        // (400,800) of size 200x100 then maps to (225,200) of size 50x25.
        if ((float) imageH / (float) imageW > whRatio) {
            float scale = (float) imageH / (float) ivImage.getHeight();
            float bitmapDisplayW = imageW / scale;
            offsetWidth = (ivImage.getWidth() - bitmapDisplayW) * 0.5F;
            ratio = scale;
        } else {
            float scale = (float) imageW / (float) ivImage.getWidth();
            float bitmapDisplayH = imageH / scale;
            offsetHeight = (ivImage.getHeight() - bitmapDisplayH) * 0.5F;
            ratio = scale;
        }
        // Casting to int truncates each value toward zero.
        int x = (int) (offsetWidth + rect.left / ratio);
        int y = (int) (offsetHeight + rect.top / ratio);
        int w = (int) (rect.width() / ratio);
        int h = (int) (rect.height() / ratio);
        return new Rect(x, y, x + w, y + h);
    }

    @Override
    public void onSuccess(TAIMathCorrectionRet correctionRet, MathCheckResultBean item) {
        // Matching on time ignores callbacks for other photos in the list.
        if (mMathCheckResultBean.time == item.time) {
            bindingView.lavLoadView.setVisibility(View.GONE);
            addImageresult();
        }
    }

    @Override
    public void onFailed(TAIError error, MathCheckResultBean item) {
        if (mMathCheckResultBean.time == item.time) {
            bindingView.lavLoadView.setVisibility(View.GONE);
            addImageresult();
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Drops the pending overlay render so it cannot run against the binding after the view is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

}
