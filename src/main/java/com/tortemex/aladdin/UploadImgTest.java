/*
 * Benchmark case whose run only reads the bid of the first entry in the user's subblog list; an
 * empty or missing list makes it throw, and test counts that as a failure.
 */
package com.tortemex.aladdin;

/**
 * 测试上传图片
 */
public class UploadImgTest extends TestUnit {

	public UploadImgTest(Aladdin aladdin) {
		super(aladdin);
	}

	@Override
	public void testMethod() throws Exception {
		aladdin.getUser().getSubbloglist()[0].getBid();
		String multiImg = "201109/22/15^2*a0918b38a6a1.jpg^2*beer@3#"
				+ "201109/22/15^2*c20f18b7847d.jpg^2*dabiang";
	}

	@Override
	public void setTestName() {
		testName = "图片上传";
	}

}
