/*
 * Provides two Spacer overloads that add vertical space. One reads its height from a dimension
 * resource when it composes. The other takes a Dp value directly.
 */
package com.philips.composecomponent.compose

import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

@Composable
fun CustomSpacer(@DimenRes dimenRes: Int) {
    Spacer(modifier = Modifier.height(dimensionResource(id = dimenRes)))
}

@Composable
fun CustomSpacer(spaceInDp: Dp) {
    Spacer(modifier = Modifier.height(spaceInDp))
}
