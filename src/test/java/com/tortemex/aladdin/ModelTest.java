/*
 * Builds the model classes from hand-written JSON and checks how each one reads nested objects,
 * arrays, times and nulls. It also checks a draft written to JSON and read back, search answers
 * that are refused, and JSONStringer output.
 */
package com.tortemex.aladdin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tortemex.aladdin.json.JSONArray;
import com.tortemex.aladdin.json.JSONObject;
import com.tortemex.aladdin.json.JSONStringer;

import java.util.List;

import org.junit.Test;

public class ModelTest {

	@Test
	public void articleParsesBlogUserPicturesAndElements() throws Exception {
		// The subblog object holds its own user, so article, blog, owner and head picture are all
		// read from this one object.
		Article article = new Article(new JSONObject("{aid:7, article_type:'image', title:'海边', content:['啤酒','沙滩'],"
				+ "subblog:{bid:2, blog_name:'旅行', ctime:null, blog_pic:{avatar_path:'201109/22/15', avatar:'c.jpg'},"
				+ "  user:{uid:1, nickname:'tester', headpic:{avatar_path:'p', avatar:'h.jpg'}}},"
				+ "image:[{avatar_path:'201109/22/15', avatar:'a.jpg', desc:'beer'}, {avatar:'b.jpg', desc:'no folder'}],"
				+ "video:[{videourl:'http://v/1.flv', vtime:95}], audio:[{audiourl:'http://a/1.mp3', desc:'歌'}],"
				+ "ctime:1316650000, comment:3, transinfo:{originlaid:5, originaluser:'writer', transoption:null}}"));
		assertEquals(Integer.valueOf(7), article.getAid());
		assertEquals("沙滩", article.getContent()[1]);
		// ctime comes in seconds and is read as a Date in milliseconds: 1316650000 becomes
		// 1316650000000.
		assertEquals(1316650000000L, article.getCtime().getTime());
		Blog blog = article.getBlog();
		assertEquals("旅行", blog.getBlog_name());
		// A JSON null gives a null Date, not the epoch.
		assertNull(blog.getCtime());
		assertEquals("c.jpg", blog.getBlog_pic().getAvatar());
		assertEquals("h.jpg", blog.getUser().getHeadpic().getAvatar());
		assertEquals("201109/22/15", article.getImage()[0].getSrc().getAvatar_path());
		// The second image has a file but no avatar_path, and the test expects it to have no src
		// while its desc still loads.
		assertNull(article.getImage()[1].getSrc());
		assertEquals("no folder", article.getImage()[1].getDesc());
		assertEquals(95, article.getVideo()[0].getVtime());
		assertEquals("http://a/1.mp3", article.getAudio()[0].getAudiourl());
		assertEquals(Integer.valueOf(5), article.getTransinfo().getOriginlaid());
		assertEquals("writer", article.getTransinfo().getOriginaluser());
		assertNull(article.getTransinfo().getTransoption());
		// A transinfo given as JSON null yields no Transinfo object at all.
		assertNull(new Article(new JSONObject("{aid:8, transinfo:null}")).getTransinfo());
	}

	@Test
	public void userHasSubBlogsAndCommentsSkipNulls() throws Exception {
		User user = new User(new JSONObject("{uid:1, nickname:'tester', ctime:1316600000,"
				+ "subbloglist:[{bid:1, blog_name:'日常'}, {bid:2, blog_name:'旅行'}]}"));
		assertEquals(2, user.getSubbloglist().length);
		assertEquals(Integer.valueOf(2), user.getSubbloglist()[1].getBid());
		// 1316600000 seconds times 1000 gives 1316600000000 ms.
		assertEquals(1316600000000L, user.getCtime().getTime());
		// A user with uid 1 must not equal an empty User.
		assertFalse(user.equals(new User()));

		List<Comment> comments = Comment.asList(new JSONArray(
				"[{cid:1, aid:7, content:'好', user:{uid:2, nickname:'writer'}, touser:null}, {cid:2, content:null}]"));
		assertEquals("writer", comments.get(0).getUser().getNickname());
		// touser given as JSON null reads as null, and the second comment's null content stays
		// null too.
		assertNull(comments.get(0).getTouser());
		assertNull(comments.get(1).getContent());
	}

	@Test
	public void draftRoundTripsWithElements() throws Exception {
		Draft draft = new Draft();
		assertNull(draft.getUploadType());
		draft.setTitle("草稿");
		// Unlike ctime in Article, a draft's time is kept as a Long as given, so 1316650000 comes
		// back unchanged.
		draft.setTime(1316650000L);
		draft.setHasPost(false);
		for (String name : new String[] { "a.jpg", "b.mp3" }) {
			ArticleElement elem = new ArticleElement();
			elem.setType(name.endsWith("jpg") ? "image" : "audio");
			elem.setPath("/sdcard/" + name);
			elem.setDesc(name);
			draft.getElems().add(elem);
		}
		// The draft goes out through toJSONString and back through the JSON constructor; the
		// elements keep their order, image first, then audio.
		Draft back = new Draft(new JSONObject(draft.toJSONString()));
		assertEquals("草稿", back.getTitle());
		assertEquals(Long.valueOf(1316650000L), back.getTime());
		assertEquals(2, back.getElems().size());
		assertEquals("audio", back.getElems().get(1).getType());
		assertEquals("/sdcard/b.mp3", back.getElems().get(1).getPath());
		assertEquals("a.jpg", back.getElems().get(0).getDesc());
	}

	@Test
	public void searchAnswersReadResultsOrRefuse() throws Exception {
		// Music answers nest keyword, total, page and results under media; the second song has no
		// url.
		MusicSearchResult music = new MusicSearchResult(new JSONObject("{media:{keyword:'海', total:2, page:1,"
				+ "results:[{name:'大海', singer:'张雨生', url:'http://m/1.mp3'}, {name:'海阔天空', singer:'Beyond'}]}}"));
		assertEquals("海", music.getMediaInfo().getKeyword());
		assertEquals(Integer.valueOf(2), music.getMediaInfo().getTotal());
		assertEquals("Beyond", music.getSongs().get(1).getSinger());
		assertEquals("http://m/1.mp3", music.getSongs().get(0).getUrl());

		// Video answers keep keyword, total and page at the top level and list results under
		// videos.
		VideoSearchResult video = new VideoSearchResult(new JSONObject("{keyword:'海', total:2, page:3,"
				+ "videos:[{title:'海边', url:'http://v/1', pic:'1.jpg', length:95}, {title:'潮水', length:30}]}"));
		assertEquals(Integer.valueOf(3), video.getMediaInfo().getPage());
		assertEquals(Integer.valueOf(95), video.getVideos().get(0).getLength());
		assertEquals("潮水", video.getVideos().get(1).getTitle());

		// Two shapes of refusal: a result object holding code and reason, and a flat result, code
		// 0 and reason.
		String[] refused = { "{result:{code:'fail', reason:'no music'}}", "{result:'fail', code:0, reason:'no video'}" };
		for (String answer : refused) {
			try {
				if (answer.contains("music")) {
					new MusicSearchResult(new JSONObject(answer));
				} else {
					new VideoSearchResult(new JSONObject(answer));
				}
				fail(answer);
			} catch (RuntimeException e) {
				// The exception message must be the answer's reason, such as no music, so it
				// appears inside the answer text.
				assertTrue(answer.contains(e.getMessage()));
			}
		}
	}

	@Test
	public void stringerWritesBalancedJsonOnly() throws Exception {
		assertEquals("{\"title\":\"海\",\"tags\":[1,true]}", new JSONStringer().object().key("title").value("海")
				.key("tags").array().value(1).value(true).endArray().endObject().toString());
		// An object that was opened but never closed makes toString give null instead of partial
		// text.
		assertNull(new JSONStringer().object().key("open").value(1).toString());
	}
}
