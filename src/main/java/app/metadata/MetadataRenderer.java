/*
 * Turns a stream's metadata samples into player metadata updates. render reads and decodes one
 * sample at a time into a single pending slot, flattening entries that wrap further metadata. It
 * publishes the item once playback reaches its time, through the looper's handler or inline when
 * no looper was given. Publishing merges the entries into the player's metadata and queues
 * listener events. Times are kept relative to streamOffsetUs, which onStreamChanged sets along
 * with the decoder.
 */
package app.metadata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.checks.FileUtils;
import app.decoder.MetadataDecoder;
import app.files2.ValueHolder;
import app.platform.Util;
import app.playback.ListenerSet;
import app.playback.RendererCapabilities;
import app.player.BaseRenderer;
import app.player.ComponentListener;
import app.player.Format;
import app.player.MediaMetadata;
import app.player.MediaMetadataBuilder;
import app.player.PlayerImpl;
import app.playerevents.PlayerEvent;

import exoplayer.compat.DefaultPlayerHelper;

import java.util.ArrayList;
import java.util.Objects;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {

    /**
     * Holds at most one decoded item waiting for its time, and reading pauses while it is set.
     */
    public Metadata pendingMetadata;
    public MetadataDecoder decoder;
    /**
     * Taken from the last format read and stamped onto each sample buffer's timeUs.
     */
    public long subsampleOffsetUs;
    public final MetadataBuffer buffer;
    public final ComponentListener owner;
    public boolean outputEnded;
    public final MetadataDecoders decoderFactory;
    public boolean inputEnded;
    public final Handler handler;
    /**
     * Starts at the unset sentinel and takes the offset of each stream change. toStreamTime
     * rejects the sentinel.
     */
    public long streamOffsetUs;

    public MetadataRenderer(ComponentListener owner, Looper looper) {

        super(5);
        DefaultPlayerHelper factory = MetadataDecoders.decoderFactory;
        this.owner = owner;
        Handler handler;
        if (looper == null) {
            handler = null;
        } else {
            int sdkInt = Util.SDK_INT;
            handler = new Handler(looper, this);
        }

        this.handler = handler;
        this.decoderFactory = factory;
        this.buffer = new MetadataBuffer();
        this.streamOffsetUs = -9223372036854775807L;
    }

    @Override
    public final String getName() {
        return "MetadataRenderer";
    }

    @Override
    public final boolean handleMessage(Message message) {

        if ( message.what == 0 ) {

            this.publishMetadata((Metadata)message.obj);
            return true;
        }
        // Only message 0, which render posts, is expected. Any other what value is an error.
        throw new IllegalStateException();
    }

    @Override
    public final boolean isEnded() {
        return this.outputEnded;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void onDisable() {
        this.pendingMetadata = null;
        // With the decoder dropped and the offset reset, a new stream change must come before any
        // further rendering.
        this.decoder = null;
        this.streamOffsetUs = -9223372036854775807L;
    }

    @Override
    public final void onPositionReset(boolean b, long l) {
        // A seek discards the pending item and clears both end flags, so reading resumes from the
        // new position.
        this.pendingMetadata = null;
        this.inputEnded = false;
        this.outputEnded = false;
    }

    @Override
    public final void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs) {


        this.decoder = ((DefaultPlayerHelper)this.decoderFactory).createDecoder(formats[0]);
        Metadata metadata = this.pendingMetadata;
        if ( metadata != null ) {
            // rebase the pending metadata time onto the new stream offset
            long presentationTimeUs = metadata.presentationTimeUs;
            // Example: an old offset of 1000, a pending time of 500 and a new offset of 300 give
            // 1000 + 500 - 300 = 1200. That is the same absolute time of 1500, now measured from
            // the new offset.
            long adjustedTimeUs = this.streamOffsetUs + presentationTimeUs - offsetUs;
            if ( presentationTimeUs != adjustedTimeUs ) {
                metadata = new Metadata(adjustedTimeUs, metadata.entries);
            }

            this.pendingMetadata = metadata;
        }
        this.streamOffsetUs = offsetUs;
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {

        int n;
        // The loop repeats while something was published, so several items that are already due go
        // out in one render call.
        do {
            boolean inputEnded = this.inputEnded;
            n = 0;
            // A new sample is read only when the pending slot is empty and the end of input has
            // not been seen.
            if (!inputEnded && this.pendingMetadata == null) {
                MetadataBuffer buffer = this.buffer;
                buffer.clear();
                ValueHolder holder = formatHolder;
                holder.clear();
                int result = this.readSource(holder, buffer, 0);
                if (result == -4) {
                    // a sample was read; flag 4 marks the end of the stream
                    if (buffer.hasFlag(4)) {
                        this.inputEnded = true;
                    } else {
                        buffer.timeUs = this.subsampleOffsetUs;
                        buffer.flip();
                        MetadataDecoder decoder = this.decoder;
                        int sdkInt = Util.SDK_INT;
                        Metadata decoded = decoder.decode(buffer);
                        if (decoded != null) {
                            ArrayList entries = new ArrayList(decoded.entries.length);
                            this.decodeEntries(decoded, entries);
                            // If flattening leaves no entries, nothing becomes pending and the
                            // sample is dropped.
                            if (!entries.isEmpty()) {
                                // The time is stored in stream time: a sample time of 3000 with an
                                // offset of 1000 gives 2000.
                                this.pendingMetadata = new Metadata(this.toStreamTime(buffer.sampleTimeUs), (MetadataEntry[]) entries.toArray(new MetadataEntry[0]));
                            }
                        }
                    }
                } else if (result == -5) {
                    // a format was read
                    Format format = (Format) holder.value;
                    format.getClass();
                    this.subsampleOffsetUs = format.subsampleOffsetUs;
                }
            }
            Metadata pending = this.pendingMetadata;
            // With pending at 2000 and an offset of 1000, position 2500 (stream time 1500) keeps
            // it waiting, while position 3000 (stream time 2000) publishes it.
            if (pending != null && pending.presentationTimeUs <= this.toStreamTime(positionUs)) {
                Metadata published = this.pendingMetadata;
                Handler handler = this.handler;
                if (handler != null) {
                    handler.obtainMessage(0, published).sendToTarget();
                } else {
                    this.publishMetadata(published);
                }

                // Clearing the slot lets the next pass read another sample.
                this.pendingMetadata = null;
                n = 1;
            }
            // Output ends only once input has ended and nothing is left pending.
            if (this.inputEnded && this.pendingMetadata == null) {
                this.outputEnded = true;
            }
        } while (n != 0);
    }

    @Override
    public final int supportsFormat(Format format) {

        // A metadata type scores 4 with cryptoType 0 and 2 with any other crypto type. Any other
        // type scores 0, and the other two capability fields are 0.
        int result = ((DefaultPlayerHelper)this.decoderFactory).isMetadataMimeType(format) ? (format.cryptoType == 0 ? 4:2) : 0;
        return RendererCapabilities.create(result, 0, 0);
    }

    /**
     * Flattens depth first and keeps order: entries [A, W, D], where W decodes to [B, C], yield
     * [A, B, C, D]. A wrapped entry whose decode returns null contributes nothing.
     */
    public final void decodeEntries(Metadata metadata, ArrayList arrayList) {
        int i = 0;
        while(true) {
            if (i >= metadata.getEntryCount()) {
                return;
            }

            MetadataEntry entry = metadata.getEntry(i);
            Format format = entry.getFormat();
            DefaultPlayerHelper factory;
            // entries wrapping other metadata are decoded recursively
            if (format != null && (factory = (DefaultPlayerHelper)this.decoderFactory).isMetadataMimeType(format)) {
                MetadataDecoder wrappedDecoder = factory.createDecoder(format);
                byte[] rawData = entry.getRawData();
                Objects.requireNonNull(rawData);
                // Overwrites the shared sample buffer, whose outer decode has already returned by
                // this point.
                MetadataBuffer buffer = this.buffer;
                buffer.clear();
                buffer.ensureSpaceForWrite(rawData.length);
                buffer.data.put(rawData);
                buffer.flip();
                Metadata decoded = wrappedDecoder.decode(buffer);
                if (decoded != null) {
                    this.decodeEntries(decoded, arrayList);
                }
            } else {
                arrayList.add(entry);
            }
            ++i;
        }
    }

    public final long toStreamTime(long l) {
        // Neither the time nor the stream offset may be the unset sentinel. For example, 5000 with
        // an offset of 2000 gives 3000.
        FileUtils.checkArgument(l != -9223372036854775807L);
        FileUtils.checkArgument(this.streamOffsetUs != -9223372036854775807L);
        return l - this.streamOffsetUs;
    }

    public final void publishMetadata(Metadata metadata) {

        ComponentListener owner = this.owner;
        PlayerImpl playerImpl = owner.player;
        MediaMetadata baseMetadata = playerImpl.baseMetadata;
        baseMetadata.getClass();
        MediaMetadataBuilder builder = new MediaMetadataBuilder(baseMetadata);
        int index = 0;
        while(true) {
            if (index >= metadata.getEntryCount()) {
                playerImpl.baseMetadata = new MediaMetadata(builder);
                MediaMetadata updated = playerImpl.buildMediaMetadata();
                boolean equals = updated.equals(playerImpl.mediaMetadata);
                ListenerSet listeners = playerImpl.listeners;
                // Listeners hear of a metadata change only when the rebuilt value differs from the
                // current one. The raw-metadata event is queued on every call.
                if (!equals) {
                    playerImpl.mediaMetadata = updated;
                    listeners.queueEvent(14, new PlayerEvent(17, owner));
                }

                listeners.queueEvent(28, new PlayerEvent(18, metadata));
                listeners.flushEvents();
                return;
            }

            metadata.getEntry(index).populate(builder);
            ++index;
        }
    }
}
