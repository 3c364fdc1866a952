package unnamed;

import com.philips.uicomponent.constants.DPUICardType;

import java.util.HashMap;

/**
 * Card with a main header, a start header and an optional second header. The constructor sets the
 * text styles of all three.
 */
public final class HeroCardModel extends BaseChipCard {
   /**
    * Holds -1 when the default-arguments constructor supplied the column count.
    */
   public int columnCount;
   public int titleResId;
   public String subtitle;
   public final HeroCardHeader mainTextModel;
   public final HeroCardHeader startTextModel;
   public final HeroCardHeader cardTextModel2;
   public CardImageModel coverImageRes;
   public int iconResId;
   public boolean showTitle;
   public boolean showBackground;
   public boolean enabled;
   public HashMap buttonsMap;
   public DPUICardType cardType;

   public HeroCardModel(HeroCardHeader mainCardTextModel,
   HeroCardHeader startCardTextModel,
   HeroCardHeader cardTextModel2,
   CardImageModel observableCoverImageRes,
   int cardIcon,
   HashMap buttonsMap,
   int columnCount,
   int cardTitle,
   boolean showBackground,
   boolean showTitle,
   DPUICardType dpuiCardType) {
      Intrinsics.g(mainCardTextModel, "mainCardTextModel");
      Intrinsics.g(startCardTextModel, "startCardTextModel");
      Intrinsics.g(observableCoverImageRes, "observableCoverImageRes");
      Intrinsics.g(buttonsMap, "buttonsMap");
      Intrinsics.g(dpuiCardType, "dpuiCardType");
      // The base card gets only the main header's text model, not the start or second header.
      super(mainCardTextModel.getCardTextModel(), dpuiCardType, cardIcon, cardTitle, null,
         16, null);
      this.mainTextModel = mainCardTextModel;
      this.startTextModel = startCardTextModel;
      this.cardTextModel2 = cardTextModel2;
      this.coverImageRes = observableCoverImageRes;
      this.iconResId = cardIcon;
      this.buttonsMap = buttonsMap;
      this.columnCount = columnCount;
      this.titleResId = cardTitle;
      this.showBackground = showBackground;
      this.showTitle = showTitle;
      this.cardType = dpuiCardType;
      // Subtitle always starts empty; no constructor argument sets it.
      this.subtitle = "";
      // Styles are written onto the header objects passed in, so styles a caller set on them are
      // overwritten. Headers shared with other cards change for those cards too.
      this.mainTextModel.setTitleStyle(TextIds.DPUI_HeroDiscoveryModeTitle);
      this.mainTextModel.setSubtitleStyle(TextIds.DPUI_HeroDiscoveryModeSubTitle);
      this.startTextModel.setTitleStyle(TextIds.DPUI_HeroCardTitleBottom);
      this.startTextModel.setSubtitleStyle(TextIds.DPUI_HeroCardSubTitleBottom);
      // The second header may be null; it is styled only when present.
      if (cardTextModel2 != null) {
         cardTextModel2.setTitleStyle(TextIds.DPUI_HeroCardTitleBottom);
      }

      if (cardTextModel2 != null) {
         cardTextModel2.setSubtitleStyle(TextIds.DPUI_HeroCardSubTitleBottom);
      }

   }

   @Override
   public HashMap getButtonsMap() {
      return this.buttonsMap;
   }

   @Override
   public void setButtonsMap(HashMap buttonsMap) {
      Intrinsics.g(buttonsMap, "<set-?>");
      this.buttonsMap = buttonsMap;
   }

   @Override
   public DPUICardType getDpuiCardType() {
      return this.cardType;
   }

   @Override
   public int getTitleResId() {
      return this.titleResId;
   }

   @Override
   public void setTitleResId(int titleResId) {
      this.titleResId = titleResId;
   }

   @Override
   public int getIconResId() {
      return this.iconResId;
   }

   @Override
   public void setIconResId(int iconResId) {
      this.iconResId = iconResId;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final int getColumnCount() {
      return this.columnCount;
   }

   public final HeroCardHeader getCardTextModel2() {
      return this.cardTextModel2;
   }

   public final String getSubtitle() {
      return this.subtitle;
   }

   public final HeroCardHeader getMainTextModel() {
      return this.mainTextModel;
   }

   public final CardImageModel getCoverImageRes() {
      return this.coverImageRes;
   }

   public final boolean isShowTitle() {
      return this.showTitle;
   }

   public final boolean isShowBackground() {
      return this.showBackground;
   }

   public final HeroCardHeader getStartTextModel() {
      return this.startTextModel;
   }

   /**
    * Only the start header and the second header count. The main header's text is ignored, and a
    * missing second header counts as no text.
    */
   public final boolean hasText() {
      if (this.startTextModel.getText().isNotBlank()) {
         return true;
      } else {
         HeroCardHeader secondTextModel = this.cardTextModel2;
         if (secondTextModel != null) {
            CardTextModel textModel = secondTextModel.getText();
            if (textModel != null && textModel.isNotBlank()) {
               return true;
            }
         }

         return false;
      }
   }

   public final void setShowBackground(boolean showBackground) {
      this.showBackground = showBackground;
   }

   // Default-arguments constructor: set bits in mask select the default value for that parameter
   public HeroCardModel(HeroCardHeader mainCardTextModel, HeroCardHeader startCardTextModel, HeroCardHeader cardTextModel2, CardImageModel observableCoverImageRes, int cardIcon, HashMap buttonsMap, int columnCount, int cardTitle, boolean showBackground, boolean showTitle, DPUICardType dpuiCardType, int mask, DefaultConstructorMarker marker) {
      CardImageModel coverImage;
      // Bit 4 (third parameter): a second header with empty title and subtitle and corner-text
      // styles. The default is therefore non-null, while an explicit null means no second header.
      if ((mask & 4) != 0) {
         TextModel emptyText = new TextModel("", "");
         cardTextModel2 = new HeroCardHeader(new CardTextModel(emptyText, null, null, 6, null), 8388613, TextIds.DPUI_HeroCardCornerTextTitle, TextIds.DPUI_HeroCardCornerTextSubTitle, 0, 16, null);
      }

      // Bit 8 (fourth parameter): the default hero drawable with an empty string.
      if ((mask & 8) != 0) {
         coverImage = new CardImageModel(DrawableIds.dpui_default_hero_image, "");
      } else {
         coverImage = observableCoverImageRes;
      }

      HashMap buttons;
      // Bit 32: a fresh empty map for each card, so defaulted cards never share buttons.
      if ((mask & 32) != 0) {
         buttons = new HashMap();
      } else {
         buttons = buttonsMap;
      }

      int columns;
      // Columns default to -1, not a count, so readers of getColumnCount must allow it.
      if ((mask & 64) != 0) {
         columns = -1;
      } else {
         columns = columnCount;
      }

      boolean background;
      // The background defaults to shown, the title to hidden, and the type to HeroCard. The icon
      // and title resource are never defaulted here.
      if ((mask & 256) != 0) {
         background = true;
      } else {
         background = showBackground;
      }

      boolean title;
      if ((mask & 512) != 0) {
         title = false;
      } else {
         title = showTitle;
      }

      DPUICardType type;
      if ((mask & 1024) != 0) {
         type = DPUICardType.HeroCard;
      } else {
         type = dpuiCardType;
      }

      // Defaults are resolved before delegating, so the main constructor's null checks see the
      // substituted values.
      this(mainCardTextModel, startCardTextModel, cardTextModel2, coverImage, cardIcon, buttons, columns, cardTitle, background, title, type);
   }
}
