// Stand-in for the remote host (raw.githubusercontent.com) that serves the app's JSON data and the files it points
// at, because that host is not reachable here. It serves a folder's files under their URL-decoded paths; in JSON
// files the token ${base} becomes this server's base URL, so data can point at files on the same server.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class StaticFileServer {

    private static final String BASE_TOKEN = "${base}";

    private final Path root;
    private final HttpServer server;

    private StaticFileServer(Path root, HttpServer server) {
        this.root = root;
        this.server = server;
    }

    /** Serves root on the loopback address; port 0 picks a free port. */
    public static StaticFileServer start(Path root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StaticFileServer files = new StaticFileServer(root.toAbsolutePath().normalize(), server);
        server.createContext("/", files::handle);
        server.start();
        return files;
    }

    /** For example http://127.0.0.1:PORT/ */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            if (!method.equals("GET") && !method.equals("HEAD")) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            // getPath() is already URL-decoded, so %20 names a folder with a space.
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
            String text = new String(body, StandardCharsets.UTF_8);
            String trimmed = text.stripLeading();
            if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
                type = "application/json; charset=utf-8";
                body = text.replace(BASE_TOKEN, baseUrl()).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
            if (method.equals("HEAD")) {
                exchange.sendResponseHeaders(200, -1);
                return;
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Manual run: java StaticFileServer.java ROOT [PORT] */
    public static void main(String[] args) throws IOException {
        StaticFileServer files = start(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Serving " + files.root + " at " + files.baseUrl());
    }
}
