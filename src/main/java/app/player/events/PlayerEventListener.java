/*
 * Declares the callbacks a FileListenerEntry receives for player changes: the track events carry a
 * CountViewModel, while the range, item, pair, seek, section and dual events carry FileNode and
 * DirectoryNode values.
 */
package app.player.events;

import app.files.DirectoryNode;
import app.files.FileNode;

import listener.FileListenerEntry;

import viewmodel.CountViewModel;

/**
 * Implementers must provide all twelve callbacks declared here, since none has a default body.
 */
public interface PlayerEventListener extends FileListenerEntry {
    void onTrackChanged(CountViewModel newQueue);

    void onTrackCleared(CountViewModel newQueue);

    void onRangeChanged(FileNode targetCacheNode, FileNode rangeEndNode, DirectoryNode rangeIndexNode);

    void onItemUpdated(FileNode fileItem, DirectoryNode directoryItem);

    void onRangeUpdated(FileNode originalSegment, FileNode destinationSegment, DirectoryNode orderedSet);

    void onPairChanged(DirectoryNode downloadState, DirectoryNode uploadState);

    void onSeekRequested(FileNode position, DirectoryNode segment);

    void onTrackRemoved(CountViewModel firstItem);

    void onSectionChanged(FileNode orderedIndexSet, FileNode currentIndexSet, DirectoryNode primaryItems);

    void onSectionRemoved(FileNode secondaryItems, FileNode primaryItemCount, DirectoryNode mediaState);

    void onDualChanged(FileNode currentItem, DirectoryNode dualQueue, FileNode dualCacheNode, DirectoryNode dualMode);

    void onSectionUpdated(FileNode segmentStartItem, FileNode secondarySegmentItem, DirectoryNode sectionMetadata);
}
