/*
 * Implements VersionedParcel over an Android Parcel, storing each field as a two-int header, its
 * total size and its id, followed by its data. setOutputField closes the previous field and writes
 * a placeholder header whose position it keeps in offsets; closeField later patches the real size
 * into that header. readField walks the headers, using each stored size to jump to the next one.
 * Sub-parcels share the same Parcel and caches.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

public class ParcelVersionedWriter extends VersionedParcel
{
    /**
     * Id of the field being written, or -1 before the first setOutputField, which makes closeField
     * do nothing.
     */
    public int currentField;
    /**
     * Id from the last header that readField read, or -1 before any.
     */
    public int currentFieldId;
    public final int endPosition;
    public final Parcel parcel;
    /**
     * Read cursor at the next field header, advanced by each header's stored size.
     */
    public int position;
    public final String prefix;
    /**
     * Maps each written field id to the parcel offset of its header.
     */
    public final SparseIntArray offsets;
    public final int startPosition;

    public ParcelVersionedWriter(final Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(), new ArrayMap(), new ArrayMap());
    }

    public ParcelVersionedWriter(final Parcel parcel, final int startPosition, final int endPosition, final String prefix, final ArrayMap readCache, final ArrayMap writeCache, final ArrayMap parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.offsets = new SparseIntArray();
        this.currentField = -1;
        this.currentFieldId = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.prefix = prefix;
    }

    // Writes the size of the field just finished into its header slot.
    @Override
    public void closeField() {
        final int currentField = this.currentField;
        if (currentField >= 0) {
            final int value = this.offsets.get(currentField);
            final int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(value);
            // The size includes the eight header bytes. Example: a header written at 100 with data
            // ending at 120 stores 20 at 100, then the position goes back to 120 so writing
            // continues after the field.
            this.parcel.writeInt(dataPosition - value);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public VersionedParcel createSubParcel() {
        // The child starts at the current data position. Its end is this reader's end if nothing
        // has been read yet, and the current cursor otherwise. The prefix grows by two spaces for
        // each nesting level.
        return new ParcelVersionedWriter(this.parcel, this.parcel.dataPosition(), (this.position == this.startPosition) ? this.endPosition : this.position, this.prefix + "  ", super.mReadCache, super.mWriteCache, super.mParcelizerCache);
    }

    @Override
    public boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        final int int1 = this.parcel.readInt();
        // A negative length, which writeByteArray writes for null, yields null.
        if (int1 < 0) {
            return null;
        }
        final byte[] dest = new byte[int1];
        this.parcel.readByteArray(dest);
        return dest;
    }

    @Override
    public CharSequence readCharSequence() {
        return (CharSequence)TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public Parcelable readParcelable() {
        return this.parcel.readParcelable(this.getClass().getClassLoader());
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    // Skips field headers until the requested id is reached or passed.
    @Override
    public boolean readField(final int i) {
        while (true) {
            if (this.position >= this.endPosition) {
                // Past the end, the answer depends only on the last header read.
                return this.currentFieldId == i;
            }
            final int currentFieldId = this.currentFieldId;
            if (currentFieldId == i) {
                return true;
            }
            // Ids are compared as decimal strings, so 10 sorts before 9. The scan stops with false
            // once it reaches an id that sorts after the requested one.
            if (String.valueOf(currentFieldId).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(this.position);
            final int int1 = this.parcel.readInt();
            this.currentFieldId = this.parcel.readInt();
            // After the two reads the parcel sits at that field's data, so a match found on the
            // next loop lets the caller read the payload from there. Example: size 20 read at 100
            // moves the cursor to 120, the next header.
            this.position += int1;
        }
    }

    @Override
    public void writeBoolean(final boolean b) {
        this.parcel.writeInt(b ? 1 : 0);
    }

    @Override
    public void writeByteArray(final byte[] array) {
        if (array != null) {
            this.parcel.writeInt(array.length);
            this.parcel.writeByteArray(array);
        }
        else {
            this.parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(final CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public void setOutputField(final int i) {
        // The previous field is finished first so its size is patched before a new header begins.
        this.closeField();
        this.currentField = i;
        this.offsets.put(i, this.parcel.dataPosition());
        // Writes a 0 size placeholder that closeField replaces once the field's length is known.
        this.writeInt(0);
        this.writeInt(i);
    }

    @Override
    public void writeInt(final int n) {
        this.parcel.writeInt(n);
    }

    @Override
    public void writeParcelable(final Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(final String s) {
        this.parcel.writeString(s);
    }
}
