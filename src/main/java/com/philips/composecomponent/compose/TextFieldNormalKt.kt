/*
 * Draws a single-line or multi-line Material text field whose text, hint, placeholder, error state
 * and callbacks come from a TextFieldUIState, with the error message shown beneath it.
 * TextFieldNormal keeps local state for focus, the current text and password visibility. GetLabel
 * uses the focus and text state to choose the label style. visualTransformation uses the keyboard
 * type and visibility to decide whether input is masked. An error flag that turns true moves focus
 * to the field through a LaunchedEffect, and losing focus passes the last accepted text to
 * onFocusLost.
 */
package com.philips.composecomponent.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp
import unnamed.R
import unnamed.TextFieldUIState
import unnamed.appFontFamily
import unnamed.defaultLabelColor
import unnamed.defaultTextFieldColors
import unnamed.defaultTextStyle
import unnamed.errorStartPadding
import unnamed.errorTopSpacing
import unnamed.fieldBottomPadding
import unnamed.focusedLabelStyle
import unnamed.iconSize
import unnamed.textFieldBackgroundColor

/*
* @Param textFieldUIState holds the text, hint, placeholder, error state and callbacks of the field.
* @Param colors is used to set the colors of the text field.
* @Param capitalization is used to set the keyboard capitalization.
* @Param keyboardType is used to set the keyboard input type; a password type shows the visibility toggle.
* @Param maxLength limits the length of the input, -1 means no limit.
* @Param textStyle is used to set the style of the input text.
* */
@Composable
fun TextFieldNormal(
    textFieldUIState: TextFieldUIState,
    colors: TextFieldColors = defaultTextFieldColors(),
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    keyboardType: KeyboardType = KeyboardType.Text,
    maxLength: Int = -1,
    textStyle: TextStyle = defaultTextStyle
) {
    // The field attaches this requester through the focusRequester modifier below, and the
    // LaunchedEffect at the end uses it to move focus to the field when an error appears.
    val focusRequester = FocusRequester()
    val focus = LocalFocusManager.current
    // Updated only by onFocusChanged; it picks the label style and lets the focus handler spot a
    // focused-to-unfocused change.
    var isFocused by remember {
        mutableStateOf(false)
    }
    // The remember has no key, so the text is read from inputState.text on first composition only;
    // after that, only accepted edits in onValueChange change it.
    var textState by remember {
        mutableStateOf(
            TextFieldValue(
                text = textFieldUIState.inputState.text
            )
        )
    }
    // rememberSaveable keeps the show or hide choice across activity recreation, unlike the plain
    // remember values above.
    var isPasswordVisible by rememberSaveable {
        mutableStateOf(false)
    }

    Column {
        Box(
            modifier = Modifier
                .background(
                    color = textFieldBackgroundColor,
                    shape = RoundedCornerShape(
                        size = dimensionResource(id = R.dimen._4sdp)
                    )
                )
                .padding(
                    bottom = dimensionResource(id = fieldBottomPadding)
                )
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Edits over the limit are dropped entirely: with maxLength 5, typing a sixth
            // character gives length 6 > 5, so textState and the caller keep the five-character
            // text. With -1 every edit is accepted, and with 0 only an empty value is.
            TextField(
                value = textState,
                onValueChange = {
                    if (maxLength == -1 || it.text.length <= maxLength) {
                        // Local state is set before the callback, so the field shows the accepted
                        // value even if the caller does not store it.
                        textState = it
                        textFieldUIState.onValueChange.invoke(it)
                    }
                },
                modifier = textFieldUIState.modifier
                    .onFocusChanged { focusState ->
                        val wasFocused = isFocused
                        // The previous value is read before this write; without that, a loss of
                        // focus could not be told apart from a field that was never focused.
                        isFocused = focusState.isFocused
                        // This fires when the field goes from focused to not focused, including
                        // when the Done action clears focus. It passes the last
                        // accepted text.
                        if (wasFocused && !isFocused) {
                            textFieldUIState.onFocusLost.invoke(textState)
                        }
                    }
                    .focusRequester(focusRequester),
                singleLine = textFieldUIState.inputState.singleLine,
                label = {
                    GetLabel(
                        hintText = textFieldUIState.inputState.hintText,
                        isFocused = isFocused,
                        inputText = textState,
                        isError = textFieldUIState.errorState.isError.value
                    )
                },
                textStyle = textStyle,
                placeholder = {
                    Text(text = textFieldUIState.inputState.placeholder)
                },
                trailingIcon = {
                    if (keyboardType == KeyboardType.Password) {
                        // The icon follows the current visibility state and is drawn only for the
                        // Password keyboard type.
                        val image = if (isPasswordVisible) {
                            R.drawable.ic_visibility_on
                        } else {
                            R.drawable.ic_visibility_off
                        }
                        // Flipping the flag recomposes the field, and visualTransformation then
                        // switches between masked and plain text.
                        IconButton(onClick = {
                            isPasswordVisible = !isPasswordVisible
                        }) {
                            Icon(
                                painter = painterResource(
                                    id = image
                                ),
                                contentDescription = null,
                                modifier = Modifier.size(size = dimensionResource(id = iconSize))
                            )
                        }
                    }
                },
                visualTransformation = visualTransformation(
                    keyboardType = keyboardType,
                    isPasswordVisible = isPasswordVisible
                ),
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = capitalization,
                    autoCorrectEnabled = false,
                    keyboardType = keyboardType,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focus.clearFocus(force = true)
                    }
                ),
                colors = colors,
                isError = textFieldUIState.errorState.isError.value
            )
        }
        // Placed after the Box, so the message sits below the field's rounded background rather
        // than inside it.
        ShowError(
            isError = textFieldUIState.errorState.isError.value,
            errorText = textFieldUIState.errorState.errorText
        )
    }
    // Keyed on the error flag, so the block runs again each time the flag changes; false to true
    // requests focus, and true to false runs the block without doing anything.
    LaunchedEffect(
        key1 = textFieldUIState.errorState.isError.value,
        block = {
            if (textFieldUIState.errorState.isError.value) {
                focusRequester.requestFocus()
            }
        }
    )
}

@Composable
fun ShowError(
    isError: Boolean,
    errorText: String
) {
    // A false flag renders nothing, so the spacer's height is only taken up while an error is
    // shown.
    if (isError) {
        CustomSpacer(dimensionResource(id = errorTopSpacing))
        Text(
            modifier = Modifier
                .padding(start = dimensionResource(id = errorStartPadding)),
            text = errorText,
            fontSize = 12.sp,
            fontWeight = FontWeight.Light,
            fontFamily = appFontFamily,
            color = MaterialTheme.colors.error
        )
    }
}

@Composable
fun GetLabel(
    hintText: String,
    isFocused: Boolean,
    inputText: TextFieldValue,
    isError: Boolean = false
) {
    // The focused label style applies while the field has focus or holds text, for example after
    // typing "a" and leaving the field; an empty, unfocused field uses the default style.
    val labelStyle = if (isFocused || inputText.text.isNotEmpty()) {
        focusedLabelStyle
    } else {
        defaultTextStyle
    }
    // Error colouring depends only on isError and is applied over either style.
    Text(
        text = hintText,
        color = if (isError) MaterialTheme.colors.error else defaultLabelColor,
        style = labelStyle
    )
}

/**
 * Input is masked only for the Password keyboard type while visibility is off; every other
 * keyboard type shows plain text whatever the flag holds.
 */
fun visualTransformation(keyboardType: KeyboardType, isPasswordVisible: Boolean): VisualTransformation =
    when (keyboardType == KeyboardType.Password) {
        true ->
            when (isPasswordVisible) {
                true -> VisualTransformation.None
                false -> PasswordVisualTransformation()
            }

        false -> VisualTransformation.None
    }
