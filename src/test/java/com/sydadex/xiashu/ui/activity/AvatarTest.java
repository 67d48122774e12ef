/*
 * Tests Mine2TXActivity's avatar flow: storage permissions, a picture from the camera or the
 * gallery, the crop library's CropImageActivity, then the upload to the test server and the cached
 * login. The picker dialog starts an intent for result, but no camera, gallery or crop screen runs
 * here. So the test writes each picture file itself and feeds the results back with receiveResult.
 * Native graphics mode makes Bitmap really encode and decode JPEGs, which the byte and size checks
 * need.
 */
package com.sydadex.xiashu.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.sydadex.xiashu.AppTest;
import com.sydadex.xiashu.R;
import com.sydadex.xiashu.ui.view.SelectPicsActivity;
import com.sydadex.xiashu.utils.BaseUtil;
import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The avatar screen: permission, picture from the camera or the gallery, crop, upload. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarTest extends AppTest {

    private static Mine2TXActivity open(boolean granted) {
        if (granted) {
            // Granted before the screen is built, so it does not ask;
            // missingPermissionAsksAndCancelCloses opens it without them.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        loginAs(newUser());
        return Robolectric.buildActivity(Mine2TXActivity.class).setup().get();
    }

    /** Taps the picker's item (0 camera, 1 gallery); returns the request it started. */
    private static ShadowActivity.IntentForResult pick(Activity activity, int item) {
        click(activity.getWindow().getDecorView(), R.id.title_right);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs the row view as well as its position; the same number is passed
        // as the id.
        items.performItemClick(items.getChildAt(item), item, item);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private static void writePicture(File file, int width, int height) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank bitmap saved at quality 90 is enough, since only the file's bytes and
            // dimensions are checked.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void cameraPictureIsCroppedUploadedAndBecomesTheAvatar() throws Exception {
        Mine2TXActivity activity = open(true);
        ShadowActivity.IntentForResult camera = pick(activity, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // 168 is the request code the camera pick uses, and 169 the gallery's.
        assertEquals(168, camera.requestCode);
        // The camera would write to this shared file, so the test writes it before replaying the
        // result.
        writePicture(SelectPicsActivity.getmCurrentPhotoFile(), 40, 30);

        // The camera's result carries no data, so the screen has to read the file it named.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(Uri.fromFile(SelectPicsActivity.getmCurrentPhotoFile()), crop.intent.getData());
        // The crop's output path comes from EXTRA_OUTPUT; the test writes it to play the crop's
        // result.
        File cropped = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        writePicture(cropped, 30, 30);

        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // The screen finishes only after the upload, so this waits for the whole round trip.
        await(activity::isFinishing);
        String path = BaseUtil.getLoginCached(activity).getAvatar();
        // The uploaded bytes must equal the cropped file, stored under the avatar path that the
        // login cache now holds.
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), server().store.uploads.get("/Public/Uploads/avatar/" + path));
        // The server's user records are keyed by the numeric user id.
        assertEquals(path, server().store.users.get(Integer.parseInt(BaseUtil.getLoginCached(activity).getId())).getString("avatar"));
    }

    @Test
    public void cancelledCameraStartsNoCrop() {
        Mine2TXActivity activity = open(true);
        // Called directly with no intent, the way a cancelled capture is reported.
        activity.onActivityResult(SelectPicsActivity.CAMERA_WITH_DATA, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void galleryPictureIsTurnedUprightBeforeTheCrop() throws Exception {
        Mine2TXActivity activity = open(true);
        ShadowActivity.IntentForResult gallery = pick(activity, 1);
        assertEquals(169, gallery.requestCode);
        // A 40 by 30 picture in the app's external files dir, then tagged with EXIF rotate 90.
        File picture = new File(activity.getExternalFilesDir(null), "sideways.jpg");
        writePicture(picture, 40, 30);
        ExifInterface exif = new ExifInterface(picture.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Uri source = shadowOf(activity).getNextStartedActivityForResult().intent.getData();
        // The screen crops a copy kept in its cache dir, not the original file.
        assertTrue(source.getPath().startsWith(activity.getCacheDir().getPath()));
        Bitmap upright = BitmapFactory.decodeFile(source.getPath());
        // Rotating by 90 degrees swaps the sides: 40 by 30 becomes 30 wide and 40 high.
        assertEquals(30, upright.getWidth());
        assertEquals(40, upright.getHeight());
    }

    @Test
    public void missingPermissionAsksAndCancelCloses() {
        Mine2TXActivity activity = open(false);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // One refused permission out of the two is enough to bring up the explanation dialog.
        activity.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button gives up, which shows a toast pointing to settings and closes the
        // screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请前往设置开启读取数据权限!", toast());
        assertTrue(activity.isFinishing());
    }
}
