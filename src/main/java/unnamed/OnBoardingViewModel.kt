package unnamed

import androidx.lifecycle.ViewModel

/** The onboarding screens' view model (OnBoardingBaseFragment.viewModel); it holds no state yet. */
class OnBoardingViewModel : ViewModel()
