/*
 * Shows the correction results for every page in the manager's shared list. Each page gets a pager
 * fragment and a thumbnail, and a summary line counts recognised and wrong questions. The intent
 * extra "Type" picks the single or multi layout. Swiping the pager or tapping a thumbnail keeps
 * the other in step through the adapter's updateSelect. Close, back and the "more" buttons all
 * return RESULT_OK. Share snapshots the visible page, adds a watermark, saves it and opens a share
 * dialog.
 */
package com.smart.sxb.module_camara;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jakewharton.rxbinding2.view.RxView;
import com.smart.sxb.R;
import com.smart.sxb.adapter.FGPagerAdapter;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.databinding.ActivityMathCheckResultBinding;
import com.smart.sxb.dialog.ShareDialog;
import com.smart.sxb.util.FileUtil;
import com.smart.sxb.util.SimpleUtils;
import com.smart.sxb.util.StatusbarUtils;
import com.tencent.taisdk.TAIMathCorrectionItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MathCheckResultActivity extends XYDBaseActivity<ActivityMathCheckResultBinding> {
    /**
     * Public and non-final, and numbered the other way round from MathCheckManager, so callers
     * must pass these values, not the manager's.
     */
    public static int TYPE_MULTI = 1;
    public static int TYPE_SINGLE = 2;
    private int type = TYPE_SINGLE;

    private List<MathCheckResultBean> mResultBeans;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private FGPagerAdapter mFGPagerAdapter;
    private MathCheckResultAdapter mMathCheckResultAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_math_check_result;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    public static void goMathCheckResultActivity(Context context, int type) {
        Intent intent = new Intent(context, MathCheckResultActivity.class);
        intent.putExtra("Type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        StatusbarUtils.enableTranslucentStatusbar(this);
        // A missing extra falls back to the single layout.
        type = getIntent().getIntExtra("Type", TYPE_SINGLE);
        // INVISIBLE rather than GONE keeps the hidden block's space in the layout.
        bindingView.clSingle.setVisibility(type == TYPE_SINGLE ? View.VISIBLE : View.INVISIBLE);
        bindingView.clMulti.setVisibility(type == TYPE_MULTI ? View.VISIBLE : View.INVISIBLE);

        // Same list object the manager fills, so results that arrive later are already in it.
        mResultBeans = MathCheckManager.getInstance().getMathCheckResultBeans();

        initVp();
        initPicList();
    }

    /**
     * Builds one fragment per result, each knowing only its index. With an empty list no adapter
     * or listener is set.
     */
    private void initVp() {
        if (mResultBeans.size() > 0) {
            for (int i = 0; i < mResultBeans.size(); i++) {
                mFragments.add(MathCheckResultFragment.getInstance(i));
            }
            mFGPagerAdapter = new FGPagerAdapter(getSupportFragmentManager(), mFragments);
            bindingView.vpPager.setAdapter(mFGPagerAdapter);
            if (type == TYPE_SINGLE) {
                // The summary starts on the first page's counts, matching the pager's default page
                // 0.
                bindingView.tvSingleResult.setText(Html.fromHtml(getErrorText(mResultBeans.get(0))));
            } else {
                bindingView.tvMultiResult.setText(Html.fromHtml(getErrorText(mResultBeans.get(0))));
            }

            bindingView.vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The adapter's data is the same shared list, so position n reads the same
                    // entry as mResultBeans.get(n).
                    bindingView.tvMultiResult.setText(Html.fromHtml(getErrorText(mMathCheckResultAdapter.getData().get(position))));
                    mMathCheckResultAdapter.updateSelect(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Horizontal thumbnail strip over the shared list; tapping a thumbnail moves its highlight and
     * turns the pager to that page.
     */
    private void initPicList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bindingView.rvPics.setLayoutManager(linearLayoutManager);
        List<MathCheckResultBean> mathCheckResultBeans = MathCheckManager.getInstance().getMathCheckResultBeans();
        mMathCheckResultAdapter = new MathCheckResultAdapter(mathCheckResultBeans, getBaseContext());
        mMathCheckResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            mMathCheckResultAdapter.updateSelect(position);
            if (bindingView.vpPager != null) {
                bindingView.vpPager.setCurrentItem(position);
            }
        });
        bindingView.rvPics.setAdapter(mMathCheckResultAdapter);
        // Opens on the newest page. For example, with three results the pager shows index 2.
        bindingView.vpPager.setCurrentItem(mResultBeans.size() - 1);
    }

    /**
     * Counts the items whose result is false. A bean with 5 items, 2 of them false, gives "5"
     * recognised and "2" wrong, and a bean with no reply gives 0 and 0. The text is HTML for
     * Html.fromHtml.
     */
    public String getErrorText(MathCheckResultBean bean) {
        if (bean.item == null) {
            return String.format("本页共识别<font color='#32B2FC'>%d</font>道题，发现<font color=\'#FF0000\'>%d</font>道错题", 0, 0);
        }
        int count = 0;
        for (TAIMathCorrectionItem item : bean.item.items) {
            if (!item.result) {
                count++;
            }
        }
        return String.format("本页共识别<font color='#32B2FC'>%d</font>道题，发现<font color=\'#FF0000\'>%d</font>道错题", bean.item.items.size(), count);
    }


    @Override
    protected void initListener() {
        addDisposable(RxView.clicks(bindingView.ivClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // RESULT_OK tells the caller to keep going, for example to take another photo.
                    setResult(RESULT_OK);
                    finish();
                })
        );

        // Throttled like close, so a double tap does not open two share dialogs.
        addDisposable(RxView.clicks(bindingView.ivShare)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    share();
                })
        );

        addDisposable(RxView.clicks(bindingView.btnMultiMore)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    setResult(RESULT_OK);
                    finish();
                })
        );

        addDisposable(RxView.clicks(bindingView.btnSingleMore)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    setResult(RESULT_OK);
                    finish();
                })
        );

        // Added as a second listener next to the one in initVp, so on each page change both
        // summary texts are set, whichever layout is showing.
        bindingView.vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                bindingView.tvSingleResult.setText(Html.fromHtml(getErrorText(mResultBeans.get(position))));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The visible pager is drawn into a bitmap and watermarked with the logo, then saved under the
     * current millisecond timestamp as the name. It plays as an animated preview while the dialog
     * shares that saved file.
     */
    private void share() {
        Bitmap cacheBitmapFromView = SimpleUtils.getCacheBitmapFromView(bindingView.vpPager);
        Bitmap saveImage = FileUtil.addWaterPic(getBaseContext(), cacheBitmapFromView, R.mipmap.ic_blue_logo);
        String sdCardPath = SimpleUtils.saveBitmapToSdCard(getBaseContext(), saveImage, System.currentTimeMillis() + "");
        bindingView.ivView.setImageBitmap(saveImage);
        bindingView.ivView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.anim_share);
        bindingView.ivView.startAnimation(animation);
        ShareDialog shareDialog = ShareDialog.newInstance(true);
        // The preview lives only as long as the share dialog.
        shareDialog.setOnDismissListener(() -> {
            bindingView.ivView.setVisibility(View.GONE);
        });
        shareDialog.showShareImage("", "", sdCardPath);
        shareDialog.show(getSupportFragmentManager(), "share");
    }

    @Override
    public void onBackPressed() {
        // 结果需在 finish 之前设置才会返回给调用方
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the share preview again when this screen comes back, for example after another app
        // handled the share.
        bindingView.ivView.setVisibility(View.GONE);
    }
}
