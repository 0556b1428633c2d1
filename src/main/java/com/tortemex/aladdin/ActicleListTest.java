/*
 * Times one article-list request for the logged-in user's first subblog, passing 20 as the last
 * argument; an empty subblog list throws.
 */
package com.tortemex.aladdin;

/**
 * 测试获取文章列表接口
 * 
 */
public class ActicleListTest extends TestUnit {

	public ActicleListTest(Aladdin aladdin) {
		super(aladdin);
	}

	@Override
	public void testMethod() throws Exception {
		aladdin.getBlogList(aladdin.getUser().getUid(), 
				aladdin.getUser().getSubbloglist()[0].getBid(), 20);
	}

	@Override
	public void setTestName() {
		testName = "ActicleList";
	}

}
