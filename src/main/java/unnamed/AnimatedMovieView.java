/*
 * View contract that extends BaseView and adds no methods of its own.
 */
package unnamed;

public interface AnimatedMovieView extends BaseView {
}
