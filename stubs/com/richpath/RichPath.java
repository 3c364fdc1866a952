// Stand-in for RichPath's RichPath (no registry serves it): one named path of a RichPathView and
// the colours it is to be drawn with; the stand-in view shows the drawable as a plain image, so the
// colours are kept, not drawn.
package com.richpath;

public class RichPath {
    private final String name;
    private int fillColor;
    private int strokeColor;

    public RichPath(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }
}
