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
 * Runs a list of {@link ImageHeaderParser}s over an image source and returns the first known result.
 */
public final class a_2 {

  /**
   * Reads an image type from one parser; getTypeInternal tries each parser in list order.
   */
  private interface TypeReader {
    ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Reads an int from one parser; -1 means that parser gave no answer.
   */
  private interface OrientationReader {
    int getOrientation(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Returns the first value other than -1 that the given parsers read from the file descriptor of
   * the given {@link ParcelFileDescriptorRewinder}.
   *
   * @see #getOrientation(List, InputStream, ArrayPool)
   */
  public static int getOrientation(
      List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool)
      throws IOException {
    return getOrientationInternal(
        parsers,
        new OrientationReader() {
          @Override
          public int getOrientation(ImageHeaderParser parser) throws IOException {
            InputStream is = null;
            try {
              is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
              return parser.getOrientation(is, byteArrayPool);
            } finally {
              if (is != null) {
                try {
                  is.close();
                } catch (IOException e) {
                  // Ignored.
                }
              }
              rewinder.rewindAndGet();
            }
          }
        });
  }

  /**
   * Returns the first value other than -1 that the given parsers read from the given
   * {@link InputStream}, or -1 if there is no stream.
   *
   * @see #getOrientation(List, ParcelFileDescriptorRewinder, ArrayPool)
   */
  public static int getOrientation(
      List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    // Streams without mark support are wrapped in RecyclableBufferedInputStream before marking, because the reset after each
    // parser depends on the mark.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Mark the current position in the stream so we can reset the stream to it post parsing.
    is.mark(5242880);
    // Each parser is followed by a reset to the mark, so every parser reads the same header. The
    // read limit is 5242880 bytes (5 * 1024 * 1024); if a parser reads past it, the mark can be
    // lost and reset may throw.
    final InputStream finalIs = is;
    return getOrientationInternal(
        parsers,
        new OrientationReader() {
          @Override
          public int getOrientation(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(finalIs, byteArrayPool);
            } finally {
              // This runs even if the parser throws, so the stream goes back to the mark either
              // way.
              finalIs.reset();
            }
          }
        });
  }

  /**
   * Tries the parsers in list order and returns the first result other than -1. An empty list, or
   * no parser answering, gives -1.
   */
  private static int getOrientationInternal(List<ImageHeaderParser> parsers, OrientationReader parser)
      throws IOException {
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser imageHeaderParser = parsers.get(i);
      int result = parser.getOrientation(imageHeaderParser);
      if (result != ImageHeaderParser.UNKNOWN_ORIENTATION) {
        return result;
      }
    }
    return ImageHeaderParser.UNKNOWN_ORIENTATION;
  }

  /**
   * Returns the type of the image header parsed using the given list of parsers and the given
   * {@link ParcelFileDescriptorRewinder}.
   *
   * @see #getType(List, InputStream, ArrayPool)
   */
  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
    return getTypeInternal(parsers, new TypeReader() {
      @Override
      public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
              byteArrayPool);
          return parser.getType(is);
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              // Ignored.
            }
          }
          rewinder.rewindAndGet();
        }
      }
    });
  }

  /**
   * Returns the type of the image header parsed using the given list of parsers and the given
   * {@link InputStream}.
   *
   * @see #getType(List, ParcelFileDescriptorRewinder, ArrayPool)
   */
  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is,
      final ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Mark the current position in the stream so we can reset the stream to it post parsing.
    is.mark(5242880);

    final InputStream finalIs = is;
    return getTypeInternal(parsers, new TypeReader() {
      @Override
      public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(finalIs);
        } finally {
          finalIs.reset();
        }
      }
    });
  }

  /**
   * Returns the type of the image header parsed using the given list of parsers and the given
   * {@link ByteBuffer}.
   *
   * @see #getType(List, InputStream, ArrayPool)
   */
  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer buffer)
      throws IOException {
    // A null buffer gives UNKNOWN without asking any parser.
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    return getTypeInternal(parsers, new TypeReader() {
      @Override
      public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        // Every parser gets the same buffer object, rewound after each parser.
        try {
          return parser.getType(buffer);
        } finally {
          buffer.rewind();
        }
      }
    });
  }

  /**
   * Returns the first type other than UNKNOWN in list order. An empty list gives UNKNOWN.
   */
  private static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> parsers, TypeReader parser)
      throws IOException {
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser imageHeaderParser = parsers.get(i);
      ImageHeaderParser.ImageType type = parser.getType(imageHeaderParser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
