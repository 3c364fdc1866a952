/*
 * Walks a CharSequence between beginIndex and endIndex, with index as the only mutable state.
 * Index stays within beginIndex to endIndex inclusive, and endIndex stands for the DONE position.
 */
package unnamed;

import java.text.CharacterIterator;

/**
 * {@code CharacterIterator} implementation for {@code CharSequence}.
 */
public final class CharSequenceIterator implements CharacterIterator {

  public final int beginIndex;

  public final int endIndex;

  public int index;

  public final CharSequence text;

  public CharSequenceIterator(CharSequence text, int beginIndex, int endIndex) {
    this.text = text;
    this.beginIndex = beginIndex;
    this.endIndex = endIndex;
    index = beginIndex;
  }

  /**
   * Object.clone copies fields shallowly, so the clone shares text but moves its own index.
   */
  @Override public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new InternalError(); // Impossible
    }
  }

  @Override public char current() {
    return (index == endIndex) ? DONE : text.charAt(index);
  }

  @Override public char first() {
    index = beginIndex;
    return current();
  }

  @Override public int getBeginIndex() {
    return beginIndex;
  }

  @Override public int getEndIndex() {
    return endIndex;
  }

  @Override public int getIndex() {
    return index;
  }

  @Override public char last() {
    if (beginIndex == endIndex) {
      index = endIndex;
      return DONE;
    }
    index = endIndex - 1;
    return text.charAt(index);
  }

  @Override public char next() {
    // The index is incremented and then clamped, so from endIndex - 1 or from the end it settles
    // on endIndex and returns DONE on every later call.
    if (++index >= endIndex) {
      index = endIndex;
      return DONE;
    }
    return text.charAt(index);
  }

  @Override public char previous() {
    // At beginIndex the index is left unchanged; otherwise it is decremented before the read.
    if (index <= beginIndex) {
      return DONE;
    }
    return text.charAt(--index);
  }

  @Override public char setIndex(int location) {
    // endIndex itself is accepted and yields DONE; for a range 2 to 5, positions 2 through 5 are
    // valid.
    if (location > endIndex || beginIndex > location) {
      throw new IllegalArgumentException("invalid position");
    }
    index = location;
    return current();
  }
}
