/*
 * Mutable record of one logged entry: quantity, amount, note and label come from the constructor,
 * while the timestamp starts at 0 until setTimestamp is called. Fields are public, so code can
 * also change them directly without the setter.
 */
package unnamed;

public final class LogEntry {
    public double amount;
    public int quantity;
    public long timestamp;
    public String note;
    public String label;

    public LogEntry(int quantity, double amount, String note, String label) {
        this.quantity = quantity;
        this.amount = amount;
        this.note = note;
        this.label = label;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long j) {
        this.timestamp = j;
    }
}
