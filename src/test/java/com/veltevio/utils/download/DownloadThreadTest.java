/*
 * Tests DownloadThread against a local HTTP server holding 20000 random bytes. Two threads write
 * their byte ranges into one file and must rebuild it exactly. A server that ignores the range, a
 * bad url, a refused connection and unmounted storage must each end in DT_FAILED.
 */
package com.veltevio.utils.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Environment;

import com.sun.net.httpserver.HttpServer;
import com.veltevio.utils.download.DownloadThread.DTStatus;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadThreadTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final byte[] content = new byte[20000];
	private HttpServer server;
	private String url;

	/** Serves content, honouring "Range: bytes=a-b" at game.zip and ignoring it at whole.zip. */
	@Before
	public void startServer() throws Exception {
		// A fixed seed gives the same bytes each run.
		new Random(1).nextBytes(content);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Port 0 takes any free port; the real one is read back for the url.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/game.zip", exchange -> {
			// substring(6) drops "bytes="; the end is inclusive, hence the +1, so
			// "bytes=12000-19999" sends 8000 bytes with status 206.
			String[] range = exchange.getRequestHeaders().getFirst("Range").substring(6).split("-");
			byte[] part = Arrays.copyOfRange(content, Integer.parseInt(range[0]), Integer.parseInt(range[1]) + 1);
			exchange.sendResponseHeaders(206, part.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(part);
			}
		});
		server.createContext("/whole.zip", exchange -> {
			// Answers 200 with the whole body, whatever range was asked for.
			exchange.sendResponseHeaders(200, content.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(content);
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/game.zip";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void twoRangesWrittenByTwoThreadsMakeTheWholeFile() throws Exception {
		String path = new File(tmp.getRoot(), "game.zip").getPath();
		// The ranges are inclusive: 0 to 11999 is 12000 bytes and 12000 to 19999 is 8000. The
		// second thread starts first, so the file comes out right only if each thread writes at
		// its own offset.
		DownloadThread first = new DownloadThread(1, url, path, 0, 11999);
		DownloadThread second = new DownloadThread(2, url, path, 12000, content.length - 1);
		second.start();
		first.start();
		first.join();
		second.join();

		assertEquals(DTStatus.DT_SUCCESS, first.getDownloadStatus());
		assertEquals(DTStatus.DT_SUCCESS, second.getDownloadStatus());
		assertEquals(12000, first.getCompleteBytesCount());
		assertEquals(8000, second.getCompleteBytesCount());
		assertArrayEquals(content, Files.readAllBytes(new File(path).toPath()));
	}

	@Test
	public void aWholeFileAnsweringALaterRangeFailsAndWritesNothing() throws Exception {
		String path = new File(tmp.getRoot(), "game.zip").getPath();
		// Asked for bytes from 12000 on, the server sends all 20000 with status 200; the thread
		// fails and creates no file.
		DownloadThread second = new DownloadThread(2, url.replace("game.zip", "whole.zip"), path, 12000, content.length - 1);
		second.start();
		second.join();
		assertEquals(DTStatus.DT_FAILED, second.getDownloadStatus());
		assertFalse(new File(path).exists());
	}

	@Test
	public void badUrlAndRefusedConnectionFail() throws Exception {
		String path = new File(tmp.getRoot(), "game.zip").getPath();
		DownloadThread badUrl = new DownloadThread(1, "not a url", path, 0, 99);
		badUrl.start();
		badUrl.join();
		assertEquals(DTStatus.DT_FAILED, badUrl.getDownloadStatus());

		// Stopping the server makes the same url refuse the connection.
		stopServer();
		DownloadThread refused = new DownloadThread(2, url, path, 0, 99);
		refused.start();
		refused.join();
		assertEquals(DTStatus.DT_FAILED, refused.getDownloadStatus());
	}

	@Test
	public void unmountedStorageFailsBeforeConnecting() throws Exception {
		// With storage unmounted, the thread fails with no bytes written, without reaching the
		// server.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		DownloadThread thread = new DownloadThread(1, url, new File(tmp.getRoot(), "game.zip").getPath(), 0, 99);
		thread.start();
		thread.join();
		assertEquals(DTStatus.DT_FAILED, thread.getDownloadStatus());
		assertEquals(0, thread.getCompleteBytesCount());
	}
}
