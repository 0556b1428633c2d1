/*
 * Holds one article parsed from a JSON object, with nested blog, media and translation parts, plus
 * the whole source JSON as text. The JSON constructor fills only the keys present and leaves the
 * rest null, and asList applies it to each element of an array. Columns describes a table that
 * stores an article as an id, a JSON text column and a time column.
 */
package com.tortemex.aladdin;

import android.net.Uri;
import android.os.Parcelable;
import android.provider.BaseColumns;
import android.util.Log;

import com.tortemex.aladdin.json.JSONArray;
import com.tortemex.aladdin.json.JSONException;
import com.tortemex.aladdin.json.JSONObject;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Article implements Serializable {
	private Integer aid;
	private Blog blog;
	private String article_type;
	private String title;
	private String[] content;
	private ImageElement[] image;
	private VideoElement[] video;
	private AudioElement[] audio;
	private Date ctime;
	private Integer comment;
	private Boolean haveFav;
	private String json;
	private Integer transstatus;
	private Transinfo transinfo;
	

	/**
	 * The *_INDEX constants are positions in ARTICLE_QUERY_COLUMNS, so reordering that array means
	 * updating the indexes too.
	 */
	public static class Columns implements BaseColumns {

		public static final Uri CONTENT_URI = Uri.parse("content://com.tortemex.aladdin/article");

		public static final String JSON = "json";

		public static final String TIME = "time";

		public static final int ARTICLE_ID_INDEX = 0;

		public static final int ARTICLE_JSON_INDEX = 1;

		public static final int ARTICLE_TIME_INDEX = 2;

		public static final String[] ARTICLE_QUERY_COLUMNS = { _ID, JSON, TIME };

		/**
		 * Sorts by the time column, newest first; SQLite column names are case-insensitive, so
		 * TIME matches the column named "time".
		 */
		public static final String DEFAULT_SORT_ORDER = "TIME DESC";

		/**
		 * Gives article(_id INTEGER PRIMARY KEY, json TEXT, time INTEGER).
		 */
		public static final String CREATE_TABLE_SQL = "CREATE TABLE article(" + _ID + " INTEGER PRIMARY KEY," + JSON
				+ " TEXT," + TIME + " INTEGER);";

	}
	
	/**
	 * Copies parcels into a new array whose runtime element type is clazz, so callers can cast the
	 * result to that array type; null or empty input gives null, and an element not of type clazz
	 * throws ArrayStoreException.
	 */
	private Object[] parcelableFormat(Class clazz, Parcelable[] parcels) {
		if(parcels == null || parcels.length < 1) {
			return null;
		}
		int len = parcels.length;
		Object[] arr = (Object[])Array.newInstance(clazz, len);
		for(int i = 0; i < len; i++) {
			arr[i] = parcels[i];
		}
		return arr;
	}

	public Article() {
	}

	/**
	 * Sets every field except transstatus and transinfo, which stay null.
	 */
	public Article(Integer aid, Blog blog, String article_type, String title, String[] content, ImageElement[] image,
			VideoElement[] video, AudioElement[] audio, Date ctime, Integer comment, Boolean haveFav, String json) {
		this.aid = aid;
		this.blog = blog;
		this.article_type = article_type;
		this.title = title;
		this.content = content;
		this.image = image;
		this.video = video;
		this.audio = audio;
		this.ctime = ctime;
		this.comment = comment;
		this.haveFav = haveFav;
		this.json = json;
	}

	/**
	 * Each key is optional and an absent key leaves its field null; note that the key "subblog"
	 * fills the blog field.
	 */
	public Article(JSONObject jo) throws JSONException {
		if (jo.has("aid")) {
			this.aid = jo.getInt("aid");
		}
		if (jo.has("subblog")) {
			this.blog = new Blog(jo.getJSONObject("subblog"));
		}
		if (jo.has("article_type")) {
			this.article_type = jo.getString("article_type");
		}
		if (jo.has("title")) {
			this.title = jo.getString("title");
		}
		if (jo.has("content")) {
			this.content = getJSONArrayObject(jo.getJSONArray("content"));
		}
		if (jo.has("image")) {
			JSONArray array = jo.getJSONArray("image");
			this.image = ImageElement.asArray(array);
		}
		if (jo.has("video")) {
			JSONArray array = jo.getJSONArray("video");
			this.video = VideoElement.asArray(array);
		}
		if (jo.has("audio")) {
			// AudioElement.asArray turns an empty JSON array into a zero-length array rather than
			// null.
			JSONArray array = jo.getJSONArray("audio");
			this.audio = AudioElement.asArray(array);
		}
		if (jo.has("ctime")) {
			// ctime arrives in seconds and Date wants milliseconds, so 1500000000 becomes
			// 1500000000000; the multiply is done in long, so it cannot overflow int.
			this.ctime = new Date(jo.getLong("ctime") * 1000);
		}
		if (jo.has("comment")) {
			this.comment = jo.getInt("comment");
		}
		if (jo.has("haveFav")) {
			this.haveFav = jo.getBoolean("haveFav");
		}
		if (jo.has("transstatus")) {
			this.transstatus = jo.getInt("transstatus");
		}
		if (jo.has("transinfo")) {
			JSONObject joTransinfo = jo.optJSONObject("transinfo");
			// Only a real nested object builds a Transinfo; optJSONObject gives null for the
			// JSONObject.NULL sentinel, which leaves transinfo null.
			if (joTransinfo != null) {
				this.transinfo = new Transinfo(joTransinfo);
			}
		}
		// Stores the full source object as text, including keys this constructor does not read.
		this.json = jo.toString();
	}

	/**
	 * Reads each element with getString, giving one string per element in array order; an empty
	 * array gives a zero-length array.
	 */
	private String[] getJSONArrayObject(JSONArray array) throws JSONException {
		int len = array.length();
		String[] arr = new String[len];
		for(int i = 0; i < len; i++) {
			arr[i] = array.getString(i);
		}
		return arr;
	}
	
	/**
	 * Builds an array of the element type of the field named fieldName, creating each element
	 * through its JSONObject constructor. Any failure, such as a missing field or constructor, is
	 * logged and gives null.
	 */
	@SuppressWarnings("unchecked")
	private Object getJSONArrayObject(JSONArray array, String fieldName) throws JSONException {
		try {
			int len = array.length();
			Field f = getClass().getDeclaredField(fieldName);
			Class clazz = f.getType();
			//如果是数组就取数组元素的Class
			if(clazz.isArray()) {
				clazz = clazz.getComponentType();
			}
			// The array is typed by the field, e.g. AudioElement[] for the audio field, so the
			// result can be cast straight to that field's type.
			Object arr = Array.newInstance(clazz, len);
			for(int i = 0; i < len; i++) {
				JSONObject jo = array.getJSONObject(i);
				Class[] cons = {JSONObject.class};
				Object[] params = {jo};
				// getConstructor finds only a public constructor taking exactly a JSONObject;
				// without one this throws and the method returns null.
				Object obj = clazz.getConstructor(cons).newInstance(params);
				Array.set(arr, i, obj);
			}
			return arr;
		}catch(Exception e) {
			Log.d("AladdinClient", "Blog constructor", e);
		}
		return null;
	}

	/**
	 * Null or empty input gives Collections.emptyList(), which rejects add; otherwise the list
	 * keeps the array's order, and an exception from any element ends the call with no list.
	 */
	public static List<Article> asList(JSONArray ja) throws JSONException {
		if (ja == null || ja.length() == 0) {
			return Collections.emptyList();
		}

		List<Article> list = new ArrayList<Article>(ja.length());
		for (int i = 0, count = ja.length(); i < count; i++) {
			JSONObject jo = ja.getJSONObject(i);
			list.add(new Article(jo));
		}

		return list;
	}

	public Integer getAid() {
		return aid;
	}

	public void setAid(Integer aid) {
		this.aid = aid;
	}

	public Blog getBlog() {
		return blog;
	}

	public void setBlog(Blog blog) {
		this.blog = blog;
	}

	public String getArticle_type() {
		return article_type;
	}

	public void setArticle_type(String article_type) {
		this.article_type = article_type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String[] getContent() {
		return content;
	}

	public void setContent(String[] content) {
		this.content = content;
	}

	public ImageElement[] getImage() {
		return image;
	}

	public void setImage(ImageElement[] image) {
		this.image = image;
	}

	public VideoElement[] getVideo() {
		return video;
	}

	public void setVideo(VideoElement[] video) {
		this.video = video;
	}

	public AudioElement[] getAudio() {
		return audio;
	}

	public void setAudio(AudioElement[] audio) {
		this.audio = audio;
	}

	public Date getCtime() {
		return ctime;
	}

	public void setCtime(Date ctime) {
		this.ctime = ctime;
	}

	public Integer getComment() {
		return comment;
	}

	public void setComment(Integer comment) {
		this.comment = comment;
	}

	public Boolean getHaveFav() {
		return haveFav;
	}

	public void setHaveFav(Boolean haveFav) {
		this.haveFav = haveFav;
	}

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public Integer getTransstatus() {
		return transstatus;
	}

	public void setTransstatus(Integer transstatus) {
		this.transstatus = transstatus;
	}

	public Transinfo getTransinfo() {
		return transinfo;
	}

	public void setTransinfo(Transinfo transinfo) {
		this.transinfo = transinfo;
	}

}
