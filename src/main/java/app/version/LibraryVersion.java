/*
 * Immutable value that pairs a library name with a version string. Both are required, and
 * equality, hashing and the text form are built from the two.
 */
package app.version;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String str, String str2) {
        // Rejects a null name first, then a null version, each with its own message.
        if (str == null) {
            throw new NullPointerException("Null libraryName");
        } else if (str2 != null) {
            this.libraryName = str;
            this.version = str2;
        } else {
            throw new NullPointerException("Null version");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            if (!this.libraryName.equals(libraryVersion.libraryName) || !this.version.equals(libraryVersion.version)) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the name's hash with XOR and multiplication by 1000003, then XORs in the version's
        // hash, so swapping the two strings usually gives a different hash.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        // For example, name "a" and version "1" print as LibraryVersion{libraryName=a, version=1}.
        return new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version=").append(this.version).append("}").toString();
    }
}
