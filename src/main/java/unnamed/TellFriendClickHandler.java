package unnamed;

import android.view.View;

/** Clicks the tell-a-friend layout hands on: the share text and the image. */
public interface TellFriendClickHandler {

    void onTextClicked(View view);

    void onImageClicked();
}
