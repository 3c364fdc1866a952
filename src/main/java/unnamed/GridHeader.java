/*
 * Holds a grid's layout metrics read from a record. load fills every field from the source in a
 * fixed order and then marks the header finished, and the getters only return the stored values.
 */
package unnamed;

import java.io.IOException;

/**
 * Header record describing a grid: scale, paddings, margins, size, offsets, gaps
 * and row and column counts.
 * */
public class GridHeader extends RecordHeader {

    /**
     * Paddings, margins, size, offsets and gaps are kept as the raw ints read, with no unit
     * conversion here.
     */
    public int paddingLeft;
    public int paddingTop;
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
    public int gapX;
    public int gapY;

    public int columnCount;
    public int rowCount;
    public float scale;

    public GridHeader(RecordHeaderType type) {
        super(type);
    }

    @Override
    public void load(RecordHeaderType type, RandomAccessSource ras) throws IOException {
        // The read order is the record layout: one float for scale, then fourteen ints. Moving any
        // read shifts every later field.
        scale = ras.readFloat();

        paddingLeft = ras.readInt();
        paddingTop = ras.readInt();
        marginLeft = ras.readInt();
        marginTop = ras.readInt();
        marginRight = ras.readInt();
        marginBottom = ras.readInt();

        width = ras.readInt();
        height = ras.readInt();
        offsetX = ras.readInt();
        offsetY = ras.readInt();
        gapX = ras.readInt();
        gapY = ras.readInt();

        // Rows come before columns in the record, unlike the order of the field declarations.
        rowCount = ras.readInt();
        columnCount = ras.readInt();

        // Set only after every read succeeds, so an IOException from any read leaves finished
        // unchanged.
        finished = true;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getGapX() {
        return gapX;
    }

    public int getGapY() {
        return gapY;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
