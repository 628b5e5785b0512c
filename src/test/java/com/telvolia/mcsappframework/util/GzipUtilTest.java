/*
 * Round-trips a JSON string with Chinese text through GzipUtil, and checks that empty input to
 * compress, null to decompress, or text that is not compressed output all give null.
 */
package com.telvolia.mcsappframework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GzipUtilTest {
    @Test
    public void compressedTextComesBackWhole() {
        String text = "{\"Params\":\"促销员 check-in\"}";
        assertEquals(text, GzipUtil.decompress(GzipUtil.compress(text)));
    }

    @Test
    public void emptyOrBrokenInputGivesNull() {
        assertNull(GzipUtil.compress(""));
        assertNull(GzipUtil.decompress(null));
        assertNull(GzipUtil.decompress("bm90IGd6aXA="));
    }
}
