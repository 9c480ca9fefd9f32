// Stand-in for the sounds API server (ApiEndpoints), which can't be had here: a small HTTP server that answers
// GET /api/prank/category/get-prank-sound-data with categories.json beside this file. The sounds and icons it names
// are paths that the app puts behind its own media hosts.
// Run: java stubs/server/soundsapi/SoundsApiServer.java [port]   (the app is pointed at it by -Dsounds.api.url=http://127.0.0.1:PORT)

package soundsapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class SoundsApiServer {
    public static final String CATEGORIES = "/api/prank/category/get-prank-sound-data";

    private final HttpServer server;
    private final Path dir;

    /** Starts on the loopback address; port 0 picks a free one. */
    public SoundsApiServer(Path dir, int port) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(CATEGORIES, this::categories);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void categories(HttpExchange exchange) throws IOException {
        send(exchange, 200, "application/json", Files.readAllBytes(dir.resolve("categories.json")));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        SoundsApiServer server = new SoundsApiServer(Paths.get("stubs", "server", "soundsapi"), port);
        System.out.println("Sounds API stand-in on " + server.baseUrl());
    }
}
