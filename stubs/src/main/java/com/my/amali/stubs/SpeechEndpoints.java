package com.my.amali.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * STAND-IN for the speech services, not a real one: Fish Audio's text to speech (POST /v1/tts) and model list
 * (GET /model), and the OpenAI-compatible transcription call of Groq (POST .../audio/transcriptions).
 * Speech hands on to Debian's espeak-ng: it speaks the text with the voice named by reference_id at the prosody's
 * speed, and its WAV is resampled to the asked rate and sent as PCM 16-bit mono. The model list is espeak-ng's
 * voice list.
 * Transcription, which no served package can do for this app, answers with a transcript made from the audio it
 * receives: its length and the number of speech segments it holds.
 */
final class SpeechEndpoints {
    /** Frames of 20 ms; a pause of 200 ms or more parts two speech segments. */
    private static final int FRAME_MS = 20;
    private static final int PAUSE_FRAMES = 10;

    private SpeechEndpoints() {}

    interface Handler {
        void handle(StubServer server, HttpExchange exchange) throws IOException, InterruptedException;
    }

    static void register(StubServer server, HttpServer http) {
        context(server, http, "/v1/tts", "POST", SpeechEndpoints::speech);
        context(server, http, "/audio/transcriptions", "POST", SpeechEndpoints::transcription);
        context(server, http, "/openai/v1/audio/transcriptions", "POST", SpeechEndpoints::transcription);
        // This prefix also takes Groq's GET /models, which goes on to the chat endpoints.
        context(server, http, "/model", "GET", (s, exchange) -> {
            if (exchange.getRequestURI().getPath().equals("/model")) models(exchange);
            else ChatEndpoints.handle(s, exchange);
        });
    }

    private static void context(StubServer server, HttpServer http, String path, String method, Handler handler) {
        http.createContext(path, exchange -> {
            try {
                if (!method.equals(exchange.getRequestMethod())) fail(exchange, 405, "Use " + method);
                else if (!server.authorized(exchange)) fail(exchange, 401, "Invalid API Key");
                else handler.handle(server, exchange);
            } catch (RuntimeException | InterruptedException e) {
                fail(exchange, 400, e.toString());
            } finally {
                exchange.close();
            }
        });
    }

    private static void fail(HttpExchange exchange, int status, String message) throws IOException {
        StubServer.sendJson(exchange, status, ChatEndpoints.map("status", status, "message", message));
    }

    /** Fish Audio TTS: {"text", "reference_id", "format": "pcm", "sample_rate"} to PCM 16-bit mono. */
    private static void speech(StubServer server, HttpExchange exchange) throws IOException, InterruptedException {
        Map<?, ?> request = (Map<?, ?>) Json.parse(StubServer.body(exchange));
        Object format = request.get("format");
        if (format != null && !"pcm".equals(format)) {
            fail(exchange, 400, "This stand-in speaks pcm only, not " + format);
            return;
        }
        List<String> command = new ArrayList<>(List.of("espeak-ng", "--stdout", "--stdin"));
        Object voice = request.get("reference_id");
        if (voice != null) command.addAll(List.of("-v", voice.toString()));
        // espeak-ng speaks 175 words a minute at speed 1.
        Object prosody = request.get("prosody");
        Object speed = prosody instanceof Map ? ((Map<?, ?>) prosody).get("speed") : null;
        if (speed != null) command.addAll(List.of("-s", String.valueOf(Math.round(175 * ((Number) speed).doubleValue()))));
        Process espeak = new ProcessBuilder(command).start();
        try (OutputStream in = espeak.getOutputStream()) {
            in.write(String.valueOf(request.get("text")).getBytes(StandardCharsets.UTF_8));
        }
        byte[] wav = espeak.getInputStream().readAllBytes();
        String errors = new String(espeak.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
        if (espeak.waitFor() != 0 || wav.length < 44) {
            fail(exchange, 400, "espeak-ng: " + errors.trim());
            return;
        }
        Object rate = request.get("sample_rate");
        short[] pcm = resample(samples(wav), rate(wav), rate == null ? 44100 : ((Number) rate).intValue());
        ByteBuffer out = ByteBuffer.allocate(pcm.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        out.asShortBuffer().put(pcm);
        StubServer.send(exchange, 200, "audio/pcm", out.array());
    }

    /** Fish Audio's model list, in its paged form, from espeak-ng's voices. */
    private static void models(HttpExchange exchange) throws IOException, InterruptedException {
        Process espeak = new ProcessBuilder("espeak-ng", "--voices").start();
        String[] lines = new String(espeak.getInputStream().readAllBytes(), StandardCharsets.UTF_8).split("\n");
        espeak.waitFor();
        List<Object> items = new ArrayList<>();
        for (int i = 1; i < lines.length; i++) {
            String[] columns = lines[i].trim().split("\\s+");
            if (columns.length < 5) continue;
            items.add(ChatEndpoints.map("_id", columns[1], "title", columns[3].replace('_', ' '), "type", "tts",
                    "languages", List.of(columns[1])));
        }
        String query = exchange.getRequestURI().getQuery();
        int size = Integer.parseInt(parameter(query, "page_size", "10"));
        int from = Math.min(items.size(), (Integer.parseInt(parameter(query, "page_number", "1")) - 1) * size);
        StubServer.sendJson(exchange, 200,
                ChatEndpoints.map("total", items.size(), "items", items.subList(from, Math.min(items.size(), from + size))));
    }

    private static String parameter(String query, String name, String fallback) {
        if (query != null) for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
        }
        return fallback;
    }

    /** The multipart form of /audio/transcriptions: "model" and the WAV "file". */
    private static void transcription(StubServer server, HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        String boundary = type == null || !type.contains("boundary=") ? "" : type.substring(type.indexOf("boundary=") + 9);
        byte[] wav = part(body, boundary, "file");
        byte[] model = part(body, boundary, "model");
        if (wav == null || model == null || wav.length < 44) {
            fail(exchange, 400, "A multipart form with a model and a WAV file is needed");
            return;
        }
        short[] pcm = samples(wav);
        int sampleRate = rate(wav);
        int segments = segments(pcm, sampleRate);
        String text = String.format(Locale.ROOT, "%.1f seconds of audio, %d speech segment%s",
                pcm.length / (double) sampleRate, segments, segments == 1 ? "" : "s");
        StubServer.sendJson(exchange, 200, ChatEndpoints.map("text", text));
    }

    /** The content of the form field [name], or null. */
    private static byte[] part(byte[] body, String boundary, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int field = text.indexOf("name=\"" + name + "\"");
        if (boundary.isEmpty() || field < 0) return null;
        int start = text.indexOf("\r\n\r\n", field) + 4;
        int end = text.indexOf("\r\n--" + boundary, start);
        return start < 4 || end < 0 ? null : text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static int rate(byte[] wav) {
        return ByteBuffer.wrap(wav, 24, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    /** The 16-bit samples after the "data" header; a streamed WAV's size field is not trusted. */
    private static short[] samples(byte[] wav) {
        int data = new String(wav, 0, Math.min(wav.length, 256), StandardCharsets.ISO_8859_1).indexOf("data") + 8;
        short[] out = new short[Math.max(0, (wav.length - data) / 2)];
        ByteBuffer.wrap(wav, data, out.length * 2).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(out);
        return out;
    }

    private static short[] resample(short[] in, int from, int to) {
        if (from == to || in.length == 0) return in;
        short[] out = new short[(int) ((long) in.length * to / from)];
        for (int i = 0; i < out.length; i++) {
            double at = (double) i * from / to;
            int j = Math.min((int) at, in.length - 1);
            int k = Math.min(j + 1, in.length - 1);
            out[i] = (short) Math.round(in[j] + (in[k] - in[j]) * (at - j));
        }
        return out;
    }

    /** Runs of loud 20 ms frames (RMS over 3 times the quietest frame, and over 300), split by pauses. */
    private static int segments(short[] pcm, int sampleRate) {
        int frame = Math.max(1, sampleRate * FRAME_MS / 1000);
        double[] rms = new double[pcm.length / frame];
        double floor = Double.MAX_VALUE;
        for (int f = 0; f < rms.length; f++) {
            double sum = 0;
            for (int i = f * frame; i < (f + 1) * frame; i++) sum += (double) pcm[i] * pcm[i];
            rms[f] = Math.sqrt(sum / frame);
            floor = Math.min(floor, rms[f]);
        }
        double threshold = Math.max(300, 3 * floor);
        int segments = 0;
        int quiet = PAUSE_FRAMES;
        for (double energy : rms) {
            if (energy < threshold) quiet++;
            else {
                if (quiet >= PAUSE_FRAMES) segments++;
                quiet = 0;
            }
        }
        return segments;
    }
}
