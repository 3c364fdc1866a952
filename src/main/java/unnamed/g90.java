package unnamed;

import java.util.NoSuchElementException;

public final class g90 extends kotlin.collections.CharIterator {
    public final int b;
    public boolean c;
    public int d;
    public final int a;

    public g90(char first, char last, int step) {
        this.a = step;
        this.b = last;
        boolean z = true;
        // The range is empty when step > 0 and first > last, or step <= 0 and first < last.
        // hasNext is then false from the start.
        if (step <= 0 ? m03.h(first, last) < 0 : m03.h(first, last) > 0) {
            z = false;
        }
        this.c = z;
        this.d = !z ? last : first;
    }

    @Override
    public boolean hasNext() {
        return this.c;
    }

    @Override
    public char nextChar() {
        int value = this.d;
        // Iteration stops only when the value equals last. For example, 'a' to 'e' with step 2
        // yields a, c, e.
        if (value == this.b) {
            if (this.c) {
                this.c = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.d += this.a;
        }
        return (char) value;
    }
}
