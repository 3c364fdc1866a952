package unnamed;

/**
 * Menu resource id.
 */
public abstract class UcropMenuIds {
  /**
   * A compile-time constant, so callers inline it and must be recompiled if it changes.
   */
  public static final int ucrop_menu_activity = 2131689474;
}
