package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.philips.uicomponent.utils.gam.VideoPlaybackController;

/**
 * Binding made of nested section bindings plus containers. Only viewModel and gamAd change after
 * construction, through their setters.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {
  public VideoPlaybackController gamAd;
  public VideoAdCard viewModel;
  public final DetailHeaderBinding header;
  public final DetailContentBinding content;
  public final DetailActionsBinding actions;
  public final DetailInfoBinding info;
  public final DetailMediaBinding media;
  public final DetailFooterBinding footer;
  public final FrameLayout container;
  public final ConstraintLayout rootLayout;
  public final DetailNotesBinding notes;
  public final DetailTagsBinding tags;
  public final Group group;

  public ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, DetailHeaderBinding header, DetailContentBinding content, DetailActionsBinding actions, DetailInfoBinding info, DetailMediaBinding media, DetailFooterBinding footer, FrameLayout container, ConstraintLayout rootLayout, DetailNotesBinding notes, DetailTagsBinding tags, Group group) {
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

  /**
   * Returns only the stored field. gamAd has no getter here.
   */
  public VideoAdCard getViewModel() {
    return viewModel;
  }

  /**
   * Implemented by the concrete binding class. Callers should use it rather than assigning the
   * field.
   */
  public abstract void setViewModel(VideoAdCard viewModel);

  public abstract void setGamAd(VideoPlaybackController gamAd);
}
