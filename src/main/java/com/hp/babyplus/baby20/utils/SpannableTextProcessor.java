/*
 * Turns a string whose link part is wrapped in '&' markers into styled, clickable text on a
 * TextView. setLinkText resolves a string resource and hands it to applyLinkSpans. That method
 * strips the markers and puts a UrlSpan, a style, a size or no-underline span, and a colour on the
 * marked range. When the range is tapped, UrlSpan picks the URL and consent option from the tapped
 * view's id. It opens a WebViewFragment when the network is up, or a no-internet dialog when it is
 * not.
 */
package com.hp.babyplus.baby20.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.utils.extensions.ContextExtensionsKt;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ScreenNavigator;
import kotlin.text.StringsKt;
import unnamed.WebViewFragment;

public final class SpannableTextProcessor {

  public final Context context;
  public final ScreenNavigator screenNavigator;

  public final DialogNavigator dialogNavigator;

  public SpannableTextProcessor(Context context, ScreenNavigator screenNavigator, DialogNavigator dialogNavigator) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
    Intrinsics.checkNotNullParameter(dialogNavigator, "dialogNavigator");
    this.context = context;
    this.screenNavigator = screenNavigator;
    this.dialogNavigator = dialogNavigator;
  }

  /**
   * linkTextRes is the displayed text containing the markers; linkId is forwarded to UrlSpan,
   * which passes it on as the web view's positive button text.
   */
  public final void setLinkText(TextView textView, int style, boolean addUnderline, int colorId, int linkTextRes, int linkId) {
    Intrinsics.checkNotNullParameter(textView, "textView");

    String linkText = context.getString(linkTextRes);
    Intrinsics.checkNotNullExpressionValue(linkText, "getString(...)");

    applyLinkSpans(textView, style, addUnderline, colorId, linkText, linkId);
  }

  public final void applyLinkSpans(TextView textView, int style, boolean addUnderline, int colorId, String stringRes, int linkId) {
    Intrinsics.checkNotNullParameter(textView, "textView");
    Intrinsics.checkNotNullParameter(stringRes, "stringRes");

    // Only the first and last '&' bound the link, but every '&' is removed from the shown text.
    int start = StringsKt.indexOf(stringRes, "&", 0, false);
    int end = StringsKt.lastIndexOf(stringRes, "&", StringsKt.getLastIndex(stringRes), false);
    String stringText = StringsKt.replace(stringRes, "&", "", false);
    SpannableString spannableString = new SpannableString(stringText);

    if (start != -1 && end != -1) {
      // Because the opening marker is removed, the link in the stripped text ends one before the
      // last marker's index. For "Read &Privacy& now", start is 5 and end is 13, and the span
      // covers 5 to 12 exclusive, which is "Privacy" in "Read Privacy now".
      spannableString.setSpan(new UrlSpan(context, screenNavigator, dialogNavigator, linkId), start, end - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      spannableString.setSpan(new StyleSpan(style), start, end - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      // With addUnderline, the underline comes from the clickable span's default drawing and the
      // text is only shrunk slightly; otherwise NoUnderlineSpan turns underlining off on the
      // paint.
      if (addUnderline) {
        spannableString.setSpan(new RelativeSizeSpan(0.95f), start, end - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      } else {
        spannableString.setSpan(new NoUnderlineSpan(), start, end - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      }
      spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorId)), start, end - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }
    textView.setText(spannableString);
    // Without LinkMovementMethod, taps do not reach ClickableSpan.onClick; the transparent
    // highlight hides the tap tint.
    textView.setMovementMethod(LinkMovementMethod.getInstance());
    textView.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
  }

  /**
   * Lets the link be clickable without the underline that ClickableSpan draws by default.
   */
  public final class NoUnderlineSpan extends UnderlineSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
      Intrinsics.checkNotNullParameter(ds, "ds");
      ds.setUnderlineText(false);
    }
  }

  public static final class UrlSpan extends ClickableSpan {

    public final Context context;
    public final ScreenNavigator screenNavigator;
    public final DialogNavigator dialogNavigator;
    public final int linkId;

    public UrlSpan(Context context, ScreenNavigator screenNavigator, DialogNavigator dialogNavigator, int linkId) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
      Intrinsics.checkNotNullParameter(dialogNavigator, "dialogNavigator");
      this.context = context;
      this.screenNavigator = screenNavigator;
      this.dialogNavigator = dialogNavigator;
      this.linkId = linkId;
    }

    // Uses false for shouldIncludeConsentOption when bit 0x10 of mask is set.
    public static void openLink(UrlSpan span, int titleRes, String url, int positiveButtonTextRes, TextView textView, boolean shouldIncludeConsentOption, int mask, Object marker) {
      // The other bits of mask and the marker argument are ignored.
      span.openLink(titleRes, url, positiveButtonTextRes, textView, (mask & 0x10) != 0 ? false : shouldIncludeConsentOption);
    }

    public final void openLink(int titleRes, String urlString, int positiveButtonTextRes, TextView textView, boolean shouldIncludeConsentOption) {
      Intrinsics.checkNotNullParameter(urlString, "url");
      Intrinsics.checkNotNullParameter(textView, "textView");

      // The highlight colour is changed only on the online path; offline taps just show the
      // dialog.
      if (ContextExtensionsKt.isNetworkAvailable(context, false)) {
        textView.setHighlightColor(ContextCompat.getColor(context, R.color.transparentBlue));
        screenNavigator.showFragment(WebViewFragment.Companion.newInstance(titleRes, urlString, positiveButtonTextRes, shouldIncludeConsentOption, null));
      } else {
        dialogNavigator.showNoInternetDialog(DialogNavigator.Companion.createNoOpListener());
      }
    }

    /**
     * The URL and consent flag depend on which TextView holds the span, so the same span class
     * serves several screens. Ids not listed do nothing.
     */
    @Override
    public void onClick(View view) {
      String url;
      Intrinsics.checkNotNullParameter(view, "view");

      switch (view.getId()) {
        case R.id.consentText:
          url = context.getString(R.string.url_privacy_policy);
          Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
          openLink(R.string.privacy_policy, url, linkId, (TextView) view, false);
          break;
        case R.id.datacenter_consentText:
          url = context.getString(R.string.url_privacy_policy);
          Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
          // Only this case asks for the consent option and passes linkId + 1 as the button text
          // resource.
          openLink(R.string.privacy_policy, url, linkId + 1, (TextView) view, true);
          break;
        case R.id.privacyText:
        case R.id.privacyNoticeText:
          url = context.getString(R.string.url_privacy_policy);
          Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
          openLink(R.string.privacy_policy, url, linkId, (TextView) view, false);
          break;
        case R.id.privacy_notice:
          url = context.getString(R.string.url_privacy_policy);
          // Same policy page, opened at its cookie_notice anchor.
          url += "#cookie_notice";
          openLink(R.string.privacy_policy, url, linkId, (TextView) view, false);
          break;
      }
    }
  }
}
