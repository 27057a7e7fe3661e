/*
 * Checks encodeUtil's hex and frame coding. An odd-length hex string gets a zero before its last
 * digit, so three digits take two bytes. A four-byte payload becomes a seven-byte frame that
 * starts with T and decodes back to lowercase hex.
 */
package com.quavaria.bluetoothcommunication.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class encodeUtilTest {

	@Test
	public void oddHexGetsZeroBeforeItsLastDigit() {
		assertArrayEquals(new byte[] {(byte) 0xAB, 0x0C}, encodeUtil.hexToBytes("abC"));
		assertEquals(2, GattAttributes.getLength(3));
	}

	@Test
	public void encodedFrameDecodesToItsHex() {
		byte[] frame = encodeUtil.encodeMessage(new byte[] {0x00, 0x7F, (byte) 0x80, (byte) 0xFF});
		assertEquals('T', frame[0]);
		assertEquals(7, frame.length);
		assertEquals("007f80ff", encodeUtil.decodeMessage(frame));
	}
}
