package com.tortemex.aladdin;

import com.tortemex.aladdin.json.JSONObject;

/**
 * 搜索结果概要: the keyword searched, the total found and the page.
 */
public class MediaInfo {
	private String keyword;
	private Integer total;
	private Integer page;

	/**
	 * The keys keyword, total and page fill the fields. Absent ones stay null.
	 */
	public MediaInfo(JSONObject jo) {
		JSONFields.fill(this, jo);
	}

	public String getKeyword() {
		return keyword;
	}

	public Integer getTotal() {
		return total;
	}

	public Integer getPage() {
		return page;
	}
}
