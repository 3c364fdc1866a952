/*
 * Data-binding base class for a layout holding one Fresco drawee avatar view. The generated
 * subclass stores the bound text and user image through the abstract setters and updates the view
 * from them.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AvatarBinding extends ViewDataBinding {
  public String text;
  public ImageRes user;
  public final SimpleDraweeView avatar;

  public AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  public abstract void setText(String text);

  public abstract void setUser(ImageRes user);

  /**
   * Details have no backing field here, so the subclass decides how to keep and apply them.
   */
  public abstract void setDetails(AvatarDetails details);
}
