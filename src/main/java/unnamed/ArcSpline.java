/*
 * Evaluates a 2D path made of segments between successive knots, each either a straight line or a
 * quarter ellipse joining two points. The constructor turns each segment's mode into an
 * ArcSegment. For an arc, ArcSegment precomputes a table mapping arc-length fraction to angle
 * fraction, so a point moves at constant speed along the curve. For t inside the knot range,
 * valueAt, fillValues and fillFloats return positions, and slopeAt and fillSlopes return
 * velocities; each uses the first segment whose end is at or after t. An arc segment keeps its
 * current angle in sinTheta and cosTheta, so updateAngle must run before getEndX, getEndY, getDx
 * or getDy.
 */
package unnamed;

import java.util.Arrays;

public class ArcSpline extends Spline
{

    /**
     * One piece of the path over parameters start to end. In the arc case the point is (velocityX
     * + scaleX·sinθ, velocityY + scaleY·cosθ) with θ from 0 to π/2, so velocityX and velocityY
     * hold the ellipse center. In the linear case they hold the constant velocity.
     */
    public static class ArcSegment
    {

        /**
         * Cumulative arc length at each whole degree from 0 to 90, normalized to 0..1. It is
         * static and shared, so every arc segment built rewrites it, and its contents only matter
         * inside buildArcTable.
         */
        public static double[] ARC_TABLE = new double[91];
        /**
         * 101 angle fractions, one per hundredth of arc length, filled by buildArcTable and read
         * by lookupArcFraction; it stays null for linear segments.
         */
        public double[] fractionTable;
        public boolean linear = false;
        public double scaleX;
        public double scaleY;
        public double velocityX;
        public double velocityY;
        public double sinTheta;
        public double cosTheta;
        public double totalLength;
        /**
         * Length divided by the parameter span, which is the speed along the segment; getDx and
         * getDy scale the unit tangent by it.
         */
        public double lengthScale;
        public double start;
        public double end;
        public double startX;
        public double endX;
        public double startY;
        public double endY;
        public double invSpan;
        /**
         * Set for mode 1: θ then runs from π/2 down to 0 as t increases, and the center and scale
         * signs are chosen so the segment still starts at p1.
         */
        public boolean reversed;

        /**
         * Mode 1 gives a reversed arc, mode 3 a straight line and any other mode a forward arc. A
         * segment is also made straight when its endpoints differ by under 0.001 in x or y,
         * because the quarter ellipse then collapses to a line.
         */
        public ArcSegment(int mode,
                          double start, double end,
                          double p1x, double p1y, double p2x, double p2y)
        {
            if (1 == mode)
            {
                this.reversed = true;
            }
            this.start = start;
            this.end = end;
            invSpan = 1 / (end - start);
            if (3 == mode)
            {
                linear = true;
            }
            if (linear || Math.abs(p2x - p1x) < 0.001 || Math.abs(p2y - p1y) < 0.001)
            {
                linear = true;
                startX = p1x;
                endX = p2x;
                startY = p1y;
                endY = p2y;
                double dx = endX - startX;
                double dy = endY - startY;
                totalLength = Math.hypot(dy, dx);
                lengthScale = totalLength * invSpan;
                double dt = this.end - start;
                velocityX = dx / dt;
                velocityY = dy / dt;
            }
            else
            {
                fractionTable = new double[101];
                // Forward example with p1=(0,0) and p2=(2,1): scaleX=2, scaleY=-1 and the center
                // is (0,1), so θ=0 gives (0,0)=p1 and θ=π/2 gives (2,1)=p2. Reversed, the center
                // is (2,0), scaleX=-2 and scaleY=1, so θ=π/2 gives p1 and θ=0 gives p2.
                scaleX = (p2x - p1x) * (this.reversed ? -1 : 1);
                scaleY = (p2y - p1y) * (this.reversed ? 1 : -1);
                velocityX = this.reversed ? p2x : p1x;
                velocityY = this.reversed ? p1y : p2y;
                buildArcTable(p1x, p1y, p2x, p2y);
                // This must follow buildArcTable, which is what sets totalLength for an arc.
                lengthScale = totalLength * invSpan;
            }
        }

        /**
         * Samples the quarter ellipse at 91 angles one degree apart and sums chord lengths into
         * ARC_TABLE to approximate the arc length kept in totalLength. It then normalizes the
         * table and inverts it, so fractionTable[i] is the angle fraction at which i/100 of the
         * length has been covered.
         */
        public final void buildArcTable(double p1x, double p1y, double p2x, double p2y)
        {

            double xc = p2x - p1x;
            double yc = p1y - p2y;
            double t;
            double x = 0;
            double y = 0;
            double sum = 0;
            double last;
            double lastY;
            for (int i = 0; i < ARC_TABLE.length; i++)
            {
                t = Math.toRadians(90.0 * i / (ARC_TABLE.length - 1));
                double sinT = Math.sin(t);
                double cosT = Math.cos(t);
                last = x;
                lastY = y;
                x = (xc * sinT);
                y = (yc * cosT);
                // Entry 0 is never written and stays 0 through the in-place division. Chord
                // lengths are never negative, so the table ascends as binarySearch needs.
                if (i > 0)
                {
                    sum += Math.hypot(x - last, y - lastY);
                    ARC_TABLE[i] = sum;
                }
            }
            totalLength = sum;
            // After this division ARC_TABLE[90] is 1, so every f from 0 to 1 lies within the
            // table.
            for (int i = 0; i < ARC_TABLE.length; i++)
            {
                ARC_TABLE[i] /= totalLength;
            }
            int lookupI;
            for (int i = 0; i < fractionTable.length; i++)
            {
                double f = i / (double) (fractionTable.length - 1);
                lookupI = Arrays.binarySearch(ARC_TABLE, f);
                if (lookupI >= 0)
                { // we hit the nose on
                    fractionTable[i] = lookupI / (double) (ARC_TABLE.length - 1);
                }
                else if (lookupI == -1)
                {
                    fractionTable[i] = 0;
                }
                else
                { // we are inbetween
                    // binarySearch returned -(ip+1) for insertion point ip, so after negation
                    // lookupI-2 and lookupI-1 are ip-1 and ip, the entries around f. Example: a
                    // return of -12 gives ip 11, interpolation between ARC_TABLE[10] and
                    // ARC_TABLE[11], and a result of (10+div)/90.
                    lookupI = -lookupI;
                    double lower = ARC_TABLE[lookupI - 2];
                    double upper = ARC_TABLE[lookupI - 1];
                    double div = (f - lower) / (upper - lower);
                    double down = lookupI - 2 + div;
                    fractionTable[i] = down / (ARC_TABLE.length - 1);
                }
            }
        }

        /**
         * The derivative of the arc point with respect to θ is (scaleX·cosθ, -scaleY·sinθ);
         * normalizing it and multiplying by lengthScale gives the velocity for constant-speed
         * travel. The result is negated when reversed because θ then falls as t grows. It reads
         * the angle set by the last updateAngle.
         */
        public double getDx()
        {
            double d = (scaleX * cosTheta);
            double y = (-scaleY * sinTheta);
            double sum = Math.hypot(d, y);
            double scaled = lengthScale / sum;
            return (reversed ? -d : d) * scaled;
        }

        /**
         * Same tangent as getDx, returning its y component.
         */
        public double getDy()
        {
            double dx = (scaleX * cosTheta);
            double dy = (-scaleY * sinTheta);
            double sum = Math.hypot(dx, dy);
            double scaled = lengthScale / sum;
            return (reversed ? -dy : dy) * scaled;
        }

        /**
         * Ignores t. The value is only a velocity for linear segments, and the shown code calls
         * this only on linear segments.
         */
        public double getVelocityX(double t)
        {
            return velocityX;
        }

        public double getVelocityY(double t)
        {
            return velocityY;
        }

        /**
         * Linear interpolation from startX at start to endX at end; t outside that range
         * extrapolates along the same line.
         */
        public double xAt(double t)
        {
            double p = (t - start) * invSpan;
            return startX + p * (endX - startX);
        }

        public double yAt(double t)
        {
            double p = (t - start) * invSpan;
            return startY + p * (endY - startY);
        }

        /**
         * Returns the x coordinate at the angle last set by updateAngle, which is the segment end
         * only when θ has reached that end.
         */
        public double getEndX()
        {
            return velocityX + (scaleX * sinTheta);
        }

        public double getEndY()
        {
            return velocityY + (scaleY * cosTheta);
        }

        /**
         * Reverse lookup of a fractional distance along the arc, and return the corresponding fraction
         */
        public double lookupArcFraction(double f)
        {
            if (f <= 0)
            {
                return 0;
            }
            if (f >= 1)
            {
                return 1;
            }
            // Example: f=0.255 gives require 25.5, floor 25 and gap 0.5, so the result lies
            // halfway between fractionTable[25] and fractionTable[26]. Because f is below 1 here,
            // floor is at most 99 and floor+1 stays in range.
            double require = f * (fractionTable.length - 1);
            int floor = (int) require;
            double gap = require - floor;
            double min = fractionTable[floor];
            return min + (gap * (fractionTable[floor + 1] - min));
        }

        public void updateAngle(double t)
        {
            // Reversed segments measure the fraction from end, so t=start gives 1, θ=π/2 and hence
            // p1. Out-of-range fractions are clamped by lookupArcFraction, so any t past end gives
            // the same angle as end.
            double f = (reversed ? end - t : t - start) * invSpan; // get the pct
            double pa = lookupArcFraction(f);
            double e = Math.PI / 2;
            double angle = pa * e;
            sinTheta = Math.sin(angle);
            cosTheta = Math.cos(angle);
        }
    }

    /**
     * Stored as passed; getKnots returns this same array.
     */
    public final double[] knots;
    public ArcSegment[] segments;
    /**
     * When true, valueAt, fillValues and fillFloats extrapolate t outside the knot range along the
     * end tangent; when false they pin t to the range. slopeAt and fillSlopes always pin.
     */
    public boolean clamped = true;

    /**
     * Builds knots.length-1 segments, segment i joining points[i] to points[i+1] over
     * knots[i]..knots[i+1]. modes needs at least that many entries and each points row at least
     * two values.
     */
    public ArcSpline(int[] modes, double[] knots, double[][] points)
    {
        this.knots = knots;
        segments = new ArcSegment[knots.length - 1];
        int quadrant = 1;
        int last = 1;
        for (int i = 0; i < segments.length; i++)
        {
            // quadrant becomes the ArcSegment mode (1 reversed, 2 forward, 3 straight), and last
            // remembers the latest arc direction, which a straight segment leaves alone. Example:
            // modes {3, 0, 3} give a mode 2 arc, a straight segment, then a mode 1 arc. A mode
            // outside 0..3 repeats the previous segment's quadrant, initially 1.
            int q = modes[i];
            // 0 makes the segment straight; 3 flips the direction of the previous arc
            if (q == 1)
            {
                quadrant = 1;
                last = quadrant;
            }
            else if (q == 2)
            {
                quadrant = 2;
                last = quadrant;
            }
            else if (q == 0)
            {
                quadrant = 3;
            }
            else if (q == 3)
            {
                if (last == 1)
                {
                    quadrant = 2;
                    last = quadrant;
                }
                else
                {
                    quadrant = 1;
                    last = quadrant;
                }

            }

            segments[i] = new ArcSegment(quadrant, knots[i], knots[i+1], points[i][0], points[i][1], points[i+1][0], points[i+1][1]);

        }

    }

    /**
     * Returns x when def is 0 and y for any other def.
     */
    @Override
    public double valueAt(double t, int def)
    {
        // check anc clamp
        if (clamped)
        {
            if (t < segments[0].start)
            {
                // d is negative here, so the result runs backwards from the first point along its
                // starting tangent. Example: a straight first segment from (0,0) at t=0 to (2,0)
                // at t=1 has velocityX 2, so t=-0.5 gives x=-1.
                double x, v, d = t - segments[0].start;
                if (segments[0].linear)
                {
                    if (def == 0)
                    {
                        x = segments[0].xAt(segments[0].start);
                        v = segments[0].getVelocityX(segments[0].start);
                    }
                    else
                    {
                        x = segments[0].yAt(segments[0].start);
                        v = segments[0].getVelocityY(segments[0].start);
                    }
                    return x + d * v;
                }
                // The angle must be set at the segment start before getEndX and getDx read it.
                segments[0].updateAngle(segments[0].start);
                if (def == 0)
                {
                    x = segments[0].getEndX();
                    v = segments[0].getDx();
                }
                else
                {
                    x = segments[0].getEndY();
                    v = segments[0].getDy();
                }
                return x + d * v;
            }
            if (t > segments[segments.length - 1].end)
            {
                double x, v, d;
                d = t - segments[segments.length - 1].end;
                ArcSegment seg = segments[segments.length - 1];
                if (!seg.linear)
                {
                    seg.updateAngle(seg.end);
                    return (def == 0) ? seg.getEndX() + d * seg.getDx() : seg.getEndY() + d * seg.getDy();
                }
                if (def == 0)
                {
                    x = segments[(segments.length - 1)].xAt(segments[segments.length - 1].end);
                    v = segments[(segments.length - 1)].getVelocityX(segments[segments.length - 1].end);
                }
                else
                {
                    x = segments[(segments.length - 1)].yAt(segments[segments.length - 1].end);
                    v = segments[(segments.length - 1)].getVelocityY(segments[segments.length - 1].end);
                }
                return x + d * v;
            }
        }
        else
        {
            if (t < segments[0].start)
            {
                t = segments[0].start;
            }
            if (t > segments[segments.length - 1].end)
            {
                t = segments[segments.length - 1].end;
            }
        }
        // Segments are scanned in order, so a t equal to a shared knot is evaluated on the earlier
        // segment.
        for (int i = 0; i < segments.length; i++)
        {
            ArcSegment s = segments[i];
            if (t <= s.end)
            {
                if (s.linear)
                {
                    if (def == 0)
                    {
                        return s.xAt(t);
                    }
                    return s.yAt(t);

                }

                s.updateAngle(t);
                if (def == 0)
                {
                    return segments[(i)].getEndX();
                }
                return segments[(i)].getEndY();

            }
        }
        // Reached when t is NaN, since every comparison above is then false.
        return Double.NaN;
    }

    /**
     * Same cases as valueAt, writing x to v[0] and y to v[1]; v needs at least two slots.
     */
    @Override
    public void fillValues(double t, double[] v)
    {

        // check anc clamp
        if (clamped)
        {
            if (t < segments[0].start)
            {
                double  d = t - segments[0].start;
                if (segments[0].linear)
                {
                    v[0] = segments[0].xAt(segments[0].start) + d * segments[0].getVelocityX(segments[0].start);
                    v[1] = segments[0].yAt(segments[0].start) +  d * segments[0].getVelocityY(segments[0].start);
                }
                else
                {
                    segments[0].updateAngle(segments[0].start);
                    v[0] = segments[0].getEndX() + d * segments[0].getDx();
                    v[1] = segments[0].getEndY() + d * segments[0].getDy();
                }
                return;
            }
            if (t > segments[segments.length - 1].end)
            {
                double d = t - segments[segments.length - 1].end;
                int index = segments.length - 1;
                ArcSegment segment = segments[index];

                if (segment.linear)
                {
                    v[0] = segment.xAt(segment.end) + d * segments[(index)].getVelocityX(segment.end);
                    v[1] = segments[(index)].yAt(segment.end) + d * segments[(index)].getVelocityY(segment.end);
                }
                else
                {
                    // Passing t rather than end gives the same angle, because lookupArcFraction
                    // clamps the fraction past the end.
                    segment.updateAngle(t);
                    v[0] = segments[index].getEndX() + d * segments[index].getDx();
                    v[1] = segments[index].getEndY() + d * segments[index].getDy();
                }
                return;
            }
        }
        else
        {
            if (t < segments[0].start)
            {
                t = segments[0].start;
            }
            if (t > segments[segments.length - 1].end)
            {
                t = segments[segments.length - 1].end;
            }
        }
        for (int i = 0; i < segments.length; i++)
        {
            ArcSegment s = segments[i];
            if (t <= s.end)
            {
                if (s.linear)
                {
                    v[0] = s.xAt(t);
                    v[1] = segments[(i)].yAt(t);

                }
                else
                {
                    s.updateAngle(t);
                    v[0] = segments[(i)].getEndX();
                    v[1] = segments[(i)].getEndY();

                }
                return;
            }
        }

    }

    /**
     * Same cases as fillValues, narrowing each result to float.
     */
    @Override
    public void fillFloats(double t, float[] v)
    {
        // check anc clamp
        if (clamped)
        {
            if (t < segments[0].start)
            {
                double  d = t - segments[0].start;
                if (segments[0].linear)
                {
                    v[0] = (float) (segments[0].xAt(segments[0].start) + d * segments[0].getVelocityX(segments[0].start));
                    v[1] = (float) (segments[0].yAt(segments[0].start) +  d * segments[0].getVelocityY(segments[0].start));
                }
                else
                {
                    segments[0].updateAngle(segments[0].start);
                    v[0] = (float) (segments[0].getEndX() + d * segments[0].getDx());
                    v[1] = (float) (segments[0].getEndY() + d * segments[0].getDy());
                }
                return;
            }
            if (t > segments[segments.length - 1].end)
            {
                double d = t - segments[segments.length - 1].end;
                int index = segments.length - 1;
                ArcSegment segment = segments[index];

                if (segment.linear)
                {
                    v[0] = (float) (segment.xAt(segment.end) + d * segments[(index)].getVelocityX(segment.end));
                    v[1] = (float) (segments[(index)].yAt(segment.end) + d * segments[(index)].getVelocityY(segment.end));
                }
                else
                {
                    segment.updateAngle(t);
                    v[0] = (float) (segments[index].getEndX() + d * segments[index].getDx());
                    v[1] = (float) (segments[index].getEndY() + d * segments[index].getDy());
                }
                return;
            }
        }
        else
        {
            if (t < segments[0].start)
            {
                t = segments[0].start;
            }
            if (t > segments[segments.length - 1].end)
            {
                t = segments[segments.length - 1].end;
            }
        }
        for (int i = 0; i < segments.length; i++)
        {
            ArcSegment s = segments[i];
            if (t <= s.end)
            {
                if (s.linear)
                {
                    v[0] = (float) s.xAt(t);
                    v[1] = (float) segments[(i)].yAt(t);

                }
                else
                {
                    s.updateAngle(t);
                    v[0] = (float) segments[(i)].getEndX();
                    v[1] = (float) segments[(i)].getEndY();

                }
                return;
            }
        }
    }

    /**
     * Always pins t to the knot range, so beyond either end it returns the end slope, the same
     * slope the clamped position methods extrapolate with.
     */
    @Override
    public double slopeAt(double t, int def)
    {
        // check anc clamp
        if (t < segments[0].start)
        {
            t = segments[0].start;
        }
        if (t > segments[segments.length - 1].end)
        {
            t = segments[segments.length - 1].end;
        }
        for (int i = 0; i < segments.length; i++)
        {
            ArcSegment s = segments[i];
            if (t <= s.end)
            {
                if (s.linear)
                {
                    if (def == 0)
                    {
                        return s.getVelocityX(t);
                    }
                    return s.getVelocityY(t);
                }
                s.updateAngle(t);
                if (def == 0)
                {
                    return segments[(i)].getDx();
                }
                return segments[(i)].getDy();

            }
        }

        return Double.NaN;
    }

    /**
     * Writes the x and y velocity found by the same segment lookup as slopeAt.
     */
    @Override
    public void fillSlopes(double t, double[] v)
    {
        if (t < segments[0].start)
        {
            t = segments[0].start;
        }
        if (t > segments[segments.length - 1].end)
        {
            t = segments[segments.length - 1].end;
        }
        for (int i = 0; i < segments.length; i++)
        {
            ArcSegment s = segments[i];
            if (t <= s.end)
            {
                if (s.linear)
                {
                    v[0] = s.getVelocityX(t);
                    v[1] = s.getVelocityY(t);
                }
                else
                {
                    s.updateAngle(t);
                    v[0] = s.getDx();
                    v[1] = s.getDy();
                }
                return;
            }
        }
    }

    @Override
    public double[] getKnots()
    {
        return knots;
    }
}
