/*
 * Constants in a fixed order. Inserting one shifts the ordinal of every later constant and changes
 * the order values() returns.
 */
package app.core;

/**
 * What a home content entry lists: the media kinds, the quick-access and favorites sections, the
 * app and file kinds, recent files, and the divider between sections.
 */
public enum Category {
    MEDIA, IMAGES, VIDEOS, AUDIO, QUICK, FAVORITES, DIVIDER, APPS, DOCUMENTS, DOWNLOADS, GIF, PHOTOS,
    MUSIC, RECENT
}
