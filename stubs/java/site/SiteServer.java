// Stand-in for the scores site and its image host, which no machine here reaches: a small HTTP
// server on a free loopback port that answers each GET with the file at the request's path under
// the folder it is given, the host and the query ignored, and 404 where there is none. start()
// points the JVM's http.proxyHost and http.proxyPort at it, so the app's own URLs reach it
// unchanged.
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class SiteServer {
	public static HttpServer start(File folder) throws IOException {
		final Path root = folder.toPath().toAbsolutePath();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				Path file = root.resolve("." + exchange.getRequestURI().getPath());
				if (Files.isRegularFile(file)) {
					byte[] body = Files.readAllBytes(file);
					String type = file.toString().endsWith(".jpg") ? "image/jpeg" : "text/html; charset=utf-8";
					exchange.getResponseHeaders().set("Content-Type", type);
					exchange.sendResponseHeaders(200, body.length);
					OutputStream out = exchange.getResponseBody();
					out.write(body);
					out.close();
				} else {
					exchange.sendResponseHeaders(404, -1);
				}
				exchange.close();
			}
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}
}
