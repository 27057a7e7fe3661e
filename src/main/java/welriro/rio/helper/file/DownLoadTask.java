/*
 * Downloads one URL into a file by splitting it into byte ranges, each fetched on its own thread
 * with an HTTP Range request and written at its own offset. Construction starts the work at once:
 * createFile sizes the target, asking the server for the length when none was given, and start
 * launches the threads. The threads share the progress counters and flags under a lock on the task
 * and report through the listener. The last thread to finish reports completion and clears the
 * task's references; stop sets the shared failure flag, deletes the file and clears the same
 * references.
 */
package welriro.rio.helper.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 多线程分块下载文件
 */

public class DownLoadTask {
    // 下载链接地址
    private String url;
    // 下载保存文件
    private File target;
    // 已下载的字节数
    private int current = 0;
    // 下载线程数
    private int tnum;
    // 文件大小
    private int total;
    // 下载完成数
    private int complete = 0;
    // 下载失败标记
    private boolean crash = false;
    // 开始下载状态
    private boolean ready = false;
    // 下载监听器
    private DownloadListener listener;


    /**
     * Leaves total at 0, so createFile requests the length from the server before any thread
     * starts.
     */
    public DownLoadTask(String url, File target, int tnum, DownloadListener listener) {
        this.url = url;
        this.target = target;
        this.tnum = tnum;
        this.listener = listener;
        // 这种下载方式是需要预先知道文件大小的
        start();
    }

    /**
     * Uses the caller's total as the file length and skips the size request, though a value of 0
     * or less still triggers it.
     */
    public DownLoadTask(String url, File target, int total, int tnum, DownloadListener listener) {
        this.url = url;
        this.target = target;
        this.tnum = tnum;
        this.listener = listener;
        this.total = total;
        start();
    }

    /**
     * Threads check crash after each read and stop writing; because destory nulls the listener,
     * their null checks then skip later callbacks.
     */
    public void stop() {
        this.crash = true;
        if (this.target != null) {
            this.target.delete();
        }
        destory();
    }

    /**
     * 拆分下载任务
     */
    private void start() {
        try {
            createFile();
            // Ceiling division so the ranges cover the whole file: total 1000 with tnum 3 gives
            // block 334 and ranges 0-333, 334-667 and 668-1001, the last reaching past byte 999. A
            // tnum of 0 throws ArithmeticException, which the outer catch reports through onFail.
            int block = (total + tnum - 1) / tnum; // 计算每个线程下载的长度
            for (int i = 0; i < tnum; i++) {
                // A final copy of the loop index, so the anonymous Runnable can capture it.
                final int index = i;
                new Thread(new Runnable() {
                    // 定义线程下载分段开始点和结束点
                    int start = block * index;
                    int end = block * (index + 1) - 1;
                    // Kept here so that this thread still has the file after stop() clears target.
                    final File file = target;

                    @Override
                    public void run() {
                        RandomAccessFile accessFile = null;
                        InputStream in = null;
                        boolean last = false;
                        try {
                            URL ul = new URL(url);
                            HttpURLConnection conn = (HttpURLConnection) ul.openConnection();
                            conn.setConnectTimeout(2 * 1000);
                            conn.setRequestMethod("GET");
                            // Both ends of an HTTP Range are inclusive, which is why end is one
                            // less than the next thread's start.
                            conn.setRequestProperty("Range", "bytes=" + start + "-" + end); // 设置请求服务器资源的范围
                            in = conn.getInputStream();
                            // A 2xx response that is neither 206 nor on the first thread writes
                            // nothing but still counts toward complete; any non-2xx response marks
                            // the whole task failed.
                            int code = conn.getResponseCode();
                            // A 200 ignores the range and carries the whole file, which only the
                            // first thread (start 0) writes; the others have nothing to write.
                            if (!crash && code >= 200 && code < 300 && (code == HttpURLConnection.HTTP_PARTIAL || index == 0)) {
                                // ok
                                byte[] data = new byte[1024];
                                int len;
                                // Each thread opens its own handle on the shared file; rwd mode
                                // makes each content write reach the storage device before write
                                // returns.
                                accessFile = new RandomAccessFile(file, "rwd");
                                // Threads write disjoint regions of the pre-sized file, so the
                                // writes need no lock.
                                accessFile.seek(start);
                                // The crash check sits after the read, so stop or another thread's
                                // failure ends the loop before the next chunk is written.
                                while ((len = in.read(data)) != -1 && !crash) {
                                    accessFile.write(data, 0, len);
                                    // The lock on the task keeps current and ready consistent
                                    // across threads, so onReady fires once, before the first
                                    // onBytesCopied; all callbacks run on these download threads.
                                    synchronized (DownLoadTask.this) {
                                        current += len;
                                        if (listener != null) {
                                            if (!ready) {
                                                ready = true;
                                                listener.onReady();
                                            }
                                            listener.onBytesCopied(current, total);
                                        }
                                    }
                                }
                            } else if (code < 200 || code >= 300) {
                                crash = true;
                                // failed
                            }
                            synchronized (DownLoadTask.this) {
                                // Exactly one thread raises complete to tnum, and only that thread
                                // runs the completion step in finally.
                                last = ++complete == tnum;
                            }
                        } catch (IOException e) {
                            // Setting crash stops the other threads' read loops and keeps
                            // onComplete from firing; current here is the combined byte count of
                            // all threads.
                            crash = true;
                            if (listener != null)
                                listener.onFail(e, target, current);
                        } finally {
                            try {
                                if (accessFile != null) {
                                    accessFile.close();
                                }
                                if (in != null) {
                                    in.close();
                                }
                                // Streams are closed before onComplete, so the file is fully
                                // written when the listener receives it.
                                if (last && listener != null) {
                                    if (!crash)
                                        listener.onComplete(url, target);
                                    destory();
                                }
                            } catch (IOException e) {
                                crash = true;
                                if (listener != null)
                                    listener.onFail(e, target, current);
                            }
                        }
                    }
                }).start();
            }
        } catch (Exception e) {
            // Reached mainly when createFile fails, in which case no download thread has been
            // started.
            if (listener != null) {
                listener.onFail(e, target, current);
            }
        }
    }

    /**
     * 创建临时文件
     */
    private void createFile() throws IOException {
        // Pre-sizing the file lets each thread seek to its offset before the earlier bytes exist.
        RandomAccessFile accessFile = new RandomAccessFile(target, "rwd");
        try {
            if (total <= 0) {
                URL ul = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) ul.openConnection();
                try {
                    conn.setConnectTimeout(2 * 1000);
                    conn.setRequestMethod("GET");
                    // getContentLength gives -1 when the response states no length; this
                    // connection is used only to read that header.
                    total = conn.getContentLength(); // 根据响应获取文件大小
                } finally {
                    conn.disconnect();
                }
            }
            // The file becomes exactly total bytes long, which cuts off any longer older content.
            accessFile.setLength(total);
        } finally {
            accessFile.close();
        }
    }

    /**
     * 销毁引用
     */
    private void destory() {
        // Only the three references are cleared; counters and flags keep their values.
        target = null;
        url = null;
        listener = null;
    }


    /**
     * 下载监听器
     */
    public interface DownloadListener {
        /**
         * 下载OK，开始下载
         */
        void onReady();

        /**
         * 下载进度
         *
         * @param current 下载的字节
         * @param total   总的字节
         */
        void onBytesCopied(int current, int total);

        /**
         * 下载完成
         *
         * @param target 下载的文件
         */
        void onComplete(String url, File target);

        /**
         * 下载失败
         *
         * @param e       导致失败的异常
         * @param current 当前下载的字节
         * @param target  下载的文件
         */
        void onFail(Exception e, File target, int current);
    }
}
