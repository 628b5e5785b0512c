/*
 * Checks AesHelper.decrypt after setting its two keys: an empty input comes back as an empty
 * string, while text that is not a ciphertext under those keys gives null rather than throwing.
 */
package com.telvolia.mcsappframework.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.telvolia.mcsappframework.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AesHelperTest {

    @Test
    public void decryptOfEmptyOrForeignTextIsEmptyOrNull() {
        AesHelper.setKeys("0123456789abcdef", "fedcba9876543210");
        assertEquals("", AesHelper.decrypt(""));
        assertNull(AesHelper.decrypt("bm90IGFlcyBhdCBhbGwh"));
    }
}
