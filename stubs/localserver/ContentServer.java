package localserver;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app's content server (http://assets.example/minitextonphoto/, the host
 * ActionCallback and repository.AppDataManager name): serves the sticker and font pack lists
 * (data/sticker_data.json, data/font_data.json), the quote groups (data/quotes_data.json) and the
 * background themes (data/background_data.json) and the files they name (thumbnails, pack zips,
 * single stickers out of their pack's zip, theme images) from content/. The lists go out
 * encrypted the way the app's own com.core.adslib.sdk.Utils.decodeData reads them; the key comes
 * from the app's own key routine, called here at run time, so no key is written anywhere. Without
 * that routine (or a context for it) a list is refused with 503.
 */
final class ContentServer {
    private static final String ROOT = "/assets.example/minitextonphoto/";

    private ContentServer() {
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith(ROOT) || path.contains("..")) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = path.substring(ROOT.length());
        if (name.startsWith("data/")) {
            byte[] list = read(name);
            if (list == null) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String key = key();
            if (key == null) {
                send(exchange, 503, "text/plain", "content key unavailable".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "text/plain", encrypt(list, key).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] file = read(name);
        if (file == null) {
            file = fromPackZip(name);
        }
        if (file == null) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, name.endsWith(".zip") ? "application/zip" : "application/octet-stream", file);
    }

    /** sticker/PACK/NAME: the entry NAME of sticker/PACK.zip. */
    private static byte[] fromPackZip(String name) throws IOException {
        int slash = name.lastIndexOf('/');
        byte[] zip = slash > 0 ? read(name.substring(0, slash) + ".zip") : null;
        if (zip == null) {
            return null;
        }
        try (ZipInputStream in = new ZipInputStream(new java.io.ByteArrayInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                if (entry.getName().equals(name.substring(slash + 1))) {
                    return in.readAllBytes();
                }
            }
        }
        return null;
    }

    /** The app's own key for its content lists, from its own routines; null when they are not there. */
    private static String key() {
        try {
            Context context = (Context) Class.forName("app.network.callbacks.AppContextHolder")
                    .getField("appContext").get(null);
            if (context == null) {
                return null;
            }
            Class<?> utils = Class.forName("com.core.adslib.sdk.Utils");
            Method keyData = utils.getDeclaredMethod("getKeyData", Context.class);
            keyData.setAccessible(true);
            Object data = keyData.invoke(utils.getField("INSTANCE").get(null), context);
            return (String) Class.forName("com.core.support.baselib.ex")
                    .getMethod("getStApp3", String.class).invoke(null, data);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    private static String encrypt(byte[] plain, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException("content list could not be encrypted", e);
        }
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = ContentServer.class.getResourceAsStream("/localserver/content/" + name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
