/*
 * Supplies a value source that tracks whether emoji loading has finished, creating it on first
 * need and caching it in state. While c.k() is true, createState returns a fixed true value when
 * loading is already done. Otherwise it returns a false mutable state and registers, through v, a
 * listener that sets that state true and replaces the cache with a true value, or with the
 * fallback on failure. While c.k() is false nothing is cached and getResult returns the fallback.
 */
package unnamed;

import androidx.emoji2.text.c;

/**
 * Holds a state that tells whether emoji support has finished loading.
 */
public final class CachedEmojiState implements ResultProvider {

    public ValueSource2 state = c.k() ? createState() : null;

    public static final void setState(CachedEmojiState holder, ValueSource2 value) {
        holder.state = value;
    }

    @Override
    public ValueSource2 getResult() {
        ValueSource2 cached = state;
        if (cached != null) {
            return cached;
        } else if (c.k()) {
            ValueSource2 created = createState();
            state = created;
            return created;
        } else {
            return FallbackFactory.create();
        }
    }

    public final ValueSource2 createState() {
        c emojiCompat = c.c();
        // Load state 1: loading has already succeeded
        if (emojiCompat.g() == 1) {
            return new BooleanValue(true);
        } else {
            // Callers keep this mutable object, so the listener must set it as well as the cache;
            // after success the cache holds a separate fixed true value.
            final ValueAccessor initialized = MutableStates.mutableStateOf(Boolean.FALSE, null, 2, null);
            c.f initializedListener = new c.f() {
                @Override
                public void b() {
                    initialized.setValue(Boolean.TRUE);
                    setState(CachedEmojiState.this, new BooleanValue(true));
                }

                @Override
                public void a(Throwable throwable) {
                    // On failure only the cache changes, so a caller still holding the returned
                    // state keeps seeing false.
                    setState(CachedEmojiState.this, FallbackFactory.create());
                }
            };
            emojiCompat.v(initializedListener);
            return initialized;
        }
    }
}
