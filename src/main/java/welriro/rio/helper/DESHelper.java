/*
 * Encrypts strings with DES and returns Base64 text, and decrypts such text back. The constructor
 * derives the single key mKey through setKey, and both cipher steps use it. The private encode and
 * decode steps print any failure and return null instead of throwing.
 */
package welriro.rio.helper;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

/**
 * DES加密
 *
 */
public class DESHelper {
	private Key mKey;
	private static final String DES = "DES";

	public DESHelper(String key) {
		setKey(key);
	}

	// 以字符串作为随机种子生成 DES 密钥
	public void setKey(String strKey) {
		try {
			KeyGenerator _generator = KeyGenerator.getInstance(DES);
			// The key comes from a DES KeyGenerator fed a SecureRandom seeded with the string's
			// default-charset bytes; on failure mKey keeps its previous value.
			_generator.init(new SecureRandom(strKey.getBytes()));
			mKey = _generator.generateKey();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getEncString(String strMing) {
		byte[] byteS = null;
		try {
			byte[] byteMing = strMing.getBytes(StandardCharsets.UTF_8);
			byte[] byteMi = this.encode(byteMing);
			// Base64.DEFAULT wraps the output with line breaks, which Base64.decode in
			// getDesString accepts.
			byteS = Base64.encode(byteMi, Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {}
		return new String(byteS);
	}

	public String getDesString(String strMi) {
		byte[] byteMing = null;
		try {
			byte[] byteMi = Base64.decode(strMi, Base64.DEFAULT);
			byteMing = this.decode(byteMi);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {}
		return byteMing == null ? null : new String(byteMing);
	}

	private byte[] encode(byte[] byteS) {
		byte[] byteFina = null;
		try {
			// "DES" alone leaves mode and padding to the provider's default, so decode must use
			// the same transformation to reverse it.
			Cipher cipher = Cipher.getInstance(DES);
			cipher.init(Cipher.ENCRYPT_MODE, mKey);
			byteFina = cipher.doFinal(byteS);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {}
		return byteFina;
	}

	private byte[] decode(byte[] byteD) {
		byte[] byteFina = null;
		try {
			Cipher cipher = Cipher.getInstance(DES);
			cipher.init(Cipher.DECRYPT_MODE, mKey);
			byteFina = cipher.doFinal(byteD);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {}
		return byteFina;
	}

}
