/*
 * Parses a decimal float, with optional sign, fraction and exponent, from a slice of a string
 * without creating a substring. Digits go into a long significand while trailing zeros are held
 * back in exp, so the value is the significand times a power of ten taken from the two tables.
 * Malformed input or an out-of-range magnitude yields Float.NaN, and position is left where
 * scanning stopped, so one instance serves one parse at a time.
 */
package unnamed;

public class FloatParser {
    /**
     * Entry i is 10^i, for i from 0 to 38; the range check before scaling keeps a positive exp
     * within these indexes.
     */
    public static final float[] POWERS_OF_TEN = {
            1.0f, 10.0f, 100.0f, 1000.0f, 10000.0f, 100000.0f, 1000000.0f,
            1E7f, 1E8f, 1E9f, 1E10f, 1E11f, 1E12f, 1E13f, 1E14f, 1E15f, 1E16f,
            1E17f, 1E18f, 1E19f, 1E20f, 1E21f, 1E22f, 1E23f, 1E24f, 1E25f,
            1E26f, 1E27f, 1E28f, 1E29f, 1E30f, 1E31f, 1E32f, 1E33f, 1E34f,
            1E35f, 1E36f, 1E37f, 1E38f
    };
    /**
     * Entry i is 10^-i as a float, for i from 0 to 38. Exponents below -38 are first cut by
     * 1e-20 steps so that they can index this table.
     */
    public static final float[] NEGATIVE_POWERS_OF_TEN = {
            1.0f, 0.1f, 0.01f, 0.001f, 1.0E-4f, 1.0E-5f, 1.0E-6f, 1.0E-7f,
            1.0E-8f, 1.0E-9f, 1.0E-10f, 1.0E-11f, 1.0E-12f, 1.0E-13f,
            1.0E-14f, 1.0E-15f, 1.0E-16f, 1.0E-17f, 1.0E-18f, 1.0E-19f,
            1.0E-20f, 1.0E-21f, 1.0E-22f, 1.0E-23f, 1.0E-24f, 1.0E-25f,
            1.0E-26f, 1.0E-27f, 1.0E-28f, 1.0E-29f, 1.0E-30f, 1.0E-31f,
            1.0E-32f, 1.0E-33f, 1.0E-34f, 1.0E-35f, 1.0E-36f, 1.0E-37f,
            1.0E-38f
    };
    public int position;

    public int getPosition() {
        return this.position;
    }

    /**
     * Parses a float from chars between start and end and records in position where parsing stopped.
     * Leading whitespace is not skipped.
     * <p>
     * Returns Float.NaN if the text cannot be parsed.
     */
    public float parseFloat(String chars, int start, int end) {
        this.position = start;
        if (start >= end) {
            return Float.NaN;
        }
        int mult = 1;
        char firstChar = chars.charAt(start);
        if (firstChar == '+') {
            this.position++;
        } else if (firstChar == '-') {
            mult = -1;
            this.position++;
        }
        int start2 = this.position;
        // significand holds the digits up to the last nonzero one, and floatValue counts the
        // digits from the first nonzero one on. exp counts zeros seen after that digit but not yet
        // multiplied in. zeroCount counts zeros before the first nonzero digit on either side of
        // the dot, and decimalPos is the dot's offset from start2.
        long significand = 0;
        int floatValue = 0;
        int exp = 0;
        int zeroCount = 0;
        int decimalPos = 0;
        boolean dot = false;
        while (this.position < end) {
            int c = chars.charAt(this.position);
            if (c == '0') {
                if (floatValue == 0) {
                    zeroCount++;
                } else {
                    exp++;
                }
            } else if (c >= '1' && c <= '9') {
                int digit = c - '0';
                int digits = floatValue + exp;
                // Pending zeros are folded in only when another nonzero digit follows, so 1200
                // ends as significand 12 with exp 2.
                while (exp > 0) {
                    // 922337203685477580 is Long.MAX_VALUE / 10, so the multiply below cannot
                    // overflow; adding the digit still can, and the sign check after it catches
                    // that.
                    if (significand > 922337203685477580L) {
                        return Float.NaN;
                    }
                    significand *= 10;
                    exp--;
                }
                if (significand > 922337203685477580L) {
                    return Float.NaN;
                }
                significand = (significand * 10) + digit;
                floatValue = digits + 1;
                if (significand < 0) {
                    return Float.NaN;
                }
            } else if (c != '.' || dot) {
                break;
            } else {
                dot = true;
                decimalPos = this.position - start2;
            }
            this.position++;
        }
        // A dot with no digit after it fails, as in "5." or "5.e3".
        if (dot && this.position - start2 == decimalPos + 1) {
            return Float.NaN;
        }
        // With no nonzero digit, input such as "0.00" parses as 0, while input with no digits at
        // all fails.
        if (floatValue == 0) {
            if (zeroCount == 0) {
                return Float.NaN;
            }
            floatValue = 1;
        }
        if (dot) {
            // Example "120.5": significand 1205, floatValue 4, decimalPos 3 and zeroCount 0 give
            // exp 3 - 0 - 4 = -1. For "0.05": significand 5, floatValue 1, decimalPos 1 and
            // zeroCount 2 give exp -2.
            exp = (decimalPos - zeroCount) - floatValue;
        }
        boolean negexp = false;
        int expVal = 0;
        if (this.position < end) {
            char ch = chars.charAt(this.position);
            if (ch == 'E' || ch == 'e') {
                this.position++;
                if (this.position == end) {
                    return Float.NaN;
                }
                char ch2 = chars.charAt(this.position);
                boolean invalid = false;
                switch (ch2) {
                    case '+':
                        negexp = false;
                        this.position++;
                        break;
                    case '-':
                        negexp = true;
                        this.position++;
                        break;
                    case '0':
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':
                        break;
                    default:
                        invalid = true;
                        // An e not followed by a sign or digit is not consumed: "12ex" returns 12
                        // with position on the e.
                        this.position--;
                        break;
                }
                if (!invalid) {
                    int start3 = this.position;
                    while (this.position < end) {
                        int c2 = chars.charAt(this.position);
                        if (c2 < '0' || c2 > '9') {
                            break;
                        }
                        if (expVal > Integer.MAX_VALUE / 10) {
                            return Float.NaN;
                        }
                        expVal = ((expVal * 10) + c2) - 48;
                        if (expVal < 0) {
                            return Float.NaN;
                        }
                        this.position++;
                    }
                    if (this.position == start3) {
                        return Float.NaN;
                    }
                    if (negexp) {
                        exp -= expVal;
                    } else {
                        exp += expVal;
                    }
                }
            }
        }
        // floatValue + exp is the decimal magnitude; for example, "1e38" gives 39 and passes,
        // while "1e39" gives 40 and returns NaN instead of infinity.
        if (floatValue + exp > 39 || floatValue + exp < -44) {
            return Float.NaN;
        }
        float fd = significand;
        if (significand != 0 && exp != 0) {
            if (exp > 0) {
                fd *= POWERS_OF_TEN[exp];
            } else if (exp < 0) {
                // Example: exp -43 multiplies by 1e-20 once and leaves -23, which is a valid table
                // index.
                while (exp < -38) {
                    fd = (float) (fd * 1.0E-20d);
                    exp += 20;
                }
                fd *= NEGATIVE_POWERS_OF_TEN[-exp];
            }
        }
        // The sign is applied last, so "-0" returns negative zero.
        return mult * fd;
    }
}
