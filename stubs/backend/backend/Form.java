/*
 * Stand-in for the app's server, which can't be had here: the form reader of the in-memory backend.
 * It reads what RequestManager sends: a query string, an application/x-www-form-urlencoded body or
 * a multipart/form-data body (file parts kept as bytes), and the platformInfo field (URL-encoded JSON).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** The fields of one request: text fields, file parts and the query of the URL. */
public class Form {

    /** One file part of a multipart body. */
    public static class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public final Map<String, String> fields = new LinkedHashMap<>();
    public final Map<String, Part> files = new LinkedHashMap<>();
    public final Map<String, String> query = new LinkedHashMap<>();

    public static Form parse(String rawQuery, String contentType, byte[] body) {
        Form form = new Form();
        if (rawQuery != null) {
            decodeUrlEncoded(rawQuery, form.query);
        }
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            String boundary = param(contentType, "boundary");
            if (boundary != null) {
                form.readMultipart(body, boundary);
            }
        } else if (body != null && body.length > 0) {
            decodeUrlEncoded(new String(body, StandardCharsets.UTF_8), form.fields);
        }
        return form;
    }

    static void decodeUrlEncoded(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(key), decode(value));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** A parameter of a header value, e.g. boundary of a Content-Type or name of a Content-Disposition. */
    static String param(String header, String name) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private void readMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipLineEnd(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            readPart(body, start, end);
            pos = next;
        }
    }

    private void readPart(byte[] body, int start, int end) {
        String disposition = null;
        String partType = null;
        int p = start;
        while (p < end) {
            int lineEnd = indexOf(body, new byte[]{'\n'}, p);
            if (lineEnd < 0 || lineEnd > end) {
                lineEnd = end;
            }
            String line = new String(body, p, lineEnd - p, StandardCharsets.UTF_8).trim();
            p = lineEnd + 1;
            if (line.isEmpty()) {
                break;
            }
            int colon = line.indexOf(':');
            if (colon > 0) {
                String key = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                if (key.equalsIgnoreCase("Content-Disposition")) {
                    disposition = value;
                } else if (key.equalsIgnoreCase("Content-Type")) {
                    partType = value;
                }
            }
        }
        if (disposition == null) {
            return;
        }
        String name = param(disposition, "name");
        String fileName = param(disposition, "filename");
        byte[] data = new byte[Math.max(0, end - p)];
        if (data.length > 0) {
            System.arraycopy(body, p, data, 0, data.length);
        }
        if (name == null) {
            return;
        }
        if (fileName != null) {
            files.put(name, new Part(name, fileName, partType, data));
        } else {
            fields.put(name, new String(data, StandardCharsets.UTF_8));
        }
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- typed access -------------------------------------------------------------------------

    public String str(String name) {
        String v = fields.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    public String str(String name, String fallback) {
        String v = str(name);
        return v == null ? fallback : v;
    }

    /** The first of several names that is present (the app's request classes differ in spelling). */
    public String any(String... names) {
        for (String n : names) {
            String v = str(n);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    public int num(String name, int fallback) {
        String v = str(name);
        if (v == null) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public long lng(String name, long fallback) {
        String v = str(name);
        if (v == null) {
            return fallback;
        }
        try {
            return (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A field that the client sent as Gson JSON (objects, lists), or null. */
    public JsonElement json(String name) {
        String v = str(name);
        if (v == null) {
            return null;
        }
        try {
            return JsonParser.parseString(v);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public JsonObject obj(String name) {
        JsonElement e = json(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** platformInfo: URL-encoded JSON (encoded once more by the form when sent as a form body). */
    public JsonObject platformInfo() {
        String v = str("platformInfo");
        if (v == null) {
            return null;
        }
        for (int i = 0; i < 2 && !v.trim().startsWith("{"); i++) {
            v = decode(v);
        }
        try {
            JsonElement e = JsonParser.parseString(v);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The first file part, whatever its name. */
    public Part firstFile() {
        return files.isEmpty() ? null : files.values().iterator().next();
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
