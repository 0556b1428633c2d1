/*
 * Holds one audio entry and fills it from JSON by reflection, matching each declared field name to
 * a JSON key of the same name; asList and asArray build one element per array entry.
 */
package com.tortemex.aladdin;

import com.tortemex.aladdin.json.JSONArray;
import com.tortemex.aladdin.json.JSONException;
import com.tortemex.aladdin.json.JSONObject;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AudioElement implements Serializable {
	private String audiourl;
	private String audiopic;
	private String audioflash;
	private String desc;


	public AudioElement() {
	}

	public AudioElement(String audiourl, String audiopic, String audioflash, String desc) {
		this.audiourl = audiourl;
		this.audiopic = audiopic;
		this.audioflash = audioflash;
		this.desc = desc;
	}

	/**
	 * Each field is set to the raw value from jo.get, with no conversion; if the value's type does
	 * not fit the field, field.set throws, the error is logged, and that field stays null while
	 * the others still load.
	 */
	public AudioElement(JSONObject jo) {
		Class clazz = getClass();
		Field[] fields = clazz.getDeclaredFields();
		int fieldCount = fields.length;
		Field field = null;
		String name = null;
		Object value = null;
		for (int i = 0; i < fieldCount; i++) {
			field = fields[i];
			name = fields[i].getName();
			try {
				if (jo.has(name)) {
					value = jo.get(name);
					// Setting a private field needs no setAccessible here because the reflective
					// call is made from the declaring class.
					field.set(this, value);
				}

			} catch (Exception e) {
				LogUtil.log(e.getMessage(), e);
			}

		}
	}

	/**
	 * Null or empty input gives an immutable empty list, where asArray gives a zero-length array;
	 * neither returns null.
	 */
	public static List<AudioElement> asList(JSONArray ja) throws JSONException {
		if (ja == null || ja.length() == 0) {
			return Collections.emptyList();
		}

		List<AudioElement> list = new ArrayList<AudioElement>(ja.length());
		for (int i = 0, count = ja.length(); i < count; i++) {
			JSONObject jo = ja.getJSONObject(i);
			list.add(new AudioElement(jo));
		}

		return list;
	}

	public static AudioElement[] asArray(JSONArray ja) throws JSONException {
		if (ja == null || ja.length() == 0) {
			return new AudioElement[0];
		}

		AudioElement[] list = new AudioElement[ja.length()];
		for (int i = 0, count = ja.length(); i < count; i++) {
			JSONObject jo = ja.getJSONObject(i);
			list[i] =new AudioElement(jo);
		}

		return list;
	}

	public String getAudioflash() {
		return audioflash;
	}

	public void setAudioflash(String audioflash) {
		this.audioflash = audioflash;
	}

	public String getAudiourl() {
		return audiourl;
	}

	public void setAudiourl(String audiourl) {
		this.audiourl = audiourl;
	}

	public String getAudiopic() {
		return audiopic;
	}

	public void setAudiopic(String audiopic) {
		this.audiopic = audiopic;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

}
