/*
 * Reads android-namespace attributes from a vector drawable XML parser and walks the document to
 * fill a RichVectorDrawable. parseVectorDrawable steps through pull events: the vector tag
 * inflates the drawable's root attributes, and each group inherits its parent's transform before
 * being pushed on a stack. Each path is built from its pathData, takes the innermost open group
 * and is appended to the drawable's paths, while closing a group pops it. The typed getters prefer
 * a resource reference where one exists, else parse the raw text, else return the caller's
 * default.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Path.FillType;

import com.richpath.RichPath;

import java.io.IOException;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParserException;
import androidx.core.content.ContextCompat;

public abstract class VectorAttributeParser {

   public static String getAttributeValue(XmlResourceParser parser, String attribute) {
      // Only attributes in the android namespace are seen; the same name in another namespace
      // returns null.
      return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attribute);
   }

   public static int getAttributeResourceId(XmlResourceParser parser, String attribute) {
      // Returns -1 when the attribute holds no resource reference, which callers test for.
      return parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", attribute, -1);
   }

   /**
    * A resource reference is resolved through ContextCompat; otherwise literal text is parsed by
    * ResourceValueParser, and an absent attribute gives defValue.
    */
   public static int getColorAttribute(Context context, XmlResourceParser parser, String attribute, int defValue) {
      int resourceId = getAttributeResourceId(parser, attribute);
      int color;
      if (resourceId != -1) {
         return ContextCompat.getColor(context, resourceId);
      } else {
         String attributeValue = getAttributeValue(parser, attribute);
         if (attributeValue != null) {
            color = ResourceValueParser.parseColor(attributeValue);
         } else {
            color = defValue;
         }

         return color;
      }
   }

   public static float getFloatAttribute(XmlResourceParser parser, String attribute, float defValue) {
      String value = getAttributeValue(parser, attribute);
      if (value != null) {
         // Text that is not a number throws NumberFormatException rather than falling back to
         // defValue.
         defValue = Float.parseFloat(value);
      }

      return defValue;
   }

   public static boolean getBooleanAttribute(XmlResourceParser parser, String attribute, boolean defValue) {
      String value = getAttributeValue(parser, attribute);
      if (value != null) {
         // Present text yields true only for "true" in any case; anything else gives false, not
         // defValue.
         defValue = Boolean.parseBoolean(value);
      }

      return defValue;
   }

   public static String getStringAttribute(Context context, XmlResourceParser parser, String attribute, String defValue) {
      int resourceId = getAttributeResourceId(parser, attribute);
      String value;
      // A resource reference wins over literal text; with neither, defValue is returned, and it
      // may itself be null, as parsePath passes.
      if (resourceId != -1) {
         value = context.getString(resourceId);
      } else {
         value = getAttributeValue(parser, attribute);
      }

      if (value == null) {
         value = defValue;
      }

      return value;
   }

   public static Cap getStrokeCapAttribute(XmlResourceParser parser, String attribute, Cap defValue) {
      String value = getAttributeValue(parser, attribute);
      Cap cap;
      if (value != null) {
         // The stored integer is mapped by toStrokeCap; non-integer text makes Integer.parseInt
         // throw.
         cap = toStrokeCap(Integer.parseInt(value), defValue);
      } else {
         cap = defValue;
      }

      return cap;
   }

   public static Join getStrokeJoinAttribute(XmlResourceParser parser, String attribute, Join defValue) {
      String value = getAttributeValue(parser, attribute);
      Join join;
      if (value != null) {
         join = toStrokeJoin(Integer.parseInt(value), defValue);
      } else {
         join = defValue;
      }

      return join;
   }

   public static FillType getFillTypeAttribute(XmlResourceParser parser, String attribute, FillType defValue) {
      String value = getAttributeValue(parser, attribute);
      FillType fillType;
      if (value != null) {
         fillType = toFillType(Integer.parseInt(value), defValue);
      } else {
         fillType = defValue;
      }

      return fillType;
   }

   public static float getDimensionAttribute(Context context, XmlResourceParser parser, String attribute, float defValue) {
      String value = getAttributeValue(parser, attribute);
      float dimension = ResourceValueParser.toPixels(context, ResourceValueParser.parseTypedValue(value));
      // An absent attribute yields defValue, whatever the conversion above produced.
      if (value == null) {
         dimension = defValue;
      }

      return dimension;
   }

   /**
    * Maps 0 to BUTT, 1 to ROUND and 2 to SQUARE; any other value, such as 7, returns defaultCap.
    */
   public static Cap toStrokeCap(int val, Cap defaultCap) {
      if (val != 0) {
         if (val != 1) {
            if (val != 2) {
               return defaultCap;
            }
            return Cap.SQUARE;
         }
         return Cap.ROUND;
      }
      return Cap.BUTT;
   }

   /**
    * Unknown values leave join null, which is then replaced by defaultJoin: 5 yields defaultJoin,
    * 1 yields ROUND.
    */
   public static Join toStrokeJoin(int val, Join defaultJoin) {
      Join join;
      switch(val) {
      case 0:
         join = Join.MITER;
         break;
      case 1:
         join = Join.ROUND;
         break;
      case 2:
         join = Join.BEVEL;
         break;
      default:
         join = null;
      }

      if (join == null) {
         join = defaultJoin;
      }

      return join;
   }

   /**
    * Maps 0 to WINDING, 1 to EVEN_ODD, 2 to INVERSE_WINDING and 3 to INVERSE_EVEN_ODD; other
    * values return defaultValue.
    */
   public static FillType toFillType(int val, FillType defaultValue) {
      if (val != 0) {
         if (val != 1) {
            if (val != 2) {
               if (val != 3) {
                  return defaultValue;
               }
               return FillType.INVERSE_EVEN_ODD;
            }
            return FillType.INVERSE_WINDING;
         }
         return FillType.EVEN_ODD;
      }
      return FillType.WINDING;
   }

   public static void parseVectorDrawable(RichVectorDrawable vector, XmlResourceParser parser, Context context) throws IOException, XmlPullParserException {
      // Holds the open groups, the innermost on top.
      Stack groupStack = new Stack();
      int event = parser.getEventType();

      // 1 = END_DOCUMENT, 2 = START_TAG, 3 = END_TAG
      while(event != 1) {
         String tagname = parser.getName();
         if (event == 2) {
            // Tags other than path, group and vector are passed over.
            switch(tagname) {
            case "path":
               RichPath path = parsePath(context, parser);
               if (!groupStack.empty()) {
                  // A path takes only the innermost group, which already carries the transforms
                  // inherited from its ancestors, so nested groups compose.
                  path.applyGroup((VectorGroup)groupStack.peek());
               }

               vector.paths.add(path);
               break;
            case "group":
               VectorGroup group = newGroup(context, parser);
               if (!groupStack.empty()) {
                  group.inheritTransform(((VectorGroup)groupStack.peek()).getTransform());
               }

               groupStack.push(group);
               break;
            case "vector":
               parseRoot(vector, parser, context);
            }
         } else if (event == 3 && "group".equals(tagname) && !groupStack.empty()) {
            groupStack.pop();
         }

         event = parser.next();
      }

      // The parser is closed after the document ends, so callers cannot read from it again.
      parser.close();
   }

   public static void parseRoot(RichVectorDrawable vector, XmlResourceParser parser, Context context) {
      vector.inflate(parser, context);
   }

   public static RichPath parsePath(Context context, XmlResourceParser parser) {
      // A missing pathData passes null to the RichPath constructor.
      String attribute = getStringAttribute(context, parser, "pathData", null);
      RichPath path = new RichPath(attribute);
      path.inflate(context, parser);
      return path;
   }

   public static VectorGroup newGroup(Context context, XmlResourceParser parser) {
      return new VectorGroup(context, parser);
   }
}
