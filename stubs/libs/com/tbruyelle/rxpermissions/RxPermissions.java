/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions 0.9, on RxJava 1; no registry serves
 * it): asks the system for run-time permissions and emits true when all are granted, false when
 * one is refused. The request goes out through a headless fragment, which hears the answer.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits once: true if every permission is (or now gets) granted. */
    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return Observable.just(true);
        }
        Asker asker = new Asker();
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(asker, TAG).commitNow();
        asker.requestPermissions(permissions, 1);
        return asker.answer;
    }

    /** The headless fragment that asks and hears the system's answer. */
    public static class Asker extends Fragment {
        final PublishSubject<Boolean> answer = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length == permissions.length;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            answer.onNext(granted);
            answer.onCompleted();
        }
    }
}
