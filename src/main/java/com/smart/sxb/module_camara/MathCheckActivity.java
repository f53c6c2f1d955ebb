/*
 * Screen for checking a photographed maths page: the user picks an image from the album, it is
 * decoded and handed to the MathCheckManager singleton, and the result screen opens. In single
 * mode each picked image goes straight to the results. In multi mode images accumulate in the
 * manager, a counter shows how many, and the go-check button opens the results. The manager's
 * shared list is cleared on entry and on every mode switch, so pages from the two modes never mix.
 */
package com.smart.sxb.module_camara;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.smart.sxb.R;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.databinding.ActivityMathCheckBinding;
import com.smart.sxb.util.StatusbarUtils;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * 拍题检查: the photo of a maths page (from the album) is sent to MathCheckManager and the result
 * screen opens; single mode checks one page, multi mode collects pages until 去检查.
 */
public class MathCheckActivity extends XYDBaseActivity<ActivityMathCheckBinding> {
    /**
     * Request code that lets onActivityResult recognise the reply from the album picker.
     */
    private static final int REQUEST_ALBUM = 100;
    /**
     * The mode starts as single, which matches rbSingle being checked in initData.
     */
    private int type = MathCheckManager.TYPE_SINGLE;

    public static void goMathCheckActivity(Context context) {
        Intent intent = new Intent(context, MathCheckActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        StatusbarUtils.enableTranslucentStatusbar(this);
        MathCheckManager.getInstance().clearData();
        bindingView.rbSingle.setChecked(true);
    }

    @Override
    protected void initListener() {
        // throttleFirst(500 ms) drops repeat taps within half a second, so a double tap opens at
        // most one screen; the same guard is applied to all four buttons.
        addDisposable(RxView.clicks(bindingView.ivClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> finish()));
        addDisposable(RxView.clicks(bindingView.tvDemo)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> MathCheckExampleActivity.goMathCheckExampleActivity(this)));
        addDisposable(RxView.clicks(bindingView.ivAlbum)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_ALBUM)));
        addDisposable(RxView.clicks(bindingView.tvGoCheck)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // An empty list means no page has been picked yet, so the result screen is not
                    // opened.
                    if (MathCheckManager.getInstance().getMathCheckResultBeans().size() == 0) {
                        ToastUtils.show(this, "请先拍摄题目");
                    } else {
                        goResult();
                    }
                }));
        // After a mode switch the counter resets to "0", and the button and counter are visible
        // only in multi mode.
        bindingView.rgChange.setOnCheckedChangeListener((group, checkedId) -> {
            type = checkedId == R.id.rb_multi ? MathCheckManager.TYPE_MULTI : MathCheckManager.TYPE_SINGLE;
            MathCheckManager.getInstance().clearData();
            bindingView.tvPicNum.setText("0");
            bindingView.tvGoCheck.setVisibility(type == MathCheckManager.TYPE_MULTI ? View.VISIBLE : View.GONE);
            bindingView.tvPicNum.setVisibility(type == MathCheckManager.TYPE_MULTI ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and replies without a URI are ignored.
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap;
        // try-with-resources closes the stream. A failed open leaves bitmap null, and decodeStream
        // also returns null for data it cannot decode.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = null;
        }
        // checkImage is called before the null check, so the manager receives null bitmaps too;
        // the check below only stops the screen from navigating or updating the counter.
        MathCheckManager.getInstance().checkImage(this, bitmap, type, 0);
        if (bitmap == null) {
            return;
        }
        if (type == MathCheckManager.TYPE_SINGLE) {
            goResult();
        } else {
            // The counter shows the size of the manager's list as read right after checkImage
            // returns.
            bindingView.tvPicNum.setText(String.valueOf(MathCheckManager.getInstance().getMathCheckResultBeans().size()));
        }
    }

    private void goResult() {
        Intent intent = new Intent(this, MathCheckResultActivity.class);
        // "Type" tells the result screen which mode produced the pages.
        intent.putExtra("Type", type);
        startActivity(intent);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_math_check;
    }
}
