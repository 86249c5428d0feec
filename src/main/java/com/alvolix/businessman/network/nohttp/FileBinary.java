package com.alvolix.businessman.network.nohttp;

import java.io.File;
import java.net.URLConnection;

/**
 * A file sent as one part of a multipart form, under the given file name.
 */
public class FileBinary {

    private final File mFile;
    private final String mFileName;

    public FileBinary(File file, String fileName) {
        this.mFile = file;
        this.mFileName = fileName;
    }

    public File getFile() {
        return mFile;
    }

    public String getFileName() {
        return mFileName;
    }

    /**
     * Guessed from the real file name (the sent name may be percent-encoded), else octet-stream.
     */
    public String getMimeType() {
        String mimeType = URLConnection.guessContentTypeFromName(mFile.getName());
        return mimeType == null ? "application/octet-stream" : mimeType;
    }
}
