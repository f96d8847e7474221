/*
 * Serves OpenAI-style chat completions and a model list for tests over the JDK's HttpServer,
 * answering from the request alone rather than from a language model. A last user message that
 * names a declared tool becomes that tool call, and any other turn becomes an echo of the message
 * and tool results.
 */
package com.my.amali.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * STAND-IN for the LLM of Groq or a custom OpenAI-compatible endpoint: answers any path ending in
 * /chat/completions (plain or streamed as SSE "data:" chunks ending in [DONE]) and /models.
 * It answers from the request alone: when the last user message is a declared tool's name followed by JSON
 * arguments (e.g. set_volume {"level": 40}) it calls that tool; otherwise it answers in text built from the
 * message and the tool results. No fixed replies.
 */
final class ChatEndpoints {
    private static final AtomicInteger ids = new AtomicInteger();

    private ChatEndpoints() {}

    static void register(StubServer server, HttpServer http) {
        http.createContext("/", exchange -> {
            try {
                handle(server, exchange);
            } catch (RuntimeException e) {
                StubServer.sendJson(exchange, 400, error(e.toString(), "invalid_request_error"));
            } finally {
                exchange.close();
            }
        });
    }

    static void handle(StubServer server, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean chat = path.endsWith("/chat/completions") && "POST".equals(exchange.getRequestMethod());
        boolean models = path.endsWith("/models") && "GET".equals(exchange.getRequestMethod());
        if (!chat && !models) {
            StubServer.sendJson(exchange, 404, error("Unknown request " + exchange.getRequestMethod() + " " + path, "not_found"));
        } else if (!server.authorized(exchange)) {
            StubServer.sendJson(exchange, 401, error("Invalid API Key", "invalid_api_key"));
        } else if (models) {
            List<Object> data = new ArrayList<>();
            synchronized (server.models) {
                for (String id : server.models) data.add(map("id", id, "object", "model", "owned_by", "stand-in"));
            }
            StubServer.sendJson(exchange, 200, map("object", "list", "data", data));
        } else {
            complete(server, exchange, (Map<?, ?>) Json.parse(StubServer.body(exchange)));
        }
    }

    private static void complete(StubServer server, HttpExchange exchange, Map<?, ?> request) throws IOException {
        String model = String.valueOf(request.get("model"));
        // Any requested model name is accepted and added to what /models lists, whereas the real
        // services reject a model they do not serve.
        server.models.add(model);
        List<?> messages = (List<?>) request.get("messages");
        Map<?, ?> last = (Map<?, ?>) messages.get(messages.size() - 1);
        Map<String, Object> toolCall = "user".equals(last.get("role"))
                ? toolCall(text(last), declaredTools(request.get("tools"))) : null;
        String content = toolCall == null ? reply(messages) : null;
        String id = "chatcmpl-" + ids.incrementAndGet();
        if (!Boolean.TRUE.equals(request.get("stream"))) {
            Map<String, Object> message = map("role", "assistant", "content", content);
            if (toolCall != null) message.put("tool_calls", List.of(toolCall));
            Map<String, Object> choice = map("index", 0, "message", message, "finish_reason", toolCall != null ? "tool_calls" : "stop");
            StubServer.sendJson(exchange, 200, map("id", id, "object", "chat.completion", "model", model, "choices", List.of(choice)));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            if (toolCall != null) {
                Map<?, ?> function = (Map<?, ?>) toolCall.get("function");
                String arguments = (String) function.get("arguments");
                int half = arguments.length() / 2;
                // The arguments arrive in two pieces, as streamed tool calls do.
                event(out, id, model, map("role", "assistant", "tool_calls", List.of(map("index", 0, "id", toolCall.get("id"),
                        "type", "function", "function", map("name", function.get("name"), "arguments", arguments.substring(0, half))))), null);
                event(out, id, model, map("tool_calls", List.of(map("index", 0, "function", map("arguments", arguments.substring(half))))), null);
                event(out, id, model, map(), "tool_calls");
            } else {
                event(out, id, model, map("role", "assistant", "content", ""), null);
                // Text streams one word per chunk, each chunk keeping its trailing space, where a
                // real model streams its own tokens.
                for (String piece : content.split("(?<= )")) event(out, id, model, map("content", piece), null);
                event(out, id, model, map(), "stop");
            }
            out.write("data: [DONE]\n\n".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void event(OutputStream out, String id, String model, Map<String, Object> delta, String finish) throws IOException {
        Map<String, Object> choice = map("index", 0, "delta", delta, "finish_reason", finish);
        Map<String, Object> chunk = map("id", id, "object", "chat.completion.chunk", "model", model, "choices", List.of(choice));
        out.write(("data: " + Json.write(chunk) + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static List<String> declaredTools(Object tools) {
        List<String> names = new ArrayList<>();
        if (tools instanceof List) {
            for (Object tool : (List<?>) tools) {
                Object function = ((Map<?, ?>) tool).get("function");
                if (function instanceof Map) names.add(String.valueOf(((Map<?, ?>) function).get("name")));
            }
        }
        return names;
    }

    /** "set_volume {"level": 40}" with set_volume declared gives that call; anything else gives null. */
    private static Map<String, Object> toolCall(String text, List<String> tools) {
        String trimmed = text.trim();
        int end = 0;
        while (end < trimmed.length() && !Character.isWhitespace(trimmed.charAt(end)) && trimmed.charAt(end) != '{') end++;
        String name = trimmed.substring(0, end);
        String rest = trimmed.substring(end).trim();
        if (!tools.contains(name)) return null;
        Object arguments;
        try {
            arguments = rest.isEmpty() ? map() : Json.parse(rest);
        } catch (RuntimeException notJson) {
            return null;
        }
        if (!(arguments instanceof Map)) return null;
        return map("id", "call_" + ids.incrementAndGet(), "type", "function",
                "function", map("name", name, "arguments", Json.write(arguments)));
    }

    /** The text answer: the last user message, then each tool result since it, named by its call. */
    private static String reply(List<?> messages) {
        int user = messages.size() - 1;
        while (user > 0 && !"user".equals(((Map<?, ?>) messages.get(user)).get("role"))) user--;
        Map<String, String> callNames = new LinkedHashMap<>();
        List<String> results = new ArrayList<>();
        for (Object item : messages.subList(user + 1, messages.size())) {
            Map<?, ?> message = (Map<?, ?>) item;
            if (message.get("tool_calls") instanceof List) {
                for (Object call : (List<?>) message.get("tool_calls")) {
                    Map<?, ?> function = (Map<?, ?>) ((Map<?, ?>) call).get("function");
                    callNames.put(String.valueOf(((Map<?, ?>) call).get("id")), String.valueOf(function.get("name")));
                }
            } else if ("tool".equals(message.get("role"))) {
                results.add(callNames.getOrDefault(String.valueOf(message.get("tool_call_id")), "tool") + " → " + text(message));
            }
        }
        String asked = text((Map<?, ?>) messages.get(user)).trim();
        if (results.isEmpty()) return "You said: " + asked;
        return "Done \"" + asked + "\": " + String.join("; ", results);
    }

    private static String text(Map<?, ?> message) {
        Object content = message.get("content");
        return content == null ? "" : content.toString();
    }

    private static Map<String, Object> error(String message, String code) {
        return map("error", map("message", message, "type", "invalid_request_error", "code", code));
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }
}
