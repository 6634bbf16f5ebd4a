/*
 * Opens a response body stream and unzips it when the entity's Content-Encoding value contains
 * gzip.
 */
package com.pellaro.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

public class ResponseStreams {
	
	public static long bufferSize = 256;
	
	public static InputStream getContentStream(HttpEntity entity) throws IOException {
        InputStream content = entity.getContent();
        // A null content, or a missing or valueless Content-Encoding header, returns the raw
        // stream unchanged.
        if (content == null) {
            return content;
        }
        Header header = entity.getContentEncoding();
        if (header == null) {
            return content;
        }
        String contentEncoding = header.getValue();
        if (contentEncoding == null) {
            return content;
        }
        if (contentEncoding.contains("gzip")) {
            // GZIPInputStream reads the gzip header in its constructor, so a body that is not gzip
            // fails here with an IOException.
            content = new GZIPInputStream(content);
        }
        
        return content;
    }
	
	public static InputStream getResponseStream(HttpResponse response) {
		InputStream is = null;
		HttpEntity entity = response.getEntity();
		if (entity != null) {
			try {
				is = getContentStream(entity);
			} catch (IllegalStateException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
        }
		// This is null when the response has no entity or the stream could not be opened; the
		// error is only printed, and callers get no exception.
		return is;
	}
}
