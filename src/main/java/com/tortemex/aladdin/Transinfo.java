/*
 * Holds the details of a forwarded post and can be built from JSON by reflection, which copies
 * each JSON value into the declared field of the same name.
 */
package com.tortemex.aladdin;

import com.tortemex.aladdin.json.JSONObject;

import java.io.Serializable;
import java.lang.reflect.Field;

public class Transinfo implements Serializable{
	private Integer originlaid;// 被转发的原文id
	private String transoption;// 转发选项
	private String originaluser;// 原文转发用户
	private String originalsubblogname;// 原文转发subblog

	public Transinfo() {
		super();
	}

	public Transinfo(Integer originlaid, String transoption,
			String originaluser, String originalsubblogname) {
		super();
		this.originlaid = originlaid;
		this.transoption = transoption;
		this.originaluser = originaluser;
		this.originalsubblogname = originalsubblogname;
	}

	/**
	 * Keys must match field names exactly, such as "originlaid". A value whose runtime type does
	 * not fit its field, such as a String for the Integer field, makes field.set throw; the error
	 * is logged through LogUtil, that field stays null and the loop goes on.
	 */
	public Transinfo(JSONObject json) {
		super();
		Class<?> clazz = getClass();
		Field[] fields = clazz.getDeclaredFields();
		for (int i = 0, len = fields.length; i < len; i++) {
			Field field = fields[i];
			String fieldName = fields[i].getName();
			try {
				if (!json.has(fieldName))
					continue;
				Object value = json.get(fieldName);
				// Absent keys and explicit JSON nulls both leave the field untouched.
				if (null == value || JSONObject.NULL == value)
					continue;
				// The private fields can be set without setAccessible because this reflective call
				// is made from Transinfo's own code.
				field.set(this, value);
			} catch (Exception e1) {
				LogUtil.log(e1.getMessage(), e1);
			}
		}
	}

	public Integer getOriginlaid() {
		return originlaid;
	}

	public void setOriginlaid(Integer originlaid) {
		this.originlaid = originlaid;
	}

	public String getTransoption() {
		return transoption;
	}

	public void setTransoption(String transoption) {
		this.transoption = transoption;
	}

	public String getOriginaluser() {
		return originaluser;
	}

	public void setOriginaluser(String originaluser) {
		this.originaluser = originaluser;
	}

	public String getOriginalsubblogname() {
		return originalsubblogname;
	}

	public void setOriginalsubblogname(String originalsubblogname) {
		this.originalsubblogname = originalsubblogname;
	}
}
