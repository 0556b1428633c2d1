package blogapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tortemex.aladdin.json.JSONArray;
import com.tortemex.aladdin.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the blog service's API server, which is not part of this project: a small working
 * replacement written from the calls of com.tortemex.aladdin.Aladdin. It listens on 127.0.0.1,
 * keeps its state in memory and is seeded from stubs/seed.json. Every answer is JSON with code 1,
 * or code 0 and a reason.
 * Run: java blogapi.BlogApiServer PORT
 */
public class BlogApiServer {
	static {
		// Without it the answers wait about 40 ms on delayed ACKs.
		System.setProperty("sun.net.httpserver.nodelay", "true");
	}

	private final HttpServer server;
	private final Map<Integer, JSONObject> users = new HashMap<>();
	private final Map<Integer, JSONObject> blogs = new HashMap<>();
	/** oldest first */
	private final List<JSONObject> articles = new ArrayList<>();
	private final Map<String, Integer> tokens = new HashMap<>();

	public BlogApiServer(int port, String seedFile) throws IOException {
		JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
		for (Object user : seed.getJSONArray("users")) {
			users.put(((JSONObject) user).getInt("uid"), (JSONObject) user);
		}
		for (Object blog : seed.getJSONArray("blogs")) {
			blogs.put(((JSONObject) blog).getInt("bid"), (JSONObject) blog);
		}
		for (Object article : seed.getJSONArray("articles")) {
			store((JSONObject) article);
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
	}

	public static void main(String[] args) throws IOException {
		BlogApiServer server = new BlogApiServer(Integer.parseInt(args[0]), "stubs/seed.json");
		server.start();
		System.out.println("blog API stand-in on http://127.0.0.1:" + server.getPort() + "/");
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	private void handle(HttpExchange exchange) throws IOException {
		JSONObject answer;
		try {
			Map<String, String> form = new HashMap<>();
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String pair : body.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
			answer = answer(exchange.getRequestURI().getPath().substring(1), form);
		} catch (RuntimeException e) {
			answer = refuse(e.getMessage());
		}
		byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private JSONObject answer(String path, Map<String, String> form) {
		if (path.equals("login")) {
			for (JSONObject user : users.values()) {
				if (user.getString("email").equals(form.get("email"))
						&& user.getString("password").equals(form.get("password"))) {
					String token = UUID.randomUUID().toString();
					tokens.put(token, user.getInt("uid"));
					return ok().put("token", token).put("user", userJson(user.getInt("uid"), true));
				}
			}
			return refuse("wrong email or password");
		}
		Integer uid = tokens.get(form.get("token"));
		if (uid == null) {
			return refuse("not logged in");
		}
		String count = form.get("count");
		switch (path) {
		case "homeline": {
			JSONArray reserved = users.get(uid).getJSONArray("reserved");
			List<Object> list = new ArrayList<>();
			for (JSONObject article : articles) {
				int owner = blogs.get(article.getInt("bid")).getInt("uid");
				if (owner == uid || reserved.toList().contains(article.getInt("bid"))) {
					list.add(article);
				}
			}
			return ok().put("articles", newest(list, count, uid));
		}
		case "bloglist": {
			int bid = ownedBlog(form.get("bid"), Integer.parseInt(form.get("uid")));
			List<Object> list = new ArrayList<>();
			for (JSONObject article : articles) {
				if (article.getInt("bid") == bid) {
					list.add(article);
				}
			}
			return ok().put("articles", newest(list, count, uid));
		}
		case "reserved": {
			JSONArray list = new JSONArray();
			for (Object bid : users.get(uid).getJSONArray("reserved")) {
				if (list.length() < Integer.parseInt(count)) {
					list.put(blogJson((Integer) bid, uid));
				}
			}
			return ok().put("blogs", list);
		}
		case "upload": {
			JSONObject article = new JSONObject().put("bid", ownedBlog(form.get("bid"), uid))
					.put("article_type", form.get("article_type")).put("title", form.get("title"))
					.put("content", new JSONArray().put(form.get("content")))
					.put("ctime", System.currentTimeMillis() / 1000);
			if (form.get("multiImg") != null) {
				JSONArray images = new JSONArray();
				for (String record : form.get("multiImg").split("@3#")) {
					String[] parts = record.split("\\^2\\*", -1);
					images.put(new JSONObject().put("avatar_path", parts[0]).put("avatar", parts[1]).put("desc", parts[2]));
				}
				article.put("image", images);
			}
			return ok().put("article", articleJson(store(article), uid));
		}
		default:
			return refuse("unknown call " + path);
		}
	}

	/** The bid, when that sub-blog is uid's; otherwise the call is refused. */
	private int ownedBlog(String bid, int uid) {
		JSONObject blog = bid == null ? null : blogs.get(Integer.valueOf(bid));
		if (blog == null || blog.getInt("uid") != uid) {
			throw new IllegalArgumentException("sub-blog " + bid + " is not user " + uid + "'s");
		}
		return blog.getInt("bid");
	}

	private JSONObject store(JSONObject article) {
		articles.add(article.put("aid", articles.size() + 1).put("comment", 0));
		return article;
	}

	/** The newest of articles (oldest first), at most count of them. */
	private JSONArray newest(List<Object> articles, String count, int viewer) {
		JSONArray list = new JSONArray();
		for (int i = articles.size() - 1; i >= 0 && list.length() < Integer.parseInt(count); i--) {
			list.put(articleJson((JSONObject) articles.get(i), viewer));
		}
		return list;
	}

	private JSONObject articleJson(JSONObject article, int viewer) {
		JSONObject json = new JSONObject(article.toMap());
		return json.put("subblog", blogJson((Integer) json.remove("bid"), viewer));
	}

	private JSONObject blogJson(int bid, int viewer) {
		JSONObject blog = new JSONObject(blogs.get(bid).toMap());
		return blog.put("user", userJson((Integer) blog.remove("uid"), false))
				.put("reserved", users.get(viewer).getJSONArray("reserved").toList().contains(bid));
	}

	private JSONObject userJson(int uid, boolean withBlogs) {
		JSONObject user = new JSONObject(users.get(uid).toMap());
		user.remove("password");
		user.remove("reserved");
		if (withBlogs) {
			JSONArray list = new JSONArray();
			for (JSONObject blog : blogs.values()) {
				if (blog.getInt("uid") == uid) {
					list.put(blogJson(blog.getInt("bid"), uid));
				}
			}
			user.put("subbloglist", list);
		}
		return user;
	}

	private static JSONObject ok() {
		return new JSONObject().put("code", 1);
	}

	private static JSONObject refuse(String reason) {
		return new JSONObject().put("code", 0).put("reason", reason);
	}
}
