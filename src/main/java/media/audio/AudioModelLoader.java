package media.audio;

import app.storage.virtual.NoneFile;

import fa.d_2;

import java.io.File;

import n9.k_2;

import t9.g_2;
import t9.y_2;
import t9.z_2;

public final class AudioModelLoader implements z_2 {
    // 0 loads audio models, 1 loads plain files.
    public final int kind;

    public AudioModelLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean a(Object obj) {
        switch (kind) {
            case 0:
                // Casting first means a non-AudioModel input throws ClassCastException rather than
                // returning false.
                range.Checks.checkNotNullParameter((AudioModel) obj, "model");
                return true;
            case 1:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final y_2 b(Object obj, int width, int height, k_2 options) {
        switch (kind) {
            case 0: {
                AudioModel model = (AudioModel) obj;
                range.Checks.checkNotNullParameter(model, "model");
                range.Checks.checkNotNullParameter(options, "options");
                File file = model.file;
                range.Checks.checkNotNullParameter(file, "<this>");
                // The NoneFile placeholder has no content to read, so no load data is produced for
                // it and Glide falls through to other loaders.
                if (!range.Checks.areEqual(file, NoneFile.INSTANCE)) {
                    return new y_2(new d_2(model), new AudioBitmapFetcher(model, width, height));
                }
                return null;
            }
            case 1: {
                File file = (File) obj;
                // The file itself serves as the cache key.
                return new y_2(new d_2(file), new g_2(0, file));
            }
            default:
                return null;
        }
    }
}
