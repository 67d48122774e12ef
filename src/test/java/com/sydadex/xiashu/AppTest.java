package com.sydadex.xiashu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sydadex.xiashu.app.App;
import com.sydadex.xiashu.model.bean.LoginCache;
import com.sydadex.xiashu.ui.MainActivity;
import com.sydadex.xiashu.utils.BaseUtil;
import com.sydadex.xiashu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import shopserver.OrderApi;
import shopserver.ShopServer;
import shopserver.Store;

/** The tests' base: the shop server stand-in in-process, the app pointed at it, and waits. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static ShopServer server;
    private static final AtomicInteger phones = new AtomicInteger(1000);

    protected static ShopServer server() {
        return server;
    }

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            server = new ShopServer(0);
        }
        System.setProperty("api.server", server.address());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // each test its own local broadcasts: none left pending for an earlier test's screens
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    /** A phone number no user of the server has yet. */
    protected static String newPhone() {
        return "1370000" + phones.incrementAndGet();
    }

    /** A new user of the server, with password 123456; returns its phone. */
    protected static String newUser() {
        String phone = newPhone();
        JSONObject fields = new JSONObject();
        fields.put("phone", phone);
        fields.put("password", "123456");
        fields.put("nickname", "用户" + phone.substring(7));
        synchronized (server.store) {
            server.store.addUser(fields);
        }
        return phone;
    }

    /** Logs in as the server's user with this phone, as the login screens leave it. */
    protected static LoginCache loginAs(String phone) {
        LoginCache cache = JSON.parseObject(Store.publicUser(server.store.userByPhone(phone)).toJSONString(), LoginCache.class);
        BaseUtil.cacheLoginCache(RuntimeEnvironment.getApplication(), cache);
        return cache;
    }

    protected static void await(BooleanSupplier done) {
        assertTrue("timed out, last toast: " + toast(), MainLooper.idleUntil(done, 10_000));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the toast with this text. */
    protected static void awaitToast(String text) {
        assertTrue("no toast " + text + ", last: " + toast(), MainLooper.idleUntil(() -> Objects.equals(text, toast()), 10_000));
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T view(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    /** Taps the view, then runs what the tap posted (ButterKnife takes the next tap only after that). */
    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first RecyclerView at or under the view (an EasyRecyclerView's list). */
    protected static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The text of the TextView with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A new courier order of the user with this phone, of one product, in the state given ("0" unpaid, "1" paid). */
    protected static JSONObject newOrder(String phone, String status) {
        JSONObject fields = JSON.parseObject("{send_type: '1', carriage: '10.00', realname: '张三',"
                + " phone: '" + phone + "', address: '体育西路1号', products: [{product_id: 1, product_name: '东北大米 5kg',"
                + " index_img: 'rice.png', num: 2, price: '59.90', discount_price: '49.90'}]}");
        fields.put("status", status);
        synchronized (server.store) {
            return OrderApi.addOrder(server.store, server.store.userByPhone(phone).getIntValue("id"), fields);
        }
    }

    /** Posts the fields (name, value, name, value, ...) to the server's /Api/{path} as the app would; the reply. */
    protected static JSONObject call(String path, String... fields) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(server.address() + "/Api/" + path)
                .openConnection(java.net.Proxy.NO_PROXY);
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        return JSON.parseObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /**
     * WeChat as the pay screens see it when it is installed (the test plays it): the requests sent
     * to it land in the list; its answers are the test's to hand to wxapi.WXPayEntryActivity.
     */
    protected static List<Object> weChatInstalled() {
        List<Object> sent = new ArrayList<>();
        App.api = (IWXAPI) Proxy.newProxyInstance(
                AppTest.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add(args[0]);
                    }
                    if (method.getName().equals("getWXAppSupportAPI")) {
                        return Build.PAY_SUPPORTED_SDK_INT;
                    }
                    return method.getReturnType() == boolean.class ? !method.getName().equals("handleIntent") : null;
                });
        return sent;
    }

    /** Plays WeChat's answer to the pay request (errCode 0: paid), handed to wxapi.WXPayEntryActivity. */
    protected static void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
    }

    /** The shown view under root whose text is this. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The app as it starts (the storage permission granted), showing the tab whose button has this id. */
    protected static MainActivity startApp(int tab) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(app.getWindow().getDecorView(), tab);
        return app;
    }

    /** A code of six digits other than this one. */
    protected static String wrongCode(String code) {
        return String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000);
    }

    /** The tab of this class that the app shows. */
    protected static <T extends Fragment> T tab(MainActivity app, Class<T> type) {
        for (Fragment each : app.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(each)) {
                return type.cast(each);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The screen the activity started last, its class name; null if none. */
    protected static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** The amount a view shows, e.g. 174.7 for "￥174.70001". */
    protected static float amount(TextView view) {
        return Float.parseFloat(view.getText().toString().replaceAll("[^0-9.]", ""));
    }
}
