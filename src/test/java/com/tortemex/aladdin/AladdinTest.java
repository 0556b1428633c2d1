/*
 * Runs the client against an in-memory blog server on the loopback address that each test starts
 * fresh, so uploads made by one test are not seen by the next. Each test logs in first, because
 * every other call needs the token that login stores.
 */
package com.tortemex.aladdin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import blogapi.BlogApiServer;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AladdinTest {
	private static final String EMAIL = "tester@mail.example";
	private static final String PASSWORD = "PASSWORD_PLACEHOLDER";
	private BlogApiServer server;

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system choose a free port, which getPort then reports.
		server = new BlogApiServer(0, "stubs/seed.json");
		server.start();
		System.setProperty("kuaibo4j.clientURL", "http://127.0.0.1:" + server.getPort() + "/");
	}

	@After
	public void stopServer() {
		server.stop();
		System.clearProperty("kuaibo4j.clientURL");
	}

	@Test(timeout = 60000)
	public void programTimesEachApiWithoutFailures() {
		ApiResponseTest program = new ApiResponseTest();
		program.startTest();
		String[] names = { "HomeLine", "ActicleList", "subblogList", "Login", "上传接口" };
		assertEquals(names.length, program.testResults.size());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], program.testResults.get(i).testName);
			assertEquals(names[i], 0, program.testResults.get(i).failNum);
		}
	}

	@Test
	public void loginChecksPassword() throws Exception {
		User user = new Aladdin("").login(EMAIL, PASSWORD);
		assertEquals(1, user.getUid());
		assertEquals("旅行", user.getSubbloglist()[1].getBlog_name());
		// A wrong password makes the server answer code 0, and login then gives null instead of
		// throwing.
		assertNull(new Aladdin("").login(EMAIL, "wrong"));
	}

	@Test
	public void uploadedArticleHeadsBlogListAndHomePage() throws Exception {
		Aladdin aladdin = new Aladdin("");
		aladdin.login(EMAIL, PASSWORD);
		// multiImg holds two records split by @3#, each split by ^2* into folder, file and
		// description, so the second image is c20f18b7847d.jpg with the description dabiang.
		Article article = aladdin.uploadImageArticleWithFile(1, "今天天气好晴朗", "test", "image",
				"201109/22/15^2*a0918b38a6a1.jpg^2*beer@3#201109/22/15^2*c20f18b7847d.jpg^2*dabiang");
		assertEquals("今天天气好晴朗", article.getTitle());
		assertEquals("c20f18b7847d.jpg", article.getImage()[1].getSrc().getAvatar());
		assertEquals("dabiang", article.getImage()[1].getDesc());

		// The new article is stored last, and the server lists newest first, so it heads the list
		// of sub-blog 1, which holds one other article.
		List<Article> blogList = aladdin.getBlogList(1, 1, 20);
		assertEquals(2, blogList.size());
		assertEquals(article.getAid(), blogList.get(0).getAid());
		// With count 2 the home page holds the new article and then the next newest, which is in
		// sub-blog 2.
		List<Article> home = aladdin.getHomepageArticleList(2);
		assertEquals(2, home.size());
		assertEquals(article.getAid(), home.get(0).getAid());
		assertEquals(Integer.valueOf(2), home.get(1).getBlog().getBid());
	}

	@Test
	public void reservedBlogs() throws Exception {
		Aladdin aladdin = new Aladdin("");
		aladdin.login(EMAIL, PASSWORD);
		List<Blog> blogs = aladdin.getReservedBlogList(20);
		assertEquals(1, blogs.size());
		assertEquals("writer", blogs.get(0).getUser().getNickname());
	}

	@Test
	public void refusedCallThrowsReasonAndDeadServerIOException() throws Exception {
		Aladdin aladdin = new Aladdin("");
		aladdin.login(EMAIL, PASSWORD);
		try {
			// Sub-blog 3 is not owned by user 1, so the server sends code 0 with that reason and
			// call rethrows it; the null multiImg is not sent at all.
			aladdin.uploadImageArticleWithFile(3, "别人的", "test", "text", null);
			fail();
		} catch (RuntimeException e) {
			assertEquals("sub-blog 3 is not user 1's", e.getMessage());
		}
		// With the server stopped the connection fails, which shows up as IOException rather than
		// a RuntimeException.
		server.stop();
		try {
			aladdin.getReservedBlogList(20);
			fail();
		} catch (IOException expected) {
		}
	}
}
