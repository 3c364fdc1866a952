/*
 * Abstract data binding base for a white noise sounds layout. A subclass passes in the binding
 * component, root, local field count and eleven views; the constructor forwards the first three to
 * ViewDataBinding and stores each view as a final field. The presenter field is mutable, and
 * setSoundsViewModel, which each subclass must implement, is the declared way to set it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.more.sounds.BabyAudioPlayerPresenter;
import com.hp.babyplus.baby20.more.sounds.soundUtils.CustomSeekBarForWhiteNoise;

public abstract class WhiteNoiseBinding extends ViewDataBinding {
  
  public final ImageView noiseIcon;
  public final ImageButton playButton;
  public final ConstraintLayout rootLayout;
  public final CustomSeekBarForWhiteNoise leftNoiseSeekBar;
  public final CustomSeekBarForWhiteNoise rightNoiseSeekBar;
  public final LinearLayout bottomBar;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView timerText;
  public final RelativeLayout leftPanel;
  public final RelativeLayout rightPanel;
  /**
   * Public and not final; it stays null until it is assigned.
   */
  public BabyAudioPlayerPresenter soundsViewModel;
  
  public WhiteNoiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView noiseIcon, ImageButton playButton, ConstraintLayout rootLayout,
      CustomSeekBarForWhiteNoise leftNoiseSeekBar, CustomSeekBarForWhiteNoise rightNoiseSeekBar,
      LinearLayout bottomBar, TextView titleText, TextView subtitleText, TextView timerText,
      RelativeLayout leftPanel, RelativeLayout rightPanel) {
    // Only the first three arguments go to ViewDataBinding; the views are stored as given, without
    // null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.noiseIcon = noiseIcon;
    this.playButton = playButton;
    this.rootLayout = rootLayout;
    this.leftNoiseSeekBar = leftNoiseSeekBar;
    this.rightNoiseSeekBar = rightNoiseSeekBar;
    this.bottomBar = bottomBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timerText = timerText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }
  
  /**
   * Left to subclasses; nothing in this class reads soundsViewModel.
   */
  public abstract void setSoundsViewModel(BabyAudioPlayerPresenter soundsViewModel);
}
