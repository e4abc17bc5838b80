/*
 * Asks each ImageHeaderParser in list order for an image's orientation or type and stops at the
 * first answer that is not the "unknown" value, which is -1 or UNKNOWN. The image can come from a
 * file descriptor, an InputStream or a ByteBuffer. Each public overload wraps its source in an
 * OrientationReader or TypeReader. That reader's single method calls one parser and then puts the
 * source back at its start, so every parser sees the same bytes. getOrientationInternal and
 * getTypeInternal hold the loop and the stop rule, and the readers handle positioning.
 */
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

public final class ImageHeaderParserUtils {
    /**
     * A new FileInputStream is opened on the rewound descriptor for each parser and buffered
     * through byteArrayPool.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream is = null;
                try {
                    // Rewinding before opening means an earlier read of the descriptor cannot move
                    // where this parser starts.
                    FileInputStream fis = new FileInputStream(rewinder.rewindAndGet().getFileDescriptor());
                    is = new RecyclableBufferedInputStream(fis, byteArrayPool);
                    return imageHeaderParser.getOrientation(is, byteArrayPool);
                } finally {
                    // The stream is null only if opening the descriptor threw, and then there is
                    // nothing to call release() on.
                    if (is != null) {
                        is.release();
                    }
                    // This rewind sits in finally, so it runs even when the parser throws and
                    // leaves the descriptor at its start for the next parser or caller.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream returns -1 without asking any parser.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        InputStream forwardingStream;
        // A stream without mark support is wrapped so that the reset() in the reader below can
        // return to the marked start.
        if (is.markSupported()) {
            forwardingStream = is;
        } else {
            forwardingStream = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Each parser may read up to 5 MB before the stream is reset for the next one.
        forwardingStream.mark(5242880);
        // This is copied into a final local so the anonymous reader can capture it.
        final InputStream inputStream = forwardingStream;
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(inputStream, byteArrayPool);
                } finally {
                    // Resetting in finally returns to the mark even after a parser throws. Under
                    // the InputStream contract, reset() may throw IOException if more than the
                    // mark limit was read.
                    inputStream.reset();
                }
            }
        });
    }

    /**
     * A null buffer returns -1. Because the one buffer is shared by all parsers,
     * ByteBufferUtil.rewind runs after each parser.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final ByteBuffer buffer, final ArrayPool byteArrayPool) throws IOException {
        if (buffer == null) {
            return -1;
        }
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(buffer, byteArrayPool);
                } finally {
                    ByteBufferUtil.rewind(buffer);
                }
            }
        });
    }

    // Returns the first result a parser recognises, or -1.
    private static int getOrientationInternal(List<ImageHeaderParser> parsers, OrientationReader reader) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            int result = reader.getOrientationAndRewind(parsers.get(i));
            // Example: with parsers [A, B, C], if A returns -1 and B returns 90, then 90 is
            // returned and C is never called. An empty list returns -1.
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    /**
     * This follows the same descriptor pattern as the orientation overload, but here the pool only
     * backs the buffer and is not passed to getType.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream bufferedStream = null;
                try {
                    FileInputStream fis = new FileInputStream(rewinder.rewindAndGet().getFileDescriptor());
                    bufferedStream = new RecyclableBufferedInputStream(fis, byteArrayPool);
                    return imageHeaderParser.getType(bufferedStream);
                } finally {
                    if (bufferedStream != null) {
                        bufferedStream.release();
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        // A null stream gives UNKNOWN without asking any parser.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream forwardingStream;
        if (is.markSupported()) {
            forwardingStream = is;
        } else {
            forwardingStream = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Each parser may read up to 5 MB before the stream is reset for the next one.
        forwardingStream.mark(5242880);
        final InputStream inputStream = forwardingStream;
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(inputStream);
                } finally {
                    // The reset runs after every parser, even one that throws, so the next parser
                    // starts from the mark.
                    inputStream.reset();
                }
            }
        });
    }

    /**
     * Unlike getOrientation(List, ByteBuffer, ArrayPool), no ArrayPool reaches the parsers here.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
        // A null buffer gives UNKNOWN.
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(buffer);
                } finally {
                    ByteBufferUtil.rewind(buffer);
                }
            }
        });
    }

    // Returns the first type a parser recognises, or UNKNOWN.
    private static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> parsers, TypeReader reader) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType result = reader.getTypeAndRewind(parsers.get(i));
            // Example: if the first parser reports UNKNOWN and the second reports a type, that
            // type is returned and later parsers are skipped. An empty list gives UNKNOWN.
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * An implementation must leave the source back at its start whatever happens, because
     * getTypeInternal passes that same source to the next parser.
     */
    private interface TypeReader {
        ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * An implementation must restore the source's position after every call, because
     * getOrientationInternal reuses it for the next parser.
     */
    private interface OrientationReader {
        int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}
