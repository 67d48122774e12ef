package com.sydadex.xiashu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.utils.BaseUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import shopserver.ShopServer;
import shopserver.Store;

/**
 * The start command (README): runs the shop server stand-in, points the app at it, opens the
 * launcher activity or the one named, plays the given steps, prints what a person would see and
 * saves target/screen.png. Not a *Test class: surefire never runs it.
 * <p>
 * -Dactivity=.ui.activity.login.LoginActivity  the screen to open (default: the launcher)
 * -Dextras=from=1,id=3,type:int=1               string extras of its intent (":int" after a key: an int)
 * -Duser=13800000001                             logged in as this user of the server's store
 * -Dsteps="type phone_et=13800000001; click btn_login"
 * -Dversion=2                                   the server's latest version (2, named 2.0; the app is 1)
 * -Dpermissions=deny                            refuses the permissions the screen asks for (default: grants them)
 * "open" goes on in the screen that the steps before started last, and when that one closes, in the
 * one beneath, which gets its result if it asked for one; "item 2" taps the second entry
 * of the list dialog shown (e.g. the share panel's platforms); "back" presses back; "swipe down recycleview" pulls
 * the view down, "swipe up recycleview" pushes its content up, "swipe left id" draws a finger
 * leftwards across it; a click on a view that takes none goes to the first parent that does, as a
 * touch would.
 * a view is named by its id (or, having none, by its content description or its text), id#2 for the second
 * of that id; {code} in a text is the server's last SMS code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    private int toasts;
    private ShadowActivity.IntentForResult started; // requestCode -1: started without asking for a result
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void launch() throws Exception {
        try (ShopServer server = new ShopServer(Integer.getInteger("port", 0))) {
            System.setProperty("api.server", server.address());
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
            System.out.println("Shop server stand-in at " + server.address());
            Application app = RuntimeEnvironment.getApplication();
            if (System.getProperty("version") != null) { // the latest version the server offers
                server.store.data.getJSONObject("version").put("versionCode", Integer.getInteger("version"));
                server.store.data.getJSONObject("version").put("versionName", System.getProperty("version") + ".0");
            }
            String user = System.getProperty("user");
            if (user != null) {
                BaseUtil.cacheLoginCache(app, JSON.parseObject(
                        Store.publicUser(server.store.userByPhone(user)).toJSONString(), LoginCache.class));
                System.out.println("Logged in as " + user);
            }
            String name = System.getProperty("activity");
            Intent intent = name == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    : new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
            for (String extra : System.getProperty("extras", "").split(",")) {
                String key = extra.contains("=") ? extra.substring(0, extra.indexOf('=')) : "";
                String value = extra.substring(extra.indexOf('=') + 1);
                if (key.endsWith(":int")) {
                    intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                } else if (!key.isEmpty()) {
                    intent.putExtra(key, value);
                }
            }
            System.out.println("Opening " + intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            Activity activity = controller.get();
            Deque<ActivityController<? extends Activity>> beneath = new ArrayDeque<>(); // the screens "open" left
            Deque<ShadowActivity.IntentForResult> requests = new ArrayDeque<>(); // what started each screen above them
            settle(activity);
            for (String step : System.getProperty("steps", "").split(";")) {
                step = step.trim();
                if (step.isEmpty()) {
                    continue;
                }
                System.out.println("> " + step);
                String arg = step.substring(step.indexOf(' ') + 1);
                if (step.startsWith("type ")) {
                    String text = arg.substring(arg.indexOf('=') + 1);
                    String code = server.store.codes.isEmpty() ? "" : new ArrayList<>(server.store.codes.values())
                            .get(server.store.codes.size() - 1)[0];
                    ((EditText) find(activity, arg.substring(0, arg.indexOf('=')))).setText(text.replace("{code}", code));
                } else if (step.startsWith("click ")) {
                    View view = find(activity, arg);
                    while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
                        view = (View) view.getParent();
                    }
                    if (!view.isClickable() && view.getParent() instanceof AdapterView) {
                        AdapterView<?> list = (AdapterView<?>) view.getParent();
                        list.performItemClick(view, list.getPositionForView(view), 0);
                    } else {
                        view.performClick();
                    }
                } else if (step.startsWith("swipe ")) {
                    View view = find(activity, arg.substring(arg.indexOf(' ') + 1));
                    if (arg.startsWith("left")) {
                        swipeLeft(activity, view);
                    } else {
                        swipe(activity, view, (arg.startsWith("down") ? 0.6f : -0.6f) * view.getHeight());
                    }
                } else if (step.startsWith("item ")) {
                    ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
                    list.performItemClick(list.getChildAt(Integer.parseInt(arg) - 1), Integer.parseInt(arg) - 1, 0);
                } else if (step.equals("back")) {
                    activity.onBackPressed();
                } else if (step.equals("open")) {
                    beneath.push(controller.pause().stop());
                    requests.push(started);
                    controller = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
                            .asSubclass(Activity.class), started.intent).setup();
                    activity = controller.get();
                }
                settle(activity);
                while (activity.isFinishing() && !beneath.isEmpty()) { // back in the screen beneath, with the result
                    int resultCode = shadowOf(activity).getResultCode();
                    Intent result = shadowOf(activity).getResultIntent();
                    controller.pause().stop().destroy();
                    controller = beneath.pop().restart();
                    activity = controller.get();
                    System.out.println("Back in " + activity.getClass().getName());
                    ShadowActivity.IntentForResult request = requests.pop();
                    if (request.requestCode >= 0) {
                        shadowOf(activity).receiveResult(request.intent, resultCode, result);
                    }
                    controller.resume();
                    settle(activity);
                }
            }
            System.out.println("Title: " + activity.getTitle() + (activity.isFinishing() ? " (closed)" : ""));
            for (String text : ViewTexts.of(activity.getWindow().getDecorView())) {
                System.out.println("  | " + text);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                for (String text : ViewTexts.of(dialog.getWindow().getDecorView())) {
                    System.out.println("  | " + text);
                }
            }
            LoginCache login = BaseUtil.getLoginCached(app);
            System.out.println("Login: " + (login == null ? "logged out" : login.getNickname() + " (user " + login.getId() + ")"));
            screenshot(activity.getWindow().getDecorView(), new File(System.getProperty("png", "target/screen.png")));
        }
    }

    /** Lets the answers arrive, then tells the toasts shown and the screens started. */
    private void settle(Activity activity) {
        MainLooper.idleFor(Long.getLong("wait", 1500));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked != null && asked != answered) { // the system's permission dialog, answered as -Dpermissions says
            answered = asked;
            boolean grant = !"deny".equals(System.getProperty("permissions"));
            if (grant) {
                shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
            }
            int[] results = new int[asked.requestedPermissions.length];
            Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED
                    : PackageManager.PERMISSION_DENIED);
            System.out.println("Permission " + (grant ? "granted: " : "refused: ") + String.join(", ", asked.requestedPermissions));
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
            MainLooper.idleFor(Long.getLong("wait", 1500));
        }
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        if (shown.size() > toasts) {
            toasts = shown.size();
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            started = next;
            Intent intent = next.intent;
            System.out.println("Started: " + (intent.getComponent() != null ? intent.getComponent().getClassName()
                    : intent.getAction() + " " + intent.getData()) + " " + (intent.getExtras() != null ? intent.getExtras() : ""));
        }
    }

    /** A finger drawn from the view's right edge leftwards across it, as to uncover a row's menu. */
    private static void swipeLeft(Activity activity, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float y = at[1] + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        View decor = activity.getWindow().getDecorView();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP
                    : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + i * 20, action,
                    at[0] + v.getWidth() * (1 - i / 10f) - 1, y, 0);
            decor.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private static View find(Activity activity, String name) {
        int nth = name.contains("#") ? Integer.parseInt(name.substring(name.indexOf('#') + 1)) : 1;
        String label = name.replaceFirst("#.*", "");
        // a view with no id of that name: the one with this content description or text
        int id = activity.getResources().getIdentifier(label, "id", activity.getPackageName());
        List<View> found = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), id, label, found);
        }
        collect(activity.getWindow().getDecorView(), id, label, found);
        if (found.size() < nth) {
            throw new IllegalArgumentException("no view " + name + " on the screen");
        }
        return found.get(nth - 1);
    }

    /**
     * A finger drawn dy pixels down (up if negative) over the view, slowly; then a second of frames
     * drawn, in which the view animations it started (a refresh spinner's) run and end as on a screen.
     */
    private static void swipe(Activity activity, View view, float dy) {
        ShadowView.setUseRealViewAnimations(true);
        float x = view.getWidth() / 2f;
        float y = dy > 0 ? view.getHeight() * 0.2f : view.getHeight() * 0.8f;
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i <= 20; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 20 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(start, start + i * 50, action, x, y + dy * Math.max(i - 1, 0) / 18, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        View decor = activity.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        MainLooper.idleUntil(() -> {
            // the frame's time, which the screen's ViewRootImpl sets before it draws
            ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime",
                    SystemClock.uptimeMillis());
            decor.draw(frame);
            return false;
        }, 1000);
        ShadowView.setUseRealViewAnimations(false);
    }

    private static void collect(View v, int id, String label, List<View> found) {
        if ((id != 0 ? v.getId() == id : label.equals(String.valueOf(v.getContentDescription()))
                || v instanceof TextView && label.equals(((TextView) v).getText().toString())) && v.isShown()) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), id, label, found);
            }
        }
    }

    private static void screenshot(View decor, File out) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        MainLooper.idleFor(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // lets images fade in
        bitmap.eraseColor(Color.TRANSPARENT);
        decor.draw(new Canvas(bitmap));
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Screen saved to " + out.getPath());
    }
}
