package com.my.amali.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * STAND-IN, not a real service: one small local HTTP server that answers the calls the app makes to its
 * outside services (Groq and any custom OpenAI-compatible endpoint, Fish Audio), which can't be had here.
 * The app reads each base URL from its settings, so runs and tests point them at this server.
 * Every answer is built from the request it gets (see ChatEndpoints); the speech endpoints live in their own file.
 *
 * Run: java -cp stubs/target/classes com.my.amali.stubs.StubServer PORT [API_KEY [MODEL...]]
 * Tests: StubServer.startLocal(key) binds a free port of 127.0.0.1 and url() gives the base URL.
 */
public final class StubServer implements AutoCloseable {
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /** The one API key accepted; null accepts any non-blank key. */
    final String apiKey;
    /** The model list: the ids given at start plus every model a request has named. */
    final Set<String> models = Collections.synchronizedSet(new LinkedHashSet<>());

    private StubServer(String host, int port, String apiKey, String... models) throws IOException {
        this.apiKey = apiKey;
        this.models.addAll(Arrays.asList(models));
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.setExecutor(executor);
        ChatEndpoints.register(this, http);
        SpeechEndpoints.register(this, http);
        http.start();
    }

    public static StubServer start(String host, int port, String apiKey, String... models) throws IOException {
        return new StubServer(host, port, apiKey, models);
    }

    /** For tests: a free port of 127.0.0.1. */
    public static StubServer startLocal(String apiKey, String... models) throws IOException {
        return new StubServer("127.0.0.1", 0, apiKey, models);
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    @Override
    public void close() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The key check every endpoint makes: "Authorization: Bearer KEY". */
    boolean authorized(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String key = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : "";
        return !key.isEmpty() && (apiKey == null || apiKey.equals(key));
    }

    static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void sendJson(HttpExchange exchange, int status, Object value) throws IOException {
        send(exchange, status, "application/json", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: StubServer PORT [API_KEY [MODEL...]]");
            System.exit(2);
        }
        String key = args.length > 1 ? args[1] : null;
        String[] models = args.length > 2 ? Arrays.copyOfRange(args, 2, args.length) : new String[0];
        StubServer server = start("127.0.0.1", Integer.parseInt(args[0]), key, models);
        System.out.println("stand-in server on " + server.url());
    }
}
