package com.dravavel.fileall.suite.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.ByteArrayInputStream;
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
import vector.SvgDocument;

/** Glide runs the app's module: album art loads through AudioModelLoader, SVG files become pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppGlideModuleTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void glideRegistersTheAlbumArtLoaderAndSvgDecoding() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new FileOutputStream(new File(tmp.getRoot(), "song.mp3")).close();
        AudioModel model = new AudioModel(new LocalDirectory(tmp.getRoot(), true).getChild("song.mp3"));

        Registry registry = Glide.get(context).getRegistry();

        assertTrue(registry.getModelLoaders(model).get(0) instanceof AudioModelLoader);
        assertTrue(registry.getRegisteredResourceClasses(File.class, Object.class, PictureDrawable.class)
                .contains(SvgDocument.class));
    }

    @Test
    public void svgIsDrawnAtItsDeclaredSize() throws Exception {
        String svg = "<svg xmlns='http://www.w3.org/2000/svg' width='24' height='12' viewBox='0 0 48 24'>"
                + "<g fill='#f00'><path d='M0 0 h48 v24 z'/><circle cx='4' cy='4' r='2'/></g></svg>";

        SvgDocument document = new decoding.SvgLoaderFactory()
                .decode(new ByteArrayInputStream(svg.getBytes()), 0, 0, null).get();
        PictureDrawable drawable = new vector.SvgDrawableTranscoder()
                .transcode(new com.bumptech.glide.load.resource.SimpleResource<>(document), null).get();

        assertEquals(2, document.shapeCount());
        assertEquals(24, drawable.getIntrinsicWidth());
        assertEquals(12, drawable.getIntrinsicHeight());
    }
}
