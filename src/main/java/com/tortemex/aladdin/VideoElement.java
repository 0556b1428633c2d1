/*
 * Describes one video entry, filled from explicit values, setters or a JSON object. The JSON
 * constructor uses reflection, matching each declared field name to a JSON key and assigning the
 * raw value; a field whose assignment fails is logged and left at its default. asList and asArray
 * apply that constructor to each array element in order. For null or empty input they return an
 * empty list or array.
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

public class VideoElement implements Serializable {

	private String videosource;
	
	private String videourl;
	private String urlpic;
	/**
	 * VideoType
	 */
	private Integer videotype;
	private String desc;
	/**
	 * 视频时长
	 */
	private int vtime;

	/**
	 * The field name doubles as the JSON key, so renaming a field changes which key it reads.
	 * Access to private fields works because the call is made from this class. The JSON value's
	 * type must fit the field: {"vtime":120} sets vtime to 120, but {"vtime":"120"} throws
	 * IllegalArgumentException, which is logged, and vtime stays 0.
	 */
	public VideoElement(JSONObject json){
		Class<?> cls = getClass();
		Field[] fields = cls.getDeclaredFields();
		for(int i = 0,n = fields.length; i < n; i++){
			Field field = fields[i];
			String name = fields[i].getName();
			try {
				if(json.has(name)){
					Object val = json.get(name);
					field.set(this, val);
				}
			} catch (Exception e) {
				LogUtil.log(e.getMessage(), e);
			} 
		}
	}
	
	public VideoElement(String videosource, String videourl,
			 String urlpic, Integer videotype,
			String desc, int vtime) {
		this.videosource = videosource;
		this.videourl = videourl;
		this.urlpic = urlpic;
		this.videotype = videotype;
		this.desc = desc;
		this.vtime = vtime;
	}

	public VideoElement(){
		
	}
	
	public static List<VideoElement> asList(JSONArray jsonarray) throws JSONException{
		if(jsonarray == null || jsonarray.length() == 0)
			return Collections.emptyList();
		List<VideoElement> list  = new ArrayList<>(jsonarray.length());
		for(int i = 0,n = jsonarray.length(); i < n; i++){
			JSONObject json = jsonarray.getJSONObject(i);
			VideoElement video = new VideoElement(json);
			list.add(video);
		}
		return list;
	}
	
	public static VideoElement[] asArray(JSONArray jsonarray) throws JSONException{
		if(jsonarray == null || jsonarray.length() == 0)
			return new VideoElement[0];
		VideoElement[] array  = new VideoElement[jsonarray.length()];
		for(int i = 0,n = jsonarray.length(); i < n; i++){
			JSONObject json = jsonarray.getJSONObject(i);
			VideoElement video = new VideoElement(json);
			array[i] = video;
		}
		return array;
	}
	
	public Integer getVideotype() {
		return videotype;
	}

	public void setVideotype(Integer videotype) {
		this.videotype = videotype;
	}

	public String getVideosource() {
		return videosource;
	}

	public void setVideosource(String videosource) {
		this.videosource = videosource;
	}

	public String getUrlpic() {
		return urlpic;
	}

	public void setUrlpic(String urlpic) {
		this.urlpic = urlpic;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getVtime() {
		return vtime;
	}

	public void setVtime(int vtime) {
		this.vtime = vtime;
	}

	public String getVideourl() {
		return videourl;
	}

	public void setVideourl(String videourl) {
		this.videourl = videourl;
	}

}
