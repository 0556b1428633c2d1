/*
 * Benchmark case that takes the bid of the user's first subblog and calls
 * uploadImageArticleWithFile with it, fixed text arguments and null as the last argument on each
 * run.
 */
package com.tortemex.aladdin;

/**
 * 测试上传接口
 */
public class UploadTextTest extends TestUnit {

	public UploadTextTest(Aladdin aladdin) {
		super(aladdin);
	}

	@Override
	public void testMethod() throws Exception {
		Integer bid = aladdin.getUser().getSubbloglist()[0].getBid();
		aladdin.uploadImageArticleWithFile(bid, "今天天气好晴朗", "test", "text", null);
	}

	@Override
	public void setTestName() {
		testName = "上传接口";
	}

}
