/*
 * Runs I.download against a local HttpServer that serves 5000 bytes. It covers two cases: the
 * server honours Range headers and answers 206 with the part asked for, or it ignores them and
 * answers 200 with the whole body. The listener only stores completion or failure in atomic
 * references. waitFor polls until one is set, and the saved file is then compared with the served
 * bytes.
 */
package welriro.rio.helper.file;

import static com.velletra.mobile.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.velletra.mobile.client.I;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** I.download hands a file to DownLoadTask, which fetches it in ranges on several threads. */
@RunWith(RobolectricTestRunner.class)
public class DownLoadTaskTest {

    @Test
    public void downloadsAServedFileInRanges() throws Exception {
        downloadWithThreeThreads(true, "app.apk");
    }

    @Test
    public void downloadsAFileServedWholeWhenTheRangeIsIgnored() throws Exception {
        downloadWithThreeThreads(false, "whole.apk");
    }

    /** Serves 5000 bytes in ranges, or whole with a 200, and checks the downloaded copy. */
    private static void downloadWithThreeThreads(final boolean honourRange, String fileName) throws Exception {
        // Each byte is i*7 cut to a byte, so its value depends on its offset and a range written
        // in the wrong place shows up in the comparison.
        final byte[] body = new byte[5000];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) (i * 7);
        }
        // Port 0 lets the system pick a free port, which is read back through getAddress for the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            byte[] out = body;
            int code = 200;
            if (honourRange && range != null) {
                // The header is read as "bytes=start-end"; substring(6) drops "bytes=", so
                // "bytes=0-99" gives 0 and 99.
                String[] se = range.substring(6).split("-");
                int start = Integer.parseInt(se[0]);
                // The end is inclusive and clamped to the last index, 4999, hence end + 1 for
                // copyOfRange; a range that runs past the body still gets the bytes that exist.
                int end = Math.min(Integer.parseInt(se[1]), body.length - 1);
                out = Arrays.copyOfRange(body, start, end + 1);
                code = 206;
            }
            // The declared length is the length of what is actually sent, whether a part or the
            // whole body.
            exchange.sendResponseHeaders(code, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        try {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), fileName);
            // Atomic references make the values set in the listener callbacks visible to the test
            // thread that polls them.
            final AtomicReference<File> done = new AtomicReference<>();
            final AtomicReference<Exception> failed = new AtomicReference<>();
            I.download("http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk", file, 3, new DownLoadTask.DownloadListener() {
                public void onReady() {
                }

                public void onBytesCopied(int current, int total) {
                }

                public void onComplete(String url, File target) {
                    done.set(target);
                }

                public void onFail(Exception e, File target, int current) {
                    failed.set(e);
                }
            });
            waitFor(() -> done.get() != null || failed.get() != null);
            // If onFail ran, the failure message shows its exception.
            assertTrue("" + failed.get(), failed.get() == null);
            assertArrayEquals(body, Files.readAllBytes(file.toPath()));
        } finally {
            // Stopping the server in finally frees its port even when an assertion fails.
            server.stop(0);
        }
    }
}
