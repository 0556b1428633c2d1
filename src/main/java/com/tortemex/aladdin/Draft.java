/*
 * Draft is a serializable post draft that can be built from a JSON object and rendered back to
 * JSON text. The nested Columns class fixes the table layout and content Uri, storing each draft
 * as a JSON text column plus a post flag and a time. DRAFT_QUERY_COLUMNS lists the columns in the
 * order the *_INDEX constants assume, so cursor reads depend on both staying aligned.
 */
package com.tortemex.aladdin;

import android.net.Uri;
import android.provider.BaseColumns;

import com.tortemex.aladdin.json.JSONArray;
import com.tortemex.aladdin.json.JSONException;
import com.tortemex.aladdin.json.JSONObject;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * 文章信息草稿类 用户写文章的草稿实体类 包括主题,内容等相关信息
 */
public class Draft implements Serializable {
	/**
	 * 草稿数据库表字段内容
	 */
	public static class Columns implements BaseColumns {

		/**
		 * 草稿数据表的Uri
		 */
		public final static Uri CONTENT_URI = Uri
				.parse("content://com.tortemex.aladdin/draft");

		/**
		 * 草稿默认排序字段
		 */
		public static final String DEFAULT_SORT_ORDER = "TIME DESC";

		/**
		 * 草稿实体的相关字段对应数据表中的字段
		 */
		public static final String JSON = "json";
		/**
		 * DEFAULT_SORT_ORDER sorts on this column in descending order; the upper-case name there
		 * still matches it because SQLite column names ignore case.
		 */
		public static final String TIME = "time";
		public static final String HAS_POST = "has_post";
		public static final String UPLOADTYPE = "upload_type";

		/**
		 * 查询的ID索引
		 */
		public static final int DRAFT_ID_INDEX = 0;

		/**
		 * 草稿JSON索引
		 */
		public static final int DRAFT_JSON_INDEX = 1;

		/**
		 * 草稿是否上传索引
		 */
		public static final int DRAFT_HAS_POST_INDEX = 2;

		/**
		 * 草稿时间索引
		 */
		public static final int DRAFT_TIME_INDEX = 3;

		/**
		 * 草稿箱中需要要查询的字段
		 */
		public static final String[] DRAFT_QUERY_COLUMNS = { _ID, JSON,
				HAS_POST, TIME };

		/**
		 * 草稿表构建SQL
		 */
		public static final String CREATE_TABLE_SQL = "CREATE TABLE draft"
				+ "(_id INTEGER PRIMARY KEY," + "json TEXT, "
				+ "has_post INTEGER," + "time INTEGER);";
	}

	// 草稿ID，这个ID在保存到数据库时有用
	private Long id;

	// 文章的标题
	private String title;

	// 文章的内容
	private String content;

	// 这个是文章的风格
	private String style;

	// 文章的具体文件
	private List<ArticleElement> elems;

	// 产生时间
	private Long time;

	// 该文章是否已经发表
	private Boolean hasPost;

	/**
	 * Stays null unless set or read from JSON; getUploadType then returns null.
	 */
	private Integer uploadType;

	/**
	 * Starts with an empty list so elements can be added at once; the JSON constructor does not do
	 * this.
	 */
	public Draft() {
		super();
		this.elems = new LinkedList<ArticleElement>();
	}

	/**
	 * Each field is set only when its key is present, so missing keys leave nulls, elems included.
	 * id is never read from JSON; only setId supplies it.
	 */
	public Draft(JSONObject json) throws JSONException {
		super();
		if (json.has("title")) {
			this.title = json.getString("title");
		}
		if (json.has("content")) {
			this.content = json.getString("content");
		}
		if (json.has("style")) {
			this.style = json.getString("style");
		}
		if (json.has("elems")) {
			JSONArray array = json.getJSONArray("elems");
			this.elems = ArticleElement.asList(array);
		}

		if (json.has("time")) {
			this.time = json.getLong("time");
		}

		if (json.has("hasPost")) {
			this.hasPost = json.getBoolean("hasPost");
		}
		
		if (json.has("uploadType")) {
			this.uploadType = json.getInt("uploadType");
		}
	}

	/**
	 * Hands the draft itself to the JSONObject constructor and returns the resulting text.
	 */
	public String toJSONString() {
		return new JSONObject(this).toString();
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public List<ArticleElement> getElems() {
		return elems;
	}

	public void setElems(List<ArticleElement> elems) {
		this.elems = elems;
	}

	public Long getTime() {
		return time;
	}

	public void setTime(Long time) {
		this.time = time;
	}

	public Boolean getHasPost() {
		return hasPost;
	}

	public void setHasPost(Boolean hasPost) {
		this.hasPost = hasPost;
	}

	public Integer getUploadType() {
		return uploadType;
	}

	/**
	 * Takes a primitive int, so once a value is set, this setter cannot clear it back to null.
	 */
	public void setUploadType(int uploadType) {
		this.uploadType = uploadType;
	}
}
