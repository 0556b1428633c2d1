package com.tortemex.aladdin;

import android.util.Log;

/**
 * SDK日志工具类 这里只是写入SDK相关异常信息
 */
public class LogUtil {

	/**
	 * 日志工具TAG
	 */
	public static final String ALADDIN_TAG = "Aladdin";

	/**
	 * 从配置中来取,是否要开启调试日志
	 */
	private static Boolean isDebug = Configuration.getDebug();

	/**
	 * 打印日志
	 * 
	 * @param msg
	 *            要打印的信息
	 */
	public static void log(String msg) {
		if (isDebug)
			Log.d(ALADDIN_TAG, msg);
	}

	/**
	 * 打印日志
	 * 
	 * @param msg
	 *            要打印的信息
	 * @param ex
	 *            要打印的异常信息
	 */
	public static void log(String msg, Throwable ex) {
		if (isDebug)
			Log.d(ALADDIN_TAG, msg, ex);
	}
}
