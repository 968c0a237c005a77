/*
 * Reads a duration in milliseconds from MP4 box data in a ByteBuffer and caches the first positive
 * result. It parses a copy of the buffer, takes the first d6_2 box at the top level, then the
 * first e6_2 box inside it. The duration is M times 1000 divided by L.
 */
package util.task;

import com.google.android.gms.internal.ads.a6_2;
import com.google.android.gms.internal.ads.b6_2;
import com.google.android.gms.internal.ads.d6_2;
import com.google.android.gms.internal.ads.e6_2;
import com.google.android.gms.internal.ads.gf1;
import com.google.android.gms.internal.ads.jf1;
import com.google.android.gms.internal.ads.vs;
import com.google.android.gms.internal.ads.ws;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public final class Mp4DurationParser {
    // Cached once a positive value has been parsed.
    public long durationMs;

    public final long getDurationMs(ByteBuffer byteBuffer) {
        long cached = durationMs;
        // A positive cached value is returned without parsing. A result of 0 is never cached, so a
        // failed parse is retried on the next call.
        if (cached > 0L) {
            return cached;
        }
        try {
            // The duplicate shares the bytes but has its own position and limit, so flipping it
            // leaves the caller's buffer untouched. Flipping sets the limit to the current
            // position and the position to 0, so only the bytes written so far are parsed.
            ByteBuffer byteBufferDuplicate = byteBuffer.duplicate();
            ((Buffer) byteBufferDuplicate).flip();
            vs source = new vs(byteBufferDuplicate);
            gf1 file = new a6_2(source, ws.c);
            vs fileSource = file.B;
            ArrayList fileBoxes = file.F;
            // When B is set and C differs from gf1.G, boxes are iterated through jf1; otherwise
            // the already filled list F is used as it is.
            Iterator fileIterator = (fileSource != null && file.C != gf1.G ? new jf1(fileBoxes, file) : fileBoxes).iterator();
            e6_2 header;
            gf1 movie;
            while (true) {
                boolean hasNext = fileIterator.hasNext();
                header = null;
                if (!hasNext) {
                    movie = null;
                    break;
                }
                b6_2 box = (b6_2) fileIterator.next();
                if (box instanceof d6_2) {
                    movie = (d6_2) box;
                    break;
                }
            }
            // If no d6_2 box was found, movie is null and this line throws a NullPointerException
            // that the catch below turns into 0. A missing e6_2 ends the same way at the division.
            vs movieSource = movie.B;
            ArrayList movieBoxes = movie.F;
            Iterator movieIterator = (movieSource != null && movie.C != gf1.G ? new jf1(movieBoxes, movie) : movieBoxes).iterator();
            while (movieIterator.hasNext()) {
                b6_2 box = (b6_2) movieIterator.next();
                if (box instanceof e6_2) {
                    header = (e6_2) box;
                    break;
                }
            }
            // For example, M 90000 and L 600 give 90000 * 1000 / 600 = 150000 ms. Integer division
            // truncates, and the assignment caches the result.
            return durationMs = header.M * 1000L / header.L;
        } catch (IOException | RuntimeException e) {
            // Parse failures, a missing box and an ArithmeticException from L being 0 all return 0
            // and leave the cache empty.
            return 0L;
        }
    }
}
