/*
 * Plain holder for one benchmark's timings in milliseconds and its failure count, filled in by
 * TestUnit.test.
 */
package com.tortemex.aladdin;

/**
 * 测试结果类
 */
public class TestResult {
	public String testName;
	public long maxTime = 0;
	public long minTime = 0;
	public long averTime = 0;
	public int failNum = 0;

	/**
	 * 构造函数
	 * 
	 * @param name
	 *            测试方法名
	 */
	public TestResult(String name) {
		testName = name;
	}

	public void fail() {
		failNum++;
	}

}
