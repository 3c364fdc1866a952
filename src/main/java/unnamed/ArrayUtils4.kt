package unnamed

abstract class ArrayUtils4 {
    companion object {
        // Creates an array with the same component type as [reference] and the given size.
        fun newArrayOfSameType(reference: Array<Any?>, newSize: Int): Array<Any?> {
            return java.lang.reflect.Array.newInstance(reference.javaClass.componentType, newSize) as Array<Any?>
        }

        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex equal to size is allowed, because the end bound is exclusive.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }
    }
}
