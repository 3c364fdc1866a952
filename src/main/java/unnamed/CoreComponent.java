package unnamed;

/**
 * The application-wide component (BabyPlusApp.getAppComponent): besides inject, the other names
 * its callers use for members injection, and the splash screen's presenter.
 */
public interface CoreComponent extends AppComponent {
    void injectSeekBar(Object seekBar);

    void injectSoundsAdapter(Object soundsAdapter);

    RootCheckPresenter buildPresenter();
}
