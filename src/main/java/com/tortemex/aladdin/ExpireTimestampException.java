/*
 * Unchecked exception, so methods can throw it without declaring it; its four constructors pass
 * the message and cause straight to RuntimeException.
 */
package com.tortemex.aladdin;

/**
 * 时间戳过时或请求超时异常类
 */
public class ExpireTimestampException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ExpireTimestampException() {
		super();
	}

	public ExpireTimestampException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public ExpireTimestampException(String detailMessage) {
		super(detailMessage);
	}

	public ExpireTimestampException(Throwable throwable) {
		super(throwable);
	}
}
