/*
 * Abstract type extending c and implementing ResultMapper, adding no members.
 */
package unnamed;

public abstract class AbstractComposeModifierNode extends androidx.compose.ui.b.c implements ResultMapper {}
