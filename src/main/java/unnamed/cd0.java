package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.random.Random;

/**
 * Static collection functions, each delegating to the class that holds it.
 */
public abstract class cd0 extends CollectionsKt___CollectionsKt {
	/**
	 * Every method forwards to a holder class under the same name, with arguments passed through
	 * in the same order.
	 */
	public static boolean A(Collection collection, Iterable iterable) {
		return MutableCollections.A(collection, iterable);
	}

	/**
	 * Calls are qualified because these statics hide same-named ones in the superclass; an
	 * unqualified call here would recurse into itself.
	 */
	public static Object A0(List list) {
		return CollectionsKt___CollectionsKt.A0(list);
	}

	public static boolean B(Collection collection, Object[] elements) {
		return MutableCollections.B(collection, elements);
	}

	/**
	 * The hz2 argument is passed straight through; any range checking happens in the callee.
	 */
	public static List B0(List list, hz2 range) {
		return CollectionsKt___CollectionsKt.B0(list, range);
	}

	public static List C0(Iterable iterable) {
		return CollectionsKt___CollectionsKt.C0(iterable);
	}

	public static List D0(Iterable iterable, Comparator comparator) {
		return CollectionsKt___CollectionsKt.D0(iterable, comparator);
	}

	public static boolean E(Iterable iterable, ActionHandler predicate) {
		return MutableCollections.E(iterable, predicate);
	}

	public static boolean F(List list, ActionHandler predicate) {
		return MutableCollections.F(list, predicate);
	}

	public static Collection F0(Iterable iterable, Collection collection) {
		return CollectionsKt___CollectionsKt.F0(iterable, collection);
	}

	public static Object G(List list) {
		return MutableCollections.G(list);
	}

	public static int[] G0(Collection collection) {
		return CollectionsKt___CollectionsKt.G0(collection);
	}

	public static Object H(List list) {
		return MutableCollections.H(list);
	}

	public static List H0(Iterable iterable) {
		return CollectionsKt___CollectionsKt.H0(iterable);
	}

	public static Object I(List list) {
		return MutableCollections.I(list);
	}

	public static long[] I0(Collection collection) {
		return CollectionsKt___CollectionsKt.I0(collection);
	}

	public static boolean J(Iterable iterable, ActionHandler predicate) {
		return MutableCollections.J(iterable, predicate);
	}

	public static List K0(Collection collection) {
		return CollectionsKt___CollectionsKt.K0(collection);
	}

	/**
	 * L0 and M0 share a signature and both return Set, so swapping them still compiles but changes
	 * behaviour.
	 */
	public static Set L0(Iterable iterable) {
		return CollectionsKt___CollectionsKt.L0(iterable);
	}

	public static Set M0(Iterable iterable) {
		return CollectionsKt___CollectionsKt.M0(iterable);
	}

	public static List N(List list) {
		return ListViews.N(list);
	}

	public static List N0(Iterable iterable, Iterable other) {
		return CollectionsKt___CollectionsKt.N0(iterable, other);
	}

	public static void R(List list) {
		MutableListsKt.R(list);
	}

	/**
	 * S returns a DroppableSequence, the type z accepts back as input.
	 */
	public static DroppableSequence S(Iterable iterable) {
		return CollectionsKt___CollectionsKt.S(iterable);
	}

	public static boolean T(Iterable iterable, Object element) {
		return CollectionsKt___CollectionsKt.T(iterable, element);
	}

	public static int U(Iterable iterable) {
		return CollectionsKt___CollectionsKt.U(iterable);
	}

	public static List V(Iterable iterable, int i) {
		return CollectionsKt___CollectionsKt.V(iterable, i);
	}

	public static List W(List list, int i) {
		return CollectionsKt___CollectionsKt.W(list, i);
	}

	public static List Z(Iterable iterable) {
		return CollectionsKt___CollectionsKt.Z(iterable);
	}

	public static List a(List list) {
		return ListBuilders.a(list);
	}

	public static Collection a0(Iterable iterable, Collection collection) {
		return CollectionsKt___CollectionsKt.a0(iterable, collection);
	}

	public static Object b0(Iterable iterable) {
		return CollectionsKt___CollectionsKt.b0(iterable);
	}

	public static List c() {
		return ListBuilders.c();
	}

	public static Object c0(List list) {
		return CollectionsKt___CollectionsKt.c0(list);
	}

	public static List d(int i) {
		return ListBuilders.d(i);
	}

	public static Object d0(Iterable iterable) {
		return CollectionsKt___CollectionsKt.d0(iterable);
	}

	public static List e(Object element) {
		return ListBuilders.e(element);
	}

	public static Object e0(List list) {
		return CollectionsKt___CollectionsKt.e0(list);
	}

	public static Object[] f(int i, Object[] elements) {
		return ListBuilders.f(i, elements);
	}

	public static Object f0(List list, int i) {
		return CollectionsKt___CollectionsKt.f0(list, i);
	}

	/**
	 * g returns ArrayList while n, o and p return List; callers that need ArrayList must use g.
	 */
	public static ArrayList g(Object... elements) {
		return ed0.g(elements);
	}

	public static int h0(List list, Object element) {
		return CollectionsKt___CollectionsKt.h0(list, element);
	}

	/**
	 * The trailing mask and marker are forwarded as given; Java callers must supply them
	 * explicitly, as j0 and l0 also require.
	 */
	public static int j(List list, Comparable element, int from, int to, int mask, Object marker) {
		return ed0.j(list, element, from, to, mask, marker);
	}

	/**
	 * Appendable is both argument and result, so callers can chain onto the same builder.
	 */
	public static Appendable j0(Iterable iterable, Appendable appendable, CharSequence separator, CharSequence prefix,
			CharSequence postfix, int limit, CharSequence truncated, ActionHandler transform, int mask, Object marker) {
		return CollectionsKt___CollectionsKt.j0(iterable, appendable, separator, prefix, postfix, limit, truncated,
				transform, mask, marker);
	}

	public static List k() {
		return ed0.k();
	}

	public static hz2 l(Collection collection) {
		return ed0.l(collection);
	}

	public static String l0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
			int limit, CharSequence truncated, ActionHandler transform, int mask, Object marker) {
		return CollectionsKt___CollectionsKt.l0(iterable, separator, prefix, postfix, limit, truncated, transform, mask,
				marker);
	}

	public static int m(List list) {
		return ed0.m(list);
	}

	public static List n(Object... elements) {
		return ed0.n(elements);
	}

	public static Object n0(List list) {
		return CollectionsKt___CollectionsKt.n0(list);
	}

	public static List o(Object... elements) {
		return ed0.o(elements);
	}

	public static Object o0(List list) {
		return CollectionsKt___CollectionsKt.o0(list);
	}

	public static List p(Object... elements) {
		return ed0.p(elements);
	}

	/**
	 * p0 and r0 return a boxed Float, so callers must handle null before unboxing.
	 */
	public static Float p0(Iterable iterable) {
		return CollectionsKt___CollectionsKt.p0(iterable);
	}

	/**
	 * Returns Comparable; callers must cast to the element type.
	 */
	public static Comparable q0(Iterable iterable) {
		return CollectionsKt___CollectionsKt.q0(iterable);
	}

	public static Float r0(Iterable iterable) {
		return CollectionsKt___CollectionsKt.r0(iterable);
	}

	public static List s0(Iterable iterable, Object element) {
		return CollectionsKt___CollectionsKt.s0(iterable, element);
	}

	/**
	 * Takes no arguments and returns nothing; forwarded to ed0 unchanged.
	 */
	public static void t() {
		ed0.t();
	}

	public static List t0(Iterable iterable, Iterable other) {
		return CollectionsKt___CollectionsKt.t0(iterable, other);
	}

	public static int u(Iterable iterable, int i) {
		return ListsUtilKt.u(iterable, i);
	}

	public static List u0(Collection collection, Iterable iterable) {
		return CollectionsKt___CollectionsKt.u0(collection, iterable);
	}

	public static List v0(Collection collection, Object element) {
		return CollectionsKt___CollectionsKt.v0(collection, element);
	}

	public static List w(Iterable iterable) {
		return ListsUtilKt.w(iterable);
	}

	/**
	 * The Random instance is passed through, so the caller controls the source.
	 */
	public static Object w0(Collection collection, Random random) {
		return CollectionsKt___CollectionsKt.w0(collection, random);
	}

	public static void x(List list) {
		SortingKt.x(list);
	}

	public static List x0(Iterable iterable) {
		return CollectionsKt___CollectionsKt.x0(iterable);
	}

	public static void y(List list, Comparator comparator) {
		SortingKt.y(list, comparator);
	}

	public static Object y0(Iterable iterable) {
		return CollectionsKt___CollectionsKt.y0(iterable);
	}

	public static boolean z(Collection collection, DroppableSequence sequence) {
		return MutableCollections.z(collection, sequence);
	}
}
