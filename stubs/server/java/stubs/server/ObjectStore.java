/*
 * Keeps uploaded objects in memory by their key under the bucket, with a random HMAC-SHA1 secret
 * made per server that signs both the POST policy from parameters() and the PUT strings from
 * authorize(). handles() routes GET/HEAD, PUT and POST while holding the Store's lock, and answers
 * any Fail with an OSS-style XML error.
 */
package stubs.server;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stubs.server.Store.Fail;

/**
 * Stand-in for the OSS object store the avatar upload goes to. /api/oss/getParameter hands out a
 * signed POST policy and /api/oss/getAuthorization signs a PUT's string-to-sign with this server's
 * secret; the upload then comes to this same server, path style (as the OSS SDK does for an IP
 * endpoint): PUT or POST http://127.0.0.1:PORT/stub-oss/avatar/NAME.jpg, and GET serves it back.
 */
final class ObjectStore {
    static final String BUCKET = "stub-oss", DIR = "avatar/", ACCESS_ID = "stub-access-id";
    static final int MAX_SIZE = 1024 * 1024;

    private final Store store;
    private final String endpoint;
    private final byte[] secret = new byte[20];
    private final Set<String> issued = new HashSet<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();

    ObjectStore(Store store, String endpoint) {
        this.store = store;
        this.endpoint = endpoint;
        store.random.nextBytes(secret);
    }

    /** OssParamsBean.data: a POST policy good for 30 minutes, for keys under avatar/, at most 1 MB. */
    Map<String, Object> parameters() {
        long expire = store.clock.millis() / 1000 + 1800;
        String json = "{\"expiration\":\"" + Instant.ofEpochSecond(expire) + "\",\"conditions\":[[\"content-length-range\",0,"
                + MAX_SIZE + "],[\"starts-with\",\"$key\",\"" + DIR + "\"]]}";
        String policy = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        return BackendServer.obj("accessid", ACCESS_ID, "policy", policy, "signature", sign(policy), "dir", DIR,
                "bucket", BUCKET, "endpoint", endpoint, "expire", String.valueOf(expire));
    }

    /** Signs a string-to-sign for a PUT: "OSS accessid:signature", which the PUT then carries as Authorization. */
    String authorize(String content) {
        if (content == null || content.isEmpty()) throw new Fail(400, "缺少待签名内容");
        String auth = "OSS " + ACCESS_ID + ":" + sign(content);
        issued.add(auth);
        return auth;
    }

    private String sign(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Takes the request if it is for the bucket (path style, or a Host of "stub-oss.…"). */
    boolean handles(HttpExchange ex, String raw) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host"), key;
        if (host != null && host.startsWith(BUCKET + ".")) key = raw.substring(1);
        else if (raw.equals("/" + BUCKET) || raw.startsWith("/" + BUCKET + "/"))
            key = raw.substring(Math.min(raw.length(), BUCKET.length() + 2));
        else return false;
        key = URLDecoder.decode(key.replace("+", "%2B"), "UTF-8");
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        String method = ex.getRequestMethod();
        byte[] body = BackendServer.readAll(ex.getRequestBody());
        synchronized (store) {
            try {
                if (method.equals("GET") || method.equals("HEAD")) {
                    byte[] data = objects.get(key);
                    if (data == null) throw new Fail(404, "NoSuchKey");
                    BackendServer.send(ex, 200, types.get(key), data);
                } else if (method.equals("PUT")) {
                    String auth = ex.getRequestHeaders().getFirst("Authorization");
                    // Unlike OSS, which recomputes the signature from the request itself, a PUT
                    // passes here only if its Authorization header is exactly a string that
                    // authorize() returned earlier, whatever the request's method, type or key.
                    if (auth == null || !issued.contains(auth)) throw new Fail(403, "AccessDenied");
                    put(ex, key, body, ex.getRequestHeaders().getFirst("Content-Type"), 200);
                } else if (method.equals("POST")) {
                    post(ex, body);
                } else {
                    throw new Fail(405, "MethodNotAllowed");
                }
            } catch (Fail f) {
                // Unlike OSS, the Message element repeats the Code and RequestId is always the
                // fixed text stub.
                String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + f.getMessage() + "</Code><Message>"
                        + f.getMessage() + "</Message><RequestId>stub</RequestId><HostId>" + endpoint + "</HostId></Error>";
                BackendServer.send(ex, f.code, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
            }
        }
        return true;
    }

    private void put(HttpExchange ex, String key, byte[] data, String type, int status) throws IOException {
        if (!key.startsWith(DIR) || key.length() == DIR.length()) throw new Fail(403, "InvalidObjectName");
        if (data.length > MAX_SIZE) throw new Fail(400, "EntityTooLarge");
        objects.put(key, data);
        types.put(key, type == null || type.isEmpty() ? "image/jpeg" : type);
        try {
            StringBuilder etag = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) etag.append(String.format("%02X", b));
            ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        BackendServer.send(ex, status, null, new byte[0]);
    }

    /** A browser-style form upload: fields key, policy, OSSAccessKeyId, Signature, then file. */
    private void post(HttpExchange ex, byte[] body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        Map<String, String> fileName = new HashMap<>();
        byte[] file = multipart(body, String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")), fields, fileName);
        String policy = fields.getOrDefault("policy", "");
        if (file == null || !ACCESS_ID.equals(fields.get("OSSAccessKeyId")) || !sign(policy).equals(fields.get("Signature")))
            throw new Fail(403, "AccessDenied");
        String json = new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8);
        Instant expires = Instant.parse(JsonParser.parseString(json).getAsJsonObject().get("expiration").getAsString());
        // Only the policy's signature and expiration are checked: unlike OSS, its conditions are
        // not enforced, and put() applies the fixed avatar/ prefix and MAX_SIZE limit whatever the
        // policy says.
        if (expires.toEpochMilli() < store.clock.millis()) throw new Fail(403, "AccessDenied");
        String key = fields.getOrDefault("key", "").replace("${filename}", fileName.getOrDefault("file", "upload.jpg"));
        String wanted = fields.get("success_action_status");
        int status = "200".equals(wanted) ? 200 : "201".equals(wanted) ? 201 : 204;
        put(ex, key, file, fields.get("Content-Type") != null ? fields.get("Content-Type") : fileName.get("type"), status);
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\""),
            TYPE = Pattern.compile("(?i)content-type:\\s*(\\S+)");

    /** Splits a multipart/form-data body: text fields into fields, returns the "file" part's bytes. */
    private static byte[] multipart(byte[] body, String contentType, Map<String, String> fields, Map<String, String> fileName) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) throw new Fail(400, "InvalidArgument");
        String boundary = contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        byte[] file = null;
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (part.startsWith("--") || h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher n = NAME.matcher(head), f = FILE.matcher(head), t = TYPE.matcher(head);
            if (!n.find()) continue;
            if (n.group(1).equals("file")) {
                file = content.getBytes(StandardCharsets.ISO_8859_1);
                if (f.find()) fileName.put("file", f.group(1));
                if (t.find()) fileName.put("type", t.group(1));
            } else {
                fields.put(n.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return file;
    }
}
