package unnamed;

/** The name the decompiled dagger factories give dagger's Factory (a javax.inject Provider). */
public interface Provider2<T> extends dagger.internal.Factory<T> {
}
