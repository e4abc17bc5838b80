/*
 * Tests Glide's ImageHeaderParserUtils, which asks a list of parsers in turn for an image's type
 * or orientation. The list starts with ConsumingParser, which reads its input to the end and
 * answers unknown. The default parser after it can succeed only if the utility restores the source
 * between parsers. The tests cover streams with and without mark support, byte buffers and file
 * descriptors, as well as an empty parser list and null sources.
 */
package com.bumptech.glide.load;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderParserUtilsTest {
    /** A PNG's signature and IHDR chunk: 1x1, 8 bits, RGBA. */
    private static final byte[] PNG = bytes(0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 13,
        'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1, 8, 6, 0, 0, 0, 0, 0, 0, 0);
    /** A JPEG's start and an EXIF segment whose orientation is 6. */
    private static final byte[] JPEG = bytes(0xFF, 0xD8, 0xFF, 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
        'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0,
        0xFF, 0xD9);

    /**
     * This array pool is passed to the stream and descriptor calls, which take one as an argument.
     */
    private final ArrayPool pool = new LruArrayPool();
    /**
     * Order matters here: the consuming parser runs first, so every case that expects PNG_A, JPEG
     * or an orientation of 6 shows that the source was restored for the default parser.
     */
    private final List<ImageHeaderParser> parsers =
        Arrays.asList(new ConsumingParser(), new DefaultImageHeaderParser());

    /**
     * Takes ints so literals such as 0x89 or 0xFF need no casts; the narrowing cast keeps the low
     * eight bits, so 0xFF becomes the byte -1.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    /** Reads all it is given and recognises nothing, so the next parser needs the source put back. */
    private static final class ConsumingParser implements ImageHeaderParser {
        @Override
        public ImageType getType(InputStream is) throws java.io.IOException {
            // The loop has an empty body because read() returns -1 only at the end, so looping
            // until then drains the stream.
            while (is.read() != -1) {
            }
            return ImageType.UNKNOWN;
        }

        @Override
        public ImageType getType(ByteBuffer byteBuffer) {
            // Moving the position to the limit leaves no bytes remaining, which is the buffer's
            // form of a drained stream.
            byteBuffer.position(byteBuffer.limit());
            return ImageType.UNKNOWN;
        }

        @Override
        public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws java.io.IOException {
            // Drains the stream the same way, so the orientation calls also face a consumed
            // source.
            getType(is);
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }

        @Override
        public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
            getType(byteBuffer);
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
    }

    /**
     * With markSupported returning false, the stream itself cannot be reset, so these cases check
     * that the source is still restored for the next parser.
     */
    private static InputStream unmarkable(byte[] data) {
        return new FilterInputStream(new ByteArrayInputStream(data)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    @Test
    public void streamsAreReadThroughTheParsersAfterBeingPutBack() throws Exception {
        // ByteArrayInputStream supports mark and reset, so this case and the last one in the test
        // cover markable streams, while the two in between cover unmarkable ones.
        assertEquals(ImageType.PNG_A, ImageHeaderParserUtils.getType(parsers, new ByteArrayInputStream(PNG), pool));
        assertEquals(ImageType.JPEG, ImageHeaderParserUtils.getType(parsers, unmarkable(JPEG), pool));
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, unmarkable(JPEG), pool));
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, new ByteArrayInputStream(JPEG), pool));
    }

    @Test
    public void buffersAreRewoundForEachParser() throws Exception {
        // Each parser must read the buffer from position zero; wrapping a fresh array for each
        // call keeps one call's reads from affecting the next.
        assertEquals(ImageType.PNG_A, ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap(PNG)));
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, ByteBuffer.wrap(JPEG), pool));
    }

    /**
     * Opens the file read-only and wraps the descriptor in the rewinder, which lets each parser
     * start from the beginning of the file.
     */
    private static ParcelFileDescriptorRewinder rewinder(File file) throws Exception {
        return new ParcelFileDescriptorRewinder(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    /** Robolectric's lseek only records the offset, so each call here gets a fresh descriptor. */
    @Test
    public void fileDescriptorsAreReadThroughTheParsers() throws Exception {
        // Writes the JPEG bytes to a real file in the app's cache directory so that a descriptor
        // can be opened on it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(JPEG);
        }
        // Only the default parser is listed here, so no parser reads the descriptor before it.
        List<ImageHeaderParser> defaults = Collections.singletonList(new DefaultImageHeaderParser());
        assertEquals(ImageType.JPEG, ImageHeaderParserUtils.getType(defaults, rewinder(file), pool));
        assertEquals(6, ImageHeaderParserUtils.getOrientation(defaults, rewinder(file), pool));
    }

    @Test
    public void noParserOrNoSourceGivesUnknown() throws Exception {
        List<ImageHeaderParser> none = Collections.emptyList();
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(none, new ByteArrayInputStream(PNG), pool));
        // -1 is the value of ImageHeaderParser.UNKNOWN_ORIENTATION, expected here because the list
        // holds no parser to give an orientation.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(none, ByteBuffer.wrap(JPEG), pool));
        // The cast selects the InputStream overload among the three-argument ones; the
        // two-argument call below can only be the ByteBuffer overload.
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, (InputStream) null, pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, null));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, (InputStream) null, pool));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, (ByteBuffer) null, pool));
    }
}
