// Small working replacement of RxPermissions: asks for runtime permissions through a headless fragment and answers with one Boolean.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Only request is offered here, unlike the library, which also has requestEach, ensure, isGranted
 * and setLogging.
 */
public class RxPermissions {
    static final String TAG = "RxPermissions";
    private final FragmentActivity mActivity;
    private final Fragment mFragment;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
        mFragment = null;
    }

    public RxPermissions(Fragment fragment) {
        mActivity = null;
        mFragment = fragment;
    }

    /** Emits true once when every permission is granted, false when any is refused. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            FragmentManager fm = mActivity != null ? mActivity.getSupportFragmentManager() : mFragment.getChildFragmentManager();
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity != null ? mActivity : mFragment.requireContext(), p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            if (missing.isEmpty()) return Observable.just(true);
            RxPermissionsFragment f = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
            if (f == null) {
                f = new RxPermissionsFragment();
                fm.beginTransaction().add(f, TAG).commitNowAllowingStateLoss();
            }
            return f.request(missing.toArray(new String[0]));
        });
    }
}
