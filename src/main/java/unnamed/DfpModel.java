/*
 * Copies the assets of a custom-format native ad into plain fields once, in the constructor, so
 * callers read strings and URIs without going back to the ad. Each text asset falls back to "" and
 * the icon and main image to Uri.EMPTY when the wrapper, the ad or the asset is absent. The two
 * link fields go through resolveLink, which reads linkEtc and linkId, so those two fields must be
 * filled before it runs. Video length and aspect ratio are parsed with fixed fallbacks, and the
 * entry list comes from CustomFormatParser. Equality and hashing rest only on the ad unit id,
 * template id and wrapper, so the asset setters never change them.
 */
package unnamed;

import android.net.Uri;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class DfpModel implements NativeAdHolder {
   public static final Companion companion;
   public String adUnitId;
   public NativeAdWrapper adWrapper;
   public String templateId;
   public String headline;
   public String body;
   public Uri iconUri;
   public Uri imageUri;
   public String link;
   public String ytLink;
   public String callToAction;
   /**
    * Raw asset text; nothing here parses it into a boolean.
    */
   public String isExpandable;
   public String expHeadline;
   public String expBody;
   public Uri expImageUri;
   public String expCallToAction;
   public String expClickUrl;
   public String adId;
   public String adSetId;
   public String adContent;
   public String partnerName;
   /** The feed placement the ad was requested for; "" until DarylManager sets it. */
   public String placementId = "";
   public String palette;
   public String tagline;
   public String linkId;
   public String linkEtc;
   /**
    * Kept as the ad's own text once it parses as a float, otherwise "1.7777".
    */
   public String aspectRatio;
   /**
    * 0 when the asset is missing or is not a plain integer.
    */
   public int videoLength;
   public List entries;
   public static final int ENTRY_LIMIT;

   static {
      companion = new DfpModel.Companion((DefaultConstructorMarker)null);
      ENTRY_LIMIT = 8;
   }

   /**
    * adWrapper may be null; then every text field becomes "", icon and image become Uri.EMPTY,
    * expImageUri stays null, videoLength becomes 0 and aspectRatio becomes "1.7777". adUnitId and
    * templateId must be non-null or the checks below throw.
    */
   public DfpModel(String adUnitId, String templateId, NativeAdWrapper adWrapper) {
      Intrinsics.checkNotNullParameter(adUnitId, "adUnitID");
      Intrinsics.checkNotNullParameter(templateId, "templateId");
      this.adUnitId = adUnitId;
      this.templateId = templateId;
      this.adWrapper = adWrapper;
      String adContentValue = "";
      NativeAdWrapper wrapper;
      NativeCustomFormatAd ad;
      CharSequence text;
      String value;
      NativeAd.Image image;
      Uri uri;

      // Each asset block re-reads the wrapper and walks wrapper, ad, asset in turn, falling back
      // as soon as any step yields null.
      wrapper = this.getAdWrapper();
      if (wrapper == null || (ad = wrapper.getAd()) == null || (text = ad.getText("Headline")) == null
            || (value = text.toString()) == null) {
         value = "";
      }
      this.headline = value;

      wrapper = this.getAdWrapper();
      if (wrapper == null || (ad = wrapper.getAd()) == null || (text = ad.getText("Body")) == null
            || (value = text.toString()) == null) {
         value = "";
      }
      this.body = value;

      wrapper = this.getAdWrapper();
      if (wrapper == null || (ad = wrapper.getAd()) == null || (image = ad.getImage("Icon")) == null
            || (uri = image.getUri()) == null) {
         uri = Uri.EMPTY;
      }
      this.iconUri = uri;

      wrapper = this.getAdWrapper();
      if (wrapper == null || (ad = wrapper.getAd()) == null || (image = ad.getImage("Image")) == null
            || (uri = image.getUri()) == null) {
         uri = Uri.EMPTY;
      }
      this.imageUri = uri;

      // linkEtc and linkId are read here, ahead of both resolveLink calls, because resolveLink
      // builds its query parameters from them; moving these blocks later would leave those fields
      // null when resolveLink reads them.
      wrapper = this.getAdWrapper();
      if (wrapper == null || (ad = wrapper.getAd()) == null || (text = ad.getText("LinkETC")) == null
            || (value = text.toString()) == null) {
         value = "";
      }
      this.linkEtc = value;

      wrapper = this.getAdWrapper();
      if (wrapper == null || (ad = wrapper.getAd()) == null || (text = ad.getText("LinkID")) == null
            || (value = text.toString()) == null) {
         value = "";
      }
      this.linkId = value;

      // A missing or blank Link asset yields "" or the blank text unchanged; otherwise the ad's
      // URL gains the link parameters.
      this.link = this.resolveLink("Link");

      wrapper = this.getAdWrapper();
      if (wrapper == null || (ad = wrapper.getAd()) == null || (text = ad.getText("YTLink")) == null
            || (value = text.toString()) == null) {
         value = "";
      }
      this.ytLink = value;

      wrapper = this.getAdWrapper();
      if (wrapper == null || (ad = wrapper.getAd()) == null || (text = ad.getText("Calltoaction")) == null
            || (value = text.toString()) == null) {
         value = "";
      }
      this.callToAction = value;

      wrapper = this.getAdWrapper();
      if (wrapper == null || (ad = wrapper.getAd()) == null || (text = ad.getText("IsExpandable")) == null
            || (value = text.toString()) == null) {
         value = "";
      }
      this.isExpandable = value;

      wrapper = this.getAdWrapper();
      if (wrapper == null || (ad = wrapper.getAd()) == null || (text = ad.getText("ExpHeadline")) == null
            || (value = text.toString()) == null) {
         value = "";
      }
      this.expHeadline = value;

      wrapper = this.getAdWrapper();
      if (wrapper == null || (ad = wrapper.getAd()) == null || (text = ad.getText("ExpBody")) == null
            || (value = text.toString()) == null) {
         value = "";
      }
      this.expBody = value;

      // the expanded image has no empty fallback and stays null when missing
      wrapper = this.getAdWrapper();
      if (wrapper != null && (ad = wrapper.getAd()) != null && (image = ad.getImage("ExpImage")) != null) {
         uri = image.getUri();
      } else {
         uri = null;
      }
      this.expImageUri = uri;

      wrapper = this.getAdWrapper();
      if (wrapper == null || (ad = wrapper.getAd()) == null || (text = ad.getText("ExpCalltoaction")) == null
            || (value = text.toString()) == null) {
         value = "";
      }
      this.expCallToAction = value;

      // Runs after linkEtc and linkId are set, like the Link call above.
      this.expClickUrl = this.resolveLink("ExpClickURL");

      wrapper = this.getAdWrapper();
      if (wrapper == null || (ad = wrapper.getAd()) == null || (text = ad.getText("AdId")) == null
            || (value = text.toString()) == null) {
         value = "";
      }
      this.adId = value;

      CustomFormatParser.Companion parser = CustomFormatParser.Companion;
      wrapper = this.getAdWrapper();
      // The ad, or null when there is no wrapper, goes to the parser as is; the parser decides
      // what null gives.
      this.entries = parser.parseItems(wrapper != null ? wrapper.getAd() : null);
      wrapper = this.getAdWrapper();
      // With no ad, String.valueOf turns the null CharSequence into "null", parseInt throws, and
      // the result is 0.
      this.videoLength = this.parseVideoLength(wrapper != null ? wrapper.getAd() : null);
      wrapper = this.getAdWrapper();
      this.aspectRatio = this.parseAspectRatio(wrapper != null ? wrapper.getAd() : null, "AspectRatio");

      wrapper = this.getAdWrapper();
      if (wrapper == null || (ad = wrapper.getAd()) == null || (text = ad.getText("AdSetId")) == null
            || (value = text.toString()) == null) {
         value = "";
      }
      this.adSetId = value;

      wrapper = this.getAdWrapper();
      if (wrapper == null || (ad = wrapper.getAd()) == null || (text = ad.getText("Palette")) == null
            || (value = text.toString()) == null) {
         value = "";
      }
      this.palette = value;

      // No asset feeds the tagline; it stays "" until setTagline replaces it.
      this.tagline = "";

      wrapper = this.getAdWrapper();
      if (wrapper == null || (ad = wrapper.getAd()) == null || (text = ad.getText("PartnerName")) == null
            || (value = text.toString()) == null) {
         value = "";
      }
      this.partnerName = value;

      // Same fallback as the other text assets, written as nested checks; adContentValue starts as
      // "" so any missing step keeps it.
      wrapper = this.getAdWrapper();
      if (wrapper != null) {
         ad = wrapper.getAd();
         if (ad != null) {
            text = ad.getText("AdContent");
            if (text != null) {
               value = text.toString();
               if (value != null) {
                  adContentValue = value;
               }
            }
         }
      }
      this.adContent = adContentValue;
   }

   public String getAdContent() {
      return this.adContent;
   }

   public String getAdId() {
      return this.adId;
   }

   public String getAdSetId() {
      return this.adSetId;
   }

   @Override
   public String getAdText() {
      return this.palette;
   }

   @Override
   public NativeAdWrapper getAdWrapper() {
      return this.adWrapper;
   }

   public String getAdUnitId() {
      return this.adUnitId;
   }

   public String getAspectRatio() {
      return this.aspectRatio;
   }

   public String getBody() {
      return this.body;
   }

   public String getCallToAction() {
      return this.callToAction;
   }

   public List getEntries() {
      return this.entries;
   }

   public String getExpBody() {
      return this.expBody;
   }

   public String getExpCallToAction() {
      return this.expCallToAction;
   }

   public String getExpClickUrl() {
      return this.expClickUrl;
   }

   public String getExpHeadline() {
      return this.expHeadline;
   }

   public Uri getExpImageUri() {
      return this.expImageUri;
   }

   public String getHeadline() {
      return this.headline;
   }

   public Uri getIconUri() {
      return this.iconUri;
   }

   public Uri getImageUri() {
      return this.imageUri;
   }

   public String getIsExpandable() {
      return this.isExpandable;
   }

   public String getLink() {
      return this.link;
   }

   public String getLinkEtc() {
      return this.linkEtc;
   }

   public String getLinkId() {
      return this.linkId;
   }

   public String getPlacementId() {
      return this.placementId;
   }

   public void setPlacementId(String placementId) {
      this.placementId = placementId;
   }

   public String getPartnerName() {
      return this.partnerName;
   }

   public String getResolvedPalette() {
      // Passes this holder to the shared helper rather than reading palette directly.
      return NativeAdHolder.NativeAdHelper.getTextOrDefault(this);
   }

   public String getTagline() {
      return this.tagline;
   }

   public String getTemplateId() {
      return this.templateId;
   }

   public int getVideoLength() {
      return this.videoLength;
   }

   public String getYtLink() {
      return this.ytLink;
   }

   public boolean isSupported() {
      // The answer comes from the shared helper's video check on this holder.
      return NativeAdHolder.NativeAdHelper.hasVideo(this);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof DfpModel)) {
         return false;
      }
      DfpModel other = (DfpModel)o;
      if (!Intrinsics.areEqual(this.adUnitId, other.adUnitId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.templateId, other.templateId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.adWrapper, other.adWrapper)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Combines the same three values equals compares, as ((adUnitId * 31) + templateId) * 31 +
      // wrapper, with a null wrapper counting as 0; adUnitId and templateId cannot be null here
      // because the constructor rejects null.
      int result = (this.adUnitId.hashCode() * 31 + this.templateId.hashCode()) * 31;
      NativeAdWrapper wrapper = this.adWrapper;
      return result + (wrapper == null ? 0 : wrapper.hashCode());
   }

   /**
    * "30" gives 30; "30.5", " 30", a missing asset (read as "null") or a null ad all make parseInt
    * throw, and the result is 0.
    */
   public final int parseVideoLength(NativeCustomFormatAd ad) {
      int length;
      try {
         length = Integer.parseInt(String.valueOf(ad != null ? ad.getText("VideoLength") : null));
      } catch (Exception e) {
         Reflection.getOrCreateKotlinClass(DfpModel.class).getSimpleName();
         e.getMessage();
         // Any parse failure falls back to zero length.
         length = 0;
      }
      return length;
   }

   /**
    * The original text is returned, not the parsed float: "1.5" stays "1.5", and " 2 " passes
    * because parseFloat trims spaces, so it comes back with its spaces. A missing asset becomes
    * "null", fails to parse, and yields "1.7777".
    */
   public final String parseAspectRatio(NativeCustomFormatAd ad, String key) {
      String ratio;
      try {
         ratio = String.valueOf(ad != null ? ad.getText(key) : null);
         // only validates that the value is a number
         Float.parseFloat(ratio);
      } catch (Exception e) {
         Reflection.getOrCreateKotlinClass(DfpModel.class).getSimpleName();
         e.getMessage();
         ratio = "1.7777";
      }
      return ratio;
   }

   // Appends the link parameters to the query of the ad's URL (keeping any fragment) and strips whitespace.
   public final String resolveLink(String key) {
      // rawLink stays null when the wrapper, ad or asset is absent; that case skips the rewrite
      // and ends as "".
      NativeAdWrapper wrapper = this.getAdWrapper();
      NativeCustomFormatAd ad;
      CharSequence text;
      String rawLink;
      if (wrapper != null && (ad = wrapper.getAd()) != null && (text = ad.getText(key)) != null) {
         rawLink = text.toString();
      } else {
         rawLink = null;
      }

      try {
         // Blank links and links LinkFilter marks exempt skip the rewrite and are returned
         // unchanged below.
         if (rawLink != null && !StringsKt.isBlank(rawLink) && !LinkFilter.isExempt(rawLink)) {
            // Split with limit 0 keeps every piece, so only exactly one '#' keeps a fragment:
            // "a#b" gives base "a" and fragment "b", while "a#b#c" gives three parts, fragment "",
            // and the text after the first '#' is dropped.
            List parts = StringsKt.split(rawLink, new String[]{"#"}, false, 0);
            String base = (String)parts.get(0);
            String fragment;
            if (parts.size() == 2) {
               fragment = (String)parts.get(1);
            } else {
               fragment = "";
            }

            String params;
            // With linkEtc "x=1" and linkId "id=2" the params are "x=1&id=2"; a blank linkEtc
            // leaves only linkId, which can itself be "" and leave a trailing "?" or "&".
            if (!StringsKt.isBlank(this.getLinkEtc())) {
               params = this.getLinkEtc() + "&" + this.getLinkId();
            } else {
               params = this.getLinkId();
            }

            String result;
            // An existing query is extended rather than restarted: "/p?q=1" becomes
            // "/p?q=1&x=1&id=2", while "/p" becomes "/p?x=1&id=2".
            if (StringsKt.contains(base, '?', false)) {
               result = base + "&" + params;
            } else {
               result = base + "?" + params;
            }

            if (!StringsKt.isBlank(fragment)) {
               result = result + "#" + fragment;
            }

            // Drops every whitespace character anywhere in the result, including spaces inside the
            // parameters or fragment.
            StringBuilder builder = new StringBuilder();
            int length = result.length();
            for (int i = 0; i < length; i++) {
               char current = result.charAt(i);
               if (!CharsKt.isWhitespace(current)) {
                  builder.append(current);
               }
            }

            String cleaned = builder.toString();
            Intrinsics.checkNotNullExpressionValue(cleaned, "toString(...)");
            return cleaned;
         }
      } catch (Exception e) {
         Reflection.getOrCreateKotlinClass(DfpModel.class).getSimpleName();
         e.getMessage();
      }

      return rawLink == null ? "" : rawLink;
   }

   /**
    * Each setter rejects null with an exception, keeping these text fields non-null.
    */
   public void setBody(String body) {
      Intrinsics.checkNotNullParameter(body, "<set-?>");
      this.body = body;
   }

   public void setExpBody(String expBody) {
      Intrinsics.checkNotNullParameter(expBody, "<set-?>");
      this.expBody = expBody;
   }

   public void setExpHeadline(String expHeadline) {
      Intrinsics.checkNotNullParameter(expHeadline, "<set-?>");
      this.expHeadline = expHeadline;
   }

   public void setHeadline(String headline) {
      Intrinsics.checkNotNullParameter(headline, "<set-?>");
      this.headline = headline;
   }

   public void setTagline(String tagline) {
      Intrinsics.checkNotNullParameter(tagline, "<set-?>");
      this.tagline = tagline;
   }

   public String toString() {
      // Spread over several lines and leaves out the icon, palette, tagline, link parameters,
      // placement, entries, video length and aspect ratio.
      return "DfpModel(adUnitID='" + this.getAdUnitId() + "', \n" + "templateId='" + this.getTemplateId() + "', " + "ad=" + (this.getAdWrapper() != null ? this.getAdWrapper().getAd() : null) + ", headline='" + this.getHeadline() + "', \n" + "body='" + this.getBody() + "', " + "image=" + this.getImageUri() + ", " + "link='" + this.getLink() + "', " + "ytLink='" + this.getYtLink() + "', \n" + "callToAction='" + this.getCallToAction() + "', " + "isExpandable='" + this.getIsExpandable() + "'," + "\n" + "expHeadline='" + this.getExpHeadline() + "', " + "expBody='" + this.getExpBody() + "', " + "expImage=" + this.getExpImageUri() + ", \n" + "expCallToAction='" + this.getExpCallToAction() + "', " + "expClickURL='" + this.getExpClickUrl() + "', " + "\n" + "adID='" + this.getAdId() + "', " + "adSetID='" + this.getAdSetId() + "', partnerName = '" + this.getPartnerName() + "', adContent ='" + this.getAdContent() + "')";
   }

   public static final class Companion {
      /**
       * Kotlin's marker constructor simply delegates to the no-argument one; the static block uses
       * it to build the single instance.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }

      public final String getAccentColor() {
         // A fixed colour string, the same on every call.
         return "#00BEDB";
      }

      /**
       * index 3 gives "Link_Entry3". %d uses the root locale, so the digits are always ASCII.
       */
      public final String getLinkEntry(int index) {
         String entry = String.format(Locale.ROOT, "Link_Entry%d", Arrays.copyOf(new Object[]{Integer.valueOf(index)}, 1));
         Intrinsics.checkNotNullExpressionValue(entry, "format(...)");
         return entry;
      }
   }
}
