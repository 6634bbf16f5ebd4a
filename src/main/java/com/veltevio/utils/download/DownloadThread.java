/*
 * Downloads one inclusive byte range of a URL into savedPath at the matching offset, as one worker
 * thread of a split download. Status starts at DT_NOT_START and moves to DT_RUNNING when run
 * begins. It then becomes DT_SUCCESS once the whole range has been read, or DT_FAILED when
 * external storage is not mounted or a URL or IO error occurs; no code in this class sets
 * DT_CANCEL. completeBytes grows as chunks arrive and is read through synchronized getters, so
 * other threads can poll progress. The Range header and the file offset both start at startBytes
 * plus completeBytes.
 */
package com.veltevio.utils.download;

import android.os.Environment;
import android.util.Log;

import com.veltevio.utils.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadThread extends Thread implements Constants
{
	/**
	 * Each read takes at most 8192 bytes, so progress advances in chunks of that size or smaller.
	 */
	private static final int MAX_BUFFER_SIZE = 8192;

	private int         id          = -1;
	private String      downloadUrl = null;
	private String      savedPath   = null;
	private long        startBytes  = 0;
	private long        endBytes    = 0;
	/**
	 * Written only by run, and volatile so that polling threads see each update.
	 */
	private volatile long completeBytes = 0;
	private DTStatus    status      = null;
	private LocalRandomAccessFile lraFile;

	/**
	 * Only stores the values. No connection or file is opened until run.
	 */
	public DownloadThread(int id, String downloadUrl, String savedPath, long startBytes, long endBytes) throws IOException
	{
		this.id = id;
		this.downloadUrl = downloadUrl;
		this.savedPath = savedPath;
		this.startBytes = startBytes;
		this.endBytes = endBytes;
		this.completeBytes = 0;
		this.status = DTStatus.DT_NOT_START;
	}
	
	public int getDownloadID() {
		return this.id;
	}
	
	public synchronized long getCompleteBytesCount() {
		return this.completeBytes;
	}
	
	/**
	 * endBytes is inclusive, so the range holds endBytes - startBytes + 1 bytes. Example: range 0
	 * to 999 with 1000 bytes received gives 0, which counts as done below.
	 */
	public synchronized long getRemainingBytesCount() {
		return (this.endBytes - this.startBytes + 1) - this.completeBytes;
	}
	
	public synchronized int getProgress() {
		// The float cast avoids integer division. Example: range 0 to 999 with 250 bytes done
		// gives 250/1000*100 = 25.
		return (int) ((float) this.completeBytes / (this.endBytes - this.startBytes + 1) * 100);
	}

	public DTStatus getDownloadStatus() {
		return this.status;
	}

	@Override
	public void run()
	{
		// Set to 1 before connecting. A malformed URL logs 1, an IOException logs ++errCode = 2,
		// and failures when closing the file or stream log 4 and 5.
		int errCode = -1;
		this.status = DTStatus.DT_RUNNING;

		// Fails before touching the network when external storage is not mounted.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			this.status = DTStatus.DT_FAILED;
			return;
		}

		HttpURLConnection      conn  = null;
		URL                    url   = null;
		InputStream            is    = null;
		try {
			errCode = 1;
			url = new URL(downloadUrl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);// 设置连接超时为10秒
            conn.setReadTimeout(1200000);// 设置读取超时为20分钟
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Accept", "application/vnd.android.package-archive, */*");
			// Example: start 1000, end 1999, with 300 bytes already done, gives "bytes=1300-1999".
			conn.setRequestProperty("Range", String.format("bytes=%d-%d", startBytes + completeBytes, endBytes));
			Log.e("cocos2d-x debug", String.format("Thread No.%d download range: %d - %d", this.id, this.startBytes, this.endBytes));
			conn.connect();
			is = conn.getInputStream();
			// A server that ignores the range sends the whole file, which belongs at offset 0 only.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL && startBytes + completeBytes > 0) {
				throw new IOException("Range not honoured: " + conn.getResponseCode());
			}

			// Opened at the same offset the request starts from, so each byte lands at its own
			// position in the file.
			lraFile = new LocalRandomAccessFile(savedPath, startBytes + completeBytes);

			byte[] buf = new byte[MAX_BUFFER_SIZE];
			int len = -1;
			// Reads until read returns -1, adding each chunk's length to completeBytes after it is
			// written.
			while ((len = is.read(buf)) >= 0) {
				lraFile.write(buf, 0, len);
				completeBytes += len;
			}
			// 完成后标识当前下载段下载完成
			if (getRemainingBytesCount() <= 0) {
				this.status = DTStatus.DT_SUCCESS;
			}
			// If the stream ends before the range is full, the success branch is skipped and
			// status stays DT_RUNNING.
			conn.disconnect();
			lraFile.close();
			is.close();
		} catch (MalformedURLException e) {
			Log.e("cocos2d-x debug error", String.format("Thread No.%d error occured! %d", this.id, errCode));
			this.status = DTStatus.DT_FAILED;
			e.printStackTrace();
		} catch (IOException e) {
			Log.e("cocos2d-x debug error", String.format("Thread No.%d error occured! %d", this.id, ++errCode));
			this.status = DTStatus.DT_FAILED;
			e.printStackTrace();
		} finally {
			if (conn != null)
				conn.disconnect();
			try {
				if (lraFile != null)
					lraFile.close();
			} catch (IOException e) {
				Log.e("cocos2d-x debug error", String.format("Thread No.%d error occured! %d", this.id, 4));
				e.printStackTrace();
			}
			try {
				if (is != null)
					is.close();
			} catch (IOException e) {
				Log.e("cocos2d-x debug error", String.format("Thread No.%d error occured! %d", this.id, 5));
				e.printStackTrace();
			}
		}
	}

	public enum DTStatus {
		DT_NOT_START,
		DT_RUNNING,
		DT_SUCCESS,
		DT_FAILED,
		DT_CANCEL;
	}
}
