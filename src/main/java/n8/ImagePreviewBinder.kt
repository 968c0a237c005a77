/*
 * Type aliases that let code use the video viewer's adapter, view model and item types under the
 * ImagePreview names.
 */
package n8

/**
 * The video page's playback-state observer (ChangeHandler kind 15) under its shrunk names: its target
 * is the page's component (host.fragment the page, host.controller the viewer's player side), the
 * page's view model and its video item.
 */
typealias ImagePreviewBinder = ui.viewer.VideoViewerAdapter
typealias ImagePreviewViewModel = ui.viewer.model.VideoViewerViewModel
typealias ImagePreviewItem = videoviewer.VideoViewerItem
