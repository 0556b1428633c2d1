/*
 * Logs one test account in, then runs a fixed series of timing tests that all share that logged-in
 * client, and prints each test's average time, maximum time and failure count. Login has to finish
 * before any unit is built, and startTest fills testResults in the order the units were added.
 */
package com.tortemex.aladdin;

import com.tortemex.aladdin.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 接口耗时测试
 *
 */
public class ApiResponseTest {
	private ArrayList<TestUnit> testUnits = new ArrayList<TestUnit>();
	private Aladdin aladdin;
	public ArrayList<TestResult> testResults = new ArrayList<TestResult>();
	
	public ApiResponseTest(){
		aladdin = new Aladdin("");
		boolean exit = false;
		User user = null;
		// Retries until login yields a user; errors are only printed, so construction blocks for
		// as long as login keeps failing.
		while(!exit) {
			try {
				user = aladdin.login("tester@mail.example", "PASSWORD_PLACEHOLDER");
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if(user != null) {
				exit = true;
			}
		}
		aladdin.setUser(user);
		
		//一条接口一个测试类
		testUnits.add(new HomeLineTest(aladdin));
		testUnits.add(new ActicleListTest(aladdin));
		testUnits.add(new SubblogListTest(aladdin));
		testUnits.add(new LoginTest(aladdin));
		testUnits.add(new UploadTextTest(aladdin));
	}
	
	public void startTest() {
		for(TestUnit test : testUnits) {
			testResults.add(test.test());
		}
	}
	public static final int TOTAL_NUM = 100;
	public static void main(String[] args) {
		ApiResponseTest test = new ApiResponseTest();
		test.startTest();
		for(TestResult result : test.testResults) {
			System.out.println("接口:" + result.testName 
					+ ",平均时间：" + result.averTime
					+ ",最大时间：" + result.maxTime
					+ ",失败次数：" + result.failNum);
		}
	}

}
