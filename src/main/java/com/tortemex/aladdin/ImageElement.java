/*
 * ImageElement pairs an optional Image with a description text. It is built from JSON either one
 * object at a time or in bulk through asList and asArray, and both of those convert each array
 * entry with the JSON constructor.
 */
package com.tortemex.aladdin;

import com.tortemex.aladdin.json.JSONArray;
import com.tortemex.aladdin.json.JSONException;
import com.tortemex.aladdin.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageElement implements Serializable {
	private Image src;
	private String desc;

	/**
	 * The Image gets the whole object, and only when both "avatar" and "avatar_path" keys exist;
	 * otherwise src stays null. desc likewise stays null without a "desc" key.
	 */
	public ImageElement(JSONObject json) throws JSONException {
		if (json.has("avatar") && json.has("avatar_path")) {
			this.src = new Image(json);
		}

		if (json.has("desc")) {
			this.desc = json.getString("desc");
		}
	}

	public ImageElement(Image src, String desc) {
		super();
		this.src = src;
		this.desc = desc;
	}

	public ImageElement() {
		super();
	}

	/**
	 * For a null or empty array this returns Collections.emptyList(), which cannot be modified;
	 * otherwise it returns a new ArrayList sized to the array.
	 */
	public static List<ImageElement> asList(JSONArray array)
			throws JSONException {
		if (null == array || array.length() == 0)
			return Collections.emptyList();
		List<ImageElement> list = new ArrayList<ImageElement>(array.length());
		for (int i = 0, len = array.length(); i < len; i++) {
			JSONObject obj = array.getJSONObject(i);
			list.add(new ImageElement(obj));
		}
		return list;
	}

	/**
	 * Never returns null: a null or empty input yields a zero-length array. Any entry that is not
	 * an object makes getJSONObject throw JSONException.
	 */
	public static ImageElement[] asArray(JSONArray array) throws JSONException {
		if (null == array || array.length() == 0)
			return new ImageElement[0];
		ImageElement[] elemArray = new ImageElement[array.length()];
		for (int i = 0, len = array.length(); i < len; i++) {
			JSONObject obj = array.getJSONObject(i);
			elemArray[i] = new ImageElement(obj);
		}
		return elemArray;
	}

	public Image getSrc() {
		return src;
	}

	public void setSrc(Image src) {
		this.src = src;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
