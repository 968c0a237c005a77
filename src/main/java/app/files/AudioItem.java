package app.files;

import filemeta.AudioInfo;

public interface AudioItem extends Node {

    /**
     * Stores the audio info for this item; getAudioInfo may return null until this is set.
     */
    void setAudioInfo(AudioInfo audioInfo);
    /**
     * @return the {@link AudioInfo} or {@code null}
     */
    AudioInfo getAudioInfo();
}
