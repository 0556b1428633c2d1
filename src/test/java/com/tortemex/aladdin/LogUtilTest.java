/*
 * Checks, on Robolectric so that log output is captured, that a field of the wrong type is skipped
 * and reported.
 */
package com.tortemex.aladdin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tortemex.aladdin.json.JSONObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {

	@Test
	public void wrongTypeIsLoggedAndSkipped() throws Exception {
		// audiourl arrives as the number 5, which does not fit its field; desc still loads.
		AudioElement audio = new AudioElement(new JSONObject("{audiourl:5, desc:'歌'}"));
		assertNull(audio.getAudiourl());
		assertEquals("歌", audio.getDesc());
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(LogUtil.ALADDIN_TAG);
		// Exactly one entry under the tag, whose throwable is the IllegalArgumentException that
		// Field.set throws on a type mismatch.
		assertEquals(1, logs.size());
		assertTrue(logs.get(0).throwable instanceof IllegalArgumentException);
	}
}
