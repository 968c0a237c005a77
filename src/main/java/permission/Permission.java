package permission;

import android.content.pm.PackageManager;

import range.Checks;

public final class Permission {
	public final Permissions id;
	/** -1 until a state is known. */
	public int state;

	/**
	 * Rejects a null id; state starts unknown, so isGranted stays false until set.
	 */
	public Permission(final Permissions id) {
		Checks.checkNotNullParameter(id, "id");
		this.id = id;
		state = -1;
	}

	/**
	 * Only PackageManager.PERMISSION_GRANTED counts; the unknown state -1 is not granted.
	 */
	public final boolean isGranted() {
		return state == PackageManager.PERMISSION_GRANTED;
	}

	/** isGranted, as the home folder lists ask which permissions are still to request. */
	public final boolean isActive() {
		return isGranted();
	}

	/** isGranted, as the FILE tab asks whether its screen can list files. */
	public final boolean isValid() {
		return isGranted();
	}

	/**
	 * Equality and hashing use only id, so two permissions differ by state yet compare equal.
	 */
	@Override
	public final boolean equals(final Object other) {
		if (this == other)
			return true;
		if (!(other instanceof Permission)){
			return false;
		}

		Permission lhs = this;
		Permission rhs = (Permission) other;
		if (!Checks.areEqual(lhs.id, rhs.id)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		var hash = id.hashCode();
		return hash;
	}

	@Override
	public final String toString() {
		var str = "Permission";
		str += "(id="+ id +")";
		return str;
	}
}
