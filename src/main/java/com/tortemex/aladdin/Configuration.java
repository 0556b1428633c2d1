/*
 * Holds the SDK's settings in one static Properties table and answers every lookup through
 * getProperty. The static block runs init once: it stores built-in defaults, records whether the
 * JVM is Dalvik, then lays the first kuaibo4j.properties it can read over those defaults. Each
 * lookup checks JVM system properties first, then that table, then a ".fallback" redirect to
 * another system property, and finally expands a "{name}" placeholder. The typed getters for
 * boolean, int and long parse that string and turn a missing or malformed value into false or -1.
 */
package com.tortemex.aladdin;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.AccessControlException;
import java.util.Properties;

/**
 * 配置信息类 SDK 与 API 交互的相关控制配置类
 */
public class Configuration {
	/**
	 * Built-in defaults with any loaded properties file laid over them; init fills it and every
	 * getProperty call reads it.
	 */
	private static Properties defaultProperty;
	/**
	 * Cached once in init, so later changes to the kuaibo4j.dalvik entry do not change what
	 * isDalvik returns.
	 */
	private static boolean DALVIK;

	static {
		init();
	}

	static void init() {
		defaultProperty = new Properties();
		defaultProperty.setProperty("kuaibo4j.debug", "true");
		defaultProperty.setProperty("kuaibo4j.source", "kuaibo_android");
		defaultProperty.setProperty("kuaibo4j.clientURL",
				"http://service.example/");
		defaultProperty.setProperty("kuaibo4j.http.userAgent",
				"http://http://service.example/");
		defaultProperty.setProperty("kuaibo4j.http.useSSL", "false");
		defaultProperty.setProperty("kuaibo4j.http.proxyHost.fallback",
				"http.proxyHost");
		defaultProperty.setProperty("kuaibo4j.http.proxyPort", "80");
		defaultProperty.setProperty("kuaibo4j.http.proxyPort.fallback",
				"http.proxyPort");
		defaultProperty.setProperty("kuaibo4j.http.connectionTimeout", "20000");
		defaultProperty.setProperty("kuaibo4j.http.readTimeout", "15000");
		defaultProperty.setProperty("kuaibo4j.http.retryCount", "2");
		defaultProperty.setProperty("kuaibo4j.http.retryIntervalSecs", "1");
		defaultProperty.setProperty("kuaibo4j.async.numThreads", "1");
		defaultProperty.setProperty("kuaibo4j.clientVersion",
				Version.getVersion());

		// Loading a class that exists only on Dalvik marks the platform; on a standard JVM the
		// lookup throws and the flag becomes "false".
		try {
			Class.forName("dalvik.system.VMRuntime");
			defaultProperty.setProperty("kuaibo4j.dalvik", "true");
		} catch (ClassNotFoundException cnfe) {
			defaultProperty.setProperty("kuaibo4j.dalvik", "false");
		}
		// Read before the properties file is loaded, so a kuaibo4j.dalvik entry in that file never
		// reaches this cached flag.
		DALVIK = getBoolean("kuaibo4j.dalvik");

		String propertiesFileName = "kuaibo4j.properties";
		// The || chain stops at the first source that loads: the working directory, then /WEB-INF/
		// on the classpath, then the classpath root. Keys read from it replace defaults with the
		// same name and leave the other defaults in place.
		boolean loaded = loadProperties(defaultProperty, "."
				+ File.separatorChar + propertiesFileName)
				|| loadProperties(defaultProperty, Configuration.class
						.getResourceAsStream("/WEB-INF/" + propertiesFileName))
				|| loadProperties(defaultProperty, Configuration.class
						.getResourceAsStream("/" + propertiesFileName));

	}

	/**
	 * Loads only an existing regular file; a missing path, a directory or any read error returns
	 * false so the next source is tried.
	 */
	private static boolean loadProperties(Properties props, String path) {
		try {
			File file = new File(path);
			if (file.exists() && file.isFile()) {
				try (InputStream in = new FileInputStream(file)) {
					props.load(in);
				}
				return true;
			}
		} catch (Exception ignore) {
		}
		return false;
	}

	/**
	 * getResourceAsStream gives null for a missing resource, Properties.load then throws, and the
	 * catch turns that into false; the try block closes any real stream.
	 */
	private static boolean loadProperties(Properties props, InputStream is) {
		try (InputStream in = is) {
			props.load(in);
			return true;
		} catch (Exception ignore) {
		}
		return false;
	}

	/**
	 * 判断系统环境是否为 Dalvik (Android 虚拟机)
	 * 
	 * @return true 环境为 Dalvik False 环境非为 Dalvik (非 Android 环境)
	 */
	public static boolean isDalvik() {
		return DALVIK;
	}

	/**
	 * 判断当前环境是否使用 SSL 协议
	 * 
	 * @return true 使用 false 不使用
	 */
	public static boolean useSSL() {
		return getBoolean("kuaibo4j.http.useSSL");
	}

	public static String getScheme() {
		return useSSL() ? "https://" : "http://";
	}

	/**
	 * SDK 的版本
	 * 
	 * @return version num
	 */
	public static String getCilentVersion() {
		return getProperty("kuaibo4j.clientVersion");
	}

	/**
	 * SDK 的版本
	 * 
	 * @param clientVersion
	 *            未配置时使用的版本
	 * @return version num
	 */
	public static String getCilentVersion(String clientVersion) {
		return getProperty("kuaibo4j.clientVersion", clientVersion);
	}

	/**
	 * 客户端来源标识
	 * 
	 * @return source
	 */
	public static String getSource() {
		return getProperty("kuaibo4j.source");
	}

	/**
	 * 客户端来源标识
	 * 
	 * @param source
	 *            未配置时使用的来源标识
	 * @return source
	 */
	public static String getSource(String source) {
		return getProperty("kuaibo4j.source", source);
	}

	/**
	 * 获取代理主机
	 * 
	 * @return String
	 */
	public static String getProxyHost() {
		return getProperty("kuaibo4j.http.proxyHost");
	}

	/**
	 * 获取代理主机(kuaibo4j.http.proxyHost),未配置时使用给定值
	 * 
	 * @param proxyHost
	 * @return kuaibo4j.http.proxyHost
	 */
	public static String getProxyHost(String proxyHost) {
		return getProperty("kuaibo4j.http.proxyHost", proxyHost);
	}

	/**
	 * 获取代理用户名
	 * 
	 * @return String
	 */
	public static String getProxyUser() {
		return getProperty("kuaibo4j.http.proxyUser");
	}

	/**
	 * 获取代理用户名(kuaibo4j.http.proxyUser),未配置时使用给定值
	 * 
	 * @param user
	 * @return String
	 */
	public static String getProxyUser(String user) {
		return getProperty("kuaibo4j.http.proxyUser", user);
	}

	/**
	 * API 服务器地址
	 * 
	 * @return URL
	 */
	public static String getClientURL() {
		return getProperty("kuaibo4j.clientURL");
	}

	/**
	 * API 服务器地址
	 * 
	 * @param clientURL
	 *            未配置时使用的 URL
	 * @return URL
	 */
	public static String getClientURL(String clientURL) {
		return getProperty("kuaibo4j.clientURL", clientURL);
	}

	/**
	 * 获取代理密码
	 * 
	 * @return String
	 */
	public static String getProxyPassword() {
		return getProperty("kuaibo4j.http.proxyPassword");
	}

	/**
	 * 获取代理密码(kuaibo4j.http.proxyPassword),未配置时使用给定值
	 * 
	 * @param password
	 * @return String
	 */
	public static String getProxyPassword(String password) {
		return getProperty("kuaibo4j.http.proxyPassword", password);
	}

	/**
	 * 获取代理端口号
	 * 
	 * @return int
	 */
	public static int getProxyPort() {
		return getIntProperty("kuaibo4j.http.proxyPort");
	}

	/**
	 * 获取代理端口号(kuaibo4j.http.proxyPort),未配置时使用给定值
	 * 
	 * @param port
	 * @return int
	 */
	public static int getProxyPort(int port) {
		return getIntProperty("kuaibo4j.http.proxyPort", port);
	}

	/**
	 * 获取连接超时时间 (单位:毫秒)
	 * 
	 * @return int
	 */
	public static int getConnectionTimeout() {
		return getIntProperty("kuaibo4j.http.connectionTimeout");
	}

	/**
	 * 获取连接超时时间 (单位:毫秒)(kuaibo4j.http.connectionTimeout),未配置时使用给定值
	 * 
	 * @param connectionTimeout
	 * @return int
	 */
	public static int getConnectionTimeout(int connectionTimeout) {
		return getIntProperty("kuaibo4j.http.connectionTimeout",
				connectionTimeout);
	}

	/**
	 * 读取超时时间 (单位:毫秒)
	 * 
	 * @return int
	 */
	public static int getReadTimeout() {
		return getIntProperty("kuaibo4j.http.readTimeout");
	}

	/**
	 * 获取读取超时时间 (单位:毫秒)(kuaibo4j.http.readTimeout),未配置时使用给定值
	 * 
	 * @param readTimeout
	 * @return int
	 */
	public static int getReadTimeout(int readTimeout) {
		return getIntProperty("kuaibo4j.http.readTimeout", readTimeout);
	}

	/**
	 * 获取最大重连接次数
	 * 
	 * @return int
	 */
	public static int getRetryCount() {
		return getIntProperty("kuaibo4j.http.retryCount");
	}

	/**
	 * 获取最大重连接次数(kuaibo4j.http.retryCount),未配置时使用给定值
	 * 
	 * @param retryCount
	 * @return int
	 */
	public static int getRetryCount(int retryCount) {
		return getIntProperty("kuaibo4j.http.retryCount", retryCount);
	}

	/**
	 * 获取重连间隔时间 (单位:秒)
	 * 
	 * @return int
	 */
	public static int getRetryIntervalSecs() {
		return getIntProperty("kuaibo4j.http.retryIntervalSecs");
	}

	/**
	 * 获取重连间隔时间 (单位:秒)(kuaibo4j.http.retryIntervalSecs),未配置时使用给定值
	 * 
	 * @param retryIntervalSecs
	 * @return int
	 */
	public static int getRetryIntervalSecs(int retryIntervalSecs) {
		return getIntProperty("kuaibo4j.http.retryIntervalSecs",
				retryIntervalSecs);
	}

	/**
	 * 获取用户名
	 * 
	 * @return UserName
	 */
	public static String getUser() {
		return getProperty("kuaibo4j.user");
	}

	/**
	 * 获取用户名(kuaibo4j.user),未配置时使用给定值
	 * 
	 * @param userId
	 * @return UserName
	 */
	public static String getUser(String userId) {
		return getProperty("kuaibo4j.user", userId);
	}

	/**
	 * 获取密码
	 * 
	 * @return password
	 */
	public static String getPassword() {
		return getProperty("kuaibo4j.password");
	}

	/**
	 * 获取密码(kuaibo4j.password),未配置时使用给定值
	 * 
	 * @param password
	 * @return password
	 */

	public static String getPassword(String password) {
		return getProperty("kuaibo4j.password", password);
	}

	/**
	 * 获取用户代理
	 * 
	 * @return String
	 */

	public static String getUserAgent() {
		return getProperty("kuaibo4j.http.userAgent");
	}

	/**
	 * 获取用户代理(kuaibo4j.http.userAgent),未配置时使用给定值
	 * 
	 * @param userAgent
	 * @return String
	 */
	public static String getUserAgent(String userAgent) {
		return getProperty("kuaibo4j.http.userAgent", userAgent);
	}

	/**
	 * 获取授权使用密匙
	 * 
	 * @return String
	 */
	public static String getOAuthConsumerKey() {
		return getProperty("kuaibo4j.oauth.consumerKey");
	}

	/**
	 * 获取授权密匙,未配置时使用给定值
	 * 
	 * @param consumerKey
	 * @return String
	 */
	public static String getOAuthConsumerKey(String consumerKey) {
		return getProperty("kuaibo4j.oauth.consumerKey", consumerKey);
	}

	/**
	 * 获取授权密匙
	 * 
	 * @return String
	 */
	public static String getOAuthConsumerSecret() {
		return getProperty("kuaibo4j.oauth.consumerSecret");
	}

	/**
	 * 获取授权密匙,未配置时使用给定值
	 * 
	 * @param consumerSecret
	 * @return String
	 */
	public static String getOAuthConsumerSecret(String consumerSecret) {
		return getProperty("kuaibo4j.oauth.consumerSecret", consumerSecret);
	}

	/**
	 * Boolean.valueOf is true only for "true" in any letter case; a missing key (null) or any
	 * other text gives false.
	 */
	public static boolean getBoolean(String name) {
		String value = getProperty(name);
		return Boolean.valueOf(value).booleanValue();
	}

	/**
	 * A missing key passes null to parseInt, which throws NumberFormatException, so a missing
	 * value and a non-numeric value both give -1.
	 */
	public static int getIntProperty(String name) {
		String value = getProperty(name);
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException nfe) {
			return -1;
		}
	}

	/**
	 * The fallback goes to getProperty as text and is returned whenever no system property exists,
	 * ahead of both built-in and file values: getConnectionTimeout(5000) returns 5000, not 20000.
	 * A value that fails to parse still yields -1 rather than the fallback.
	 */
	public static int getIntProperty(String name, int fallbackValue) {
		String value = getProperty(name, String.valueOf(fallbackValue));
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException nfe) {
			return -1;
		}
	}

	/**
	 * Follows the same rule as getIntProperty for longs: a missing or unparsable value gives -1L.
	 */
	public static long getLongProperty(String name) {
		String value = getProperty(name);
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException nfe) {
			return -1L;
		}
	}

	public static String getProperty(String name) {
		return getProperty(name, null);
	}

	/**
	 * Lookup order, first non-null wins: the system property (or fallbackValue when it is absent),
	 * then the table, then the system property named by the table's "name.fallback" entry. With no
	 * kuaibo4j.http.proxyHost set anywhere, its ".fallback" entry redirects the read to the
	 * "http.proxyHost" system property. A non-null fallbackValue ends the search at the first
	 * step.
	 */
	public static String getProperty(String name, String fallbackValue) {
		String value;
		try {
			value = System.getProperty(name, fallbackValue);
			if (null == value) {
				value = defaultProperty.getProperty(name);
			}
			if (null == value) {
				String fallback = defaultProperty.getProperty(name
						+ ".fallback");
				if (null != fallback) {
					value = System.getProperty(fallback);
				}
			}
		} catch (AccessControlException ace) {
			// When a security manager refuses access to system properties, the table is skipped
			// too and only the caller's fallback is returned, which may be null.
			value = fallbackValue;
		}
		// Every result, including a fallback, goes through placeholder expansion; null passes
		// through unchanged.
		return replace(value);
	}

	// Substitutes a "{name}" placeholder with the value of that property
	private static String replace(String value) {
		if (null == value) {
			return value;
		}
		String newValue = value;
		int openBrace = 0;
		// Each pass examines only the first "{"; a "}" must follow it with at least one character
		// between, so "{}" is left as it is.
		if (-1 != (openBrace = value.indexOf("{", openBrace))) {
			int closeBrace = value.indexOf("}", openBrace);
			if (closeBrace > (openBrace + 1)) {
				String name = value.substring(openBrace + 1, closeBrace);
				if (name.length() > 0) {
					// Splices in the named property's value; for an unset name, string
					// concatenation inserts the text "null". Example: with a set to 1, "x{a}y"
					// becomes "x1y".
					newValue = value.substring(0, openBrace) + getProperty(name)
							+ value.substring(closeBrace + 1);
				}
			}
		}
		// Recurses while the text keeps changing, so a substituted value that itself holds a
		// placeholder is expanded too; a pass that changes nothing ends the recursion and leaves
		// any later braces untouched.
		if (newValue.equals(value)) {
			return value;
		} else {
			return replace(newValue);
		}
	}

	/**
	 * 获取异步调用线程数
	 * 
	 * @return num
	 */
	public static int getNumberOfAsyncThreads() {
		return getIntProperty("kuaibo4j.async.numThreads");
	}

	/**
	 * LogUtil reads this once into its isDebug field; the built-in default is "true".
	 */
	public static boolean getDebug() {
		return getBoolean("kuaibo4j.debug");
	}

}
