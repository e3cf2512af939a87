/*
 * Stand-in for the app's server, which can't be had here: a small in-memory backend on the JDK's
 * com.sun.net.httpserver. It answers POST <path>.do?<query> with a form or multipart body and the
 * login token in the "token" header (see Api for the paths), serves stored files at GET /files/<id>
 * and a plain page for the web pages the app opens (GET *.html).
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
            if (path.endsWith(".do")) {
                path = path.substring(0, path.length() - 3);
            }
            byte[] body = Form.readAll(ex.getRequestBody());
            Form form = Form.parse(ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), body);
            String json = api.handle(path, form, ex.getRequestHeaders().getFirst("token"), base);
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

    private void serveFile(HttpExchange ex, String id) throws IOException {
        Store.StoredFile f;
        synchronized (store) {
            f = store.files.get(id);
        }
        if (f == null) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, f.contentType != null ? f.contentType : "application/octet-stream", f.data);
        }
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
