/*
 * Wraps a MultipartBody so that uploads report progress. contentType and contentLength delegate to
 * the wrapped body. writeTo streams the body through a counting sink; after each write, the sink
 * passes the running byte count and the total length to OkHttpUtil.runProgress, together with the
 * activity and listener.
 */
package cn.brinobex.product.util.okHttp;

import android.app.Activity;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 上传请求体，写出时回调上传进度
 */
public class ProgressRequestBody extends RequestBody {
    private final Activity activity;
    private final MultipartBody multipartBody;
    private final OnOkHttpListener onOkHttpListener;

    public ProgressRequestBody(Activity activity, MultipartBody multipartBody, OnOkHttpListener onOkHttpListener) {
        this.activity = activity;
        this.multipartBody = multipartBody;
        this.onOkHttpListener = onOkHttpListener;
    }

    @Override
    public MediaType contentType() {
        return multipartBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return multipartBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The total is read once before writing, so every progress call measures against the same
        // length.
        final long total = contentLength();
        Sink countingSink = new ForwardingSink(sink) {
            private long written = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                OkHttpUtil.runProgress(activity, onOkHttpListener, written, total);
            }
        };
        // Okio.buffer sits in front of the counting sink, so progress arrives in buffer-sized
        // steps rather than once per small write.
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        multipartBody.writeTo(bufferedSink);
        // Without this flush, bytes still held in the local buffer would never reach the real sink
        // or be counted.
        bufferedSink.flush();
    }
}
