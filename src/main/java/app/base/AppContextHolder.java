/*
 * Pairs a Context, held by the base component, with an integer mode.
 */
package app.base;

import android.content.Context;

public final class AppContextHolder extends AbstractAppComponent {
	public final int mode;

	public AppContextHolder(Context context, int mode) {
		super(context);
		this.mode = mode;
	}
}
