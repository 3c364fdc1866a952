/*
 * Thin static forwarders to Kotlin's CollectionsKt, plus five helpers (a, c, d, e, f) that forward
 * to ListBuilders. No method keeps state. Empty, null and failure behavior comes from the callee.
 * The methods that take a mask and a marker emulate default arguments: each mask bit swaps one
 * argument for its default value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.random.Random;

/**
 * Static collection functions, each delegating to the class that holds it.
 */
public abstract class cd0 {
	/**
	 * Returns true only if the collection changed; B and z are the array and Sequence overloads.
	 */
	public static boolean A(Collection collection, Iterable iterable) {
		return kotlin.collections.CollectionsKt.addAll(collection, iterable);
	}

	/**
	 * Returns null when the list is empty or has more than one element; y0 throws in both cases
	 * instead.
	 */
	public static Object A0(List list) {
		return kotlin.collections.CollectionsKt.singleOrNull(list);
	}

	public static boolean B(Collection collection, Object[] elements) {
		return kotlin.collections.CollectionsKt.addAll(collection, elements);
	}

	/**
	 * The IntRange argument is passed straight through; any range checking happens in the callee.
	 */
	public static List B0(List list, kotlin.ranges.IntRange range) {
		return kotlin.collections.CollectionsKt.slice(list, range);
	}

	/**
	 * Returns a new sorted list; x and y sort the given list in place instead.
	 */
	public static List C0(Iterable iterable) {
		return kotlin.collections.CollectionsKt.sorted(iterable);
	}

	public static List D0(Iterable iterable, Comparator comparator) {
		return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
	}

	/**
	 * Removes matching elements in place and returns whether any were removed. F is the List
	 * overload, and J keeps the matches instead.
	 */
	public static boolean E(Iterable iterable, kotlin.jvm.functions.Function1 predicate) {
		return kotlin.collections.CollectionsKt.removeAll(iterable, predicate);
	}

	public static boolean F(List list, kotlin.jvm.functions.Function1 predicate) {
		return kotlin.collections.CollectionsKt.removeAll(list, predicate);
	}

	public static Collection F0(Iterable iterable, Collection collection) {
		return kotlin.collections.CollectionsKt.toCollection(iterable, collection);
	}

	public static Object G(List list) {
		return kotlin.collections.CollectionsKt.removeFirst(list);
	}

	public static int[] G0(Collection collection) {
		return kotlin.collections.CollectionsKt.toIntArray(collection);
	}

	public static Object H(List list) {
		return kotlin.collections.CollectionsKt.removeFirstOrNull(list);
	}

	public static List H0(Iterable iterable) {
		return kotlin.collections.CollectionsKt.toList(iterable);
	}

	public static Object I(List list) {
		return kotlin.collections.CollectionsKt.removeLast(list);
	}

	public static long[] I0(Collection collection) {
		return kotlin.collections.CollectionsKt.toLongArray(collection);
	}

	public static boolean J(Iterable iterable, kotlin.jvm.functions.Function1 predicate) {
		return kotlin.collections.CollectionsKt.retainAll(iterable, predicate);
	}

	public static List K0(Collection collection) {
		return kotlin.collections.CollectionsKt.toMutableList(collection);
	}

	public static Set L0(Iterable iterable) {
		return kotlin.collections.CollectionsKt.toMutableSet(iterable);
	}

	/**
	 * Drops duplicates and keeps first-seen order; L0 returns a mutable set instead.
	 */
	public static Set M0(Iterable iterable) {
		return kotlin.collections.CollectionsKt.toSet(iterable);
	}

	/**
	 * Returns a reversed view backed by the list; x0 returns a reversed copy, and R reverses the
	 * list in place.
	 */
	public static List N(List list) {
		return kotlin.collections.CollectionsKt.asReversed(list);
	}

	/**
	 * Pairs elements by position and stops at the shorter input: zipping [1, 2, 3] with [a, b]
	 * gives [(1, a), (2, b)].
	 */
	public static List N0(Iterable iterable, Iterable other) {
		return kotlin.collections.CollectionsKt.zip(iterable, other);
	}

	public static void R(List list) {
		kotlin.collections.CollectionsKt.reverse(list);
	}

	public static kotlin.sequences.Sequence S(Iterable iterable) {
		return kotlin.collections.CollectionsKt.asSequence(iterable);
	}

	public static boolean T(Iterable iterable, Object element) {
		return kotlin.collections.CollectionsKt.contains(iterable, element);
	}

	public static int U(Iterable iterable) {
		return kotlin.collections.CollectionsKt.count(iterable);
	}

	/**
	 * A negative i throws IllegalArgumentException, and an i beyond the size gives an empty list;
	 * W drops from the end instead.
	 */
	public static List V(Iterable iterable, int i) {
		return kotlin.collections.CollectionsKt.drop(iterable, i);
	}

	public static List W(List list, int i) {
		return kotlin.collections.CollectionsKt.dropLast(list, i);
	}

	public static List Z(Iterable iterable) {
		return kotlin.collections.CollectionsKt.filterNotNull(iterable);
	}

	public static List a(List list) {
		return ListBuilders.build(list);
	}

	/**
	 * Adds each non-null element to the given collection and returns that collection; Z returns a
	 * new list instead.
	 */
	public static Collection a0(Iterable iterable, Collection collection) {
		return kotlin.collections.CollectionsKt.filterNotNullTo(iterable, collection);
	}

	/**
	 * Throws NoSuchElementException when empty; d0 and e0 return null instead.
	 */
	public static Object b0(Iterable iterable) {
		return kotlin.collections.CollectionsKt.first(iterable);
	}

	public static List c() {
		return ListBuilders.createListBuilder();
	}

	public static Object c0(List list) {
		return kotlin.collections.CollectionsKt.first(list);
	}

	public static List d(int i) {
		return ListBuilders.createListBuilderWithCapacity(i);
	}

	public static Object d0(Iterable iterable) {
		return kotlin.collections.CollectionsKt.firstOrNull(iterable);
	}

	public static List e(Object element) {
		return ListBuilders.singletonList(element);
	}

	public static Object e0(List list) {
		return kotlin.collections.CollectionsKt.firstOrNull(list);
	}

	public static Object[] f(int i, Object[] elements) {
		return ListBuilders.clearAt(i, elements);
	}

	/**
	 * Returns null for any index outside 0 until size, negatives included.
	 */
	public static Object f0(List list, int i) {
		return kotlin.collections.CollectionsKt.getOrNull(list, i);
	}

	public static ArrayList g(Object... elements) {
		return kotlin.collections.CollectionsKt.arrayListOf(elements);
	}

	/**
	 * Returns -1 when the element is absent.
	 */
	public static int h0(List list, Object element) {
		return kotlin.collections.CollectionsKt.indexOf(list, element);
	}

	/**
	 * Bit 2 of mask resets from to 0, and bit 4 resets to to list.size(). With mask 6 the whole
	 * list is searched, whatever from and to hold. The list must already be sorted in ascending
	 * order.
	 */
	public static int j(List list, Comparable element, int from, int to, int mask, Object marker) {
		return kotlin.collections.CollectionsKt.binarySearch(list, element, (mask & 2) != 0 ? 0 : from, (mask & 4) != 0 ? list.size() : to);
	}

	/**
	 * Mask bits 2 to 64, in order, reset the separator to ", ", the prefix and postfix to empty,
	 * the limit to -1, the truncated text to "..." and the transform to null. With mask 126 only
	 * iterable and appendable come from the caller.
	 */
	public static Appendable j0(Iterable iterable, Appendable appendable, CharSequence separator, CharSequence prefix,
			CharSequence postfix, int limit, CharSequence truncated, kotlin.jvm.functions.Function1 transform, int mask, Object marker) {
		return kotlin.collections.CollectionsKt.joinTo(iterable, appendable, (mask & 2) != 0 ? ", " : separator, (mask & 4) != 0 ? "" : prefix,
				(mask & 8) != 0 ? "" : postfix, (mask & 16) != 0 ? -1 : limit, (mask & 32) != 0 ? "..." : truncated, (mask & 64) != 0 ? null : transform);
	}

	public static List k() {
		return kotlin.collections.CollectionsKt.emptyList();
	}

	public static kotlin.ranges.IntRange l(Collection collection) {
		return kotlin.collections.CollectionsKt.getIndices(collection);
	}

	/**
	 * Uses the same defaults as j0, but the bits start at 1 because there is no appendable
	 * parameter. For example, mask 62 keeps the caller's separator and defaults the other five.
	 */
	public static String l0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
			int limit, CharSequence truncated, kotlin.jvm.functions.Function1 transform, int mask, Object marker) {
		return kotlin.collections.CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix,
				(mask & 8) != 0 ? -1 : limit, (mask & 16) != 0 ? "..." : truncated, (mask & 32) != 0 ? null : transform);
	}

	/**
	 * Returns size minus one, so -1 for an empty list; l gives the indices as a range, which is
	 * empty for an empty collection.
	 */
	public static int m(List list) {
		return kotlin.collections.CollectionsKt.getLastIndex(list);
	}

	/**
	 * n returns a read-only list, o skips null elements, and p and g return mutable lists.
	 */
	public static List n(Object... elements) {
		return kotlin.collections.CollectionsKt.listOf(elements);
	}

	public static Object n0(List list) {
		return kotlin.collections.CollectionsKt.last(list);
	}

	public static List o(Object... elements) {
		return kotlin.collections.CollectionsKt.listOfNotNull(elements);
	}

	public static Object o0(List list) {
		return kotlin.collections.CollectionsKt.lastOrNull(list);
	}

	public static List p(Object... elements) {
		return kotlin.collections.CollectionsKt.mutableListOf(elements);
	}

	/**
	 * The cast is unchecked, so element types are not verified here; an empty iterable gives null,
	 * and the same holds for r0.
	 */
	public static Float p0(Iterable iterable) {
		return kotlin.collections.CollectionsKt.maxOrNull((Iterable<Float>) iterable);
	}

	public static Comparable q0(Iterable iterable) {
		return kotlin.collections.CollectionsKt.maxOrNull((Iterable<Comparable>) iterable);
	}

	public static Float r0(Iterable iterable) {
		return kotlin.collections.CollectionsKt.minOrNull((Iterable<Float>) iterable);
	}

	/**
	 * Removes only the first occurrence of element.
	 */
	public static List s0(Iterable iterable, Object element) {
		return kotlin.collections.CollectionsKt.minus(iterable, element);
	}

	/**
	 * Always throws, so a call here never returns normally.
	 */
	public static void t() {
		kotlin.collections.CollectionsKt.throwIndexOverflow();
	}

	/**
	 * Returns a new list; u0 takes a Collection receiver, and v0 appends a single element.
	 */
	public static List t0(Iterable iterable, Iterable other) {
		return kotlin.collections.CollectionsKt.plus(iterable, other);
	}

	/**
	 * Returns the size when iterable is a Collection and i otherwise: a three-element list gives
	 * 3, while a non-Collection iterable with i of 10 gives 10.
	 */
	public static int u(Iterable iterable, int i) {
		return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, i);
	}

	public static List u0(Collection collection, Iterable iterable) {
		return kotlin.collections.CollectionsKt.plus(collection, iterable);
	}

	public static List v0(Collection collection, Object element) {
		return kotlin.collections.CollectionsKt.plus(collection, element);
	}

	public static List w(Iterable iterable) {
		return kotlin.collections.CollectionsKt.flatten(iterable);
	}

	public static Object w0(Collection collection, Random random) {
		return kotlin.collections.CollectionsKt.random(collection, random);
	}

	public static void x(List list) {
		kotlin.collections.CollectionsKt.sort(list);
	}

	public static List x0(Iterable iterable) {
		return kotlin.collections.CollectionsKt.reversed(iterable);
	}

	public static void y(List list, Comparator comparator) {
		kotlin.collections.CollectionsKt.sortWith(list, comparator);
	}

	public static Object y0(Iterable iterable) {
		return kotlin.collections.CollectionsKt.single(iterable);
	}

	public static boolean z(Collection collection, kotlin.sequences.Sequence sequence) {
		return kotlin.collections.CollectionsKt.addAll(collection, sequence);
	}
}
