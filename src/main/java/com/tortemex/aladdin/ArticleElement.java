/*
 * Describes one file of a draft: its kind, its path and its description. A draft built by hand
 * uses the empty constructor and the setters. One read back from JSON goes through
 * JSONFields.fill, which copies the keys type, path and desc into the fields of the same names.
 */
package com.tortemex.aladdin;

import com.tortemex.aladdin.json.JSONArray;
import com.tortemex.aladdin.json.JSONException;
import com.tortemex.aladdin.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 草稿中的一个文件: its kind (image, audio or video), where it is, and its description.
 */
public class ArticleElement implements Serializable {
	private String type;
	private String path;
	private String desc;

	public ArticleElement() {
	}

	public ArticleElement(JSONObject jo) {
		JSONFields.fill(this, jo);
	}

	/**
	 * A null or empty array gives the shared immutable empty list, so callers must not add to it;
	 * otherwise every entry has to be a JSON object.
	 */
	public static List<ArticleElement> asList(JSONArray ja) throws JSONException {
		if (ja == null || ja.length() == 0) {
			return Collections.emptyList();
		}
		List<ArticleElement> list = new ArrayList<ArticleElement>(ja.length());
		for (int i = 0, count = ja.length(); i < count; i++) {
			list.add(new ArticleElement(ja.getJSONObject(i)));
		}
		return list;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
