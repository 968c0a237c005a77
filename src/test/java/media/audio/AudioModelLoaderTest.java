/*
 * Checks AudioModelLoader.buildLoadData. For an AudioModel over a file path, it gives load data
 * keyed by ObjectKey of the model, with a fetcher whose data class is Bitmap. For a model over
 * NoneFile.INSTANCE, it gives null.
 */
package media.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

import app.files.LocalFile;
import app.storage.virtual.NoneFile;

import org.junit.Test;

/** Album art: an audio file's model loads its art as a bitmap; the placeholder file loads nothing. */
public class AudioModelLoaderTest {
    @Test
    public void audioFileGetsBitmapLoadKeyedByItsModelAndPlaceholderNone() {
        AudioModelLoader loader = new AudioModelLoader(0);
        AudioModel song = new AudioModel(new LocalFile(new File("/sdcard/Music/song.mp3")));

        // Glide's ObjectKey compares the wrapped object with equals, so the source key matches one
        // built from this same model.
        ModelLoader.LoadData data = loader.buildLoadData(song, 96, 96, new Options());

        assertEquals(new ObjectKey(song), data.sourceKey);
        assertEquals(Bitmap.class, data.fetcher.getDataClass());
        assertNull(loader.buildLoadData(new AudioModel(new LocalFile(NoneFile.INSTANCE)), 96, 96, new Options()));
    }
}
