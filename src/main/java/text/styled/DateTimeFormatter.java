/*
 * Formats a Date as the device's locale date format, one space, then its time format. Both formats
 * are built lazily from the stored Context on first use and then reused for later calls.
 */
package text.styled;

import android.content.Context;

import java.text.DateFormat;
import java.util.Date;

import kotlin.Lazy;

import range.Checks;

public final class DateTimeFormatter {
	public final Context context;

	public DateTimeFormatter(Context context) {
		this.context = context;
		this.timeFormat = Checks.lazy(() -> {
			return android.text.format.DateFormat.getTimeFormat(this.context);
		});
		this.dateFormat = Checks.lazy(() -> {
			return android.text.format.DateFormat.getDateFormat(this.context);
		});
	}

	public final Lazy timeFormat;

	public final Lazy dateFormat;

	/**
	 * Delegates to format with no change.
	 */
	public final String format2(final Date date) {
		return format(date);
	}

	public final String format(final Date $DateTime) {
		return ((DateFormat) this.dateFormat.getValue()).format($DateTime) +" "+ ((DateFormat) this.timeFormat.getValue()).format($DateTime);
	}
}
