/*
 * Reads bit fields from a byte array in one of four layouts chosen by mode. In mode 2 the reader
 * works most-significant-bit first: bytePos is the byte offset, bitPos the bit offset and limit
 * the byte count. Modes 1 and 3 keep the byte offset in bitPos, the bit offset in limit and the
 * byte count in bytePos, and they skip a 3 byte that follows two zero bytes. Mode 0 shares that
 * layout but reads least-significant-bit first, and its readBit, readBits and skipBits do not
 * skip. Methods that never switch on mode, such as byteAlign, readBytes, bitsLeft and
 * setPositionBits, use the mode 2 layout.
 */
package app.media2;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

// the meaning of bitPos, bytePos and limit depends on mode
public final class BitReader {
    public byte[] data;
    public int bitPos;
    public int bytePos;
    public int limit;
    public int mode; // 0, 1, 2 or 3

    /**
     * Uses the mode 1/3 layout and adds a byte for each prevention byte the field crosses.
     * Example: at byte 0 bit 5 with 10 bits, wholeBytes is 1 and endBit is 5+10-8=7, so the field
     * ends in byte 1 at bit 7. It is readable if byte 1 lies below the limit; ending exactly at
     * the limit is allowed only when endBit is 0.
     */
    public final boolean canReadBits(int numBits) {
        int index = this.bitPos;
        int wholeBytes = numBits / 8;
        int end = index + wholeBytes;
        int endBit = this.limit + numBits - wholeBytes * 8;
        if (endBit > 7) {
            end++;
            endBit -= 8;
        }
        while (++index <= end && end < this.bytePos) {
            if (isEmulationPrevention(index)) {
                end++;
                index += 2;
            }
        }
        int byteLimit = this.bytePos;
        return end < byteLimit ? true : end != byteLimit ? false : endBit == 0;
    }

    /**
     * Counts leading zeros with readBit, then restores bitPos and limit so nothing is consumed. n
     * zeros mean the whole code needs 2n+1 bits from the start. Running out of bytes while
     * counting returns false.
     */
    public final boolean canReadExpGolomb() {
        int savedBitPos = this.bitPos;
        int savedLimit = this.limit;
        int leadingZeros = 0;
        while (this.bitPos < this.bytePos && !readBit()) {
            leadingZeros++;
        }
        boolean reachedEnd = this.bitPos == this.bytePos;
        this.bitPos = savedBitPos;
        this.limit = savedLimit;
        return reachedEnd ? false : canReadBits((leadingZeros * 2) + 1);
    }

    /**
     * A valid position runs from 0 up to the byte limit, and the limit itself is allowed only at
     * bit offset 0. Mode 2 checks bytePos against limit; the other modes check bitPos against
     * bytePos. A failure goes through Assertions.checkState.
     */
    public final void checkInvariant() {
        boolean valid = true;
        switch (this.mode) {
            case 2: {
                int position = this.bytePos;
                if (position < 0 || (position >= this.limit && (position != this.limit || this.bitPos != 0))) {
                    valid = false;
                }
                Assertions.checkState(valid);
                return;
            }
            default: {
                int position = this.bitPos;
                if (position < 0 || (position >= this.bytePos && (position != this.bytePos || this.limit != 0))) {
                    valid = false;
                }
                Assertions.checkState(valid);
                return;
            }
        }
    }

    /**
     * Mode 2 fields: with limit 10, bytePos 3 and bitPos 2 this gives 7*8-2=54.
     */
    public final int bitsLeft() {
        return ((this.limit - this.bytePos) * 8) - this.bitPos;
    }

    /**
     * Does nothing when already aligned; otherwise it drops the rest of the partial byte.
     */
    public final void byteAlign() {
        if (this.bitPos == 0) {
            return;
        }
        this.bitPos = 0;
        this.bytePos++;
        checkInvariant();
    }

    /**
     * Mode 0 combines its byte index bitPos with its bit offset limit. Every other mode uses
     * bytePos*8+bitPos.
     */
    public final int getBitPosition() {
        switch (this.mode) {
            case 0: {
                return this.bitPos * 8 + this.limit;
            }
            default: {
                return this.bytePos * 8 + this.bitPos;
            }
        }
    }

    public final int getBytePosition() {
        boolean aligned = this.bitPos == 0;
        Assertions.checkState(aligned);
        return this.bytePos;
    }

    /**
     * Each branch masks its result to numBits bits with the final unsigned shift.
     */
    public final int readBits(int numBits) {
        switch (this.mode) {
            case 0: {
                // The first byte supplies bits from offset limit upward into the low end of the
                // value, and later bytes fill the higher bits. Example: limit 3 and numBits 7 take
                // 5 bits from the first byte, OR in the next byte shifted left by 5, then mask to
                // 7 bits.
                int index = this.bitPos;
                int read = Math.min(numBits, 8 - this.limit);
                int next = index + 1;
                int value = (this.data[index] & 0xff) >> this.limit & 255 >> 8 - read;
                while (read < numBits) {
                    value |= (this.data[next] & 0xff) << read;
                    read += 8;
                    next++;
                }
                this.skipBits(numBits);
                return value & -1 >>> 32 - numBits;
            }
            case 2: {
                int value = 0;
                if (numBits == 0) {
                    return 0;
                }
                // bitPos is advanced first, and each full byte it passes is shifted left by the
                // bits still owed. Example: bitPos 6 and numBits 4 make bitPos 10. The last 2 bits
                // of the current byte land at shift 2, and the next byte's top 2 bits arrive
                // through the shift right by 6.
                this.bitPos += numBits;
                int shift;
                while ((shift = this.bitPos) > 8) {
                    this.bitPos = shift -= 8;
                    value |= (this.data[this.bytePos++] & 255) << shift;
                }
                int index = this.bytePos;
                value = (value | (this.data[index] & 255) >> 8 - shift) & -1 >>> 32 - numBits;
                // Landing exactly on a byte boundary moves to the next byte and resets the bit
                // offset to 0.
                if (shift == 8) {
                    this.bitPos = 0;
                    this.bytePos = index + 1;
                }
                this.checkInvariant();
                return value;
            }
            default: {
                int value = 0;
                // Same steps as mode 2, but the byte index lives in bitPos and the bit offset in
                // limit. Each move to a new byte also steps over a following prevention byte.
                this.limit += numBits;
                int shift;
                while ((shift = this.limit) > 8) {
                    this.limit = shift -= 8;
                    int index = this.bitPos;
                    int current = this.data[index];
                    this.bitPos = index + (this.isEmulationPrevention(index + 1) ? 2 : 1);
                    value |= (current & 255) << shift;
                }
                int index = this.bitPos;
                value = (value | (this.data[index] & 255) >> 8 - shift) & -1 >>> 32 - numBits;
                if (shift == 8) {
                    this.limit = 0;
                    this.bitPos = index + (this.isEmulationPrevention(index + 1) ? 2 : 1);
                }
                this.checkInvariant();
                return value;
            }
        }
    }

    /**
     * Uses the mode 2 layout. Each whole output byte joins the tail of the current byte with the
     * head of the next. The trailing numBits & 7 bits go into the top of the last output byte,
     * whose low bits are kept. When numBits is a multiple of 8 it returns before checkInvariant
     * runs.
     */
    public final void readBytes(byte[] buffer, int numBits) {
        int wholeBytes = numBits >> 3;
        for (int i = 0; i < wholeBytes; ++i) {
            byte[] source = this.data;
            int index = this.bytePos;
            int next = this.bytePos = index + 1;
            byte current = source[index];
            int shift = this.bitPos;
            byte high = buffer[i] = (byte) (current << shift);
            buffer[i] = (byte) ((0xff & source[next]) >> 8 - shift | high);
        }
        int remainingBits = numBits & 7;
        if (remainingBits == 0) {
            return;
        }
        byte masked = buffer[wholeBytes] &= 255 >> remainingBits;
        int shift = this.bitPos;
        if (shift + remainingBits > 8) {
            buffer[wholeBytes] = (byte) (masked | (this.data[this.bytePos++] & 0xff) << shift);
            this.bitPos = shift - 8;
        }
        int newBitPos = this.bitPos + remainingBits;
        this.bitPos = newBitPos;
        int index = this.bytePos;
        buffer[wholeBytes] = (byte) ((byte) ((0xff & this.data[index]) >> 8 - newBitPos << 8 - remainingBits) | buffer[wholeBytes]);
        if (newBitPos == 8) {
            this.bitPos = 0;
            this.bytePos = index + 1;
        }
        this.checkInvariant();
    }

    /**
     * Modes 2, 1 and 3 test bits from the most significant end; mode 0 tests from the least
     * significant.
     */
    public final boolean readBit() {
        switch (this.mode) {
            case 2: {
                boolean set = (this.data[this.bytePos] & 128 >> this.bitPos) != 0;
                this.skipBit();
                return set;
            }
            case 0: {
                boolean set = ((this.data[this.bitPos] & 255) >> this.limit & 1) == 1;
                this.skipBits(1);
                return set;
            }
            default: {
                boolean set = (this.data[this.bitPos] & 128 >> this.limit) != 0;
                this.skipBit();
                return set;
            }
        }
    }

    /**
     * Requires byte alignment in the mode 2 layout and copies length raw bytes without emulation
     * handling.
     */
    public final void readAlignedBytes(byte[] buffer, int length) {
        boolean aligned = this.bitPos == 0;
        Assertions.checkState(aligned);
        System.arraycopy(this.data, this.bytePos, buffer, 0, length);
        this.bytePos += length;
        this.checkInvariant();
    }

    /**
     * Maps the unsigned code by parity: 0 to 0, 1 to 1, 2 to -1, 3 to 2, 4 to -2.
     */
    public final int readSignedExpGolomb() {
        int value = this.readUnsignedExpGolomb();
        int sign = value % 2 == 0 ? -1 : 1;
        return (value + 1) / 2 * sign;
    }

    /**
     * Counts zeros up to the first 1 bit, then reads that many more bits. For 00101, the two zeros
     * give base 3 and the bits 01 add 1, so the result is 4.
     */
    public final int readUnsignedExpGolomb() {
        int leadingZeros = 0;
        while (!this.readBit()) {
            ++leadingZeros;
        }
        int base = (1 << leadingZeros) - 1;
        int value = base;
        if (leadingZeros > 0) {
            value = base + this.readBits(leadingZeros);
        }
        return value;
    }

    /**
     * Sets only the mode 2 fields and leaves mode unchanged.
     */
    public final void reset(int limit, byte[] data) {
        this.data = data;
        this.bitPos = 0;
        this.bytePos = 0;
        this.limit = limit;
    }

    public final void resetFrom(ParsableByteArray cursor) {
        this.reset(cursor.limit(), cursor.getData());
        // The array's byte position times 8 puts the reader on that byte's boundary.
        this.setPositionBits(cursor.getPosition() * 8);
    }

    /**
     * Splits a bit index in the mode 2 layout: 13 gives bytePos 1 and bitPos 5.
     */
    public final void setPositionBits(int position) {
        this.bytePos = position / 8;
        this.bitPos = position - this.bytePos * 8;
        this.checkInvariant();
    }

    public final void skipBits(int numBits) {
        switch (this.mode) {
            case 2: {
                int bytes = numBits / 8;
                this.bytePos += bytes;
                this.bitPos += numBits - bytes * 8;
                if (this.bitPos > 7) {
                    ++this.bytePos;
                    this.bitPos -= 8;
                }
                this.checkInvariant();
                return;
            }
            case 0: {
                int bytes = numBits / 8;
                this.bitPos += bytes;
                this.limit += numBits - bytes * 8;
                if (this.limit > 7) {
                    ++this.bitPos;
                    this.limit -= 8;
                }
                this.checkInvariant();
                return;
            }
        }
        // Modes 1 and 3 move the byte index first, then walk each byte they passed. Every
        // prevention byte found pushes the end one byte further.
        int oldPos = this.bitPos;
        int bytes = numBits / 8;
        this.bitPos = oldPos + bytes;
        this.limit += numBits - bytes * 8;
        if (this.limit > 7) {
            ++this.bitPos;
            this.limit -= 8;
        }
        int index = oldPos;
        while (true) {
            index++;
            if (index > this.bitPos) {
                break;
            }
            if (this.isEmulationPrevention(index)) {
                ++this.bitPos;
                index += 2;
            }
        }
        this.checkInvariant();
    }

    public final void skipBit() {
        switch (this.mode) {
            case 2: {
                if (++this.bitPos == 8) {
                    this.bitPos = 0;
                    ++this.bytePos;
                }
                this.checkInvariant();
                return;
            }
            default: {
                // In every mode other than 2, crossing a byte boundary here also steps over a
                // prevention byte.
                if (++this.limit == 8) {
                    this.limit = 0;
                    this.bitPos += (this.isEmulationPrevention(this.bitPos + 1) ? 2 : 1);
                }
                this.checkInvariant();
                return;
            }
        }
    }

    /**
     * Uses the mode 2 layout and requires byte alignment.
     */
    public final void skipBytes(int length) {
        boolean aligned = this.bitPos == 0;
        Assertions.checkState(aligned);
        this.bytePos += length;
        this.checkInvariant();
    }

    /**
     * Uses bytePos as the limit, as the mode 1/3 layout does. It needs two earlier bytes, so
     * indexes 0 and 1 never match.
     */
    public final boolean isEmulationPrevention(int index) {
        boolean prevention = index >= 2 && index < this.bytePos && this.data[index] == 3 && this.data[index - 2] == 0 && this.data[index - 1] == 0;
        return prevention;
    }

    /**
     * Mode 2 stores the array length as limit. Any other mode stores it in bytePos, where its
     * layout keeps the limit. Both start at position 0.
     */
    public BitReader(byte[] data, int mode) {
        this.mode = mode;
        this.data = data;
        if (mode != 2) {
            this.bytePos = data.length;
            return;
        }
        this.limit = data.length;
    }

    /**
     * Mode 3 reader over data from offset up to limit, with the invariant checked straight away.
     */
    public BitReader(byte[] data, int offset, int limit) {
        this.mode = 3;
        this.data = data;
        this.bitPos = offset;
        this.bytePos = limit;
        this.limit = 0;
        this.checkInvariant();
    }

    public BitReader(int limit, byte[] data) {
        this.mode = 2;
        this.data = data;
        this.limit = limit;
    }

    /**
     * Allocates 2*bitPos-1 bytes, so bitPos must be at least 1. In this layout bytePos acts as the
     * limit.
     */
    public BitReader(int bytePos, int bitPos) {
        this.mode = 1;
        this.bytePos = bytePos;
        this.bitPos = bitPos;
        this.data = new byte[bitPos * 2 - 1];
        this.limit = 0;
    }

    /**
     * An empty mode 2 reader, to be filled through reset or resetFrom.
     */
    public BitReader() {
        this.mode = 2;
        this.data = Util.EMPTY_BYTE_ARRAY;
    }
}
