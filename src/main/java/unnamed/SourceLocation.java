/*
 * Immutable value naming a place in a source file: a line number, an offset and length, the file
 * name and a package hash. equals and hashCode both cover all five fields, in the same order, so
 * equal locations hash alike and the class works as a map key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Represents a source location. */
public final class SourceLocation {
    public final int lineNumber;
    public final int offset;
    public final int length;
    public final String sourceFile;
    public final int packageHash;

    public SourceLocation(int lineNumber, int offset, int length, String sourceFile, int packageHash) {
        this.lineNumber = lineNumber;
        this.offset = offset;
        this.length = length;
        this.sourceFile = sourceFile;
        this.packageHash = packageHash;
    }

    public final int getLength() {
        return length;
    }

    public final int getLineNumber() {
        return lineNumber;
    }

    public final int getOffset() {
        return offset;
    }

    public final String getSourceFile() {
        return sourceFile;
    }

    /**
     * Compares fields one by one and returns at the first difference; sourceFile goes through
     * Intrinsics.areEqual, so two null file names count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SourceLocation)) {
            return false;
        } else {
            SourceLocation other = (SourceLocation) o;
            if (this.lineNumber != other.lineNumber) {
                return false;
            } else if (this.offset != other.offset) {
                return false;
            } else if (this.length != other.length) {
                return false;
            } else if (!Intrinsics.areEqual(this.sourceFile, other.sourceFile)) {
                return false;
            } else {
                return this.packageHash == other.packageHash;
            }
        }
    }

    @Override
    public int hashCode() {
        byte prime = 31;
        int result = Integer.hashCode(this.lineNumber);
        result = ((result * prime + Integer.hashCode(this.offset)) * prime + Integer.hashCode(this.length)) * prime;
        int sourceFileHash = 0;
        String sourceFile = this.sourceFile;
        if (sourceFile != null) {
            sourceFileHash = sourceFile.hashCode();
        }
        return (result + sourceFileHash) * prime + Integer.hashCode(this.packageHash);
    }

    /**
     * Prints every field, packageHash included, although packageHash has no getter.
     */
    @Override
    public String toString() {
        return "SourceLocation(lineNumber=" + this.lineNumber + ", offset=" + this.offset + ", length=" + this.length + ", sourceFile=" + this.sourceFile + ", packageHash=" + this.packageHash + ")";
    }
}
