/*
 * Holds one comment parsed from JSON, with its author as a nested User; equality and hashing go by
 * cid alone, so comments with the same cid count as the same in sets and lists.
 */
package com.tortemex.aladdin;

import com.tortemex.aladdin.json.JSONArray;
import com.tortemex.aladdin.json.JSONException;
import com.tortemex.aladdin.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class Comment implements Serializable {
	private Integer cid;
	private Integer aid;
	private String content;
	private User user;
	private Date ctime;
	private String touser;

	public Comment() {
	}

	public Comment(Integer cid, Integer aid, String content, User user, Date ctime, String touser) {
		this.cid = cid;
		this.aid = aid;
		this.content = content;
		this.user = user;
		this.ctime = ctime;
		this.touser = touser;
	}

	/**
	 * Every key is checked with both has and isNull, so an absent key and a JSON null both leave
	 * the field null; ctime is converted from seconds to milliseconds.
	 */
	public Comment(JSONObject jo) throws JSONException {
		if (jo.has("cid") && !jo.isNull("cid")) {
			this.cid = jo.getInt("cid");
		}
		if (jo.has("aid") && !jo.isNull("aid")) {
			this.aid = jo.getInt("aid");
		}
		if (jo.has("content") && !jo.isNull("content")) {
			this.content = jo.getString("content");
		}
		if (jo.has("user") && !jo.isNull("user")) {
			this.user = new User(jo.getJSONObject("user"));
		}
		if (jo.has("ctime") && !jo.isNull("ctime")) {
			this.ctime = new Date(jo.getLong("ctime") * 1000);
		}
		if (jo.has("touser") && !jo.isNull("touser")) {
			this.touser = jo.getString("touser");
		}
	}

	/**
	 * Expects a non-null array and keeps its order; empty input gives an empty, modifiable list.
	 */
	public static List<Comment> asList(JSONArray ja) throws JSONException {
		int len = ja.length();
		List<Comment> list = new ArrayList<Comment>(len);
		JSONObject jo = null;
		for(int i = 0; i < len; i++) {
			jo = ja.getJSONObject(i);
			list.add(new Comment(jo));
		}
		return list;
	}

	public Integer getCid() {
		return cid;
	}

	public void setCid(Integer cid) {
		this.cid = cid;
	}

	public Integer getAid() {
		return aid;
	}

	public void setAid(Integer aid) {
		this.aid = aid;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public Date getCtime() {
		return ctime;
	}

	public void setCtime(Date ctime) {
		this.ctime = ctime;
	}

	public String getTouser() {
		return touser;
	}

	public void setTouser(String touser) {
		this.touser = touser;
	}

	/**
	 * Two comments with cid 7 are equal even if their content differs; cid must be non-null on
	 * both sides, since intValue is called on each, and a non-Comment falls back to identity.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Comment) {
			if (cid.intValue() == ((Comment) obj).cid.intValue()) {
				return true;
			}
			return false;
		}
		return super.equals(obj);
	}

	/**
	 * Objects.hashCode gives 0 for a null cid and otherwise cid's hash, matching equals, which
	 * compares only cid.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(cid);
	}

}
