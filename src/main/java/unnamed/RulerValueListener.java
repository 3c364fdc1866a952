package unnamed;

/**
 * Told by a RulerValuePicker about its value: each change while it scrolls, and the value it
 * settles on.
 */
public interface RulerValueListener {
    void onValueSelected(int value);

    void onValueChanged(int value);
}
