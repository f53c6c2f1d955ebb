package android.viewbinding;

import android.view.View;

/** Stand-in for androidx viewbinding's one-method interface, which data binding 9.x's ViewDataBinding implements. */
public interface ViewBinding {
    View getRoot();
}
