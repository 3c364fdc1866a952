/*
 * Defines positioning contracts for Compose layout: align maps two long values and a
 * LayoutDirection to a long, while the nested Vertical and Horizontal types each turn a size and
 * an available space into an int, the horizontal one also taking the direction. The Companion
 * singleton holds shared BiasAlignment instances for nine two-axis positions and three positions
 * on each single axis, so callers reuse these fixed objects instead of building new ones.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface Alignment {
  public interface Vertical {
    public int arrange(int size, int space);
  }

  public interface Horizontal {
    public int arrange(int size, int space, LayoutDirection layoutDirection);
  }

  public long align(long arg0, long arg1, LayoutDirection arg2);

  /**
   * Points at Companion.INSTANCE, so the constants and getters are reachable through either name.
   */
  public static final Companion COMPANION = Companion.INSTANCE;

  public static final class Companion {
    public static final Companion INSTANCE = new Companion();
    
    /**
     * The first argument follows the Start/Center/End part of each name and the second the
     * Top/Center/Bottom part, each -1, 0 or 1; BottomStart, for example, is (-1, 1).
     */
    public static final Alignment TopStart = new BiasAlignment(-1.0F, -1.0F);
    public static final Alignment TopCenter = new BiasAlignment(0.0F, -1.0F);
    public static final Alignment TopEnd = new BiasAlignment(1.0F, -1.0F);
    public static final Alignment CenterStart = new BiasAlignment(-1.0F, 0.0F);
    public static final Alignment CenterAlignment = new BiasAlignment(0.0F, 0.0F);
    public static final Alignment CenterEnd = new BiasAlignment(1.0F, 0.0F);
    public static final Alignment BottomStart = new BiasAlignment(-1.0F, 1.0F);
    public static final Alignment BottomCenter = new BiasAlignment(0.0F, 1.0F);
    public static final Alignment BottomEnd = new BiasAlignment(1.0F, 1.0F);
    public static final Alignment.Vertical Top = new BiasAlignment.Vertical(-1.0F);
    public static final Alignment.Vertical CenterVertically = new BiasAlignment.Vertical(0.0F);
    public static final Alignment.Vertical Bottom = new BiasAlignment.Vertical(1.0F);
    public static final Alignment.Horizontal Start = new BiasAlignment.Horizontal(-1.0F);
    public static final Alignment.Horizontal CenterHorizontally = new BiasAlignment.Horizontal(0.0F);
    public static final Alignment.Horizontal End = new BiasAlignment.Horizontal(1.0F);
    
    /**
     * Getters exist for only seven of the constants; the rest are read through the static fields.
     */
    public final Alignment getTopStart() {
      return TopStart;
    }
    
    public final Alignment getCenter() {
      return CenterAlignment;
    }
    
    public final Alignment.Horizontal getStart() {
      return Start;
    }
    
    public final Alignment.Vertical getTop() {
      return Top;
    }
    
    public final Alignment.Horizontal getEnd() {
      return End;
    }
    
    public final Alignment.Vertical getCenterVertically() {
      return CenterVertically;
    }
    
    public final Alignment.Horizontal getCenterHorizontally() {
      return CenterHorizontally;
    }
  }
}
