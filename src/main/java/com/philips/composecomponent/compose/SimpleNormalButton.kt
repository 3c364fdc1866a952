/*
 * Draws a Material button that fills the available width at a fixed buttonHeight. Its enabled
 * state, colours, optional leading icon and centred label all come from a ButtonModel.
 */
package com.philips.composecomponent.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.philips.composecomponent.R
import unnamed.ButtonModel
import unnamed.buttonTextStyle

/**
 * The shape defaults to corners rounded by spacingXS, and callers can pass another shape. Material
 * Button does not deliver clicks while disabled, so onClick only fires when buttonData.isEnabled
 * is true.
 */
@Composable
fun ButtonNormalMediumStyle(
    buttonData: ButtonModel,
    shape: Shape = RoundedCornerShape(
        dimensionResource(id = R.dimen.spacingXS)
    ),
    onClick: () -> Unit,
) {
    // A null elevation removes the shadow. With no border colour, a zero-width white stroke is set
    // instead of a null border. An iconTint of -1 likewise falls back to white. The label has
    // weight 1f, so it fills the row space left after the icon and centres within that space. When
    // an icon is shown, the text therefore sits half the icon's width to the right of the button's
    // centre.
    Button(
        onClick = onClick,
        modifier = Modifier
            .height(dimensionResource(id = R.dimen.buttonHeight))
            .fillMaxWidth(),
        enabled = buttonData.isEnabled,
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = buttonData.backgroundColor),
        ),
        shape = shape,
        // -1 stands for "no border colour"
        border = if (buttonData.borderColor != -1) BorderStroke(
            1.dp,
            colorResource(id = buttonData.borderColor)
        ) else BorderStroke(
            0.dp,
            Color.White),
        content = {
            buttonData.icon?.let { resourceId ->
                Icon(
                    painterResource(resourceId),
                    null,
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.iconSize)),
                    if (buttonData.iconTint == -1) Color.White else colorResource(id = buttonData.iconTint)
                )
            }
            Text(
                text = buttonData.text,
                modifier = Modifier.weight(1f),
                color = colorResource(id = buttonData.textColor),
                textAlign = TextAlign.Center,
                style = buttonTextStyle
            )
        }
    )
}
