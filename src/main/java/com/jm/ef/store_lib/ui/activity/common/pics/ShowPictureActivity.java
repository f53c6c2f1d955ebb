/*
 * Full-screen picture viewer. goShowPictureActivity puts a start index and a URL list into the
 * Intent, and onCreated reads them back. The URLs go to a PhotoPagerAdapter on a ViewPager, which
 * jumps to the start index, and a counter shows the page as "n/total", counting from 1. The page
 * listener keeps pos and the counter in step as the user swipes. The back button closes the screen
 * and accepts at most one tap per 500 ms.
 */
package com.jm.ef.store_lib.ui.activity.common.pics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.adapter.PhotoPagerAdapter;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.ef.store_lib.databinding.ActivityShowPictureBinding;
import com.jm.ef.store_lib.ui.activity.common.order.showorder.ShowOrderViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShowPictureActivity extends BaseActivity<ShowOrderViewModel, ActivityShowPictureBinding> {

	/**
	 * Index of the page shown, counted from 0.
	 */
	private int pos;
	private List<String> picList;

	public static void goShowPictureActivity(Context context, int pos, ArrayList<String> urls) {
		Intent intent = new Intent(context, ShowPictureActivity.class);
		intent.putExtra("pos", pos);
		intent.putExtra("urls", urls);
		context.startActivity(intent);
	}

	@Override
	protected boolean useEventBus() {
		return false;
	}

	@Override
	protected boolean isDarkStatus() {
		return false;
	}

	@Override
	protected void onCreated(@Nullable Bundle savedInstanceState) {
		ImmersionBar.with(this).titleBar(viewBinding.bottomToolbar).statusBarDarkFont(false).init();
		// Defaults to 0 when the "pos" extra is absent.
		pos = getIntent().getIntExtra("pos", 0);
		picList = getIntent().getStringArrayListExtra("urls");
		viewBinding.pager.setAdapter(new PhotoPagerAdapter(picList));
		viewBinding.pager.setCurrentItem(pos);
		// With pos 2 and five URLs this shows "3/5".
		viewBinding.tvIndex.setText((pos + 1) + "/" + picList.size());
		// The listener is attached after setCurrentItem, so the first jump does not reach it. The
		// counter for that first page is set by hand just above.
		viewBinding.pager.addOnPageChangeListener(mListener);
	}

	@Override
	protected void registerData() {
	}

	@Override
	protected void registerListener() {
		addDisposable(RxView.clicks(viewBinding.ivBack)
				.throttleFirst(500, TimeUnit.MILLISECONDS)
				.subscribeOn(AndroidSchedulers.mainThread())
				.subscribe(o -> finish()));
	}

	private ViewPager.OnPageChangeListener mListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int i, float v, int i1) {

		}

		@Override
		public void onPageSelected(int i) {
			// i counts from 0, so selecting page 0 of 4 shows "1/4".
			pos = i;
			viewBinding.tvIndex.setText((i + 1) + "/" + picList.size());
		}

		@Override
		public void onPageScrollStateChanged(int i) {

		}
	};

	@Override
	protected int getLayout() {
		return R.layout.activity_show_picture;
	}
}
