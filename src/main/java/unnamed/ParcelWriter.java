/*
 * Serializes Compose text styling into an Android Parcel and exports the bytes as Base64.
 * writeSpanStyle is the main entry point: it writes each set property as a one-byte tag followed
 * by that property's encoding, and every helper appends to the current parcel. reset recycles the
 * parcel and starts an empty one, so everything written before it is lost.
 */
package unnamed;

import android.os.Parcel;
import android.util.Base64;

public final class ParcelWriter {
    public Parcel parcel = Parcel.obtain();

    public final void reset() {
        this.parcel.recycle();
        this.parcel = Parcel.obtain();
    }

    public final void writeByte(byte b) {
        this.parcel.writeByte(b);
    }

    public final void writeFloat(float f) {
        this.parcel.writeFloat(f);
    }

    public final void writeFloatValue(float f) {
        writeFloat(f);
    }

    /**
     * Compares i with four companion values in the order b, a, d, c and writes 0, 1, 2 or 3 for
     * the first match. A value that matches none also writes 0, the same byte as b.
     */
    public final void writeFontStyle(int i) {
        byte b;
        androidx.compose.ui.text.font.m.a companion = androidx.compose.ui.text.font.m.b;
        if (androidx.compose.ui.text.font.m.h(i, companion.b())) {
            b = 0;
        } else if (androidx.compose.ui.text.font.m.h(i, companion.a())) {
            b = 1;
        } else if (androidx.compose.ui.text.font.m.h(i, companion.d())) {
            b = 2;
        } else {
            b = androidx.compose.ui.text.font.m.h(i, companion.c()) ? (byte) 3 : (byte) 0;
        }
        writeByte(b);
    }

    public final void writeFontSynthesis(int i) {
        byte b;
        androidx.compose.ui.text.font.l.a companion = androidx.compose.ui.text.font.l.b;
        // Writes 1 only when i differs from companion.b() and equals companion.a(); every other
        // value writes 0.
        if (!androidx.compose.ui.text.font.l.f(i, companion.b()) && androidx.compose.ui.text.font.l.f(i, companion.a())) {
            b = 1;
        } else {
            b = 0;
        }
        writeByte(b);
    }

    public final void writeFontWeight(androidx.compose.ui.text.font.o fontWeight) {
        writeInt(fontWeight.q());
    }

    public final void writeInt(int i) {
        this.parcel.writeInt(i);
    }

    public final void writeLongRaw(long j) {
        this.parcel.writeLong(j);
    }

    public final void writeLongValue(long j) {
        writeLongRaw(j);
    }

    /**
     * Writes one long and three floats: c(), the x and y that VectorMath takes from d(), and b().
     */
    public final void writeParagraphStyle(wp5 style) {
        writeLongValue(style.c());
        writeFloat(VectorMath.getX(style.d()));
        writeFloat(VectorMath.getY(style.d()));
        writeFloat(style.b());
    }

    public final void writeShadow(TextGeometricTransform textGeometricTransform) {
        writeFloat(textGeometricTransform.b());
        writeFloat(textGeometricTransform.c());
    }

    /**
     * Properties are checked in a fixed order with tags 1 to 12. Unspecified colors, unspecified
     * text units and null values are skipped with no tag. No count or terminator is written, so a
     * style with nothing set adds no bytes. Example: a style with only a font weight writes the
     * byte 3 followed by one int.
     */
    public final void writeSpanStyle(pv5 spanStyle) {
        Color2.Palette palette = Color2.Companion;
        if (!Color2.isSame(spanStyle.g(), palette.getUnspecified())) {
            writeByte((byte) 1);
            writeLongValue(spanStyle.g());
        }
        long fontSize = spanStyle.k();
        TextUnit.a companion = TextUnit.b;
        if (!TextUnit.e(fontSize, companion.a())) {
            writeByte((byte) 2);
            writeTextUnit(spanStyle.k());
        }
        androidx.compose.ui.text.font.o fontWeight = spanStyle.n();
        if (fontWeight != null) {
            writeByte((byte) 3);
            writeFontWeight(fontWeight);
        }
        androidx.compose.ui.text.font.l synthesis = spanStyle.l();
        if (synthesis != null) {
            // writeFontSynthesis reduces this int to a single byte; tag 5 below does the same
            // through writeFontStyle.
            int synthesisValue = synthesis.i();
            writeByte((byte) 4);
            writeFontSynthesis(synthesisValue);
        }
        androidx.compose.ui.text.font.m style = spanStyle.m();
        if (style != null) {
            int styleValue = style.m();
            writeByte((byte) 5);
            writeFontStyle(styleValue);
        }
        String text = spanStyle.j();
        if (text != null) {
            writeByte((byte) 6);
            writeString(text);
        }
        if (!TextUnit.e(spanStyle.o(), companion.a())) {
            writeByte((byte) 7);
            writeTextUnit(spanStyle.o());
        }
        mt baselineValue = spanStyle.e();
        if (baselineValue != null) {
            float multiplier = baselineValue.h();
            writeByte((byte) 8);
            writeFloatValue(multiplier);
        }
        TextGeometricTransform textGeometricTransform = spanStyle.u();
        if (textGeometricTransform != null) {
            writeByte((byte) 9);
            writeShadow(textGeometricTransform);
        }
        if (!Color2.isSame(spanStyle.d(), palette.getUnspecified())) {
            writeByte((byte) 10);
            writeLongValue(spanStyle.d());
        }
        t96 decoration = spanStyle.s();
        if (decoration != null) {
            writeByte((byte) 11);
            writeTextDecoration(decoration);
        }
        wp5 paragraphStyle = spanStyle.r();
        if (paragraphStyle != null) {
            writeByte((byte) 12);
            writeParagraphStyle(paragraphStyle);
        }
    }

    public final void writeString(String str) {
        this.parcel.writeString(str);
    }

    public final void writeTextDecoration(t96 decoration) {
        writeInt(decoration.e());
    }

    /**
     * Writes a type byte, then the float from TextUnit.h only when TextUnit.g(j) is not
     * TextUnitType's Unspecified. Unspecified writes 0 alone, Sp writes 1 and a float, Em writes 2
     * and a float, and any other type writes 0 followed by a float.
     */
    public final void writeTextUnit(long j) {
        byte b = 0;
        long unitType = TextUnit.g(j);
        TextUnitType.Companion companion = TextUnitType.Companion;
        if (!TextUnitType.isSame(unitType, companion.getUnspecified())) {
            if (TextUnitType.isSame(unitType, companion.getSp())) {
                b = 1;
            } else {
                b = TextUnitType.isSame(unitType, companion.getEm()) ? (byte) 2 : (byte) 0;
            }
        }
        writeByte(b);
        if (!TextUnitType.isSame(TextUnit.g(j), companion.getUnspecified())) {
            writeFloat(TextUnit.h(j));
        }
    }

    public final String toBase64() {
        // Flag 0 is Base64.DEFAULT. The parcel is not reset afterwards, so later writes append to
        // the same data.
        return Base64.encodeToString(this.parcel.marshall(), 0);
    }
}
