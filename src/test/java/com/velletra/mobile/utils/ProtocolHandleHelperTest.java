/*
 * Checks how ProtocolHandleHelper splits the query of an in-app protocol URL into a key-to-value
 * map, covering percent-decoding, empty pairs, bare keys and a malformed escape.
 */
package com.velletra.mobile.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtocolHandleHelperTest {

    @Test
    public void parsesKeysValuesAndBareKeys() {
        // The TreeMap sorts the keys so the string comparison does not depend on the order of the
        // returned map; the empty pair between "&&" adds no key, and the bare key x maps to an
        // empty string.
        assertEquals("{AID=1, SID=101, x=}", new java.util.TreeMap<>(ProtocolHandleHelper.getPseudoProtocolUrlParam("velletra-protocol://storeMain?AID=1&SID=101&&x")).toString());
        // The %20 is decoded to a space inside the value.
        assertEquals("{id=a b}", ProtocolHandleHelper.getPseudoProtocolUrlParam("velletra-protocol://customPage?id=a%20b").toString());
        // Only the text between the first and second "=" is kept.
        assertEquals("a", ProtocolHandleHelper.getPseudoProtocolUrlParam("x?k=a=b").get("k"));
        // A "?" with nothing after it makes getUrlParamPage return null.
        assertNull(ProtocolHandleHelper.getUrlParamPage("velletra-protocol://cates?"));
    }

    @Test
    public void aStrayPercentSignDoesNotCrash() {
        // "50%" is not a valid escape, yet parsing still returns the other keys instead of
        // throwing.
        assertEquals("5", ProtocolHandleHelper.getPseudoProtocolUrlParam("velletra-protocol://productDetail?id=5&tip=50%").get("id"));
    }
}
