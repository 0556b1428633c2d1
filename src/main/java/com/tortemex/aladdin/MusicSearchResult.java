/*
 * Parses a music search reply: an error status throws, and otherwise the "media" object supplies
 * the MediaInfo and the song list.
 */
package com.tortemex.aladdin;

import com.tortemex.aladdin.json.JSONException;
import com.tortemex.aladdin.json.JSONObject;

import java.util.List;

public class MusicSearchResult {
	private MediaInfo mediaInfo;
	private List<Song> songs;

	public MusicSearchResult() {
		super();
	}

	public MusicSearchResult(JSONObject json) throws JSONException {
		super();

		// A "result" key is treated as a status reply: a failed one throws with its reason, and an
		// OK one leaves mediaInfo and songs null because "media" is then never read. Without a
		// "results" key, songs also stays null.
		if (json.has("result")) {
			Result result = new Result(json.getJSONObject("result"));
			if (!result.isOk()) {
				throw new RuntimeException(result.getReason());
			}
		} else if (json.has("media")) {
			json = json.getJSONObject("media");
			mediaInfo = new MediaInfo(json);
			if (json.has("results")) {
				songs = Song.asList(json.getJSONArray("results"));
			}
		}
	}

	public MediaInfo getMediaInfo() {
		return mediaInfo;
	}

	public void setMediaInfo(MediaInfo mediaInfo) {
		this.mediaInfo = mediaInfo;
	}

	public List<Song> getSongs() {
		return songs;
	}

	public void setSongs(List<Song> songs) {
		this.songs = songs;
	}
}
