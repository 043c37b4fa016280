// Stand-in for the app's web service (quotes-service.example), for the tests and the start only:
// it serves the daily quotes of quotes.json beside it and records device registrations. It listens
// on 127.0.0.1:80; the hosts file beside it points the service's host name there.
package quoteservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class QuoteService {

    /** Registration ids received, in order. */
    public final List<String> regids = new CopyOnWriteArrayList<>();
    /** Status that the registration path answers with. */
    public volatile int registerStatus = 200;
    private final HttpServer server;

    public QuoteService() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/quoteapp/services/getallchankya_quote.php",
                exchange -> answer(exchange, 200, Files.readAllBytes(Paths.get("stubs/quote-service/quotes.json"))));
        server.createContext("/quoteapp/services/register_device.php", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String field : body.split("&")) {
                if (field.startsWith("regid=")) {
                    regids.add(URLDecoder.decode(field.substring(6), StandardCharsets.UTF_8));
                }
            }
            answer(exchange, registerStatus, new byte[0]);
        });
        server.start();
    }

    private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
