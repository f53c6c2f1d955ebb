package com.smart.sxb.base;

import android.content.Context;
import android.view.animation.Animation;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import razerdp.basepopup.BasePopupWindow;

/**
 * Base of the popups that call the API: their requests are added here and disposed with dispose.
 * They show and close without animation.
 */
public abstract class XYDBasePopup extends BasePopupWindow {
    protected CompositeDisposable compositeDisposable;

    public XYDBasePopup(Context context) {
        super(context);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return null;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }
}
