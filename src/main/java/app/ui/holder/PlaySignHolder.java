/*
 * List-row holder for video items that adds a play-sign image and fills in media info that is
 * loaded lazily. bindAd detaches adObserver from the previous info LiveData. It then shows info
 * the item already has, or requests info from the fragment's view model and observes it on the
 * fragment's lifecycle. showAd stores the info only if the item had none, clears cached names and
 * refreshes. When the list item is RESOLUTION, it also rebuilds the label. updateLabel formats
 * width × height for RESOLUTION and sends each other known ListItem to the base label.
 */
package app.ui.holder;

import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.fileall.R;

import java.util.ArrayList;

import action.ListenerOwner;

import common.ImageLoader;

import app.filelist.ui.HomeComponent;
import app.filelist.ui.ViewMode;

import app.state4.ErrorFactory;

import app.filelist3.BaseFileListFragment;
import filelist.BaseSignHolder;

import app.files.AudioItem;

import file.list.VideoFileItem;

import filemeta.AudioInfo;

import mode.ListItem;

import app.file2.ChangeHandler;

import app.state5.ToggleCounterState;

import views.ViewFinder;

public abstract class PlaySignHolder extends BaseSignHolder {
	public final ImageView		playSign;
	public       ToggleCounterState	adBinding;
	public final ChangeHandler	adObserver;

	public PlaySignHolder(RecyclerView rv, HomeComponent host, ViewMode mode) {
		super(rv, host, mode);
		this.playSign = (ImageView) ViewFinder.findView(this, R.id.playSignView);
		// One observer per holder is reused across binds, so it can be removed from whichever
		// LiveData it was last attached to.
		this.adObserver = new ChangeHandler(11, this);
		range.Checks.checkNotNullParameter(rv, "parent");
		range.Checks.checkNotNullParameter(host, "context");
		ImageLoader.setup(this.playSign);
	}

	// Lets the label action fall back to the base label.
	public static final void callSuperUpdateLabel(PlaySignHolder holder) {
		holder.superUpdateLabel();
	}

	@Override
	public final void bindAd() {
		super.bindAd();
		final ToggleCounterState toggleCounterState = this.adBinding;
		ChangeHandler changeHandler = this.adObserver;
		// Detaching first stops a request made for the previously bound item from reaching this
		// recycled holder.
		if (toggleCounterState != null) {
			final LiveData mutableLiveData = toggleCounterState.liveData;
			if (mutableLiveData != null) {
				mutableLiveData.removeObserver(changeHandler);
			}
		}
		// The bound item must be a VideoFileItem wrapping an AudioItem, or these casts throw
		// ClassCastException.
		AudioItem audioFile = (AudioItem) ((VideoFileItem) getItem()).item;
		if (audioFile.getAudioInfo() == null) {
			HomeComponent holder = host;
			final ToggleCounterState n = ((BaseFileListFragment) holder.getScreen()).getViewModel().loadAudioInfo(audioFile);
			BaseFileListFragment baseFileListFragment = (BaseFileListFragment) holder.getScreen();
			n.liveData.observe(baseFileListFragment, changeHandler);
			// Kept so that the next bindAd can detach from this request.
			this.adBinding = n;
		} else {
			final AudioInfo audioInfo = audioFile.getAudioInfo();
			range.Checks.checkNotNull(audioInfo);
			showAd(audioInfo);
		}
		refresh();
	}

	@Override
	public final ArrayList getViews() {
		final ArrayList list = super.getViews();
		list.add(this.playSign);
		return list;
	}

	@Override
	public final void updateLabel() {
		ListItem listItem = ((BaseFileListFragment) host.getScreen()).getViewModel().getListItem();
		// Every case except RESOLUTION runs this action, which falls back to the base label.
		final ListenerOwner adBack = new ListenerOwner(22, this);
		ErrorFactory folderAd = ListItem.Companion;
		if (range.Checks.areEqual(listItem, ListItem.DATE)) {
			adBack.run();
		} else if (range.Checks.areEqual(listItem, ListItem.SIZE)) {
			adBack.run();
		} else if (range.Checks.areEqual(listItem, ListItem.TYPE)) {
			adBack.run();
		} else if (range.Checks.areEqual(listItem, ListItem.NAME)) {
			adBack.run();
		} else if (range.Checks.areEqual(listItem, ListItem.PATH)) {
			adBack.run();
		} else if (range.Checks.areEqual(listItem, ListItem.RESOLUTION)) {
			VideoFileItem videoFile = (VideoFileItem) getItem();
			// The label is cached on the item. With info 1920 by 1080 it becomes "1920 × 1080",
			// with hair spaces around the sign. Without info, the placeholder "..." is cached and
			// stays until showAd clears it.
			if (videoFile.adLabel == null) {
				AudioInfo videoInfo = videoFile.info;
				videoFile.adLabel = (videoInfo != null ? videoInfo.width + "\u200a×\u200a" + videoInfo.height : "...");
			}
			String async = videoFile.adLabel;
			labelView.setText(async);
		} else if (range.Checks.areEqual(listItem, ListItem.DURATION)) {
			adBack.run();
		} else {
			// A ListItem that matches none of the cases throws the exception built by
			// ListItem.Companion.create().
			throw folderAd.create();
		}
	}

	public final void showAd(AudioInfo audioInfo) {
		VideoFileItem audioFile = (VideoFileItem) getItem();
		// If the item already had info, setInfoIfAbsent is false and nothing changes.
		if (audioFile.setInfoIfAbsent(audioInfo)) {
			audioFile.cachedName = null;
			audioFile.clearCachedName();
			refresh();
			ListItem listItem = ((BaseFileListFragment) host.getScreen()).getViewModel().getListItem();
			ErrorFactory folderAd = ListItem.Companion;
			if (range.Checks.areEqual(listItem, ListItem.DATE)) {
				return;
			}
			if (range.Checks.areEqual(listItem, ListItem.SIZE)) {
				return;
			}
			if (range.Checks.areEqual(listItem, ListItem.TYPE)) {
				 return;
			}
			if (range.Checks.areEqual(listItem, ListItem.NAME)) {
				 return;
			}
			if (range.Checks.areEqual(listItem, ListItem.PATH)) {
				 return;
			}
			if (range.Checks.areEqual(listItem, ListItem.RESOLUTION)) {
				// Dropping the cached label makes updateLabel rebuild it from the new info instead
				// of keeping a cached "...".
				audioFile.adLabel = null;
				updateLabel();
				return;
			}
			if (range.Checks.areEqual(listItem, ListItem.DURATION)) {
				 return;
			}
			throw folderAd.create();
		}
	}

	private void superUpdateLabel() {
		super.updateLabel();
	}
}
