/*
 * Stand-in for the app's server, which can't be had here: a small in-memory backend on the JDK's
 * com.sun.net.httpserver. It answers POST <path>.do?<query> with a form or multipart body and the
 * login token in the "token" header (see Api for the paths), serves stored files at GET /files/<id>
 * (the default avatars at /files/default/*.png as a plain grey square) and a plain page for the web
 * pages the app opens (GET *.html). It is also the push server that GeTui's stand-in asks for the
 * pushes queued for the user signed in on its phone (GET /push/<clientId>).
 * Start: BackendServer.start(port) (0 = a free port), or main with the port as args[0] (default 8080).
 * The Java methods below (setVip, addDiamonds, setUpdateVersion, takePushes, ...) are for test code.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store = new Store();
    private final Api api = new Api(store);
    /** push client id -> the login token its phone last sent (guarded by store) */
    private final java.util.Map<String, String> pushClients = new java.util.HashMap<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("The backend stand-in could not start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The URL to give the app as app.serverUrl. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        BackendServer server = start(port);
        System.out.println(server.url());
        Thread.currentThread().join();
    }

    // ---- HTTP ----------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String base = "http://" + (ex.getRequestHeaders().getFirst("Host") != null
                    ? ex.getRequestHeaders().getFirst("Host") : "127.0.0.1:" + port());
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            if (path.endsWith(".html")) {
                servePage(ex, path);
                return;
            }
            if (path.startsWith("/push/")) {
                servePushes(ex, path.substring("/push/".length()));
                return;
            }
            if (path.endsWith(".do")) {
                path = path.substring(0, path.length() - 3);
            }
            byte[] body = Form.readAll(ex.getRequestBody());
            Form form = Form.parse(ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), body);
            String token = ex.getRequestHeaders().getFirst("token");
            String json = api.handle(path, form, token, base);
            bindClient(form, token);
            if (json == null) {
                send(ex, 404, "application/json;charset=UTF-8",
                        "{\"isSucceed\":0,\"msg\":\"Unknown path\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json;charset=UTF-8",
                    ("{\"isSucceed\":0,\"msg\":\"Server error\"}").getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /**
     * The push server's side: the app's requests carry its platformInfo, whose package names the
     * phone's push client (GeTui's stand-in asks with it); the client is bound to the login token
     * the app last sent, so it gets the pushes of the user signed in on that phone.
     */
    private void bindClient(Form form, String token) {
        com.google.gson.JsonObject info = form.platformInfo();
        if (token != null && !token.isEmpty() && info != null && info.has("pkgName")) {
            synchronized (store) {
                pushClients.put(info.get("pkgName").getAsString(), token);
            }
        }
    }

    /** GET /push/<clientId>: the pushes waiting for the user bound to that client (a JSON array of the pushed JSON), removed as read. */
    private void servePushes(HttpExchange ex, String clientId) throws IOException {
        List<String> list;
        synchronized (store) {
            Store.User u = store.userByToken(pushClients.get(clientId));
            list = u == null ? null : store.pushes.remove(u.id);
        }
        send(ex, 200, "application/json;charset=UTF-8",
                new com.google.gson.Gson().toJson(list == null ? new ArrayList<String>() : list).getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange ex, String id) throws IOException {
        Store.StoredFile f;
        synchronized (store) {
            f = store.files.get(id);
        }
        if (f == null && id.startsWith("default/") && id.endsWith(".png")) {
            // The default avatars that userBase hands out (man122.png / girl122.png): a plain grey square.
            send(ex, 200, "image/png", placeholderPng());
        } else if (f == null) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, f.contentType != null ? f.contentType : "application/octet-stream", f.data);
        }
    }

    private static byte[] placeholder;

    private static synchronized byte[] placeholderPng() throws IOException {
        if (placeholder == null) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(122, 122, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new java.awt.Color(0xBDBDBD));
            g.fillRect(0, 0, 122, 122);
            g.dispose();
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            placeholder = out.toByteArray();
        }
        return placeholder;
    }

    /**
     * The web pages the app opens from the server (agreements, privacy, online service): a plain
     * page named after the file, e.g. /about/x/x_agreement.html -> "x agreement".
     */
    private static void servePage(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1, path.length() - ".html".length()).replace('_', ' ')
                .replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>"
                + "<body><h1>" + name + "</h1><p>This page is served by the backend stand-in.</p></body></html>";
        send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    // ---- hooks for test code (no HTTP path does any of this) -----------------------------------

    /** Makes a user paid (VIP) or not. Only tests call this: nobody can pay through the app here. */
    public void setVip(String userId, boolean vip) {
        synchronized (store) {
            Store.User u = need(userId);
            u.vip = vip;
            u.vipEndTime = vip ? Api.date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000) : null;
        }
    }

    /** Gives a user diamonds (as a paid top-up would). Only tests call this. */
    public void addDiamonds(String userId, int diamonds) {
        synchronized (store) {
            need(userId).diamonds += diamonds;
        }
    }

    /** Offers a user a red packet (a coupon of that many rupees), as the server's promotions do. */
    public void offerRedPacket(String userId, int amount) {
        synchronized (store) {
            need(userId).redPacketOffered = amount;
        }
    }

    public int diamonds(String userId) {
        synchronized (store) {
            return need(userId).diamonds;
        }
    }

    public boolean isVip(String userId) {
        synchronized (store) {
            return need(userId).vip;
        }
    }

    /**
     * Offers a newer app version: /setting/checkVersion answers isUpdate 1 to clients with an older
     * "version", with the URL of a small file this server serves. null withdraws the offer.
     */
    public void setUpdateVersion(String version, String info, boolean forced) {
        synchronized (store) {
            store.updateVersion = version;
            store.updateInfo = info;
            store.updateForced = forced ? 1 : 0;
            store.updateFileId = version == null ? null
                    : store.putFile("app-" + version + ".apk", "application/vnd.android.package-archive",
                    ("update " + version).getBytes(StandardCharsets.UTF_8)).id;
        }
    }

    /** Gives a user a profile video (the video tab lists users that have one). */
    public void setUserVideo(String userId, byte[] video, byte[] poster) {
        synchronized (store) {
            Store.User u = need(userId);
            u.videoFileId = store.putFile("video.mp4", "video/mp4", video).id;
            u.videoImageFileId = poster == null ? null : store.putFile("poster.jpg", "image/jpeg", poster).id;
        }
    }

    /** Gives a user her own question (one of the server's, Store.questions), asked of her chat partners. */
    public void setQuestion(String userId, String question) {
        synchronized (store) {
            if (!store.questions.containsKey(question)) {
                throw new IllegalArgumentException("No question " + question);
            }
            need(userId).question = question;
        }
    }

    /**
     * Has the server's policy ask a user for a verification before messages (errType 9 phone,
     * 15 identity photo, 11 profile, 50 real name; 0 none), as its risk checks do.
     */
    public void requireVerification(String userId, int errType) {
        synchronized (store) {
            need(userId).verificationAsked = errType;
        }
    }

    /** The verification code last "sent by SMS" to a phone (/user/sendSmsCode), or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** How long a call rings before the server ends it (60 s unless a test shortens it). */
    public void setCallTimeout(int seconds) {
        api.callTimeout = seconds;
    }

    /** Pushes waiting for a user (Push JSON, for PushDispatcher.handleRawMessage), removed as read. */
    public List<String> takePushes(String userId) {
        synchronized (store) {
            List<String> list = store.pushes.remove(userId);
            return list == null ? new ArrayList<>() : list;
        }
    }

    /**
     * Queues a push the real server sends on its own schedule: appPushType 6 (or 1 with msgType 33)
     * a strategy voice invitation from fromId, 1 with msgType 32 the simulated call.
     */
    public void queueServerPush(String fromId, String toId, int appPushType, int msgType) {
        synchronized (store) {
            need(fromId);
            need(toId);
            api.queueServerPush(fromId, toId, appPushType, msgType, url());
        }
    }

    /** The user id behind a login token, or null. */
    public String userIdOfToken(String token) {
        synchronized (store) {
            Store.User u = store.userByToken(token);
            return u == null ? null : u.id;
        }
    }

    /** Direct read access to what is stored, for test assertions; hold its lock while reading. */
    public Store store() {
        return store;
    }

    public java.util.Set<String> paths() {
        return api.paths();
    }

    private Store.User need(String userId) {
        Store.User u = store.user(userId);
        if (u == null) {
            throw new IllegalArgumentException("No user " + userId);
        }
        return u;
    }
}
