/*
 * Loads a record body of count (int, short) pairs, then reads trailing shorts into
 * extraShortValues while the bytes read stay below getTotal(), and finally marks the record
 * finished.
 */
package unnamed;

import java.io.IOException;

/**
 * A int[] paired with a short[]
 *
 */
public class IntShortArrayReader extends RecordHeader {
  public int count;
  public int[] intValues;
  public short[] shortValues;
  public short[] extraShortValues;
  /**
   * Constructor
   *
   * @param header header
   */
  public IntShortArrayReader(final RecordHeaderType header) {
    super(header);
  }

  @Override
  public void load(final RecordHeaderType header,
      final RandomAccessSource source) throws IOException {
    this.count = header.getHeader().getCount();
    final int extraCount = header.readCount();

    intValues = new int[count];
    shortValues = new short[count];

    int read = 0;
    // Read an int and a short per entry
    for (int index = 0; index < count; index++) {

      intValues[index] = source.readInt();
      shortValues[index] = source.readShort();

      // Each pair takes 4 bytes for the int plus 2 for the short, so read counts the bytes
      // consumed.
      read += 6;
    }

    if(read < getTotal()) {
      // More shorts to read while bytes remain
      final int finalExtraCount = extraCount - count;
      // For example, extraCount 10 with count 4 gives 6 extra shorts, while extraCount 3 with
      // count 4 goes negative, so all 3 are used.
      final int extraLength = finalExtraCount >= 0 ? finalExtraCount : extraCount;
      extraShortValues = new short[extraLength];

      for(int i = 0; i < extraLength; i++) {
        if(read < getTotal()) {
          extraShortValues[i] = source.readShort();
          // Each extra short adds 2 bytes, and the loop stops early once getTotal() is reached.
          read += 2;
        } else {
          break;
        }
      }
    }

    finished = true;
  }
}
