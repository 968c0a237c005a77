package presenter;

import kotlin.jvm.internal.Lambda;

import app.bridge.InfoAudioFragment;
import app.component.InfoFileFragment;
import app.folderinfo.FolderInfoFragment;
import app.ui.listeners.BaseFragment;
import app.ui.scope.InfoVideoFragment;

import info.ImageInfoFragment;

import kotlin.jvm.functions.Function0;

/**
 * Function0 keyed by type: 0 gives ImageInfoFragment, 1 InfoVideoFragment, 2 InfoAudioFragment, 3
 * FolderInfoFragment, and 4 or any other value InfoFileFragment. The TYPE_ names point at the same
 * five instances, not copies. Every invoke builds a new fragment.
 */
public final class PresenterFactory extends Lambda implements Function0 {

    public static final PresenterFactory IMAGE_INFO = new PresenterFactory(0);
    public static final PresenterFactory VIDEO_INFO = new PresenterFactory(1);
    public static final PresenterFactory AUDIO_INFO = new PresenterFactory(2);
    public static final PresenterFactory FOLDER_INFO = new PresenterFactory(3);
    public static final PresenterFactory FILE_INFO = new PresenterFactory(4);
    // The names InfoActivity picks by, the same five kinds in order: image, video (AudioItem),
    // audio (Linkable), folder, any other file.
    public static final PresenterFactory TYPE_HOME = IMAGE_INFO;
    public static final PresenterFactory TYPE_FILES = VIDEO_INFO;
    public static final PresenterFactory TYPE_MEDIA = AUDIO_INFO;
    public static final PresenterFactory TYPE_TOOLS = FOLDER_INFO;
    public static final PresenterFactory TYPE_SETTINGS = FILE_INFO;

    public final int type;

    @Override
    public final Object invoke() {
        // Only type 0 is handled here; every other type, known or not, goes to createPresenter.
        switch (this.type) {
            case 2:
                return createPresenter();
            case 1:
                return createPresenter();
            case 3:
                return createPresenter();
            case 4:
                return createPresenter();
            case 0:
                return new ImageInfoFragment();
            default:
                return createPresenter();
        }
    }

    /**
     * Its default covers 4 and unknown values. It also covers 0, so a direct call on IMAGE_INFO
     * gives an InfoFileFragment, not the ImageInfoFragment that invoke returns.
     */
    public final BaseFragment createPresenter() {
        switch (this.type) {
            case 2:
                return new InfoAudioFragment();
            case 1:
                return new InfoVideoFragment();
            case 3:
                return new FolderInfoFragment();
            default:
                return new InfoFileFragment();
        }
    }

    public PresenterFactory(int i) {
        // 0 is the function's arity; the int argument is the type.
        super(0);
        this.type = i;
    }
}
