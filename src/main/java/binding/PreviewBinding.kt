package binding

/**
 * The video page's views as ChangeHandler kind 15 names them: its player view (controls), play sign
 * (playIcon) and preview (thumbnail).
 */
typealias PreviewBinding = VideoViewerBinding
