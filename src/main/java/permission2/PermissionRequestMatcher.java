/*
 * Pairs a permission manager with a permission, both required to be non-null. matches rejects a
 * null other and otherwise leaves the comparison to Checks.sameRequest.
 */
package permission2;

import app.usecase.RequestMatcher;

import permission.Permission;

import permissions.PermissionManager;

import range.Checks;

public final class PermissionRequestMatcher implements RequestMatcher {
	public final PermissionManager manager;
	public final Permission permission;

	public PermissionRequestMatcher(PermissionManager permissionManager, Permission permission) {
		Checks.requireNonNull(permissionManager, "permissionManager");
		Checks.requireNonNull(permission, "permission");
		this.manager = permissionManager;
		this.permission = permission;
	}

	@Override
	public boolean matches(RequestMatcher other) {
		Checks.requireNonNull(other, "other");
		// Whatever sameRequest compares decides the result; this class adds no rule of its own.
		return Checks.sameRequest(this, other);
	}
}
