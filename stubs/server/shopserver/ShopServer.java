/*
 * Stand-in for the shop's backend, which can't be had: an HTTP server on this machine that
 * answers every path the app calls (whatever the host in the URL), with state in memory seeded
 * from data.json. Tests start it in-process; the start command runs it beside the app.
 */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class ShopServer implements AutoCloseable {
    /** One request: its form, query and multipart fields, and the files sent with it. */
    public static class Req {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    /** A refusal: the reply is {"status":1,"msg":...}. */
    public static class Refusal extends RuntimeException {
        public Refusal(String msg) {
            super(msg);
        }
    }

    public final Store store;
    private final HttpServer http;
    private final Map<String, Function<Req, JSONObject>> routes = new HashMap<>();

    public ShopServer(int port) throws IOException {
        store = Store.seeded();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        new UserApi(store).register(this);
        AddressApi addresses = new AddressApi(store);
        addresses.register(this);
        new OrderApi(store).register(this);
        new ArticleApi(store).register(this);
        ProductApi products = new ProductApi(store, addresses);
        products.register(this);
        new CartApi(store, products).register(this);
        new ShopApi(store).register(this);
        new LotteryApi(store, addresses).register(this);
        new HomeApi(store).register(this);
        http.start();
    }

    /** Where the app reaches it: the value of the api.server setting. */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Adds the endpoint /Api/{path}, e.g. "User/user_login". */
    public void on(String path, Function<Req, JSONObject> route) {
        routes.put(path, route);
    }

    @Override
    public void close() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int code = 200;
        if (path.startsWith("/Public/Uploads/") || store.uploads.containsKey(path)) {
            byte[] stored = store.uploads.get(path);
            body = stored != null ? stored : Store.placeholderImage();
            type = "image/png";
        } else {
            Function<Req, JSONObject> route = routes.get(path.replaceFirst("^/Api/", ""));
            JSONObject reply;
            if (route == null) {
                code = 404;
                reply = Store.fail("没有这个接口: " + path);
            } else {
                Req req = parse(exchange);
                synchronized (store) {
                    try {
                        reply = route.apply(req);
                    } catch (Refusal refusal) {
                        reply = Store.fail(refusal.getMessage());
                    }
                }
            }
            body = JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req parse(HttpExchange exchange) throws IOException {
        Req req = new Req();
        form(exchange.getRequestURI().getRawQuery(), req);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
        } else {
            form(new String(body, StandardCharsets.UTF_8), req);
        }
        return req;
    }

    private static void form(String text, Req req) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            req.params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                req.files.put(name, bytes);
            } else if (name != null) {
                req.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
