package com.tortemex.aladdin;

import com.tortemex.aladdin.json.JSONException;
import com.tortemex.aladdin.json.JSONObject;
import com.tortemex.aladdin.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 博客服务 API 客户端: each call posts UTF-8 form fields, with the session token, to
 * Configuration.getClientURL() plus the call's path, and reads a JSON answer carrying code and
 * reason.
 */
public class Aladdin {
	/**
	 * Only login replaces the token. Every call sends it as the first form field.
	 */
	private String token;
	/**
	 * Only setUser stores a user; login returns its User without keeping it here.
	 */
	private User user;

	/**
	 * @param token
	 *            会话令牌, "" before login
	 */
	public Aladdin(String token) {
		this.token = token;
	}

	/**
	 * Keeps the token that the server issues. Returns null when the server refuses the email or
	 * password.
	 */
	public User login(String email, String password) throws IOException, JSONException {
		JSONObject json = post("login", "email", email, "password", password);
		// On refusal the old token stays, and nothing is thrown, unlike call().
		if (!new Result(json).isOk()) {
			return null;
		}
		token = json.getString("token");
		return new User(json.getJSONObject("user"));
	}

	/**
	 * 首页: the newest articles of the user's own and reserved sub-blogs.
	 */
	public List<Article> getHomepageArticleList(int count) throws IOException, JSONException {
		return Article.asList(call("homeline", "count", count).getJSONArray("articles"));
	}

	/**
	 * The newest articles of sub-blog bid of user uid.
	 */
	public List<Article> getBlogList(int uid, Integer bid, int count) throws IOException, JSONException {
		// A null bid is left out of the form, because post skips null values.
		return Article.asList(call("bloglist", "uid", uid, "bid", bid, "count", count).getJSONArray("articles"));
	}

	/**
	 * 用户订阅的子博客
	 */
	public List<Blog> getReservedBlogList(int count) throws IOException, JSONException {
		return Blog.asList(call("reserved", "count", count).getJSONArray("blogs"));
	}

	/**
	 * Publishes an article in sub-blog bid and returns it as stored.
	 * 
	 * @param multiImg
	 *            images as records folder^2*file^2*desc joined by @3#, or null for none
	 */
	public Article uploadImageArticleWithFile(Integer bid, String title, String content, String articleType,
			String multiImg) throws IOException, JSONException {
		return new Article(call("upload", "bid", bid, "title", title, "content", content, "article_type",
				articleType, "multiImg", multiImg).getJSONObject("article"));
	}

	/**
	 * A call that the server refuses throws RuntimeException with the server's reason.
	 */
	private JSONObject call(String path, Object... fields) throws IOException, JSONException {
		JSONObject json = post(path, fields);
		Result result = new Result(json);
		if (!result.isOk()) {
			// Transport failures stay IOException; only a refusal by the server becomes
			// RuntimeException.
			throw new RuntimeException(result.getReason());
		}
		return json;
	}

	/**
	 * fields holds names and values in turn; a null value is not sent.
	 */
	private JSONObject post(String path, Object... fields) throws IOException, JSONException {
		// The token must not be null, since URLEncoder.encode would throw NullPointerException;
		// use "" before login.
		StringBuilder form = new StringBuilder("token=").append(URLEncoder.encode(token, "UTF-8"));
		// fields must have even length, or fields[i + 1] throws. Names are appended unencoded, so
		// they must be plain form-safe text.
		for (int i = 0; i < fields.length; i += 2) {
			if (fields[i + 1] != null) {
				form.append('&').append(fields[i]).append('=')
						.append(URLEncoder.encode(fields[i + 1].toString(), "UTF-8"));
			}
		}
		// path is appended directly, so the client URL must end with "/".
		HttpURLConnection conn = (HttpURLConnection) new URL(Configuration.getClientURL() + path).openConnection();
		conn.setConnectTimeout(Configuration.getConnectionTimeout());
		conn.setReadTimeout(Configuration.getReadTimeout());
		// Writing to the output stream turns this into a POST.
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		// HttpURLConnection throws IOException here for an HTTP error status, before any JSON is
		// read.
		try (InputStream in = conn.getInputStream()) {
			return new JSONObject(new JSONTokener(in));
		}
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
