// Stand-in for the app's API server and its Remote Config server, on the JDK's HttpServer and the
// loopback address. Run on its own: java stubs/server/java/server/ApiServer.java [port [data]]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {
    public final HttpServer http;
    /** The root URL, ending in "/". */
    public final String url;
    public final Path data;
    /** The bearers made, each for its token. */
    public final Map<String, String> bearers = new ConcurrentHashMap<>();

    public ApiServer(int port, Path data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        url = "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : "stubs/server/data"));
        System.out.println("Serving " + server.url);
    }

    public void stop() {
        http.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String token = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("pembanding");
        int code = 404;
        String body = "{\"message\": \"not found\"}";
        if (path.equals("/remoteconfig")) {
            code = 200;
            body = "{\"url\": \"" + url + "\", \"homepage\": \"" + url + "\"}";
        } else if (path.equals("/base/verifikasi")) {
            code = 400;
            body = "{\"message\": \"token required\"}";
            if (token != null && !token.isEmpty()) {
                String bearer = UUID.randomUUID().toString();
                bearers.put(bearer, token);
                code = 200;
                body = "{\"message\": \"" + bearer + "\"}";
            }
        } else if (path.equals("/base/allserver")) {
            String authorization = exchange.getRequestHeaders().getFirst("authorization");
            code = 401;
            body = "{\"message\": \"unauthorized\"}";
            if (authorization != null && token != null && token.equals(bearers.get(authorization.replaceFirst("^Bearer ", "")))) {
                code = 200;
                body = "{\"message\": \"ok\", \"servers\": " + Files.readString(data.resolve("servers.json")) + "}";
            }
        } else if (path.startsWith("/file/")) {
            Path config = data.resolve("configs").resolve(path.substring(6)).normalize();
            if (config.startsWith(data.resolve("configs")) && Files.isRegularFile(config)) {
                code = 200;
                body = Files.readString(config);
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> form(String body) {
        Map<String, String> fields = new ConcurrentHashMap<>();
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
        }
        return fields;
    }
}
