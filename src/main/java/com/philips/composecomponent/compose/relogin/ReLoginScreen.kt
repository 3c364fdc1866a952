/*
 * Builds a Compose re-login screen from the snapshot state held by the ScrollListener passed in.
 * The screen shows a header icon, title and description, optional email and password fields with a
 * forgot-password link, a main button, and a two-part footer. Every text, the icon, the button
 * data and whether the fields appear come from ReLoginScreenUIData, while typed values are written
 * straight into the Credentials object of the same state. Taps go back to the listener through
 * stopTracking, release and startTracking, and the only local logic is the email format check on
 * focus change.
 */
package com.philips.composecomponent.compose.relogin

import android.text.TextUtils
import android.util.Patterns
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign

import com.hp.babyapp.R
import com.philips.composecomponent.compose.ButtonNormalMediumStyle
import com.philips.composecomponent.compose.CustomSpacer
import com.philips.composecomponent.compose.TextFieldNormal

import unnamed.ReLoginScreenState
import unnamed.Credentials
import unnamed.ReLoginScreenUIData
import unnamed.ScrollListener
import unnamed.AppThemeColors
import unnamed.ErrorUIState
import unnamed.TextFieldUIState
import unnamed.LabelType

@Composable
fun ReLoginScreen(reLoginViewModel: ScrollListener) {
    // getSnapshot returns a State, and reading its value inside this composable makes the screen
    // recompose when that State changes.
    val reLoginScreenState = reLoginViewModel.getSnapshot()
    val reLoginUIData = unwrapUiState(reLoginScreenState).uiData
    val reLoginUserInputData = unwrapUiState(reLoginScreenState).userInputData
    Column(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.relogin_screen_horizontal_padding),
            vertical = dimensionResource(R.dimen.relogin_screen_vertical_padding)
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CustomSpacer(R.dimen.relogin_top_spacer_height)
        Image(
            painter = painterResource(id = reLoginUIData.headerIcon),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.relogin_header_icon_size))
        )
        CustomSpacer(R.dimen.relogin_header_icon_spacing)
        Text(
            text = reLoginUIData.headerTitle,
            style = MaterialTheme.typography.h6
        )

        CustomSpacer(R.dimen.relogin_section_spacing)
        Text(
            text = reLoginUIData.headerDescription,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )
        // The fields and the forgot-password row below share this flag, so both appear or both are
        // hidden, while the section spacer between them stays either way.
        if (reLoginUIData.showLoginFields) {
            ShowLoginTextFields(reLoginUIData, reLoginUserInputData, unwrapUiState(reLoginScreenState))
        }

        CustomSpacer(R.dimen.relogin_section_spacing)
        if (reLoginUIData.showLoginFields) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = reLoginUIData.forgotPassword,
                    modifier = Modifier.clickable {
                        // Tapping the forgot-password text only calls stopTracking on the
                        // listener; nothing else happens here.
                        reLoginViewModel.stopTracking()
                    },
                    style = MaterialTheme.typography.body2,
                    color = AppThemeColors.primaryColor()
                )
            }
        }

        // Inside the Column this weighted spacer takes the leftover height, pushing the button and
        // footer toward the bottom.
        Spacer(modifier = Modifier.weight(1f))
        // The click handler only forwards the tap to release; the entered email and password are
        // not checked here first.
        ButtonNormalMediumStyle(
            reLoginUIData.buttonData,
            onClick = {
                reLoginViewModel.release()
            }
        )
        CustomSpacer(R.dimen.relogin_footer_spacing)
        Text(
            text = reLoginUIData.footerText1,
            style = MaterialTheme.typography.body2,
        )

        Text(
            text = reLoginUIData.footerText2,
            modifier = Modifier.clickable {
                // Only the second footer text is clickable, and its tap calls startTracking.
                reLoginViewModel.startTracking()
            },
            style = MaterialTheme.typography.body2,
            color = AppThemeColors.primaryColor()
        )
    }
}

/**
 * Each call returns the value the State holds at that moment, so every call site in the screen
 * reads the current state.
 */
fun unwrapUiState(uiState: State<ReLoginScreenState>): ReLoginScreenState {
    return uiState.value
}

/**
 * This will show Email and password text fields
 */
@Composable
fun ShowLoginTextFields(reLoginUiData: ReLoginScreenUIData, reLoginScreenUserInputData: Credentials, reLoginScreenUIState: ReLoginScreenState) {
    //Email TextField
    val emailErrorState = remember(reLoginUiData.emailErrorText) { ErrorUIState(errorText = reLoginUiData.emailErrorText) }
    // emailErrorState is remembered per emailErrorText, so a new error text yields a fresh
    // ErrorUIState, while the same text keeps the flag set by focus changes across recompositions.
    // On focus change the flag turns on only for non-empty text that fails isValidEmail: "abc"
    // sets it, and "" clears it. The field shows userInputData.email and copies each edit into the
    // Credentials object.
    val emailFieldUIState = TextFieldUIState(
        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
        inputValueChange = {
            reLoginScreenUserInputData.email = it.text
        },
        focusChange = {
            emailErrorState.errorState.value = it.text.isNotEmpty() && !isValidEmail(it.text)
        },
        labelType = LabelType(inputText = reLoginScreenUIState.userInputData.email, hintText = reLoginUiData.emailHintText),
        errorUIState = emailErrorState
    )
    // The password field has no error state and no focus handling. Each edit is copied into
    // Credentials.password, and its label is built with an empty inputText.
    val passwordFieldUIState = TextFieldUIState(
        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
        inputValueChange = {
            reLoginScreenUserInputData.password = it.text
        },
        labelType = LabelType(inputText = "", hintText = reLoginUiData.passwordHintText),
        focusChange = {},
        errorUIState = ErrorUIState()
    )

    CustomSpacer(R.dimen.relogin_fields_top_spacing)
    TextFieldNormal(emailFieldUIState, keyboardType = KeyboardType.Email)
    CustomSpacer(R.dimen._12sdp)
    // Password input is capped at 20 characters through TextFieldNormal's maxLength.
    TextFieldNormal(passwordFieldUIState, keyboardType = KeyboardType.Password, maxLength = 20)
}

/**
 * Returns true only when the text is non-empty and fully matches Android's Patterns.EMAIL_ADDRESS;
 * empty text returns false without running the matcher.
 */
private fun isValidEmail(text: String): Boolean {
    if (!TextUtils.isEmpty(text)) {
        return Patterns.EMAIL_ADDRESS.matcher(text).matches()
    }
    return false
}
