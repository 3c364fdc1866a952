/*
 * Stores a map in two parallel arrays: hashes, kept sorted, and array, which holds each key at
 * slot 2i and its value at 2i+1. A lookup binary-searches the hash and then scans the run of equal
 * hashes on both sides for an equal key. A miss returns the complement of the insertion point,
 * which put turns back into the index where the new pair goes. put replaces the value in place, or
 * grows the arrays and shifts later pairs so the hashes stay sorted. equals accepts another
 * instance or any java.util.Map.
 */
package unnamed;

import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleArrayMap {
   /**
    * Only the first size slots hold live hashes, sorted ascending, each at the same index as its
    * key/value pair.
    */
   public int[] hashes;
   public Object[] array;
   public int size;

   public SimpleArrayMap(int capacity) {
      if (capacity == 0) {
         this.hashes = ContainerHelpersKt.EMPTY_INTS;
         this.array = ContainerHelpersKt.EMPTY_OBJECTS;
      } else {
         this.hashes = new int[capacity];
         // Two object slots per entry, one for the key and one for the value.
         this.array = new Object[capacity << 1];
      }

      this.size = 0;
   }

   // Default-argument constructor: the capacity falls back to 0 when its mask bit is set
   public SimpleArrayMap(int capacity, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? 0 : capacity);
   }

   public final boolean containsKey2(Object key) {
      return this.indexOfKey(key) >= 0;
   }

   public final Object get2(Object key) {
      int index = this.indexOfKey(key);
      Object value;
      if (index >= 0) {
         value = this.array[(index << 1) + 1];
      } else {
         value = null;
      }

      return value;
   }

   public final int indexOfKeyWithHash(Object key, int hash) {
      int count = this.size;
      if (count == 0) {
         return -1;
      } else {
         // A negative search result is passed straight back to the caller as a miss.
         int index = ContainerHelpersKt.binarySearch(this.hashes, count, hash);
         if (index < 0) {
            return index;
         } else if (Intrinsics.areEqual(key, this.array[index << 1])) {
            return index;
         } else {
            int end;
            // Scans forward through equal hashes; when this loop ends, end is the first slot past
            // the run, so a new key with this hash is inserted after its hash-mates.
            for (end = index + 1; end < count && this.hashes[end] == hash; ++end) {
               if (Intrinsics.areEqual(key, this.array[end << 1])) {
                  return end;
               }
            }

            // Then scans backward through the rest of the equal-hash run below the first match.
            for (index += -1; index >= 0 && this.hashes[index] == hash; --index) {
               if (Intrinsics.areEqual(key, this.array[index << 1])) {
                  return index;
               }
            }

            // Example: end 3 gives -4, and put recovers slot 3 with another ~.
            return ~end;
         }
      }
   }

   public final int indexOfKey(Object key) {
      int index;
      if (key != null) {
         index = this.indexOfKeyWithHash(key, key.hashCode());
      } else {
         index = this.indexOfNull();
      }

      return index;
   }

   public final int indexOfNull() {
      int count = this.size;
      if (count == 0) {
         return -1;
      } else {
         // Null keys are stored under hash 0, so they share that run with any non-null key whose
         // hashCode is 0; entries are told apart by comparing the key slot with null.
         int index = ContainerHelpersKt.binarySearch(this.hashes, count, 0);
         if (index < 0) {
            return index;
         } else if (this.array[index << 1] == null) {
            return index;
         } else {
            int end;
            for (end = index + 1; end < count && this.hashes[end] == 0; ++end) {
               if (this.array[end << 1] == null) {
                  return end;
               }
            }

            for (index += -1; index >= 0 && this.hashes[index] == 0; --index) {
               if (this.array[index << 1] == null) {
                  return index;
               }
            }

            return ~end;
         }
      }
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else {
         // A map that rejects the probed keys or values counts as not equal
         try {
            if (object instanceof SimpleArrayMap) {
               SimpleArrayMap other = (SimpleArrayMap) object;
               if (this.size != other.size) {
                  return false;
               }

               int index = 0;

               for (int count = this.size; index < count; ++index) {
                  Object key = this.keyAt(index);
                  Object value = this.valueAt(index);
                  Object otherValue = other.get2(key);
                  // A null value needs an explicit key check, because get2 also returns null for a
                  // missing key.
                  if (value == null) {
                     if (otherValue != null || !other.containsKey2(key)) {
                        return false;
                     }
                  } else if (!Intrinsics.areEqual(value, otherValue)) {
                     return false;
                  }
               }

               return true;
            } else if (!(object instanceof Map)) {
               return false;
            } else if (this.size != ((Map) object).size()) {
               return false;
            } else {
               int index = 0;

               for (int count = this.size; index < count; ++index) {
                  Object key = this.keyAt(index);
                  Object value = this.valueAt(index);
                  Object otherValue = ((Map) object).get(key);
                  if (value == null) {
                     if (otherValue != null || !((Map) object).containsKey(key)) {
                        return false;
                     }
                  } else if (!Intrinsics.areEqual(value, otherValue)) {
                     return false;
                  }
               }

               return true;
            }
         } catch (NullPointerException | ClassCastException e) {
            return false;
         }
      }
   }

   public final boolean isEmpty() {
      boolean empty;
      if (this.size <= 0) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   public final Object keyAt(int index) {
      return this.array[index << 1];
   }

   public final Object put(Object key, Object value) {
      int oldSize = this.size;
      int index;
      int hash;
      if (key == null) {
         index = this.indexOfNull();
         hash = 0;
      } else {
         hash = key.hashCode();
         index = this.indexOfKeyWithHash(key, hash);
      }

      if (index >= 0) {
         int valueIndex = (index << 1) + 1;
         Object oldValue = this.array[valueIndex];
         this.array[valueIndex] = value;
         return oldValue;
      } else {
         int insertIndex = ~index;
         // Grows only when full: sizes 0 to 3 go to 4, 4 to 7 go to 8, and 8 or more grow by half,
         // so 8 becomes 12.
         if (oldSize >= this.hashes.length) {
            int newCapacity;
            if (oldSize >= 8) {
               newCapacity = (oldSize >> 1) + oldSize;
            } else if (oldSize >= 4) {
               newCapacity = 8;
            } else {
               newCapacity = 4;
            }

            this.hashes = Arrays.copyOf(this.hashes, newCapacity);
            this.array = Arrays.copyOf(this.array, newCapacity << 1);
            // If size changed while the arrays were copied, another caller modified the map, and
            // the insertion is abandoned.
            if (oldSize != this.size) {
               throw new ConcurrentModificationException();
            }
         }

         if (insertIndex < oldSize) {
            int[] currentHashes = this.hashes;
            // Shifts hashes right by one from insertIndex; with size 3 and insertIndex 1, slots
            // 1..2 move to 2..3. The pair array then shifts by two slots per entry.
            ArraysKt.copyInto(currentHashes, currentHashes, insertIndex + 1, insertIndex, oldSize);
            Object[] currentArray = this.array;
            ArraysKt.copyInto(currentArray, currentArray, insertIndex + 1 << 1, insertIndex << 1, this.size << 1);
         }

         int currentSize = this.size;
         // Checks again that the size is unchanged and the slot fits before writing, so concurrent
         // changes cause an exception instead of a corrupt write.
         if (oldSize == currentSize) {
            int[] currentHashes = this.hashes;
            if (insertIndex < currentHashes.length) {
               currentHashes[insertIndex] = hash;
               Object[] currentArray = this.array;
               int keyIndex = insertIndex << 1;
               currentArray[keyIndex] = key;
               currentArray[keyIndex + 1] = value;
               this.size = currentSize + 1;
               return null;
            }
         }

         throw new ConcurrentModificationException();
      }
   }

   @Override
   public int hashCode() {
      int[] hashes = this.hashes;
      Object[] array = this.array;
      int size = this.size;
      int value = 1;
      int result = 0;

      for (int i = 0; i < size; ++i) {
         // value starts at 1, the first value slot, and steps by 2. Each entry adds its value hash
         // XOR its key hash, so the sum does not depend on entry order.
         Object entry = array[value];
         int hash = hashes[i];
         int entryHashCode;
         if (entry != null) {
            entryHashCode = entry.hashCode();
         } else {
            entryHashCode = 0;
         }

         result += entryHashCode ^ hash;
         value += 2;
      }

      return result;
   }

   public final Object valueAt(int index) {
      return this.array[(index << 1) + 1];
   }

   @Override
   public String toString() {
      if (this.isEmpty()) {
         return "{}";
      } else {
         // Reserves about 28 characters per entry.
         StringBuilder builder = new StringBuilder(this.size * 28);
         builder.append('{');
         int count = this.size;

         for (int i = 0; i < count; ++i) {
            if (i > 0) {
               builder.append(", ");
            }

            Object key = this.keyAt(i);
            // An entry that is the map itself prints as "(this Map)" so toString does not recurse
            // forever.
            if (key != this) {
               builder.append(key);
            } else {
               builder.append("(this Map)");
            }

            builder.append('=');
            Object value = this.valueAt(i);
            if (value != this) {
               builder.append(value);
            } else {
               builder.append("(this Map)");
            }
         }

         builder.append('}');
         return builder.toString();
      }
   }

}
