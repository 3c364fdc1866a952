/*
 * Builds a ColorStateList from a color selector XML resource. createFromResource and createFromXml
 * move the parser to the first start tag, and createFromXmlInner accepts only a selector there.
 * parseSelectorItems then turns each direct item child into one state spec and one color. An
 * item's color may point to another selector, which is inflated recursively and reduced to its
 * default color; alpha and lStar attributes then modulate that color. A per-thread TypedValue is
 * reused for the resource type checks.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListInflater {

   /**
    * Each thread gets its own TypedValue, so isColorResource never shares one across threads and
    * does not allocate on every lookup.
    */
   public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

   public static ColorStateList createFromXml(Resources r, XmlPullParser parser,
         Resources.Theme theme)
         throws IOException, XmlPullParserException {
      final AttributeSet attrs = Xml.asAttributeSet(parser);

      int type;
      while ((type=parser.next()) != XmlPullParser.START_TAG &&
            type != XmlPullParser.END_DOCUMENT) {
         // Seek parser to start tag.
      }

      if (type != XmlPullParser.START_TAG) {
         throw new XmlPullParserException("No start tag found");
      }

      return createFromXmlInner(r, parser, attrs, theme);
   }

   public static ColorStateList createFromXmlInner(Resources r,
         XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
         throws IOException, XmlPullParserException {
      ColorStateList colorStateList;

      final String name = parser.getName();
      // Any root tag other than selector fails, with the parser position included in the message.
      if (name.equals("selector")) {
         colorStateList = parseSelectorItems(r, parser, attrs, theme);
      } else {
         throw new XmlPullParserException(parser.getPositionDescription() +
               ": invalid color state list tag " + name);
      }

      return colorStateList;
   }

   public static TypedValue obtainTypedValue() {
      TypedValue tv = typedValueCache.get();
      if (tv == null) {
         tv = new TypedValue();
         typedValueCache.set(tv);
      }
      return tv;
   }


   /**
    * Every failure is swallowed and returned as null, whether the resource is missing, the XML is
    * bad or the root tag is wrong. Callers must check for null.
    */
   public static ColorStateList createFromResource(Resources r, int id,
         Resources.Theme theme) {
      try {
         final XmlPullParser parser = r.getXml(id);
         return createFromXml(r, parser, theme);
      } catch (Exception e) {
         return null;
      }
   }


   public static ColorStateList parseSelectorItems(Resources r,
         XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
         throws IOException, XmlPullParserException {
      // Items are direct children of the selector, one level below the parser's current depth;
      // tags nested deeper are skipped.
      int innerDepth = parser.getDepth() + 1;

      // Starts with room for 20 items. The ArrayUtils append calls return the array to keep, which
      // is why both arrays are reassigned for every item.
      int[][] stateSpecList = new int[20][];
      int[] colorList = new int[stateSpecList.length];
      int listSize = 0;

      while (true) {
         int child = parser.next();
         if (child == XmlPullParser.END_DOCUMENT) break;
         int innerDepth1 = parser.getDepth();
         // An end tag above item depth is the closing selector tag, so it ends the loop.
         if (innerDepth1 < innerDepth && child == XmlPullParser.END_TAG) break;
         if (child != XmlPullParser.START_TAG || innerDepth1 > innerDepth ||
               !parser.getName().equals("item")) {
            continue;
         }

         final TypedArray a = obtainStyledAttributes(
               r, theme, attrs, StyleableAttrs.ColorStateListItem);

         final int baseColor = a.getResourceId(
               StyleableAttrs.ColorStateListItem_android_color, -1);
         int color;
         // A resource id that does not resolve to a plain color int is inflated as another
         // selector, and its default color is used. If that inflation fails, the attribute is read
         // as a color with the fixed fallback.
         if (baseColor != -1 &&
               !isColorResource(r, baseColor)) {
            try {
               ColorStateList complexColor =
                     ColorStateListInflater.createFromXml(r, r.getXml(baseColor), theme);
               color = complexColor.getDefaultColor();
            } catch (Exception e) {
               color = a.getColor(
                     StyleableAttrs.ColorStateListItem_android_color,
                     0xFFFF00FF);
            }
         } else {
            color = a.getColor(
                  StyleableAttrs.ColorStateListItem_android_color,
                  0xFFFF00FF);
         }

         float alphaMod = 1.0f;

         // android:alpha takes priority over the app alpha attribute. With neither present,
         // alphaMod stays 1 and the alpha is left unchanged.
         if (a.hasValue(
               StyleableAttrs.ColorStateListItem_android_alpha)) {
            alphaMod = a.getFloat(
                  StyleableAttrs
                        .ColorStateListItem_android_alpha,
                  1.0f);
         } else if (a.hasValue(
               StyleableAttrs.ColorStateListItem_alpha)) {
            alphaMod = a.getFloat(
                  StyleableAttrs.ColorStateListItem_alpha,
                  1.0f);
         }

         float tonalMod = -1.0f;

         // From API 31, android:lStar is read first and the app lStar is the fallback; earlier
         // versions read only the app attribute. A value of -1 means no tonal change.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (a.hasValue(
                  StyleableAttrs.ColorStateListItem_android_lStar)) {
               tonalMod = a.getFloat(
                     StyleableAttrs.ColorStateListItem_android_lStar, -1.0f);
            } else {
               tonalMod = a.getFloat(
                     StyleableAttrs.ColorStateListItem_lStar, -1.0f);
            }
         } else {
            tonalMod = a.getFloat(
                  StyleableAttrs.ColorStateListItem_lStar, -1.0f);
         }

         a.recycle();

         int j = 0;
         final int numAttrs = attrs.getAttributeCount();
         int[] stateSpec = new int[numAttrs];
         for (int i = 0; i < numAttrs; i++) {
            final int stateResId = attrs.getAttributeNameResource(i);
            // Every attribute other than color, alpha and lStar counts as a state, stored as its
            // id when true and as the negated id when false. For example, state_pressed="true"
            // state_enabled="false" gives {pressed, -enabled}.
            if (stateResId != android.R.attr.color
                  && stateResId != android.R.attr.alpha
                  && stateResId != ColorStateListAttrs.alpha
                  && stateResId != ColorStateListAttrs.lStar) {
               final boolean hasState = attrs.getAttributeBooleanValue(i, false);
               stateSpec[j++] = hasState ? stateResId : -stateResId;
            }
         }
         stateSpec = StateSet.trimStateSet(stateSpec, j);

         color = modulateColor(color, alphaMod, tonalMod);
         colorList = ArrayUtils.appendInt(colorList, listSize, color);
         stateSpecList = (int[][]) ArrayUtils.append(stateSpecList, listSize, stateSpec);
         listSize++;
      }

      // The copies are exact-size and keep document order. ColorStateList picks the first item
      // whose spec matches, so more specific items must come first.
      int[] colors = new int[listSize];
      int[][] stateSpecs = new int[listSize][];
      System.arraycopy(colorList, 0, colors, 0, listSize);
      System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
      return new ColorStateList(stateSpecs, colors);
   }

   public static boolean isColorResource(Resources resources, int id) {
      final TypedValue value = obtainTypedValue();
      resources.getValue(id, value, true);
      return value.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
            value.type <= TypedValue.TYPE_LAST_COLOR_INT;
   }

   public static int modulateColor(int color, float alphaMod, float tonalMod) {
      // Only a tone from 0 to 100 counts; -1 or any out-of-range value skips the tonal step.
      final boolean hasTonalMod = tonalMod >= 0.0f && tonalMod <= 100.0f;
      if (alphaMod == 1.0f && !hasTonalMod) {
         return color;
      }

      final int baseAlpha = Color.alpha(color);
      // Adding 0.5f rounds before the cast. Alpha 255 with alphaMod 0.5 gives 128, and alphaMod 2
      // on alpha 200 gives 400, which is clamped to 255.
      final int scaledAlpha = MathUtils2.clamp(
            (int) (baseAlpha * alphaMod + 0.5f), 0, 0xFF);

      int scaledColor = color;
      if (hasTonalMod) {
         // The new color is built from the input's hue and chroma values, with tonalMod passed as
         // the third argument.
         final ColorAppearanceModel appearanceModel =
               ColorAppearanceModel.fromArgb(color);
         final float inputTone = appearanceModel.getHue();
         final float sourceTone = appearanceModel.getChroma();
         scaledColor = ColorAppearanceModel.argbFromJch(
               inputTone, sourceTone, tonalMod);
      }

      // Only the RGB bits of scaledColor are kept. The alpha always comes from scaledAlpha, even
      // when the tonal step ran.
      final int alphaMask = scaledAlpha << 24;
      return (scaledColor & 0x00FFFFFF) | alphaMask;
   }

   public static TypedArray obtainStyledAttributes(final Resources resources,
         final Resources.Theme theme, final AttributeSet set, final int[] attrs) {
      // Without a theme, attributes are read from resources alone, so theme attribute references
      // stay unresolved. With a theme, no default style attribute or style resource is applied.
      return theme == null ? resources.obtainAttributes(set, attrs)
            : theme.obtainStyledAttributes(set, attrs, 0, 0);
   }
}
