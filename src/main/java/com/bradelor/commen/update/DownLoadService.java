/*
 * Downloads one URL into a file on the IntentService worker thread and reports progress as
 * DownEvent posts. The static startDown keeps a set of pending tasks keyed by URL. It starts the
 * service only when that URL is not already pending. down streams an HTTP GET into the file and
 * posts code 2 with a percent, 3 with the file path on success, 4 on failure, or 6 when mStop is
 * set. Each of these paths except code 6 calls removeTask itself, and the stop branch inside the
 * loop calls it too. After that the same URL can be started again.
 */
package com.bradelor.commen.update;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.bradelor.commen.log.XLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;

public class DownLoadService extends IntentService {

    /**
     * Holds the URLs that have been requested and not yet finished; every access locks on the set
     * itself, because startDown runs on the caller's thread and removeTask runs on the worker
     * thread.
     */
    public static HashSet<DownLoadTask> mCatch = new HashSet<>();
    /**
     * Replaced on every startDown call, even when the URL turns out to be a duplicate and nothing
     * is started.
     */
    public static DownLoadTask mTask;

    public DownLoadService() {
        super("DownLoadService");
    }

    public static void startDown(Context context, File file, String url) {
        Intent intent = new Intent(context, DownLoadService.class);
        intent.putExtra("filepath", file);
        intent.putExtra("url", url);
        mTask = new DownLoadTask(url);
        synchronized (mCatch) {
            // contains relies on DownLoadTask equality by URL, so a second request for the same
            // URL returns here and no second download starts.
            if (!mCatch.isEmpty() && mCatch.contains(mTask)) {
                XLog.d("SingleDownFragment", "返回");
                return;
            }

            mCatch.add(mTask);
        }
        context.startService(intent);
    }

    private static void removeTask(String url) {
        synchronized (mCatch) {
            // A new task with the same URL is enough to remove the entry, because equality ignores
            // object identity.
            mCatch.remove(new DownLoadTask(url));
        }
    }

    public boolean mStop = false;

    @Override
    public void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        File file = (File) intent.getSerializableExtra("filepath");
        // The reset makes each queued intent start with mStop false, whatever value the last
        // download left in this shared field.
        mStop = false;
        down(file, url);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final void down(File file, String url) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            long readTotal = 0;
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("GET");
            int responseCode = conn.getResponseCode();
            // On any status other than 200, the target file is deleted and code 4 is posted before
            // any body is read.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                file.delete();
                sendReBack(4, "");
                removeTask(url);
                return;
            }
            // getContentLength gives -1 when the length is unknown, and then no progress events
            // are sent at all.
            long contentLength = conn.getContentLength();
            inputStream = conn.getInputStream();
            int len;
            byte[] bytes = new byte[1024];
            // FileOutputStream replaces any existing content of the file.
            outputStream = new FileOutputStream(file);
            while (inputStream != null && (len = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, len);
                readTotal += len;
                // The check runs only after a chunk has been written, so a stop takes effect
                // within one 1024-byte read.
                if (mStop) {
                    Log.d("DownLoadService", "执行终止命令");
                    file.delete();
                    removeTask(url);
                    break;
                }
                // Sent after every chunk of up to 1024 bytes when Content-Length is known. The value
                // is a percent of Content-Length: 512000 of 1024000 bytes sends "50".
                if (contentLength > 0) sendReBack(2, 100 * readTotal / contentLength + "");
            }
            // After a stop the file is already gone and the task already removed, so code 6
            // carries an empty message.
            if (mStop) {
                sendReBack(6, "");
            } else {
                sendReBack(3, file.getAbsolutePath());
                removeTask(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendReBack(4, "");
            removeTask(url);
            if (file != null && file.exists()) file.delete();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * The post is not sticky, so only subscribers registered at the time of the post receive the
     * event.
     */
    public final void sendReBack(int what, String message) {
        EventBus.getDefault().post(new DownEvent(what, message));
    }
}
