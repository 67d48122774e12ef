package com.sydadex.xiashu.ui.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import java.io.File;

/**
 * Picks a picture: from the camera (request 168, into {@link #getmCurrentPhotoFile()}, handed to
 * it through the manifest's FileProvider) or from the gallery (request 169, the result's data names it). The activity's onActivityResult takes it on.
 */
public class SelectPicsActivity {
    public static final int CAMERA_WITH_DATA = 168;
    public static final int PHOTO_PICKED_WITH_DATA = 169;

    private static File mCurrentPhotoFile;

    /** The dialog: take a photo, choose from the gallery, or cancel. */
    public static void doPickPhotoDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("选择头像")
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            doTakePhoto(activity);
                        } else {
                            doPickPhotoFromGallery(activity);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static void doTakePhoto(Activity activity) {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        mCurrentPhotoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", mCurrentPhotoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, CAMERA_WITH_DATA);
    }

    private static void doPickPhotoFromGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
    }

    /** The file the last camera picture went to. */
    public static File getmCurrentPhotoFile() {
        return mCurrentPhotoFile;
    }

    /** The path of the picture a gallery result names (a file uri, or a media uri with its data column). */
    public static String getNoCropPath(Activity activity, Intent data) {
        Uri uri = data.getData();
        if (!"content".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
        } finally {
            cursor.close();
        }
    }
}
