/*
 * Checks values read from the test properties file, and checks that a system property of the same
 * name wins over it.
 */
package com.tortemex.aladdin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * src/test/resources/kuaibo4j.properties sets kuaibo4j.source and a userAgent with a {name}.
 */
public class ConfigurationTest {

	@Test
	public void defaultsFileAndSubstitution() {
		assertEquals(15000, Configuration.getReadTimeout());
		assertEquals("kuaibo_test", Configuration.getSource());
		// Version.getVersion gives 1.0, so the expected user agent is aladdin/1.0.
		assertEquals("aladdin/" + Version.getVersion(), Configuration.getUserAgent());
	}

	@Test
	public void systemPropertyOverridesFile() {
		System.setProperty("kuaibo4j.source", "from_system");
		try {
			assertEquals("from_system", Configuration.getSource());
		} finally {
			// The property is cleared even when the assertion fails, so later tests read the file
			// value again.
			System.clearProperty("kuaibo4j.source");
		}
	}
}
