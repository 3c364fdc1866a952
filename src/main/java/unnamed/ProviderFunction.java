package unnamed;

public interface ProviderFunction extends BaseFunction {
	/**
	 * Takes no arguments; the result is untyped, so callers must cast it.
	 */
	Object invoke();
}
