/*
 * Reads one found song through JSONFields.fill, with the keys name, singer and url. asList maps an
 * array of objects to Songs in order; a missing key leaves that field null.
 */
package com.tortemex.aladdin;

import com.tortemex.aladdin.json.JSONArray;
import com.tortemex.aladdin.json.JSONException;
import com.tortemex.aladdin.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索到的歌曲: its name, singer and address.
 */
public class Song {
	private String name;
	private String singer;
	private String url;

	public Song(JSONObject jo) {
		JSONFields.fill(this, jo);
	}

	/**
	 * Null or empty gives the immutable empty list.
	 */
	public static List<Song> asList(JSONArray ja) throws JSONException {
		if (ja == null || ja.length() == 0) {
			return Collections.emptyList();
		}
		List<Song> list = new ArrayList<Song>(ja.length());
		for (int i = 0, count = ja.length(); i < count; i++) {
			list.add(new Song(ja.getJSONObject(i)));
		}
		return list;
	}

	public String getName() {
		return name;
	}

	public String getSinger() {
		return singer;
	}

	public String getUrl() {
		return url;
	}
}
