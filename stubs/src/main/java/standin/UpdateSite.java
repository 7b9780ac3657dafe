// Stand-in for the plug-in site's update address (stubs/, see README): a small HTTP server on 127.0.0.1
// that answers "?resource=ID" with the version listed for ID, and anything else with 404.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class UpdateSite {
    /** Starts the site on this port (0 takes a free one), with ID=VERSION pairs. */
    public static HttpServer start(int port, String... versions) throws IOException {
        Map<String, String> versionById = new HashMap<>();
        for (String pair : versions) {
            String[] idAndVersion = pair.split("=", 2);
            versionById.put(idAndVersion[0], idAndVersion[1]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            String version = query.startsWith("resource=") ? versionById.get(query.substring(9)) : null;
            byte[] body = version == null ? new byte[0] : version.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(version == null ? 404 : 200, version == null ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("Update site on http://127.0.0.1:" + server.getAddress().getPort() + "/?resource=");
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
    }
}
