/*
 * Switches which fragment fills one container view, and records the last fragment shown in
 * nowFragment. It can replace the container's content, or hide the current fragment and then show
 * or add another. Each constructor picks a FragmentManager: the child manager of a fragment, or
 * the support manager of an activity. replace and show each commit one transaction and then record
 * the fragment, so now reports the last fragment passed to either of them. remove never changes
 * that record.
 */
package com.smart.sxb.util;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * description: FragmentHelper
 */
public final class FragmentHelper {
	private FragmentManager manager;
	/**
	 * Last fragment passed to replace or show, and null until one of them runs. Calls compare
	 * against it by reference to skip repeats.
	 */
	private Fragment nowFragment;
	private int containerViewId;

	/**
	 * FragmentHelper的构造方法
	 * @param fragment fragment
	 * @param containerViewId containerViewId
	 */
	public FragmentHelper(@NonNull Fragment fragment, @IdRes int containerViewId) {
		this.manager = fragment.getChildFragmentManager();
		this.containerViewId = containerViewId;
	}

	/**
	 * FragmentHelper的构造方法
	 * @param activity activity
	 * @param containerViewId containerViewId
	 */
	public FragmentHelper(@NonNull FragmentActivity activity, @IdRes int containerViewId) {
		this.manager = activity.getSupportFragmentManager();
		this.containerViewId = containerViewId;
	}

	/**
	 * 获取当前的Fragment
	 * @return Fragment
	 */
	@Nullable
	public Fragment now() {
		return nowFragment;
	}

	/**
	 * 使用Fragment替换容器
	 * @param fragment fragment
	 * @return FragmentHelper
	 */
	public FragmentHelper replace(Fragment fragment) {
		return replace(fragment, false);
	}

	/**
	 * 使用Fragment替换容器
	 * @param fragment fragment
	 * @param addToBackStack 是否添加到栈中
	 * @return FragmentHelper
	 */
	public FragmentHelper replace(Fragment fragment, boolean addToBackStack) {
		if (fragment == null) {
			throw new NullPointerException("The fragment you want to show can not be null !");
		}

		// The same instance as the current one commits nothing, so calling replace twice with one
		// fragment runs only one transaction.
		if (nowFragment == fragment) {
			return this;
		}

		FragmentTransaction transaction = manager.beginTransaction();
		transaction.replace(containerViewId, fragment);
		if (addToBackStack){
			// The back-stack entry is named after the fragment's simple class name.
			transaction.addToBackStack(fragment.getClass().getSimpleName());
		}
		// commit only schedules the transaction, so nowFragment is updated before the swap
		// actually runs.
		transaction.commit();
		nowFragment = fragment;
		return this;
	}

	/**
	 * 显示Fragment
	 * @param fragment fragment
	 * @return FragmentHelper
	 */
	public FragmentHelper show(Fragment fragment) {
		if (fragment == null) {
			throw new NullPointerException("The fragment you want to show can not be null !");
		}

		if (nowFragment == fragment) {
			return this;
		}

		FragmentTransaction transaction = manager.beginTransaction();

		// An already-added fragment is only hidden or shown, which keeps its view and state. A new
		// one is added to the container while the current one is hidden.
		if (fragment.isAdded()) {
			if (nowFragment != null) {
				transaction.hide(nowFragment);
			}
			transaction.show(fragment);
		} else {
			if (nowFragment != null) {
				transaction.hide(nowFragment);
			}
			transaction.add(containerViewId, fragment);
		}

		transaction.commit();
		nowFragment = fragment;
		return this;
	}

	/**
	 * 移除Fragment
	 * @param fragment fragment
	 * @return FragmentHelper
	 */
	public FragmentHelper remove(Fragment fragment) {
		if (fragment == null) {
			throw new NullPointerException("The fragment you want to remove can not be null !");
		}

		// A fragment that was never added raises NullPointerException here, before the check
		// against the current fragment.
		if (!fragment.isAdded()) {
			throw new NullPointerException("The fragment you want to remove haven't added yet !");
		}

		// When the fragment is the current one, the call returns without removing it.
		if (nowFragment == fragment) {
			return this;
		}

		FragmentTransaction transaction = manager.beginTransaction();
		transaction.remove(fragment).commit();

		return this;
	}
}
