/*
 * Holds an immutable pair of library name and version, both required to be non-null. Equality,
 * hashing and the text form all depend on the two strings, so pairs can be compared and kept in
 * hash sets such as those LibraryVersionSummary formats.
 */
package app.libraries;

import app.badge.ParcelUtils;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // Rejecting null here lets equals, hashCode and toString use both fields without checks.
        if(libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if(version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        boolean equal = true;
        if(obj == this) {
            return true;
        }
        if(!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        String otherName = libraryVersion.libraryName;
        if(!this.libraryName.equals(otherName)) {
            return false;
        }
        if(!this.version.equals(libraryVersion.version)) {
            equal = false;
        }
        return equal;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Both string hashes are combined with the multiplier 1000003. Equal pairs therefore give
        // equal hashes, and swapping name and version usually changes the result.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // ParcelUtils.buildString receives the builder, the version and the closing brace to
        // finish the text.
        return ParcelUtils.buildString(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}");
    }
}
