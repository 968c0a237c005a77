// Stand-in for ExoPlayer's WavHeaderReader.ChunkHeader (private in exoplayer-core 2.19.1), which the
// app's copy of the WAV header reader (app.util3.FileUtils.findChunk/isWavFile) uses.
package wav;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/** A RIFF chunk header: a four-byte id and a little-endian size. */
public final class ChunkHeader {
    public static final int SIZE_IN_BYTES = 8;

    public final int id;
    public final long size;

    public ChunkHeader(int id, long size) {
        this.id = id;
        this.size = size;
    }

    /** Peeks the next chunk header into scratch (at least 8 bytes) without advancing the read position. */
    public static ChunkHeader peek(ExtractorInput input, ParsableByteArray scratch) throws IOException {
        input.peekFully(scratch.getData(), 0, SIZE_IN_BYTES);
        scratch.setPosition(0);
        int id = scratch.readInt();
        long size = scratch.readLittleEndianUnsignedInt();
        return new ChunkHeader(id, size);
    }
}
