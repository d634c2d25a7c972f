/*
 * Finds an image's orientation or type by asking each ImageHeaderParser in list order and
 * returning the first answer that isn't the not-found value, which is -1 for orientation and
 * UNKNOWN for type. The public methods a, b, d, e and f only turn their source (a rewindable file
 * descriptor, an InputStream or a ByteBuffer) into an f_2 or g_2 callback. The private loops c and
 * g then run that callback once per parser. Stream and descriptor sources are put back to their
 * start between parsers, so no parser sees bytes that another parser already consumed.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Asks each header parser in turn and returns the first result that is known.
 */
public final class a_2 {
    /**
     * Callback that runs one parser against a source captured by the caller and returns its
     * orientation; c treats -1 as no answer.
     */
    private interface f_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Same shape as f_2 but yields an image type; g treats UNKNOWN as no answer.
     */
    private interface g_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

    public static int a(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool arrayPool) throws IOException {
        return c(parsers, new f_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                InputStream stream = null;
                try {
                    // For every parser, a new FileInputStream is opened on the freshly rewound
                    // descriptor and buffered through the array pool, so each parser reads from
                    // the start.
                    stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    return parser.getOrientation(stream, arrayPool);
                } finally {
                    try {
                        if (stream != null) {
                            stream.close();
                        }
                    } catch (IOException ignored) {
                        // Closing failures are ignored.
                    }

                    // Rewinds again after the stream is closed, so the descriptor left for the
                    // next parser or the caller is back at the start, even if getOrientation
                    // threw.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static int b(List<ImageHeaderParser> parsers, InputStream stream, final ArrayPool arrayPool) throws IOException {
        // A null stream gives -1 without consulting any parser.
        if (stream == null) {
            return -1;
        } else {
            InputStream markableStream = stream;
            // Parsers share one stream and rely on mark/reset, so a stream without mark support is
            // wrapped in a pooled buffered stream first.
            if (!stream.markSupported()) {
                markableStream = new RecyclableBufferedInputStream(stream, arrayPool);
            }

            // Up to 5 MB may be read before the stream is reset.
            markableStream.mark(5242880);
            final InputStream finalStream = markableStream;
            return c(parsers, new f_2() {
                @Override
                public int a(ImageHeaderParser parser) throws IOException {
                    try {
                        return parser.getOrientation(finalStream, arrayPool);
                    } finally {
                        // Resetting in finally returns the shared stream to the mark even when the
                        // parser throws, so the next parser starts at the same byte.
                        finalStream.reset();
                    }
                }
            });
        }
    }

    /**
     * Stops at the first answer other than -1. For parsers returning -1, 6 and 3 it returns 6 and
     * never calls the third. An empty list, or all -1, yields -1, and an IOException from any
     * parser ends the search and propagates.
     */
    private static int c(List<ImageHeaderParser> parsers, f_2 operation) throws IOException {
        int size = parsers.size();

        for(int i = 0; i < size; ++i) {
            int orientation = operation.a(parsers.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }

    public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool arrayPool) throws IOException {
        return g(parsers, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                InputStream stream = null;
                try {
                    stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    // getType takes only the stream; the array pool serves just the buffered
                    // wrapper here.
                    return parser.getType(stream);
                } finally {
                    try {
                        if (stream != null) {
                            stream.close();
                        }
                    } catch (IOException ignored) {
                        // Closing failures are ignored.
                    }

                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers, InputStream stream, final ArrayPool arrayPool) throws IOException {
        // A null stream yields UNKNOWN without consulting any parser.
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            InputStream markableStream = stream;
            if (!stream.markSupported()) {
                markableStream = new RecyclableBufferedInputStream(stream, arrayPool);
            }

            // Up to 5 MB may be read before the stream is reset.
            markableStream.mark(5242880);
            final InputStream finalStream = markableStream;
            return g(parsers, new g_2() {
                @Override
                public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                    try {
                        return parser.getType(finalStream);
                    } finally {
                        finalStream.reset();
                    }
                }
            });
        }
    }

    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
        // The same buffer object is handed to every parser with no repositioning between them; a
        // null buffer yields UNKNOWN at once.
        return buffer == null ? ImageHeaderParser.ImageType.UNKNOWN : g(parsers, new g_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                return parser.getType(buffer);
            }
        });
    }

    /**
     * Type counterpart of c: the first result other than UNKNOWN is returned. An empty list, or
     * every parser answering UNKNOWN, yields UNKNOWN, and an IOException ends the loop and
     * propagates.
     */
    private static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers, g_2 operation) throws IOException {
        int size = parsers.size();

        for(int i = 0; i < size; ++i) {
            ImageHeaderParser.ImageType type = operation.a(parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
