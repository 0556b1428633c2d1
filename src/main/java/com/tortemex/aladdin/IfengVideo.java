/*
 * Reads one found video from JSON through JSONFields.fill, which matches the keys title, url, pic
 * and length to the fields; asList turns a whole array of them into a list, and the getters only
 * read.
 */
package com.tortemex.aladdin;

import com.tortemex.aladdin.json.JSONArray;
import com.tortemex.aladdin.json.JSONException;
import com.tortemex.aladdin.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索到的视频: its title, address, picture and length in seconds.
 */
public class IfengVideo {
	private String title;
	private String url;
	private String pic;
	/**
	 * A value whose runtime type is not Integer cannot be set here, so fill logs it and the field
	 * stays null.
	 */
	private Integer length;

	public IfengVideo(JSONObject jo) {
		JSONFields.fill(this, jo);
	}

	public static List<IfengVideo> asList(JSONArray ja) throws JSONException {
		if (ja == null || ja.length() == 0) {
			return Collections.emptyList();
		}
		List<IfengVideo> list = new ArrayList<IfengVideo>(ja.length());
		for (int i = 0, count = ja.length(); i < count; i++) {
			list.add(new IfengVideo(ja.getJSONObject(i)));
		}
		return list;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getPic() {
		return pic;
	}

	public Integer getLength() {
		return length;
	}
}
