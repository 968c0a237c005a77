/*
 * Base class for components that keep an Android Context. Its static helper passes an exception to
 * the app-wide crash reporter.
 */
package app.base;

import android.app.Application;
import android.content.Context;

import com.dravavel.fileall.FileAll;

import core.App;

import app.injection.CrashReporter;

public abstract class AbstractAppComponent {
	/**
	 * Set once at construction; subclasses pass it through super.
	 */
	public final Context context;

	public AbstractAppComponent(Context context) {
		this.context = context;
	}

	public static void reportError(Exception $E) {
		Application application = FileAll.instance;
		// Resolves the lazily created reporter before handing it the error.
		((CrashReporter) App.get().crashReporter.getValue()).report($E);
	}
}
