/*
 * Parses a video search response. When a result key is present, Result checks it and a failure
 * becomes a RuntimeException carrying its reason. MediaInfo is then read from the same object.
 */
package com.tortemex.aladdin;

import com.tortemex.aladdin.json.JSONArray;
import com.tortemex.aladdin.json.JSONException;
import com.tortemex.aladdin.json.JSONObject;

import java.util.List;

public class VideoSearchResult {
	private MediaInfo mediaInfo;
	
	private List<IfengVideo> videos;
	
	public VideoSearchResult(JSONObject json) throws JSONException{
		if(json.has("result")){
			Result result = new Result(json);
			if(!result.isOk()){
				throw new RuntimeException(result.getReason());
			}
		}
		this.mediaInfo = new MediaInfo(json);
		// Without a videos key the list stays null, not empty.
		if(json.has("videos")){
			JSONArray jsonarr = json.getJSONArray("videos");
			this.videos = IfengVideo.asList(jsonarr);
		}
	}

	public MediaInfo getMediaInfo() {
		return mediaInfo;
	}

	public void setMediaInfo(MediaInfo mediaInfo) {
		this.mediaInfo = mediaInfo;
	}

	public List<IfengVideo> getVideos() {
		return videos;
	}

	public void setVideos(List<IfengVideo> videos) {
		this.videos = videos;
	}
	
}
