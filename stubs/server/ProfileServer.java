/*
 * Stand-in for the risk SDK's profile server, which can't be had here: a JDK HttpServer on 127.0.0.1 and a free port.
 * A post with partnerCode in its query is a profile (ReportEncoder.postForm's form, the payload as body): it answers
 * what DeviceInfoCollector parses, status ok, the token (SHA-256 of the payload, hex) and the config URL on itself as
 * extra, and sets the buid cookie ReportEncoder reads the buuid from; a profile without a partner code gets status
 * failed. A post with an event argument is one of EventReporter's reports. GET /config serves the config it was given.
 */
package server;

import cn.zenbedex.android.core.crypto.HexCodec;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ProfileServer {

    public final List<byte[]> profiles = Collections.synchronizedList(new ArrayList<byte[]>());
    public final List<Map<String, String>> events = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final String config;
    private final HttpServer server;

    public ProfileServer(String config) throws IOException {
        this.config = config;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> args = query(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String reply;
        if ("GET".equals(exchange.getRequestMethod())) {
            reply = "/config".equals(exchange.getRequestURI().getPath()) ? config : null;
        } else if (args.containsKey("event")) {
            events.add(args);
            reply = "{\"status\":\"ok\"}";
        } else if (args.get("partnerCode") == null) {
            reply = "{\"status\":\"failed\"}";
        } else {
            profiles.add(body);
            String buid = UUID.nameUUIDFromBytes(args.get("partnerCode").getBytes("UTF-8")).toString();
            setCookie(exchange.getResponseHeaders(), "buid=" + buid + "; Path=/");
            reply = "{\"status\":\"ok\",\"token\":\"" + HexCodec.toHex(digest(body)) + "\",\"extra\":\"" + url() + "/config\"}";
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] out = reply.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
        }
        exchange.close();
    }

    // Headers would write the name as "Set-cookie"; the JDK's client, unlike Android's, looks names up by their case
    private static void setCookie(Headers headers, String cookie) throws IOException {
        try {
            Field map = Headers.class.getDeclaredField("map");
            map.setAccessible(true);
            ((Map<String, List<String>>) map.get(headers)).put("Set-Cookie", Collections.singletonList(cookie));
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> args = new HashMap<String, String>();
        if (raw == null) {
            return args;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                args.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return args;
    }

    private static byte[] digest(byte[] data) throws IOException {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
