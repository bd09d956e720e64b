package app.flag;

/** Mutable holder for a boolean value. */
public final class BooleanHolder {

	public BooleanHolder(final boolean value) {
		this.value = value;
	}

	/**
	 * Public and non-final so one holder can be shared and updated in place.
	 */
	public boolean value;
}
