package app.image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import t3.d_2;

import v3.l_2;

/**
 * An {@link ResourceTranscoder} that copies the data behind a GIF drawable into a byte array.
 */
public class GifDrawableToBytesTranscoder implements ResourceTranscoder<g4.c_2, byte[]> {

  @Nullable
  @Override
  public l_2<byte[]> transcode(@NonNull l_2<g4.c_2> toTranscode, @NonNull d_2 options) {
    // Data is read through a read-only view, so this transcoder cannot alter the GIF's source
    // buffer.
    ByteBuffer byteBuffer = toTranscode.get().a.a.a.e().asReadOnlyBuffer();
    AtomicReference bufferRef = p4.a_2.a;
    p4.a_2.b_2 safeArray;
    if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
      byte[] array = byteBuffer.array();
      int arrayOffset = byteBuffer.arrayOffset();
      int limit = byteBuffer.limit();
      safeArray = new p4.a_2.b_2(array, arrayOffset, limit);
    } else {
      safeArray = null;
    }
    byte[] data;
    // The backing array is used directly only when it covers the whole buffer; otherwise the bytes are copied.
    if (safeArray != null && safeArray.a == 0 && safeArray.b == safeArray.c.length) {
      data = byteBuffer.array();
    } else {
      // The copy starts at position 0 and spans the limit, so bytes before the buffer's position
      // are included, e.g. limit 1024 gives a 1024-byte array.
      ByteBuffer copy = byteBuffer.asReadOnlyBuffer();
      data = new byte[copy.limit()];
      ((Buffer) copy).position(0);
      copy.get(data);
    }
    return new d4.b_2(data);
  }
}
