/*
 * A zero-argument function that builds a SpannableString of text with the highlight drawn bold and
 * in a fixed opaque color. TextSegment wraps it in a lazy holder, so it runs on first read.
 */
package text.styled;

import kotlin.jvm.internal.Lambda;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import kotlin.jvm.functions.Function0;

public final class StyledText extends Lambda implements Function0 {
	public final CharSequence text;
	public final TextSegment segment;
	public final CharSequence highlight;

	public StyledText(String text, TextSegment segment, String highlight) {
		super(0);
		this.text = text;
		this.segment = segment;
		this.highlight = highlight;
	}

	@Override
	public final Object invoke() {
		var spannable = SpannableString.valueOf(text);
		// Covers segment.start up to start plus the highlight's length, so start 4 with "abc"
		// marks indices 4 to 6.
		spannable.setSpan(new ForegroundColorSpan(0xff2288ff), segment.start, segment.start + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new StyleSpan(Typeface.BOLD), segment.start, segment.start + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;
	}
}
