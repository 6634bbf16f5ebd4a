package com.veltevio.utils.download;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A file opened for writing at a given position, so that each range lands at its own offset.
 */
public class LocalRandomAccessFile extends RandomAccessFile {

	public LocalRandomAccessFile(String path, long position) throws IOException {
		// "rw" creates the file when it is missing; seeking past the end is allowed, and the file
		// grows when data is written there.
		super(path, "rw");
		seek(position);
	}
}
