// Stand-in for the app's server, which can't be had here: answers android/getPlaces with the
// places in places.json beside it when the form's key is the one it serves, and an error otherwise.
// Run from the project's root: java stubs/server/PlacesServer.java [port]
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class PlacesServer {

    public static final String KEY = "yemoney-android";

    /** Starts the stand-in on loopback; port 0 takes a free one (see getAddress().getPort()). */
    public static HttpServer start(int port, String key) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/android/getPlaces", exchange -> {
            String sent = "";
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : form.split("&")) {
                String[] field = pair.split("=", 2);
                if (field.length == 2 && URLDecoder.decode(field[0], StandardCharsets.UTF_8).equals("key")) {
                    sent = URLDecoder.decode(field[1], StandardCharsets.UTF_8);
                }
            }
            String answer = sent.equals(key)
                    ? "{\"success\": \"1\", \"error\": \"\", \"data\": "
                      + Files.readString(Paths.get("stubs/server/places.json")) + "}"
                    : "{\"success\": \"\", \"error\": \"المفتاح غير صحيح\", \"data\": []}";
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, KEY);
        System.out.println("stand-in server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
