/*
 * Helpers that give TextInputLayout email and password fields their hint, padding, error and icon
 * behaviour. The focus listeners and text watchers made here call shared functions.
 * updateHintAndPadding shows the hint only when the field is focused or non-empty and sets the
 * padding to match. showError and clearErrorState set or remove the error text and the end close
 * drawable, and tintEyeIcon colours the end icon by focus. Email checks run when the field loses
 * focus, including a match check against an optional confirm field, while watchers clear an error
 * as soon as the input passes validation.
 */
package unnamed

import android.content.res.ColorStateList
import android.content.res.Resources
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hp.babyapp.R
import com.hp.babyplus.baby20.onboarding.OnBoardingBaseFragment
import java.util.Locale
import androidx.core.content.ContextCompat

fun clearError(layout: TextInputLayout) = clearErrorState(layout)

/**
 * Both go on the inner EditText; if the layout has none, nothing is registered.
 */
fun TextInputLayout.addListeners(onTextChangedListener: TextWatcher, onFocusChangeListener: View.OnFocusChangeListener) {
    editText?.run {
        addTextChangedListener(onTextChangedListener)
        setOnFocusChangeListener(onFocusChangeListener)
    }
}

fun clearErrorState(layout: TextInputLayout) {
    with(layout) {
        isErrorEnabled = false
        error = null
        // Removes the close drawable that showError places at the end.
        editText?.run { setCompoundDrawables(null, null, null, null) }
    }
}

fun TextInputLayout.attachFocusHandler(): TextInputLayout {
    editText?.let {
        (it as AppCompatEditText).apply {
            updateHintAndPadding(this)
            // The hint and padding are set once now and again on every focus change.
            setOnFocusChangeListener { edit, hasFocus -> onEditFocusChanged(this, edit, hasFocus) }
        }
    }

    return this
}

fun onEditFocusChanged(edit: EditText, view: View, hasFocus: Boolean) {
    updateHintAndPadding(edit as AppCompatEditText)
}

fun TextInputLayout.createEmailFocusListener(confirmEmailInputLayout: TextInputLayout? = null): View.OnFocusChangeListener {
    return View.OnFocusChangeListener { v, hasFocus ->
        onEmailFocusChanged(this, confirmEmailInputLayout, v, hasFocus)
    }
}

fun onEmailFocusChanged(emailInputLayout: TextInputLayout, confirmEmailInputLayout: TextInputLayout?, view: View, hasFocus: Boolean) {
    val input = emailInputLayout.editText
    val emailInput = input?.text.toString().trim()

    // The trimmed text is written back on every focus change, gaining or losing, so surrounding
    // spaces never stay in the field.
    input?.setText(emailInput)
    updateHintAndPadding(input as AppCompatEditText)

    // Only on focus loss: non-empty text that fails isValidEmail shows valid_email_address, while
    // valid or empty text clears the error.
    if (!hasFocus) {
        if (!TextUtils.isEmpty(emailInput)) {
            if (!PasswordValidator.isValidEmail(emailInput)) {
                showError(emailInputLayout, R.string.valid_email_address)
            } else {
                clearErrorState(emailInputLayout)
            }
        } else {
            if (TextUtils.isEmpty(emailInput)) {
                clearErrorState(emailInputLayout)
            }
        }

        // The cross-check runs only when the confirm field holds non-blank text.
        confirmEmailInputLayout?.let { confirmLayout ->
            val confirmEmailText = confirmLayout.editText?.text?.toString() ?: ""
            if (confirmEmailText.isBlank()) {
                return
            }

            val isBothEmailValid = PasswordValidator.isValidEmail(emailInput) && PasswordValidator.isValidEmail(confirmEmailText)

            if (isBothEmailValid && emailInput != confirmEmailText && emailInputLayout.id == R.id.confirmEmailInputLayout) {
                showError(emailInputLayout, R.string.email_address_validation)
            } else if (isBothEmailValid && emailInput != confirmEmailText && emailInputLayout.id == R.id.emailInputLayout) {
                showError(confirmLayout, R.string.email_address_validation)
            } else if (isBothEmailValid && emailInput == confirmEmailText && emailInputLayout.id == R.id.emailInputLayout) {
                clearErrorState(confirmLayout)
            }
        }
    }
}

fun TextInputLayout.createEmailWatcher(flow: OnBoardingBaseFragment.Flow? = null): TextWatcher {
    return object : TextWatcher {
        override fun beforeTextChanged(cs: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(cs: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            val inputText = editable.toString()

            // Invalid text raises no error here; that happens only on focus loss, so typing can
            // only remove an error.
            if (PasswordValidator.isValidEmail(inputText)) {
                clearError(this@createEmailWatcher)
            }

            flow?.apply {
                if (flow == OnBoardingBaseFragment.Flow.JOIN) {
                    if (inputText != inputText.lowercase(Locale.getDefault())) {
                        this@createEmailWatcher.editText?.run {
                            setText(inputText.lowercase(Locale.getDefault()))
                            setSelection(length())
                        }
                    }
                }
            }
        }
    }
}

fun TextInputLayout.createPasswordFocusListener(): View.OnFocusChangeListener {
    return View.OnFocusChangeListener { view, hasFocus ->
        onPasswordFocusChanged(this, this, view, hasFocus)
    }
}

fun onPasswordFocusChanged(layout: TextInputLayout, passwordInputLayout: TextInputLayout, view: View, hasFocus: Boolean) {
    tintEyeIcon(layout, hasFocus)
    val input = passwordInputLayout.editText
    updateHintAndPadding(input as AppCompatEditText)
}

fun TextInputLayout.createPasswordWatcher(): TextWatcher {
    return object : TextWatcher {
        override fun beforeTextChanged(cs: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(cs: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            // The error is cleared once isValidPassword accepts the text; this watcher never sets
            // one.
            if (PasswordValidator.isValidPassword(editable.toString())) {
                clearError(this@createPasswordWatcher)
            }
        }
    }
}

fun showError(layout: TextInputLayout, errorText: Int) {
    layout.context?.let {
        layout.error = it.getString(errorText)

        layout.editText?.run { setCompoundDrawables(null, null, ContextCompat.getDrawable(layout.context, R.drawable.close), null) }
    }
}

fun tintEyeIcon(layout: TextInputLayout, hasFocus: Boolean) {
    val iconTint = if (hasFocus) R.color.colorPrimary else R.color.color_eye_icon
    layout.setEndIconTintList(ColorStateList.valueOf(ContextCompat.getColor(layout.context, iconTint)))
}

fun updateHintAndPadding(edit: AppCompatEditText) {
    // Requires the EditText's grandparent to be the TextInputLayout, otherwise the cast throws.
    val textInputLayout = edit.parent.parent as TextInputLayout

    // For example, an empty unfocused field hides the hint, and focusing it or typing shows the
    // hint again.
    textInputLayout.isHintEnabled = edit.hasFocus() || !TextUtils.isEmpty(edit.text.toString())

    var verticalPadding = 0
    var bottomPadding = 0
    // Both paddings come from the same dimension; if it is missing, the exception is recorded in
    // Crashlytics and 10 px is used for both.
    try {
        verticalPadding = textInputLayout.context.resources.getDimensionPixelSize(R.dimen.emailAndPasswordTopAndBottom)
        bottomPadding = textInputLayout.context.resources.getDimensionPixelSize(R.dimen.emailAndPasswordTopAndBottom)
    } catch (e: Resources.NotFoundException) {
        FirebaseCrashlytics.getInstance().recordException(e)
        verticalPadding = 10
        bottomPadding = 10
    }

    // A visible hint overrides the dimension: 12 px on top and 0 at the bottom.
    if (textInputLayout.isHintEnabled) {
        verticalPadding = 12
        bottomPadding = 0
    }
    textInputLayout.setPadding(0, verticalPadding, 0, bottomPadding)
}
