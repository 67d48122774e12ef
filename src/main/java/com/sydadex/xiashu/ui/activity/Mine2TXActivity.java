/*
 * Lets the user replace their avatar. On start it shows the cached avatar and checks storage
 * permissions. Tapping the right title button opens a picker, whose camera or gallery result
 * reaches onActivityResult, is rotation-corrected and is then cropped square into a fixed file.
 * The crop result comes back through onActivityResult, and handleCrop uploads that file with the
 * cached user id. On a zero status it shows the new image, stores a copy of the login cache with
 * the returned path and closes. imgPath links beginCrop to handleCrop, so beginCrop must run
 * before a crop result is handled.
 */
package com.sydadex.xiashu.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kongqw.permissionslibrary.PermissionsManager;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.http.Xutils;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.ui.view.SelectPicsActivity;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.utils.ToastCoustom;
import com.sydadex.xiashu.widget.dialog.LoadingDialog;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 头像设置
 */
public class Mine2TXActivity extends BaseActivity {

    @BindView(R.id.title_finish_icon)
    ImageView titleFinishIcon;
    @BindView(R.id.title_finish)
    LinearLayout titleFinish;
    @BindView(R.id.iv_logo)
    TextView ivLogo;
    @BindView(R.id.title_add)
    TextView titleAdd;
    @BindView(R.id.title_right)
    LinearLayout titleRight;
    @BindView(R.id.top_tab)
    RelativeLayout topTab;

    /**
     * Login data read in initView. Its avatar drives the first image load, and its id and other
     * fields are copied into the upload and into the rebuilt cache.
     */
    LoginCache mCache;
    /**
     * Shown while the avatar upload runs and dismissed when the server replies.
     */
    private LoadingDialog uploadDialog;
    @BindView(R.id.iv_mine2tx)
    SimpleDraweeView ivMine2tx;


    private static final int REQUEST_CODE_PERMISSION_OTHER = 101;
    private PermissionsManager mPermissionsManager;
    /**
     * Storage permissions checked in initView with request code 0.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Shows the avatar on the main thread. Message 1 joins the cached avatar name to a fixed base
     * address and loads it at 200 by 200.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    BaseUtil.load(Uri.parse("http://app.example/Public/Uploads/avatar/" + mCache.getAvatar()), ivMine2tx, 200, 200);
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine2tx;
    }

    @Override
    protected void initView() {
        mCache = BaseUtil.getLoginCached(this);
        uploadDialog = new LoadingDialog(this, "正在上传头像，请稍候...");
        // If the cache is null or has an empty avatar, no load message is sent and nothing is
        // loaded.
        if (mCache != null && !TextUtils.isEmpty(mCache.getAvatar())) {
            handler.sendEmptyMessage(1);
        }
        // getPermission must run first, because it creates the mPermissionsManager that the next
        // line uses.
        getPermission();
        mPermissionsManager.checkPermissions(0, PERMISSIONS);

    }

    private void getPermission() {
        // These callbacks are driven by checkPermissions and by recheckPermissions in
        // onRequestPermissionsResult. Only a refusal leads to action; a grant does nothing.
        mPermissionsManager = new PermissionsManager(this) {
            @Override
            public void authorized(int requestCode) {
            }

            @Override
            public void noAuthorization(int requestCode, String[] lacksPermissions) {
                for (String permission : lacksPermissions) {
                    Log.i("zw", "noAuthorization: " + permission);
                }
                showMissingPermissionDialog();
            }

            @Override
            public void ignore(int requestCode) {
                Log.e("zw", "Android 6.0 以下系统无需动态校验权限！自行检查！");
            }
        };
    }

    /**
     * 提示打开SD卡读写权限对话框
     */
    private void showMissingPermissionDialog() {
        // Cancelling shows a toast and closes the screen. The positive button opens the app's
        // system settings page and leaves this screen open.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("缺少读取sd卡权限")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ToastCoustom.show("请前往设置开启读取数据权限!");
                        finish();
                    }
                })
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionsManager.startAppSettings(getApplicationContext());
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the system's grant results back to the manager so it can call authorized or
        // noAuthorization.
        mPermissionsManager.recheckPermissions(requestCode, permissions, grantResults);
    }

    @OnClick({R.id.title_finish, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_finish:
                finish();
                break;
            case R.id.title_right:
                // Opens the camera or gallery chooser. Its results return to onActivityResult
                // under CAMERA_WITH_DATA or PHOTO_PICKED_WITH_DATA.
                SelectPicsActivity.doPickPhotoDialog(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Both codes come from the picker dialog. The camera's reads the file SelectPicsActivity
            // stored, and the gallery's resolves the chosen image from data. Both pass the picture through
            // rotatePicture with its parsed rotation before cropping.
            case SelectPicsActivity.CAMERA_WITH_DATA:
                // The camera branch checks resultCode, while the gallery branch below checks only
                // that data is non-null.
                if (resultCode == RESULT_OK) {
                    String path = SelectPicsActivity.getmCurrentPhotoFile().getAbsolutePath();
                    path = BaseUtil.rotatePicture(path, BaseUtil.parsePictureCorrectionRotation(path), true);

                    beginCrop(Uri.fromFile(new File(path)));
                }
                break;
            case SelectPicsActivity.PHOTO_PICKED_WITH_DATA:
                if (data != null) {
                    String galleryPath = SelectPicsActivity.getNoCropPath(this, data);
                    galleryPath = BaseUtil.rotatePicture(galleryPath, BaseUtil.parsePictureCorrectionRotation(galleryPath), true);
                    beginCrop(Uri.fromFile(new File(galleryPath)));
                }
                break;
            // The crop started in beginCrop reports back here with its result code and intent.
            case Crop.REQUEST_CROP:
                handleCrop(resultCode, data);
                break;
        }
    }

    /**
     * Crop output path, set by beginCrop and read by handleCrop. It stays empty until a crop has
     * begun.
     */
    private String imgPath = "";

    private void beginCrop(Uri source) {
        //设置图像剪切后的输出路径
        imgPath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/head.jpg";
        // A missing file is created empty in advance. A failure is only logged, and the crop still
        // starts with this destination.
        if (!new File(imgPath).exists()) {
            try {
                new File(imgPath).createNewFile();
            } catch (IOException e) {
                Log.e("zw", e.toString());
                e.printStackTrace();
            }
        }
        Uri destination = Uri.fromFile(new File(imgPath));
        //图像裁剪，将参数回调到onActivityResult中
        Crop.of(source, destination).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        // Only RESULT_OK uploads. RESULT_ERROR shows the crop library's error message, and any
        // other code, such as a cancel, does nothing.
        if (resultCode == RESULT_OK) {
            if (!uploadDialog.isShowing()) {
                uploadDialog.show();
            }
            File file = new File(imgPath);
            // Form fields sent with the file are a fixed source tag and the user id from mCache,
            // which is dereferenced here and so must be non-null.
            Map<String, String> params = new LinkedHashMap<>();
            params.put("source", "Android");
            params.put("user_id", mCache.getId());
            // The cropped file is sent under the field name avatar.
            Map<String, File> files = new HashMap<>();
            files.put("avatar", file);

            Xutils.getInstance().upLoadFile("https://app.example/Api/User/receive_avatar", params, files, new Xutils.XCallBack() {
                @Override
                public void onResponse(String result) {
                    if (uploadDialog.isShowing()) {
                        uploadDialog.dismiss();
                    }
                    Log.e("zw", result);
                    JSONObject object = JSON.parseObject(result);
                    // Status 0 is success: the reply's path becomes the avatar, loaded here at 100
                    // by 100. Any other status shows the reply's msg field.
                    if (object.getInteger("status") == 0) {

                        BaseUtil.load(Uri.parse("http://app.example/Public/Uploads/avatar/" + object.getString("path")), ivMine2tx, 100, 100);
                        // Copies every field of the old cache except the avatar, which takes the
                        // path returned by the server.
                        LoginCache cache = new LoginCache(mCache.getId(), object.getString("path"), mCache.getUser_name(), mCache.getNickname(), mCache.getPhone(), mCache.getBalance(), mCache.getIntegral(), mCache.getAvatar_flag(), mCache.getInvite_code(), mCache.getInvite_num());
                        // Saving the cache also closes the screen.
                        saveCache(cache);
                    } else {
                        ToastCoustom.show(object.getString("msg"));
                    }
                }
            }, Mine2TXActivity.this);
        } else if (resultCode == Crop.RESULT_ERROR) {
            //裁剪失败，提示错误信息
            ToastCoustom.show(Crop.getError(result).getMessage());
        }
    }

    /**
     * Stores the cache and finishes. A null cache saves nothing and leaves the screen open.
     */
    private void saveCache(LoginCache cache) {
        if (cache != null) {
            BaseUtil.cacheLoginCache(this, cache);
            finish();
        }
    }
}
