/*
 * Builds an ACTION_SEND intent from a ShareIntentBuilder. The type and stream URI are copied every
 * time. The subject is added only when non-empty, and flags only when they are not -1, which acts
 * as the no-flags value.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

/**
 * Class responsible for generating new share intents
 */
public abstract class ShareIntents2 {

    public static Intent createShareIntent(ShareIntentBuilder shareIntentBuilder) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(shareIntentBuilder.getType());
        if (!TextUtils.isEmpty(shareIntentBuilder.getSubject())) {
            intent.putExtra(Intent.EXTRA_SUBJECT, shareIntentBuilder.getSubject());
        }
        intent.putExtra(Intent.EXTRA_STREAM, shareIntentBuilder.getUri());
        if (shareIntentBuilder.getFlags() != -1) {
            intent.addFlags(shareIntentBuilder.getFlags());
        }
        return intent;
    }

}
