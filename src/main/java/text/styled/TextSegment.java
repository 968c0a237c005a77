package text.styled;

import kotlin.Lazy;

import range.Checks;

public final class TextSegment {
	public final int start;
	public final Lazy styled;
	/** The styled text, as the file rows read it. */
	public final Lazy styledText;

	/**
	 * Styling is deferred: the spannable is built only when styled is first read.
	 */
	public TextSegment(String text, String highlight, int start) {
		Checks.checkNotNullParameter(text, "text");
		this.start = start;
		this.styled = Checks.lazy(new StyledText(text, this, highlight));
		this.styledText = this.styled;
	}
}
