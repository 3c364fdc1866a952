/*
 * Singleton result provider that forwards getResult to a replaceable static delegate, which is
 * initially a CachedEmojiState.
 */
package unnamed;

public final class DefaultSourceProvider implements ResultProvider {
	public static ResultProvider delegate = new CachedEmojiState();

    public final static DefaultSourceProvider INSTANCE = new DefaultSourceProvider();

	public final static int $stable = 8;

	@Override
	public ValueSource2 getResult() {
        return delegate.getResult();
    }
}
