/*
 * Four fixed category instances. Because equals is not overridden, any other MediaCategory built
 * elsewhere matches none of them.
 */
package app.category;

/**
 * The media categories the ALL tab lists; each opens the HOME tab with its content type.
 * Compared by identity.
 */
public final class MediaCategory {
    public static final MediaCategory MEDIA = new MediaCategory();
    public static final MediaCategory IMAGES = new MediaCategory();
    public static final MediaCategory VIDEOS = new MediaCategory();
    public static final MediaCategory AUDIO = new MediaCategory();
}
