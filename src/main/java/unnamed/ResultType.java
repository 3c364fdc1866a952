/*
 * Value type pairing a required name with an optional alias; equality and hashing use both, while
 * toString gives only the name. UNKNOWN is a shared instance with no alias. Decoder declares a
 * reader of fixed length that builds a ResultType from bytes at an offset.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResultType {
    public final String name;
    public final String alias;
    /**
     * Equals any other ResultType named "UNKNOWN" that has a null alias, not just itself.
     */
    public static final ResultType UNKNOWN = new ResultType("UNKNOWN", (String) null);
    public static final ResultType.Companion Companion = new ResultType.Companion((DefaultConstructorMarker) null);

    public ResultType(String name, String alias) {
        Intrinsics.checkNotNullParameter(name, "name");

        this.name = name;

        this.alias = alias;
    }

    public final String getName() {
        return this.name;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ResultType)) {
            return false;
        } else {
            ResultType otherType = (ResultType) other;
            if (!Intrinsics.areEqual(this.name, otherType.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.alias, otherType.alias)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Matches equals: the name's hash times 31, plus the alias hash, or plus 0 for a null
        // alias.
        int result = this.name.hashCode() * 31;
        String alias = this.alias;
        result += alias != null ? alias.hashCode() : 0;
        return result;
    }


    @Override
    public String toString() {
        // Two types that differ only by alias print the same text.
        return this.name;
    }

    public static interface Decoder {

        int getLength();

        ResultType decode(byte[] data, int offset);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
