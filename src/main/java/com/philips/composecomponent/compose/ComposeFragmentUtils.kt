/*
 * Inflates the compose_layout data-binding layout and hosts a themed composition in its
 * composeView. It returns the root View, so a fragment can hand it back when it creates its view.
 * The view model passed in decides what the composition shows.
 */
package com.philips.composecomponent.compose

import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import com.philips.composecomponent.R
import com.philips.composecomponent.compose.relogin.ReLoginScreen
import com.philips.composecomponent.compose.resources.BPlusTheme
import unnamed.ComposeLayoutBindingBase
import unnamed.ScrollListener

object ComposeFragmentUtils {

    @Composable
    fun ScreenComposable(viewModel: Any) {
        // A view model that is not a ScrollListener renders nothing inside the theme.
        if (viewModel is ScrollListener) {
            ReLoginScreen(viewModel)
        }
    }

    fun inflateComposeLayout(inflater: LayoutInflater, viewModel: Any): View {
        val binding = DataBindingUtil.inflate<ComposeLayoutBindingBase>(inflater,
            R.layout.compose_layout, null, false)

        binding?.composeView?.apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // when the view detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BPlusTheme()
                {
                    ScreenComposable(viewModel )
                }
            }
        }
        return binding.root
    }
}
