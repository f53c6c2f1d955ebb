/*
 * A fragment with no view that asks for permissions and reports the outcome. Permission.check
 * builds the fragment with the permissions, request code and listener, then adds it to the given
 * FragmentManager under a tag that ends in the request code. onCreate either reports granted at
 * once or calls requestPermissions, and onRequestPermissionsResult reports the result. Afterwards
 * the fragment removes itself. Its fields are set directly rather than through arguments, so they
 * are not restored if the system recreates it.
 */
package com.smart.sxb.util;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

/**
 * Asks for runtime permissions through a fragment without a view:
 * Permission.init(fragmentManager).want(permissions...).check(requestCode, listener). The listener
 * hears granted when every permission is held (at once, or after the user's answer), denied else.
 */
public class IPermission extends Fragment {

    private String[] permissions;
    private int requestCode;
    private ResultListener listener;

    public interface ResultListener {
        void onPermissionsGranted(IPermission permission, int requestCode);

        void onPermissionsDenied(IPermission permission, int requestCode);
    }

    public static class Permission {
        private final FragmentManager fragmentManager;
        /**
         * Empty until want is called, so check without want reports granted at once, because
         * allGranted finds nothing missing.
         */
        private String[] permissions = new String[0];

        private Permission(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public static Permission init(FragmentManager fragmentManager) {
            return new Permission(fragmentManager);
        }

        public Permission want(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public void check(int requestCode, ResultListener listener) {
            IPermission fragment = new IPermission();
            fragment.permissions = permissions;
            fragment.requestCode = requestCode;
            fragment.listener = listener;
            // commitAllowingStateLoss lets the check start even after the host has saved its
            // state.
            fragmentManager.beginTransaction().add(fragment, IPermission.class.getName() + requestCode).commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null listener, as in a fragment the system recreated, leaves nobody to answer, so the
        // fragment only removes itself.
        if (listener == null) {
            finish();
        } else if (allGranted()) {
            listener.onPermissionsGranted(this, requestCode);
            finish();
        } else {
            // The answer arrives in onRequestPermissionsResult with this requestCode.
            requestPermissions(permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Re-checks each permission's current state instead of reading grantResults; the outcome
        // is granted only when all are held.
        if (allGranted()) {
            listener.onPermissionsGranted(this, requestCode);
        } else {
            listener.onPermissionsDenied(this, requestCode);
        }
        finish();
    }

    private boolean allGranted() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void finish() {
        // Skipped when the fragment is no longer attached to a manager.
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
