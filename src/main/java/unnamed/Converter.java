/*
 * Converts a ListRowModel with a CardTextSource into a ConversionResult.
 */
package unnamed;

public interface Converter {
    ConversionResult convert(ListRowModel listRowModel, CardTextSource cardTextSource);
}
