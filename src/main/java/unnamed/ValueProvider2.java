/*
 * Supplies a LibraryLoadErrorHandler on demand through its single get method.
 */
package unnamed;

public interface ValueProvider2 {
	
	LibraryLoadErrorHandler get();

	
}
