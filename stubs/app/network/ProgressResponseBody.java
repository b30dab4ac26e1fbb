package app.network;

import interfaces.DownloadProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Stands in for Fast Android Networking's progress response body (library served by no registry):
 * a body that tells the listener how many bytes have been read, of contentLength.
 */
public final class ProgressResponseBody extends ResponseBody {
    private final ResponseBody body;
    private final DownloadProgressListener listener;
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody body, DownloadProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                long totalRead;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    if (read != -1) {
                        totalRead += read;
                        listener.onProgress(totalRead, body.contentLength());
                    }
                    return read;
                }
            });
        }
        return source;
    }
}
