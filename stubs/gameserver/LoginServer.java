/*
 * Stand-in for the game's login server (not rebuilt here): an HTTP server on loopback that takes
 * HybridHttp's login form and accepts it when it carries both a mem_id and a user_token, answering
 * 200 with what it accepted, and refuses it with 400 otherwise.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginServer
{
    private final HttpServer server;

    public LoginServer(int port) throws IOException
    {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop()
    {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&"))
        {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2)
            {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String memId = form.getOrDefault("mem_id", "");
        boolean accepted = !memId.isEmpty() && !form.getOrDefault("user_token", "").isEmpty();
        JSONObject answer = new JSONObject();
        try
        {
            answer.put("status", accepted ? "ok" : "refused");
            answer.put("mem_id", memId);
            answer.put("game_id", form.getOrDefault("game_id", ""));
        } catch (JSONException e)
        {
            throw new IOException(e);
        }
        byte[] reply = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(accepted ? 200 : 400, reply.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(reply);
        }
    }
}
