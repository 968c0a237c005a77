/*
 * Describes which child screen the HOME tab should create: a category from 0 to 3, and whether it
 * is the file list or the folder screen. The SWITCH constants are the same objects as the SHOW
 * ones, so the two can't be told apart by identity. The REFRESH constants differ from them only in
 * files. newFragment builds a new fragment on each call.
 */
package app.pages;

import androidx.fragment.app.Fragment;

import app.activity.ImageFoldersFragment;
import app.audiofiles.AudioFilesFragment;
import app.screen.AudioFoldersFragment;
import app.sections.MediaFilesFragment;
import app.ui.holder.MainHomeVideosFilesFragment;
import app.videos.VideosFoldersFragment;
import home.categories.HomeCategoriesFragment;
import ui.folders.MediaFoldersFragment;

/**
 * The HOME tab's child screens: show and switch put up a category's folder screen, refresh its
 * file list (a folder chosen in it); ALL is the media category.
 */
public final class FragmentType {
    public static final FragmentType SHOW_ALL = new FragmentType(0, false);
    public static final FragmentType SHOW_IMAGES = new FragmentType(1, false);
    public static final FragmentType SHOW_VIDEOS = new FragmentType(2, false);
    public static final FragmentType SHOW_AUDIO = new FragmentType(3, false);
    public static final FragmentType SWITCH_ALL = SHOW_ALL;
    public static final FragmentType SWITCH_IMAGES = SHOW_IMAGES;
    public static final FragmentType SWITCH_VIDEOS = SHOW_VIDEOS;
    public static final FragmentType SWITCH_AUDIO = SHOW_AUDIO;
    public static final FragmentType REFRESH_ALL = new FragmentType(0, true);
    public static final FragmentType REFRESH_IMAGES = new FragmentType(1, true);
    public static final FragmentType REFRESH_VIDEOS = new FragmentType(2, true);
    public static final FragmentType REFRESH_AUDIO = new FragmentType(3, true);

    /** 0 media, 1 images, 2 videos, 3 audio. */
    public final int category;
    /** The folder's file list rather than the folder screen. */
    public final boolean files;

    /**
     * Private, so the twelve constants, which are eight distinct objects, are the only instances.
     */
    private FragmentType(int category, boolean files) {
        this.category = category;
        this.files = files;
    }

    /**
     * Categories 0, 1 and 2 map to their own screens; any other value, 3 included, gives the audio
     * screens. For example, REFRESH_VIDEOS (2, true) gives MainHomeVideosFilesFragment.
     */
    public Fragment newFragment() {
        switch (category) {
            case 0:
                return files ? new MediaFilesFragment() : new MediaFoldersFragment();
            case 1:
                return files ? new HomeCategoriesFragment() : new ImageFoldersFragment();
            case 2:
                return files ? new MainHomeVideosFilesFragment() : new VideosFoldersFragment();
            default:
                return files ? new AudioFilesFragment() : new AudioFoldersFragment();
        }
    }
}
