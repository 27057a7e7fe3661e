package welriro.rio.volley;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.UUID;

/**
 * A multipart/form-data body: string fields and binary file parts, in the order added.
 */
public class MultipartEntity {

	private static final Charset UTF_8 = Charset.forName("UTF-8");

	private final String mBoundary = "----" + UUID.randomUUID().toString().replace("-", "");
	private final ByteArrayOutputStream mOut = new ByteArrayOutputStream();

	/**
	 * One text part per entry; a null value goes as empty text.
	 */
	public void addStringPart(Map<String, String> params) {
		for (Map.Entry<String, String> entry : params.entrySet()) {
			writeHead("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n");
			write((entry.getValue() == null ? "" : entry.getValue()) + "\r\n");
		}
	}

	public void addBinaryPart(String name, byte[] data, String fileName) {
		writeHead("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName + "\"\r\n"
				+ "Content-Type: application/octet-stream\r\n");
		try {
			mOut.write(data);
		} catch (IOException e) {
			// a ByteArrayOutputStream does not fail
		}
		write("\r\n");
	}

	public String getContentType() {
		return "multipart/form-data; boundary=" + mBoundary;
	}

	/**
	 * The parts followed by the closing boundary.
	 */
	public byte[] getBody() {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] end = ("--" + mBoundary + "--\r\n").getBytes(UTF_8);
		body.write(mOut.toByteArray(), 0, mOut.size());
		body.write(end, 0, end.length);
		return body.toByteArray();
	}

	private void writeHead(String headers) {
		write("--" + mBoundary + "\r\n" + headers + "\r\n");
	}

	private void write(String text) {
		byte[] bytes = text.getBytes(UTF_8);
		mOut.write(bytes, 0, bytes.length);
	}
}
