package app.image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * An {@link ResourceTranscoder} that copies the data behind a GIF drawable into a byte array.
 */
public class GifDrawableToBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

  @Nullable
  @Override
  public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode, @NonNull Options options) {
    // Data is read through a read-only view, so this transcoder cannot alter the GIF's source
    // buffer.
    ByteBuffer byteBuffer = toTranscode.get().getBuffer().asReadOnlyBuffer();
    ByteBuffer safeArray;
    if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
      byte[] array = byteBuffer.array();
      int arrayOffset = byteBuffer.arrayOffset();
      int limit = byteBuffer.limit();
      safeArray = byteBuffer;
    } else {
      safeArray = null;
    }
    byte[] data;
    // The backing array is used directly only when it covers the whole buffer; otherwise the bytes are copied.
    if (safeArray != null && safeArray.arrayOffset() == 0 && safeArray.limit() == safeArray.array().length) {
      data = byteBuffer.array();
    } else {
      // The copy starts at position 0 and spans the limit, so bytes before the buffer's position
      // are included, e.g. limit 1024 gives a 1024-byte array.
      ByteBuffer copy = byteBuffer.asReadOnlyBuffer();
      data = new byte[copy.limit()];
      ((Buffer) copy).position(0);
      copy.get(data);
    }
    return new BytesResource(data);
  }
}
