/*
 * Builds Glide from the test application and inspects its registry instead of loading an image.
 * This shows that the app's module was applied.
 */
package com.dravavel.fileall.suite.glide;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.files.LocalDirectory;
import media.audio.AudioModel;
import media.audio.AudioModelLoader;
import com.caverock.androidsvg.SVG;

/** Glide runs the app's module: album art loads through AudioModelLoader, SVG files decode through androidsvg. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppGlideModuleTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void glideRegistersTheAlbumArtLoaderAndSvgDecoding() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An empty file is enough, because the registry is only asked which loaders and decoders
        // apply.
        new FileOutputStream(new File(tmp.getRoot(), "song.mp3")).close();
        AudioModel model = new AudioModel(new LocalDirectory(tmp.getRoot(), true).getChild("song.mp3"));

        Registry registry = Glide.get(context).getRegistry();

        // The app's loader is expected first among the loaders for AudioModel, so Glide tries it
        // before any other.
        assertTrue(registry.getModelLoaders(model).get(0) instanceof AudioModelLoader);
        // SVG listed as a resource class between File and PictureDrawable means a File-to-SVG
        // decoder and an SVG-to-PictureDrawable transcoder are both registered.
        assertTrue(registry.getRegisteredResourceClasses(File.class, Object.class, PictureDrawable.class)
                .contains(SVG.class));
    }
}
