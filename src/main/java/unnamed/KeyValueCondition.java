package unnamed;

/**
 * Selector that compares keys by identity against a single key/value pair.
 */
public final class KeyValueCondition extends ValueSelector
{
	public KeyValuePair entry;

	/**
	 * Creates the simple condition.
	 * @param entry the key/value pair to check against
	 */
	public KeyValueCondition( KeyValuePair entry)
	{
		super(null);
		this.entry=entry;
	}

	@Override
	public boolean accepts( Key key )
	{
		// Keys are compared by identity, so an equal but distinct key object is not accepted.
		return key==entry.getKey();
	}

	@Override
	public Object select( Key key )
	{
		if (key==entry.getKey())
		{
			return entry.getValue();
		}
		// Call select only for keys that accepts returns true for; any other key throws.
		throw new IllegalStateException("Check failed.".toString());
	}

	public final void setEntry( KeyValuePair kvp )
	{
		entry=kvp;
	}
}
