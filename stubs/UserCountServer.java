/*
 * Stand-in for the user-count server, which is not part of this project: a small working
 * replacement for the one call the app makes. It is not part of the MIDlet suite; run it with
 * `java stubs/UserCountServer.java PORT` and point the app at it with -Dusercount.server=127.0.0.1:PORT.
 *
 * GET /ApplicationUserCount/setUserDetails?uniqueId=..&platformId=..&applicationId=.. records the
 * uniqueId under its application, logs it with its platform, and answers with the number of
 * distinct users of that application. Without uniqueId or applicationId it answers 400.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UserCountServer {

	/** applicationId to the distinct uniqueIds that reported it. */
	private final Map<String, Set<String>> users = new HashMap<>();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/ApplicationUserCount/setUserDetails", new UserCountServer()::setUserDetails);
		server.start();
		System.out.println("user-count server on 127.0.0.1:" + port);
	}

	private void setUserDetails(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(pair.substring(0, eq),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		String uniqueId = query.get("uniqueId");
		String applicationId = query.get("applicationId");
		String platformId = query.get("platformId");
		int status = 400;
		String body = "uniqueId and applicationId are required";
		if (uniqueId != null && !uniqueId.isEmpty() && applicationId != null && !applicationId.isEmpty()) {
			int count;
			synchronized (users) {
				Set<String> ids = users.computeIfAbsent(applicationId, k -> new HashSet<>());
				ids.add(uniqueId);
				count = ids.size();
			}
			System.out.println("user uniqueId=" + uniqueId + " applicationId=" + applicationId
					+ " platformId=" + platformId + " users=" + count);
			status = 200;
			body = String.valueOf(count);
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
