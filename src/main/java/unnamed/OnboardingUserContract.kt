package unnamed

/** The user step's contract view (OnboardingUserFragment); the layout binds it as contractView. */
interface OnboardingUserContract : ChartBase
