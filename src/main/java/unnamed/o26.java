package unnamed;

import androidx.compose.ui.layout.e;

import java.util.List;

public interface o26 extends e {
  /**
   * Returns a raw List, so element types are unchecked.
   */
  List C0(Object slotId, sc2 content);
}
