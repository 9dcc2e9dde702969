/*
 * Checks the token header against its rule by decoding it and rebuilding the MD5 part from the
 * current seconds.
 */
package com.telrenix.rxw.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetTest {

    /** The token header: Base64 of 1 random char + MD5(prefix + 8th digit of the seconds) + 5 random chars. */
    @Test
    public void tokenFollowsItsRule() {
        // Seconds are read before and after, so a token made across a second boundary matches one
        // of the two.
        long before = System.currentTimeMillis() / 1000;
        String plain = new String(Base64.getDecoder().decode(Net.getToken()));
        long after = System.currentTimeMillis() / 1000;
        // 1 + 32 + 5 = 38 characters, with the MD5 as the 32 in between.
        assertEquals(1 + 32 + 5, plain.length());
        String md5 = plain.substring(1, 33);
        assertTrue(md5.equals(Net.getMD5("YOUR_TOKEN_PREFIX" + (before + "").charAt(7)))
                || md5.equals(Net.getMD5("YOUR_TOKEN_PREFIX" + (after + "").charAt(7))));
        // All 38 must be letters or digits.
        assertTrue(plain.matches("[0-9a-zA-Z]{38}"));
    }
}
