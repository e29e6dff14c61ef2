/*
 * Serves the same CSV body to every list request and counts those requests; a flag request maps
 * only the last path segment to a file under flags/, and a missing file gets a 404 with no body.
 */
package listservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the server-list service, on a free localhost port: /api/iphone/ answers the given CSV
 * (servers.csv beside this file by default) and /images/flags/CODE.png the flag in flags/.
 */
public final class ListServiceStandIn {
    public static final Path HOME = Paths.get("stubs", "listservice");
    private final HttpServer server;
    private final String csv;
    /** How many lists were asked for. */
    public int listRequests;

    public ListServiceStandIn(String csv) throws IOException {
        this.csv = csv;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/iphone/", this::list);
        server.createContext("/images/flags/", this::flag);
        server.start();
    }

    public ListServiceStandIn() throws IOException {
        this(new String(Files.readAllBytes(HOME.resolve("servers.csv")), StandardCharsets.UTF_8));
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void list(HttpExchange exchange) throws IOException {
        listRequests++;
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        answer(exchange, 200, csv.getBytes(StandardCharsets.UTF_8));
    }

    private void flag(HttpExchange exchange) throws IOException {
        Path flag = HOME.resolve("flags").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
        if (Files.isRegularFile(flag)) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            answer(exchange, 200, Files.readAllBytes(flag));
        } else {
            answer(exchange, 404, new byte[0]);
        }
    }

    private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
