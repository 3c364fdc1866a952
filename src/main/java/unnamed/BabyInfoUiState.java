package unnamed;

/** The onboarding baby step's UI state, a variable of BabyInfoBindingImpl that its bindings do not read. */
public final class BabyInfoUiState {
}
