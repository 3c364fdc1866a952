/*
 * Callback contract for reacting to invalidated Compose recomposition scopes and to observed
 * values that change.
 */
package unnamed;

import androidx.compose.runtime.InvalidationResult;
import androidx.compose.runtime.RecomposeScopeImpl;

public interface InvalidationListener {
    InvalidationResult invalidate(RecomposeScopeImpl recomposeScope, Object instance);

    void onValueChanged(Object value);

    void onScopeInvalidated(RecomposeScopeImpl scope);
}
