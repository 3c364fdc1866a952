/*
 * Data-binding base class for a detail card layout that nests several included card bindings
 * beside plain container views and a group. The generated subclass passes every child to the
 * constructor. It binds layout expressions to two variables, the card view model and a video
 * playback controller, each set through its abstract setter.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.philips.uicomponent.utils.gam.VideoPlaybackController;

public abstract class ItemDetailBinding extends ViewDataBinding {
  /**
   * Null until setGamAd runs; only the subclass assigns it.
   */
  public VideoPlaybackController gamAd;
  public VideoAdCard viewModel;
  public final InfoCardBinding header;
  public final CardBumpBinding content;
  public final StickersBinding actions;
  public final ChipGroupBinding info;
  public final CardChartBinding media;
  public final CoverButtonBindingBase footer;
  public final FrameLayout container;
  public final ConstraintLayout rootLayout;
  public final VideoAdBinding notes;
  public final ChipFormBinding tags;
  /**
   * A constraint group, which changes the visibility of all its referenced views together.
   */
  public final Group group;

  public ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, InfoCardBinding header, CardBumpBinding content, StickersBinding actions, ChipGroupBinding info, CardChartBinding media, CoverButtonBindingBase footer, FrameLayout container, ConstraintLayout rootLayout, VideoAdBinding notes, ChipFormBinding tags, Group group) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.content = content;
    this.actions = actions;
    this.info = info;
    this.media = media;
    this.footer = footer;
    this.container = container;
    this.rootLayout = rootLayout;
    this.notes = notes;
    this.tags = tags;
    this.group = group;
  }

  public VideoAdCard getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(VideoAdCard viewModel);

  public abstract void setGamAd(VideoPlaybackController gamAd);
}
