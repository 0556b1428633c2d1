/*
 * Benchmark case that, on each run driven by TestUnit.test, asks the shared client for the
 * homepage article list with an argument of 20.
 */
package com.tortemex.aladdin;

/**
 * 获取首页文章信息
 */
public class HomeLineTest extends TestUnit {

	public HomeLineTest(Aladdin aladdin) {
		super(aladdin);
	}

	@Override
	public void testMethod() throws Exception {
		aladdin.getHomepageArticleList(20);
	}

	@Override
	public void setTestName() {
		this.testName = "HomeLine";
	}

}
