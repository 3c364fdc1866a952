package unnamed;

import androidx.compose.ui.layout.SubcomposeMeasureScope;

import java.util.List;

public interface o26 extends SubcomposeMeasureScope {
  /**
   * Returns a raw List, so element types are unchecked.
   */
  List subcompose(Object slotId, kotlin.jvm.functions.Function2 content);
}
