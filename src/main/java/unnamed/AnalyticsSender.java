/*
 * Kotlin function type taking category, subcategory and data as untyped objects.
 */
package unnamed;

public interface AnalyticsSender extends kotlin.Function {

	Object invoke(Object category, Object subCategory, Object data);

}
