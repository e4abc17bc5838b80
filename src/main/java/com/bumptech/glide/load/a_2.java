package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Tries each ImageHeaderParser in list order against one image source and returns the first
 * recognised answer. The source is put back before every parser, so each one reads from the same
 * start.
 */
public final class a_2 {
    /**
     * Each parser gets its own FileInputStream over the rewinder's descriptor, so no parser reads
     * where an earlier one stopped.
     */
    public static int a(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool options) throws IOException {
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream is = null;
                try {
                    FileInputStream fis = new FileInputStream(rewinder.rewindAndGet().getFileDescriptor());
                    is = new RecyclableBufferedInputStream(fis, options);
                    return imageHeaderParser.getOrientation(is, options);
                } finally {
                    // The stream is null only if opening the descriptor threw, and then there is
                    // nothing to call release() on.
                    if (is != null) {
                        is.release();
                    }
                    // This is in finally, so it runs even when the parser throws.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static int b(List<ImageHeaderParser> parsers, InputStream is, ArrayPool options) throws IOException {
        if (is == null) {
            return -1;
        }
        InputStream forwardingStream;
        // The source is wrapped only when it cannot mark, so the reset calls below are valid for
        // either kind of stream.
        if (is.markSupported()) {
            forwardingStream = is;
        } else {
            forwardingStream = new RecyclableBufferedInputStream(is, options);
        }
        // Each parser may read up to 5 MB before the stream is reset for the next one.
        forwardingStream.mark(5242880);
        final InputStream inputStream = forwardingStream;
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    int parse = imageHeaderParser.getOrientation(inputStream, options);
                    return parse;
                } finally {
                    // This resets even after a parser throws, so the stream is left at the marked
                    // start for whoever reads it next.
                    inputStream.reset();
                }
            }
        });
    }

    public static int c(List<ImageHeaderParser> parsers, final ByteBuffer buffer, final ArrayPool options) throws IOException {
        if (buffer == null) {
            return -1;
        }
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    int parse = imageHeaderParser.getOrientation(buffer, options);
                    return parse;
                } finally {
                    // The buffer is put back after every parser, because parsing moves its
                    // position.
                    ByteBufferUtil.rewind(buffer);
                }
            }
        });
    }

    // Returns the first result a parser recognises, or -1.
    private static int d(List<ImageHeaderParser> parsers, g_2 callback) throws IOException {
        // Parsers are tried strictly in list order. An empty list gives -1, and a parser that
        // throws stops the loop and passes the exception on.
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            int result = callback.a(parsers.get(i));
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool options) throws IOException {
        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream bufferedStream = null;
                try {
                    FileInputStream fis = new FileInputStream(rewinder.rewindAndGet().getFileDescriptor());
                    bufferedStream = new RecyclableBufferedInputStream(fis, options);
                    ImageHeaderParser.ImageType type = imageHeaderParser.getType(bufferedStream);
                    return type;
                } finally {
                    if (bufferedStream != null) {
                        bufferedStream.release();
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers, InputStream is, ArrayPool options) throws IOException {
        // A null stream returns UNKNOWN without calling any parser.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream forwardingStream;
        if (is.markSupported()) {
            forwardingStream = is;
        } else {
            forwardingStream = new RecyclableBufferedInputStream(is, options);
        }
        // Each parser may read up to 5 MB before the stream is reset for the next one.
        forwardingStream.mark(5242880);
        final InputStream inputStream = forwardingStream;
        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    ImageHeaderParser.ImageType type = imageHeaderParser.getType(inputStream);
                    return type;
                } finally {
                    inputStream.reset();
                }
            }
        });
    }

    /**
     * Unlike c, no ArrayPool reaches the parsers here.
     */
    public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    ImageHeaderParser.ImageType type = imageHeaderParser.getType(buffer);
                    return type;
                } finally {
                    ByteBufferUtil.rewind(buffer);
                }
            }
        });
    }

    // Returns the first type a parser recognises, or UNKNOWN.
    private static ImageHeaderParser.ImageType h(List<ImageHeaderParser> parsers, h_2 callback) throws IOException {
        // An empty list gives UNKNOWN, and the first exception from a parser propagates.
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType result = callback.a(parsers.get(i));
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    private interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    private interface g_2 {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}
