/*
 * Runs one loopback HTTP server, started on the first serve and kept for the rest of the run.
 * serve stores a body and content type by path in shared maps. The handler reads those maps on the
 * server's threads and counts every request in hits, including misses. waitFor runs the main
 * looper between checks, so work posted to it can finish.
 */
package videos.hdmp4.newdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/** Serves test bodies on this machine's loopback, and runs the main looper until a condition holds. */
public final class TestHttp {
    private static final Map<String, byte[]> bodies = new ConcurrentHashMap<>();
    private static final Map<String, String> types = new ConcurrentHashMap<>();
    /** Requests answered, by path. */
    public static final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private static HttpServer server;

    /** Serves body at path and returns its URL; other paths answer 404. */
    public static String serve(String path, String type, byte[] body) throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port, which the returned URL reads back.
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> {
                byte[] data = bodies.get(exchange.getRequestURI().getPath());
                // Counting comes before the lookup, so requests for unknown paths are counted as
                // well.
                hits.merge(exchange.getRequestURI().getPath(), 1, Integer::sum);
                if (data == null) {
                    // A length of -1 sends the 404 with no body.
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    exchange.getResponseHeaders().set("Content-Type", types.get(exchange.getRequestURI().getPath()));
                    exchange.sendResponseHeaders(200, data.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(data);
                    }
                }
                exchange.close();
            });
            server.start();
        }
        // Serving a path again replaces its body. Paths stay served for as long as the static
        // server lives.
        bodies.put(path, body);
        types.put(path, type);
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + path;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 3000 rounds of idling plus a 10 ms sleep gives about 30 seconds of real waiting.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked once more, so one that became true in the last round still
        // passes.
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
