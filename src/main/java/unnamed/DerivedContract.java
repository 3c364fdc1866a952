/*
 * Marker interface that extends BaseContract and declares nothing else.
 */
package unnamed;

public interface DerivedContract extends BaseContract {}
