/*
 * Glide ModelLoader that serves one of two model types, chosen by kind. Kind 0 turns an AudioModel
 * into load data backed by an AudioBitmapFetcher of the requested size. Kind 1 wraps a File in
 * load data backed by g_2. In both cases the model object itself becomes the ObjectKey used as the
 * cache key.
 */
package media.audio;

import app.storage.virtual.NoneFile;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

import t9.g_2;

public final class AudioModelLoader implements ModelLoader {
    // 0 loads audio models, 1 loads plain files.
    public final int kind;

    public AudioModelLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean handles(Object obj) {
        // Kind 0 casts the model, so a non-AudioModel throws ClassCastException instead of
        // returning false. Kind 1 accepts any model, and every other kind accepts none.
        switch (kind) {
            case 0:
                range.Checks.checkNotNullParameter((AudioModel) obj, "model");
                return true;
            case 1:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int width, int height, Options options) {
        switch (kind) {
            case 0: {
                AudioModel model = (AudioModel) obj;
                range.Checks.checkNotNullParameter(model, "model");
                range.Checks.checkNotNullParameter(options, "options");
                File file = model.file;
                range.Checks.checkNotNullParameter(file, "<this>");
                // A file equal to NoneFile.INSTANCE yields null, which tells Glide this loader has
                // no data for that model.
                if (!range.Checks.areEqual(file, NoneFile.INSTANCE)) {
                    return new ModelLoader.LoadData(new ObjectKey(model), new AudioBitmapFetcher(model, width, height));
                }
                return null;
            }
            case 1: {
                // Kind 1 ignores width, height and options; only the File goes into the key and
                // the fetcher.
                File file = (File) obj;
                return new ModelLoader.LoadData(new ObjectKey(file), new g_2(0, file));
            }
            default:
                return null;
        }
    }
}
