/*
 * Declares a measure scope that composes content for a slot id.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

import java.util.List;

public interface SubcomposeMeasureScope extends MeasureScope {
  List subcompose(Object slotId, kotlin.jvm.functions.Function2 content);
}
