/*
 * Holds a user's profile and counters, built either from given values or from a JSON object whose
 * raw text it keeps. The JSON constructor copies only the keys that are present, turns the headpic
 * object into an Image and the subbloglist array into Blog instances, and converts ctime from
 * seconds to a Date. asList runs that constructor on each element of an array. equals and hashCode
 * both rest on the stored JSON text, so two users parsed from the same text compare equal.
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

/**
 * 用户
 */
public class User implements Serializable{
	private Integer uid;
	private String nickname;
	private String email;
	private Image headpic;
	private Blog[] subbloglist;
	private String interest;
	private Date ctime;
	private Integer followcount;
	private Integer reservecount;
	private Integer collectcount;
	private String userJson;

	/**
	 * Marks the user with uid -1 and leaves every other field null, including userJson, so such a
	 * user equals only itself.
	 */
	public User(){
		this.uid = -1;
	}

	public User(
			Integer uid,
			String nickname,
			String email, 
	        Image headpic, 
	        Blog[] subbloglist, 
	        String interest, 
	        Date ctime,
	        Integer followcount,
	        Integer reservecount,
	        Integer collectcount
	){
		this.uid = uid;
		this.nickname = nickname;
		this.email = email;
		this.headpic = headpic;
		this.subbloglist = subbloglist;
		this.interest = interest;
		this.ctime = ctime;
		this.followcount = followcount;
		this.reservecount = reservecount;
		this.collectcount = collectcount;
	}

	/**
	 * A missing key leaves its field null, so uid stays null here rather than -1, and getUid,
	 * which unboxes uid to int, needs uid present.
	 */
	public User(JSONObject json) throws JSONException{
		if(json.has("uid")){
			this.uid = json.getInt("uid");
		}
		if(json.has("nickname")){
			this.nickname = json.getString("nickname");
		}
		if(json.has("email")){
			this.email = json.getString("email");
		}
		if(json.has("headpic")){
			this.headpic = new Image(json.getJSONObject("headpic"));
		}
		if(json.has("subbloglist")){
			JSONArray arr = json.getJSONArray("subbloglist");
			int len = arr.length();
			// The Blog array has the same length as the JSON array and is filled in order; an
			// element that is not an object makes getJSONObject throw.
			this.subbloglist = new Blog[len];
			for(int i = 0; i < len; i++){
				this.subbloglist[i] = new Blog(arr.getJSONObject(i));
			}
		}
		if(json.has("ctime")){
			long time = json.getLong("ctime");
			// ctime arrives in seconds and Date takes milliseconds, so a value of 60 becomes 60000
			// ms after the epoch.
			this.ctime = new Date(time*1000);
		}
		if(json.has("followcount")){
			this.followcount = json.getInt("followcount");
		}
		if(json.has("reservecount")){
			this.reservecount = json.getInt("reservecount");
		}
		if(json.has("collectcount")){
			this.collectcount = json.getInt("collectcount");
		}
		// Stored last, after every field parsed without throwing; equals and hashCode depend on
		// this text.
		this.userJson = json.toString();
	}

	/**
	 * Keeps the array's order; any element that is not a JSON object aborts the whole list with a
	 * JSONException.
	 */
	public static List<User> asList(JSONArray jsonArr) throws JSONException{
		int len = jsonArr.length();
		List<User> result = new ArrayList<User>(len);
		for(int i = 0; i < len; i++){
			JSONObject json = jsonArr.getJSONObject(i);
			result.add(new User(json));
		}
		return result;
	}

	public int getUid() {
		return this.uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getNickname() {
		return this.nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public Date getCtime() {
		return this.ctime;
	}

	public void setCtime(Date ctime) {
		this.ctime = ctime;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Image getHeadpic() {
		return this.headpic;
	}

	public void setHeadpic(Image headpic) {
		this.headpic = headpic;
	}

	public String getInterest() {
		return this.interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public Blog[] getSubbloglist() {
		return this.subbloglist;
	}

	public void setSubbloglist(Blog[] subbloglist) {
		this.subbloglist = subbloglist;
	}

	/**
	 * Unlike setUid(int), this overload accepts null, which getUid cannot unbox.
	 */
	public void setUid(Integer uid) {
		this.uid = uid;
	}

	public Integer getFollowcount() {
		return followcount;
	}

	public void setFollowcount(Integer followcount) {
		this.followcount = followcount;
	}

	public Integer getReservecount() {
		return reservecount;
	}

	public void setReservecount(Integer reservecount) {
		this.reservecount = reservecount;
	}

	public Integer getCollectcount() {
		return collectcount;
	}

	public void setCollectcount(Integer collectcount) {
		this.collectcount = collectcount;
	}
	
	public String getUserJson() {
		return userJson;
	}

	@Override
	public boolean equals(Object user) {
		if(user instanceof User){
			// Users built without JSON have a null userJson, so they equal only themselves.
			String json = ((User)user).getUserJson();
			return user == this || (json != null && json.equals(this.getUserJson()));
		}else{
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Agrees with equals: users equal by JSON text share a hash, and a null userJson hashes to
		// 0.
		return Objects.hashCode(this.userJson);
	}

	/**
	 * Changing the text changes equals and hashCode, so it should not change while the user sits
	 * in a hash-based collection.
	 */
	public void setUserJson(String userJson) {
		this.userJson = userJson;
	}
}
