/*
 * Stand-in for the game's high-score server, which is not part of this project: a plain
 * in-memory server on the JDK's com.sun.net.httpserver, serving the three paths HighscoreApi calls.
 *   token/get       answers {"token": ...}
 *   highscore/add   reads the headers nick, score, songName, list and token; stores the entry and
 *                   answers {"place": its rank in that song's list, "proc": entries in that list}
 *   highscore/list  reads the headers song, list and many; answers {"entries": [{"nick", "score"}...]}
 *                   best first: the top 10, or the top 1000 with many=yes
 * Run alone: java stubs/HighscoreServer.java <port>   (port 0 takes a free one); it prints its port
 * and listens on 127.0.0.1 until it is stopped or the process that started it ends.
 */
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HighscoreServer {

	static Map<String, List<Object[]>> lists = new HashMap<>();
	static Set<String> tokens = new HashSet<>();

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/token/get", HighscoreServer::token);
		server.createContext("/highscore/add", HighscoreServer::add);
		server.createContext("/highscore/list", HighscoreServer::list);
		server.start();
		System.out.println(server.getAddress().getPort());
		ProcessHandle.current().parent().ifPresent(p -> p.onExit().thenRun(() -> System.exit(0)));
	}

	static void token(HttpExchange exchange) throws IOException {
		String token = "t" + (tokens.size() + 1);
		tokens.add(token);
		answer(exchange, 200, "{\"token\": \"" + token + "\"}");
	}

	static void add(HttpExchange exchange) throws IOException {
		Headers h = exchange.getRequestHeaders();
		if (!tokens.contains(h.getFirst("token"))) {
			answer(exchange, 403, "");
			return;
		}
		List<Object[]> entries = lists.computeIfAbsent(h.getFirst("songName") + "\n" + h.getFirst("list"), k -> new ArrayList<>());
		Object[] entry = { h.getFirst("nick"), Integer.parseInt(h.getFirst("score")) };
		entries.add(entry);
		entries.sort((a, b) -> (Integer) b[1] - (Integer) a[1]);
		answer(exchange, 200, "{\"place\": " + (entries.indexOf(entry) + 1) + ", \"proc\": " + entries.size() + "}");
	}

	static void list(HttpExchange exchange) throws IOException {
		Headers h = exchange.getRequestHeaders();
		List<Object[]> entries = lists.getOrDefault(h.getFirst("song") + "\n" + h.getFirst("list"), new ArrayList<>());
		int count = Math.min(entries.size(), "yes".equals(h.getFirst("many")) ? 1000 : 10);
		StringBuilder json = new StringBuilder("{\"entries\": [");
		for (int i = 0; i < count; i++)
			json.append(i > 0 ? ", " : "").append("{\"nick\": \"" + entries.get(i)[0] + "\", \"score\": " + entries.get(i)[1] + "}");
		answer(exchange, 200, json.append("]}").toString());
	}

	static void answer(HttpExchange exchange, int status, String json) throws IOException {
		byte[] body = json.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
