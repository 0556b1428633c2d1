/*
 * Base for benchmark cases: test runs testMethod repeatedly, times each successful call and
 * records the maximum, minimum, average and failure count in tr.
 */
package com.tortemex.aladdin;

public abstract class TestUnit {
	public Aladdin aladdin;
	public String testName;
	public int curTestNum;
	private long testTime;

	public TestResult tr;

	public TestUnit(Aladdin aladdin) {
		this.aladdin = aladdin;
		init();
	}

	public void init() {
		curTestNum = 0;
		testTime = 0;
		// setTestName must run before tr is created, because TestResult takes the name when it is
		// constructed.
		setTestName();
		tr = new TestResult(testName);
	}

	public TestResult test() {
		while (curTestNum < ApiResponseTest.TOTAL_NUM) {
			long time = System.currentTimeMillis();
			try {
				testMethod();
				long curTime = System.currentTimeMillis() - time;
				testTime += curTime;
				if (tr.maxTime < curTime) {
					tr.maxTime = curTime;
				}
				// A minTime of 0 means no success yet, so a run measured at 0 ms is replaced by
				// the next success.
				if (tr.minTime == 0 || tr.minTime > curTime) {
					tr.minTime = curTime;
				}
			} catch (Exception e) {
				e.printStackTrace();
				tr.fail();
			}
			curTestNum++;
		}
		// Averages over successful runs only: if TOTAL_NUM were 5, with 1 failure and 400 ms in
		// total, the average is 100. If every run fails, averTime stays 0.
		if (tr.failNum < ApiResponseTest.TOTAL_NUM) {
			tr.averTime = testTime / (ApiResponseTest.TOTAL_NUM - tr.failNum);
		}
		return tr;
	}

	public abstract void testMethod() throws Exception;

	public abstract void setTestName();
}
