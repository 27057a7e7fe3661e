/*
 * Frames and masks byte payloads for sending and receiving. encodeMessage prepends a three-byte
 * header and XORs each payload byte with a random key from 0 to 9. decodeMessage reverses this in
 * place and returns the payload as lowercase hex. hexToBytes turns hex text into bytes.
 */
package com.quavaria.bluetoothcommunication.util;

public class encodeUtil {

    /**
     * Overwrites the given array, which needs at least three bytes; e.g. 54 56 51 17 decodes to
     * length 1, key 5 and returns "12".
     */
    public static String decodeMessage(byte[] reciverBytes) {
        String decodeData ="";
        int tou = reciverBytes[0];
        int num1 = reciverBytes[1];
        num1 ^= tou;
        num1 -= 1;
        reciverBytes[1] = (byte) num1;
        int num = reciverBytes[2];
        num ^= tou;
        reciverBytes[2] = (byte) num;
        for (int i = 3; i < reciverBytes.length; i++) {
            reciverBytes[i] = (byte) (reciverBytes[i] ^ num);
        }

        for (int i = 3; i < reciverBytes.length; i++) {
            int num2 = reciverBytes[i];
            // Moves negative bytes into 0 to 255 so toHexString yields two digits.
            if (num2 < 0) {
                num2 += 256;
                reciverBytes[i] = (byte) num2;
            }
            String mm = Integer.toHexString(num2);
            if (mm.length() == 1) {
                mm = "0" + mm;
            }
            decodeData += mm;
        }
        return decodeData;
    }

    public static byte[] encodeMessage(byte[] bytes) {
        byte[] encodeByte = new byte[bytes.length + 3];

        encodeByte[0] = 'T';
        encodeByte[1] = (byte) bytes.length;
        // Stores the header byte XOR (length + 1); for one payload byte, 0x54 ^ 2 = 0x56.
        encodeByte[1] = (byte) (encodeByte[0] ^ (encodeByte[1] + 1));
        int num =(int)(Math.random()*10);
        encodeByte[2] = (byte) (encodeByte[0] ^ num);
        for (int i = 0; i < bytes.length; i++) {
            encodeByte[i+3] = (byte) (bytes[i]^num);
        }

        for (int i = 0; i < encodeByte.length; i++) {
            byte b = encodeByte[i];
        }
        return encodeByte;
    }

    public static final byte[] hexToBytes(String str) {
        // 奇数长度时在最后一位前补0
        if (str.length() % 2 != 0) {
            String temp1 = str.substring(0, str.length()-1);
            String temp2 = str.substring(str.length()-1,str.length());
            temp2 = "0" + temp2;
            str = temp1+temp2;
        }
        byte[] buffer = new byte[str.length() / 2];

        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = (byte) Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16);
        }
        return buffer;
    }
}
