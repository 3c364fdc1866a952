package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/** A text field's label: the text it starts with, its hint and placeholder, and whether it is one line. */
class LabelType(
    val inputText: String = "",
    val hintText: String = "",
    val placeholder: String = "",
    val singleLine: Boolean = true
) {
    /** The text the field starts with (inputText). */
    val text: String
        get() = inputText
}

/** A text field's error: its text and whether it shows now (a Compose state, so the field redraws). */
class ErrorUIState(val errorText: String = "") {
    val errorState: MutableState<Boolean> = mutableStateOf(false)

    /** Whether the error shows (errorState). */
    val isError: MutableState<Boolean>
        get() = errorState
}

/**
 * What a TextFieldNormal shows and reports: its modifier, what to run on each accepted change and
 * when focus leaves, its label (inputState) and its error (errorState).
 */
class TextFieldUIState(
    val modifier: Modifier = Modifier,
    inputValueChange: (TextFieldValue) -> Unit = {},
    focusChange: (TextFieldValue) -> Unit = {},
    labelType: LabelType = LabelType(),
    errorUIState: ErrorUIState = ErrorUIState()
) {
    val onValueChange: (TextFieldValue) -> Unit = inputValueChange
    val onFocusLost: (TextFieldValue) -> Unit = focusChange
    val inputState: LabelType = labelType
    val errorState: ErrorUIState = errorUIState
}
