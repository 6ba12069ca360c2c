package updateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * STAND-IN, not the real thing: a small replacement for the app's update server
 * http://app.example/navigation/, which can't be had here. It is started with a version number and
 * an APK file. GET /navigation/ answers {"code":0,"version":<that number>,"url":
 * "http://app.example/navigation/<the file's name>"}, a GET of that URL sends the file with its
 * length, and anything else gets 404. app.example is pointed at this machine by stubs/hosts.
 *
 * Start (as root, for port 80): java stubs/updateserver/UpdateServer.java <version> <apk file>
 */
public class UpdateServer {
	private final HttpServer server;

	public UpdateServer(int port, final int version, final File apk) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			if (path.equals("/navigation/")) {
				String json = "{\"code\":0,\"version\":" + version
						+ ",\"url\":\"http://app.example/navigation/" + apk.getName() + "\"}";
				send(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
			} else if (path.equals("/navigation/" + apk.getName())) {
				send(exchange, 200, Files.readAllBytes(apk.toPath()));
			} else {
				send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
			}
		});
		server.start();
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		new UpdateServer(80, Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("update server on port 80");
	}
}
