package app.viewmodel;

import androidx.lifecycle.w0;

/**
 * Common parent for view models; adds nothing beyond w0.
 */
public abstract class BaseViewModel extends w0 {
}
