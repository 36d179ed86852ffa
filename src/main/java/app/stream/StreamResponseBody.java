/*
 * Serves an InputStream as an HTTP response body with a fixed length and media type, and reports
 * progress while copying. The constructor takes two progress objects from a holder. writeTo wraps
 * the stream in a source, copies it into the sink in chunks, flushes each chunk and reports bytes
 * copied against the declared length.
 */
package app.stream;

import androidx.appcompat.widget.u647u632_2;

import com.selberen.module_mine.ui.activity.userinfo.UserInfoViewModel;

import java.io.InputStream;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import adapter.BookAdapter;

import http.MediaType;
import http.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

import ContextProvider.CacheControlHeader;

import format.NumberFormatter;

import progress.UploadProgressHandler;

import streamio.BannerViewCreator;
import streamio.InputStreamSource;
import streamio.Logging;
import streamio.Timeout;

public final class StreamResponseBody extends ResponseBody {
    public final long contentLength;
    public final String mediaType;
    public final BookAdapter progressCallback;
    public final CacheControlHeader progressListener;
    public final InputStream source;

    /**
     * The stream is only stored here and is read later by writeTo, where totalBytes caps how much
     * is copied.
     */
    public StreamResponseBody(InputStream input, long totalBytes, String mime, u647u632_2 progressTriple) {
        this.source = input;
        this.mediaType = mime;
        this.contentLength = totalBytes;
        this.progressCallback = (BookAdapter) progressTriple.نكروزفذظزج;
        this.progressListener = (CacheControlHeader) progressTriple.كلتزررح;
    }

    @Override // http.ResponseBody
    public final MediaType contentType() {
        // Reading the static field makes sure MediaType is initialized.
        Pattern pattern = MediaType.TYPE_PATTERN;
        String str = this.mediaType;
        Intrinsics.checkNotNullParameter(str, "<this>");
        // A mime string that cannot be parsed yields null, meaning no content type, instead of an
        // exception.
        try {
            return NumberFormatter.parse(str);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override // http.ResponseBody
    public final long contentLength() {
        return this.contentLength;
    }

    @Override // http.ResponseBody
    public final void writeTo(BannerViewCreator sink) {
        long bytesCopied = 0;
        // Reading the static field makes sure Logging is initialized.
        Logger logger = Logging.LOGGER;
        InputStream stream = this.source;
        Intrinsics.checkNotNullParameter(stream, "<this>");
        InputStreamSource reader = new InputStreamSource(stream, new Timeout());
        while (bytesCopied < this.contentLength) {
            // Each chunk is at most 2048 bytes, so a length of 5000 is copied as 2048, 2048, then
            // 904.
            long bytesToCopy = Math.min(this.contentLength - bytesCopied, 2048);
            long bytesRead = reader.read(sink.buffer(), bytesToCopy);
            // A stream shorter than the declared length ends the loop at end of stream instead of
            // looping forever.
            if (bytesRead == -1) {
                break;
            }
            bytesCopied += bytesRead;
            sink.flush();
            // Progress is reported only when a callback was supplied and data has moved, with the
            // running and total byte counts.
            if (this.progressCallback != null && bytesCopied != 0) {
                UserInfoViewModel.onUploadProgress((UploadProgressHandler) this.progressListener, bytesCopied, this.contentLength);
            }
        }
        reader.close();
    }
}
