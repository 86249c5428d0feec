/*
 * On the worker thread, checks that the answer is a 2xx and creates the target folder if needed.
 * It then writes the whole body to the file in one write and returns the file.
 */
package com.alvolix.businessman.network.nohttp.download;

import com.alvolix.businessman.network.nohttp.Headers;
import com.alvolix.businessman.network.nohttp.RequestMethod;
import com.alvolix.businessman.network.nohttp.rest.Request;

import java.io.File;

/**
 * A GET whose answer is saved as a file in {@code fileFolder} under {@code fileName}.
 */
public class DownloadRequest extends Request<File> {

    private final File mFile;

    public DownloadRequest(String url, String fileFolder, String fileName) {
        super(url, RequestMethod.GET);
        mFile = new File(fileFolder, fileName);
    }

    @Override
    public File parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception {
        int code = responseHeaders.getResponseCode();
        // A 404, for example, throws here, so the request fails and the listener gets
        // onDownloadError.
        if (code < 200 || code >= 300) {
            throw new java.io.IOException("HTTP " + code);
        }
        File folder = mFile.getParentFile();
        // mkdirs is tried only when the folder is missing; a false result then means it could not
        // be created.
        if (folder != null && !folder.exists() && !folder.mkdirs()) {
            throw new java.io.IOException("Cannot create " + folder);
        }
        // FileOutputStream truncates a file that already exists, so a repeated download overwrites
        // it. The stream is closed even when the write throws.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(mFile)) {
            out.write(responseBody);
        }
        return mFile;
    }
}
