/*
 * Immutable value for one pointer in an input event: id, timestamp, positions, press state,
 * pressure, pointer type, history and scroll delta. The id, the positions and the scroll delta are
 * longs that are compared, hashed and formatted through helper classes instead of as plain
 * numbers. equals and hashCode cover the same eleven fields, which keeps the two consistent.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PointerInputEventData
{
    public final boolean down;
    public final List historical;
    public final boolean issuesEnterExit;
    public final long originalEventPosition;
    public final long position;
    public final long positionOnScreen;
    public final long id;
    public final float pressure;
    public final long scrollDelta;
    /**
     * Compared, hashed and formatted only through PointerTypeHelper, never as a plain int.
     */
    public final int type;
    public final long uptime;

    /**
     * Ignores the DefaultConstructorMarker and forwards the other eleven values unchanged.
     */
    public PointerInputEventData(final long id, final long uptime, final long positionOnScreen, final long position, final boolean down, final float pressure, final int type, final boolean issuesEnterExit, final List historical, final long scrollDelta, final long originalEventPosition, final DefaultConstructorMarker marker) {
        this(id, uptime, positionOnScreen, position, down, pressure, type, issuesEnterExit, historical, scrollDelta, originalEventPosition);
    }

    public PointerInputEventData(final long id, final long uptime, final long positionOnScreen, final long position, final boolean down, final float pressure, final int type, final boolean issuesEnterExit, final List historical, final long scrollDelta, final long originalEventPosition) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.issuesEnterExit = issuesEnterExit;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalEventPosition = originalEventPosition;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PointerInputEventData)) {
            return false;
        }
        final PointerInputEventData pointerInputEventData = (PointerInputEventData)o;
        if (!PointerIdHelper.areEqual(this.id, pointerInputEventData.id)) {
            return false;
        }
        // uptime is a plain long and is compared directly.
        if (this.uptime != pointerInputEventData.uptime) {
            return false;
        }
        if (!VectorMath.areEqual(this.positionOnScreen, pointerInputEventData.positionOnScreen)) {
            return false;
        }
        if (!VectorMath.areEqual(this.position, pointerInputEventData.position)) {
            return false;
        }
        if (this.down != pointerInputEventData.down) {
            return false;
        }
        // Float.compare is used instead of ==, so two NaN pressures count as equal while 0.0 and
        // -0.0 differ; Float.hashCode in hashCode follows the same rule.
        if (Float.compare(this.pressure, pointerInputEventData.pressure) != 0) {
            return false;
        }
        if (!PointerTypeHelper.areEqual(this.type, pointerInputEventData.type)) {
            return false;
        }
        if (this.issuesEnterExit != pointerInputEventData.issuesEnterExit) {
            return false;
        }
        // The history list is compared null-safely by its own equals.
        if (!Intrinsics.areEqual(this.historical, pointerInputEventData.historical)) {
            return false;
        }
        if (!VectorMath.areEqual(this.scrollDelta, pointerInputEventData.scrollDelta)) {
            return false;
        }
        if (!VectorMath.areEqual(this.originalEventPosition, pointerInputEventData.originalEventPosition)) {
            return false;
        }
        return true;
    }

    public final boolean getDown() {
        return this.down;
    }

    public final List getHistorical() {
        return this.historical;
    }

    public final long getId() {
        return this.id;
    }

    public final boolean getIssuesEnterExit() {
        return this.issuesEnterExit;
    }

    public final long getOriginalEventPosition() {
        return this.originalEventPosition;
    }

    public final long getPosition() {
        return this.position;
    }

    public final long getPositionOnScreen() {
        return this.positionOnScreen;
    }

    public final float getPressure() {
        return this.pressure;
    }

    public final long getScrollDelta() {
        return this.scrollDelta;
    }

    public final int getType() {
        return this.type;
    }

    public final long getUptime() {
        return this.uptime;
    }

    @Override
    public int hashCode() {
        // Folds all eleven fields in equals order with a multiplier of 31. historical.hashCode()
        // is called directly, so historical must be non-null for hashing to succeed.
        return (((((((((PointerIdHelper.hashOf(this.id) * 31 + Long.hashCode(this.uptime)) * 31 + VectorMath.hashOf(this.positionOnScreen)) * 31 + VectorMath.hashOf(this.position)) * 31 + Boolean.hashCode(this.down)) * 31 + Float.hashCode(this.pressure)) * 31 + PointerTypeHelper.hashOf(this.type)) * 31 + Boolean.hashCode(this.issuesEnterExit)) * 31 + this.historical.hashCode()) * 31 + VectorMath.hashOf(this.scrollDelta)) * 31 + VectorMath.hashOf(this.originalEventPosition);
    }

    @Override
    public String toString() {
        // Fields handled by helpers are printed through their format methods; uptime, down,
        // pressure, issuesEnterExit and historical use default string conversion.
        return "PointerInputEventData(id=" + PointerIdHelper.format(this.id) + ", uptime=" + this.uptime + ", positionOnScreen=" + VectorMath.format(this.positionOnScreen) + ", position=" + VectorMath.format(this.position) + ", down=" + this.down + ", pressure=" + this.pressure + ", type=" + PointerTypeHelper.format(this.type) + ", issuesEnterExit=" + this.issuesEnterExit + ", historical=" + this.historical + ", scrollDelta=" + VectorMath.format(this.scrollDelta) + ", originalEventPosition=" + VectorMath.format(this.originalEventPosition) + ")";
    }
}
