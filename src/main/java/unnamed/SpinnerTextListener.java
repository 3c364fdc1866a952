package unnamed;

/** Told the text a CustomMaterialSpinner shows each time it changes. */
public interface SpinnerTextListener {
    void onTextChanged(String changedText);
}
