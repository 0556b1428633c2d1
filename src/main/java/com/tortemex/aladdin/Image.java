/*
 * Reads the two parts of a picture's location from JSON; a key that is absent leaves its field
 * null.
 */
package com.tortemex.aladdin;

import com.tortemex.aladdin.json.JSONException;
import com.tortemex.aladdin.json.JSONObject;

import java.io.Serializable;

/**
 * 图片: avatar is the picture's file name and avatar_path its folder, such as 201109/22/15.
 */
public class Image implements Serializable {
	private String avatar;
	private String avatar_path;

	public Image(JSONObject jo) throws JSONException {
		if (jo.has("avatar")) {
			this.avatar = jo.getString("avatar");
		}
		if (jo.has("avatar_path")) {
			this.avatar_path = jo.getString("avatar_path");
		}
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getAvatar_path() {
		return avatar_path;
	}

	public void setAvatar_path(String avatar_path) {
		this.avatar_path = avatar_path;
	}
}
