package permission;

import android.Manifest;

import app.state4.ErrorFactory;

import compat.VersionCheck;

/**
 * The system permissions the app works with.
 */
public final class Permissions {
	/** @param value expected {@link android.Manifest.permission} value. */
	public Permissions(final String value) {
		// The value is stored as given; nothing checks it against the manifest constants.
		this.value = value;
	}

	public final String value;

	/**
	 * Shared error factory for this group, created with the arguments 12 and 0.
	 */
	public static final ErrorFactory errors = new ErrorFactory(12, 0);

	public static final Permissions
			writeExternalStorage = new Permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
			, readExternalStorage = new Permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
			, manageExternalStorage;
	public static final Permissions readMediaImages, readMediaVideo, readMediaAudio;
	public static final Permissions postNotifications;

	static {
		// All entries are built whatever the SDK level; sdkInt is read but not used to skip any.
		int sdkInt = VersionCheck.sdkInt;
		manageExternalStorage = new Permissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
		readMediaImages = new Permissions(Manifest.permission.READ_MEDIA_IMAGES);
		readMediaVideo = new Permissions(Manifest.permission.READ_MEDIA_VIDEO);
		readMediaAudio = new Permissions(Manifest.permission.READ_MEDIA_AUDIO);
		postNotifications = new Permissions(Manifest.permission.POST_NOTIFICATIONS);
	}

	/**
	 * The storage group's permission, whose result MainActivity hands to the group state.
	 */
	public static final Permissions group = writeExternalStorage;
	/**
	 * Granted from the system settings screen, not by a runtime request, so a runtime result for
	 * it is ignored.
	 */
	public static final Permissions unhandled = manageExternalStorage;

	/**
	 * Listed after the static block, so every entry is already assigned when the array is filled.
	 */
	public static final Permissions[] all = {
			writeExternalStorage,
			readExternalStorage,
			manageExternalStorage,
			readMediaImages,
			readMediaVideo,
			readMediaAudio,
			postNotifications
	};
}
