/*
 * Callback interface notified with an int offset when a value changes.
 */
package unnamed;

public interface ValueListener
{
	void onValueChanged( int offset );
}
