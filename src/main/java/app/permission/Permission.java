/*
 * Immutable value holding a permission name, whether it was granted, and whether a rationale
 * should be shown. Equality, hash and text form all use all three fields.
 */
package app.permission;

public final class Permission {
    public final boolean granted;
    public final String name;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRationale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match, so only another Permission can be equal.
        if (obj == null || Permission.class != obj.getClass()) {
            return false;
        }
        Permission permission = (Permission) obj;
        if (this.granted != permission.granted || this.shouldShowRequestPermissionRationale != permission.shouldShowRequestPermissionRationale) {
            return false;
        }
        // Name is compared last with equals, so a null name on this side throws
        // NullPointerException.
        return this.name.equals(permission.name);
    }

    @Override
    public final int hashCode() {
        // Each flag adds 1 or 0. For name hash h with granted true and no rationale, the result is
        // (h*31+1)*31+0.
        return ((this.name.hashCode() * 31) + (this.granted ? 1 : 0)) * 31 + (this.shouldShowRequestPermissionRationale ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "Permission{name='" + this.name + "', granted=" + this.granted + ", shouldShowRequestPermissionRationale=" + this.shouldShowRequestPermissionRationale + "}";
    }
}
