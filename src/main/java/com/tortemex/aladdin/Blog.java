/*
 * Holds one blog parsed from JSON, with its owner as a nested User and its picture as a nested
 * Image; asList converts a JSON array into blogs in order. Absent keys leave fields null.
 */
package com.tortemex.aladdin;

import com.tortemex.aladdin.json.JSONArray;
import com.tortemex.aladdin.json.JSONException;
import com.tortemex.aladdin.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Blog implements  Serializable{
	private Integer bid;
	private User user;
	private String blog_name;
	private Image blog_pic;
	private String signature;
	private Boolean reserved;
	private Date ctime;

	public Blog() {
	}

	public Blog(JSONObject jo) throws JSONException {
		if (jo.has("bid")) {
			this.bid = jo.getInt("bid");
		}
		// Nested objects are parsed by their own constructors, so their exceptions propagate out
		// of this one.
		if (jo.has("user")) {
			this.user = new User(jo.getJSONObject("user"));
		}
		if (jo.has("blog_name")) {
			this.blog_name = jo.getString("blog_name");
		}
		if (jo.has("blog_pic")) {
			this.blog_pic = new Image(jo.getJSONObject("blog_pic"));
		}
		if (jo.has("signature")) {
			this.signature = jo.getString("signature");
		}
		// Only ctime is also checked with isNull, so a JSON null ctime is skipped and the field
		// stays null; seconds become milliseconds, e.g. 1500000000 to 1500000000000.
		if (jo.has("ctime") && !jo.isNull("ctime")) {
			long time = jo.getLong("ctime");
			this.ctime = new Date(time * 1000);
		}
		if (jo.has("reserved")) {
			this.reserved = jo.getBoolean("reserved");
		}
	}

	public Blog(Integer bid, User user, String blog_name, Image blog_pic, String signature, Boolean reserved, Date ctime) {
		this.bid = bid;
		this.user = user;
		this.blog_name = blog_name;
		this.blog_pic = blog_pic;
		this.signature = signature;
		this.reserved = reserved;
		this.ctime = ctime;
	}

	/**
	 * Expects a non-null array, since unlike Article.asList there is no null guard; an empty array
	 * gives an empty ArrayList that can still be added to.
	 */
	public static List<Blog> asList(JSONArray ja) throws JSONException {
		int len = ja.length();
		List<Blog> list = new ArrayList<Blog>(len);
		JSONObject jo = null;
		for(int i = 0; i < len; i++) {
			jo = ja.getJSONObject(i);
			list.add(new Blog(jo));
		}
		return list;
	}

	public Integer getBid() {
		return bid;
	}

	public void setBid(Integer bid) {
		this.bid = bid;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getBlog_name() {
		return blog_name;
	}

	public void setBlog_name(String blog_name) {
		this.blog_name = blog_name;
	}

	public Image getBlog_pic() {
		return blog_pic;
	}

	public void setBlog_pic(Image blog_pic) {
		this.blog_pic = blog_pic;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public Boolean getReserved() {
		return reserved;
	}

	public void setReserved(Boolean reserved) {
		this.reserved = reserved;
	}

	public Date getCtime() {
		return ctime;
	}

	public void setCtime(Date ctime) {
		this.ctime = ctime;
	}

}
