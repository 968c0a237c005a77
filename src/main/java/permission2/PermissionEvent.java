/*
 * Carries a request code; the matcher is only checked for null and is not kept.
 */
package permission2;

import app.usecase.Event;

import range.Checks;

public final class PermissionEvent implements Event {
	public final int requestCode;

	public PermissionEvent(PermissionRequestMatcher request, int requestCode) {
		this.requestCode = requestCode;
		Checks.requireNonNull(request, "request");
	}
}
