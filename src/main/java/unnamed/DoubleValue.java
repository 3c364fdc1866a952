package unnamed;

/**
 * A value representing a 64-bit floating-point number.
 */
public final class DoubleValue extends NumberValue
{
	/**
	 * Constant {@code 0 (double)}.
	 */
	public static final DoubleValue ZERO = new DoubleValue( Double.doubleToLongBits( 0d ) );

	/**
	 * Constant {@code 1 (double)}.
	 */
	public static final DoubleValue ONE = new DoubleValue( Double.doubleToLongBits( 1d ) );

	/**
	 * @param bits the raw bits of the double value
	 */
	public DoubleValue( long bits)
	{
		super(bits);
	}

	/**
	 * Creates an instance from the raw bits of a double value.
	 */
	public static DoubleValue fromBits( long bits)
	{
		// The bits are passed through unchanged, so -0.0 and NaN bit patterns are not normalized
		// here.
		return new DoubleValue( bits);
	}

	@Override
	public String getTypeName()
	{
		return "double";
	}

	@Override
	public ValueType getType()
	{
		return ValueType.DOUBLE;
	}

	@Override
	public String toHuman()
	{
		return Double.toString( Double.longBitsToDouble( getLongBits() ) );
	}

	@Override
	public String toString()
	{
		final long word = getLongBits();
		// Shows the raw bits in hex next to the decoded double; toHuman gives only the decoded
		// number.
		return "double{0x" + HexFormatter.longToHex( word ) + " / " + Double.longBitsToDouble( word ) + "}";
	}
}
