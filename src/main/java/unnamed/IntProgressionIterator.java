package unnamed;

import java.util.NoSuchElementException;

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
public final class IntProgressionIterator extends kotlin.collections.IntIterator {
   public final int step;
   public final int finalElement;
   public boolean hasNextValue;
   public int nextValue;

   public IntProgressionIterator(int first, int last, int step) {
      super();
      this.step = step;
      this.finalElement = last;
      boolean empty;
      if (step > 0) {
         empty = first > last;
      } else {
         empty = first < last;
      }

      // The iterator is empty when first lies past last in the step's direction. For example, (5,
      // 1, 1) is empty, while (5, 1, -1) yields 5, 4, 3, 2, 1.
      this.hasNextValue = empty ^ true;
      this.nextValue = this.hasNextValue ? first : last;
   }

   @Override
   public boolean hasNext() {
      return this.hasNextValue;
   }

   @Override
   public int nextInt() {
      int value = this.nextValue;
      // Iteration stops on reaching last exactly. For example, (1, 7, 3) yields 1, 4, 7.
      if (value == this.finalElement) {
         if (!this.hasNextValue) {
            throw new NoSuchElementException();
         }

         this.hasNextValue = false;
      } else {
         this.nextValue += this.step;
      }

      return value;
   }
}
