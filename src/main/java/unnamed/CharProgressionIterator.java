/*
 * Iterates chars from first toward last by a signed step. It holds the next value as an int and
 * stops after returning exactly last.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class CharProgressionIterator extends kotlin.collections.CharIterator {
    public final int finalElement;
    public boolean hasNext;
    public int next;
    public final int step;

    public CharProgressionIterator(char first, char last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean z = true;
        // The range is empty when a positive step starts above last or a non-positive step starts
        // below it. An empty iterator parks next at last, so nextChar then throws.
        if (step <= 0 ? Intrinsics.compare(first, last) < 0 : Intrinsics.compare(first, last) > 0) {
            z = false;
        }
        this.hasNext = z;
        this.next = !z ? last : first;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public char nextChar() {
        int value = this.next;
        // Termination relies on equality with last, so last must be reachable from first in whole
        // steps. For example, 'a' to 'e' by 2 yields a, c, e.
        if (value == this.finalElement) {
            if (this.hasNext) {
                this.hasNext = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next += this.step;
        }
        return (char) value;
    }
}
