/*
 * Defines the content categories as shared constant instances. Each instance has a numeric id, a
 * Category, title and icon resources, and a folder-screen tag built from its id. ALL lists fifteen
 * entries, including a divider and a recent entry with no title or icon, while all holds the four
 * media categories. Instances are compared by identity, because the class does not override
 * equals.
 */
package app.home.content;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dravavel.fileall.R;

import app.core.Category;
import app.services.FragmentTag;

import java.util.Arrays;
import java.util.List;

public final class ContentType implements app.prefs.Playlist {

    /**
     * HOME has id 0 and 0 for both resources, which is not a valid Android resource id, so it has
     * no title or icon.
     */
    public static final ContentType HOME = new ContentType(0, Category.MEDIA, 0, 0);

    /** The idle state (nothing chosen yet, nothing shown) is the title-less HOME entry. */
    public static final ContentType IDLE = HOME;

    public static final ContentType MEDIA = new ContentType(101,
        Category.MEDIA, R.string.title_media, R.drawable.ic_media
    );

    public static final ContentType IMAGES = new ContentType(102,
        Category.IMAGES, R.string.title_images, R.drawable.ic_image
    );

    public static final ContentType VIDEOS = new ContentType(103,
        Category.VIDEOS, R.string.title_videos, R.drawable.ic_video
    );

    public static final ContentType AUDIO = new ContentType(104,
        Category.AUDIO, R.string.title_audio, R.drawable.ic_audio
    );

    /**
     * Every id in ALL is distinct (0, 1, 2, 100, 101 to 110 and 200), so every fragment tag
     * derived from these ids is distinct too.
     */
    public static final ContentType[] ALL = new ContentType[] {
        HOME,
        new ContentType(1, Category.QUICK, R.string.title_quick, R.drawable.ic_quick),
        new ContentType(2, Category.FAVORITES, R.string.title_favorites, R.drawable.ic_favorite),
        new ContentType(100, Category.DIVIDER, 0, 0),
        MEDIA, IMAGES, VIDEOS, AUDIO,
        new ContentType(105, Category.APPS, R.string.title_apps, R.drawable.ic_apps),
        new ContentType(106, Category.DOCUMENTS, R.string.title_documents, R.drawable.ic_document),
        new ContentType(107, Category.DOWNLOADS, R.string.title_downloads, R.drawable.ic_download),
        new ContentType(108, Category.GIF, R.string.title_gif, R.drawable.ic_gif),
        new ContentType(109, Category.PHOTOS, R.string.title_photos, R.drawable.ic_photo),
        new ContentType(110, Category.MUSIC, R.string.title_music, R.drawable.ic_music),
        new ContentType(200, Category.RECENT, 0, 0)
    };

    /** The four categories the HOME tab shows, each as a folder screen. */
    public static final List<ContentType> all = Arrays.asList(MEDIA, IMAGES, VIDEOS, AUDIO);

    public final int id;
    public final Category category;
    /** The tag of this category's folder screen in the HOME tab (read as page by Kotlin). */
    public final FragmentTag fragmentTag;
    /**
     * page holds the same FragmentTag instance as fragmentTag, not a second tag.
     */
    public final FragmentTag page;
    @StringRes public final int titleRes;
    @DrawableRes public final int iconRes;

    public ContentType(int id, Category category, int titleRes, int iconRes) {
        this.id = id;
        this.category = category;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        // The tag is built from the id alone; for example, MEDIA, with id 101, gets
        // "content_folders_101". Two instances sharing an id would therefore share a tag.
        this.fragmentTag = new FragmentTag("content_folders_" + id);
        this.page = fragmentTag;
    }

    /**
     * Implements the Playlist id by returning the numeric id unchanged.
     */
    @Override
    public int getId() {
        return id;
    }
}
