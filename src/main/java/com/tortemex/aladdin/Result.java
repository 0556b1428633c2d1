/*
 * Status parsed from a JSON reply, where "code" decides ok and "reason" carries the text.
 */
package com.tortemex.aladdin;

import com.tortemex.aladdin.json.JSONException;
import com.tortemex.aladdin.json.JSONObject;

public class Result {
	private boolean ok;
	private String reason;

	public Result() {
		super();
	}

	public Result(boolean ok, String reason) {
		super();
		this.ok = ok;
		this.reason = reason;
	}

	public Result(JSONObject json) throws JSONException {
		super();

		if (json.has("code")) {
			Object value = json.get("code");
			// A string code counts as ok when it equals "ok" ignoring case, and an Integer code
			// only when it is 1. Any other type, or no code at all, leaves ok false.
			if (value instanceof String) {
				String code = value.toString();
				this.ok = "ok".equals(code.toLowerCase());
			} else if (value instanceof Integer) {
				int code = (Integer) value;
				this.ok = (code == 1);
			}
		}

		if (json.has("reason")) {
			this.reason = json.getString("reason");
		}
	}

	public boolean isOk() {
		return ok;
	}

	public void setOk(boolean ok) {
		this.ok = ok;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
