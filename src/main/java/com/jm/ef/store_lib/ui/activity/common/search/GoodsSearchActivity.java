/*
 * Shows a goods search screen with two panels: a history panel of tappable labels and a results
 * panel in a two-column grid. Pressing the keyboard's search action or tapping a history label
 * asks GoodsSearchViewModel to search. The view model's LiveData then drive the screen: a result
 * switches to the results panel and shows either the list or an empty view. Cancel clears the
 * input and returns to the history panel, and tapping a result opens its detail page.
 */
package com.jm.ef.store_lib.ui.activity.common.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.adapter.SearchResultAdapter;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.ef.store_lib.databinding.ActivityGoodsSearchBinding;
import com.jm.ef.store_lib.ui.activity.goods.detail.GoodsDetailActivity;
import com.jm.ef.store_lib.util.ViewHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 搜索
 */
public class GoodsSearchActivity extends BaseActivity<GoodsSearchViewModel, ActivityGoodsSearchBinding>
        implements LabelsView.LabelTextProvider<String>, BaseQuickAdapter.OnItemClickListener {
    /**
     * Switches the helper container between the success and empty states; it is created in
     * onCreated, so it is null before that.
     */
    private ViewHelper mViewHelper;
    private SearchResultAdapter mSearchResultAdapter;

    public static void goGoodsSearchActivity(Context context) {
        context.startActivity(new Intent(context, GoodsSearchActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_search;
    }

    @Override
    protected boolean isDarkStatus() {
        return false;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(viewBinding.llTitle)
                .init();
        mViewHelper = new ViewHelper(viewBinding.helperContainer);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        viewBinding.rvResult.setLayoutManager(mLayoutManager);
        // Starts with no data; registerData fills it through setNewData once a search result with
        // items arrives.
        mSearchResultAdapter = new SearchResultAdapter(null);
        mSearchResultAdapter.setOnItemClickListener(this);
        viewBinding.rvResult.setAdapter(mSearchResultAdapter);
    }

    @Override
    protected void registerData() {
        mViewModel.getData().observe(this, bean -> {
            // A result with an empty commodity list keeps the previous items in the adapter but
            // covers them with the empty view; either way the results panel replaces the history
            // panel.
            if (bean.getCommoditylist().size() > 0) {
                mSearchResultAdapter.setNewData(bean.getCommoditylist());
                mViewHelper.showSuccessView();
            } else {
                mViewHelper.showEmptyView();
            }
            viewBinding.clResult.setVisibility(View.VISIBLE);
            viewBinding.clHistory.setVisibility(View.INVISIBLE);
        });
        // The list posted here is the view model's own history list object, which getLabelText
        // also reads by position.
        mViewModel.getSearch().observe(this, strings -> viewBinding.labels.setLabels(strings, this));
        mViewModel.getResultText().observe(this, s -> viewBinding.tvSearchResult.setText("搜索" + '\"' + s + '\"' + "结果:"));
    }

    @Override
    protected void registerListener() {
        // throttleFirst passes only the first click in each 500 ms window, so a double tap does
        // not run the action twice.
        addDisposable(RxView.clicks(viewBinding.ivBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> finish()));

        addDisposable(RxView.clicks(viewBinding.tvCancel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    viewBinding.clHistory.setVisibility(View.VISIBLE);
                    viewBinding.clResult.setVisibility(View.INVISIBLE);
                    viewBinding.etSearch.setText("");
                    // Re-posts the history so that typed searches saved since the labels were last
                    // drawn now appear.
                    mViewModel.reloadHistory();
                }));

        addDisposable(RxView.clicks(viewBinding.tvClearHistory)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> mViewModel.clearHistory()));

        // Only the keyboard search action is consumed; other actions return false so default
        // handling still runs. The text is trimmed, so all-space input becomes empty and the view
        // model shows a prompt instead of searching.
        viewBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String s = viewBinding.etSearch.getText().toString().trim();
                mViewModel.SearchView(s, false);
                return true;
            }
            return false;
        });

        // Puts the tapped label into the input with the cursor at its end and hides the keyboard;
        // isHistory true keeps the term from being saved to history again.
        viewBinding.labels.setOnLabelClickListener((label, data, position) -> {
            viewBinding.etSearch.setText(label.getText().toString());
            viewBinding.etSearch.setSelection(label.getText().toString().length());
            hideKeyboard(viewBinding.etSearch);
            mViewModel.SearchView(String.valueOf(data), true);
        });
    }

    @Override
    public CharSequence getLabelText(TextView label, int position, String data) {
        // Ignores the data argument and reads the text from the view model's history list at the
        // same position, which lines up because the labels were built from that list.
        return mViewModel.getSearchStr().get(position);
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Opens goods detail by the id of the tapped item.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the adapter's current data, the last result list passed to setNewData.
        GoodsDetailActivity.goGoodsDetailActivity(getContext(), mSearchResultAdapter.getData().get(position).getId());
    }
}
