/*
 * Benchmark case that requests the reserved blog list with an argument of 20 on each run.
 */
package com.tortemex.aladdin;

public class SubblogListTest extends TestUnit {

	public SubblogListTest(Aladdin aladdin) {
		super(aladdin);
	}

	@Override
	public void testMethod() throws Exception {
		aladdin.getReservedBlogList(20);
	}

	@Override
	public void setTestName() {
		this.testName = "subblogList";
	}

}
