/*
 * Stand-in for com.kongqw.permissionslibrary (no registry serves it): the runtime-permission
 * helper Mine2TXActivity uses. It checks the permissions, asks the system for the missing ones and
 * reports through the three callbacks; written from its caller.
 */
package com.kongqw.permissionslibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionsManager {
    private final Activity activity;

    public PermissionsManager(Activity activity) {
        this.activity = activity;
    }

    /** All the permissions are granted. */
    public abstract void authorized(int requestCode);

    /** The user refused these. */
    public abstract void noAuthorization(int requestCode, String[] lacksPermissions);

    /** Below Android 6.0 nothing is asked at run time. */
    public abstract void ignore(int requestCode);

    /** Reports authorized, or asks the system for the missing permissions (see recheckPermissions). */
    public void checkPermissions(int requestCode, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ignore(requestCode);
            return;
        }
        List<String> lacks = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                lacks.add(permission);
            }
        }
        if (lacks.isEmpty()) {
            authorized(requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, lacks.toArray(new String[0]), requestCode);
        }
    }

    /** The system's answer to the request, from the activity's onRequestPermissionsResult. */
    public void recheckPermissions(int requestCode, String[] permissions, int[] grantResults) {
        List<String> lacks = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                lacks.add(permissions[i]);
            }
        }
        if (lacks.isEmpty()) {
            authorized(requestCode);
        } else {
            noAuthorization(requestCode, lacks.toArray(new String[0]));
        }
    }

    /** Opens the system's settings page of this app. */
    public static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
