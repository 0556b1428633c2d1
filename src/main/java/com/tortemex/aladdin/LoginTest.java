/*
 * Benchmark case that ignores the shared client and, on each run, creates a new client from an
 * empty string and logs in with fixed test credentials.
 */
package com.tortemex.aladdin;

/**
 * 登录
 */
public class LoginTest extends TestUnit {

	public LoginTest(Aladdin aladdin) {
		super(aladdin);
	}

	@Override
	public void testMethod() throws Exception {
		Aladdin client = new Aladdin("");
		client.login("tester@mail.example", "PASSWORD_PLACEHOLDER");
	}

	@Override
	public void setTestName() {
		this.testName = "Login";
	}

}
