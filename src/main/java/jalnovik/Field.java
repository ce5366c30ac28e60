package jalnovik;

/**
 * One cell of the Board: holds one of the seven Roman letters, starting at I.
 */
public class Field {

	/**
	 * Order matters: next() walks this array and wraps from the last entry back to the first.
	 */
	private static final String[] LETTERS = { "I", "V", "X", "L", "C", "D", "M" };

	/**
	 * Index 0 is I, and next() keeps it within 0 to 6.
	 */
	private int index = 0;

	public String getValue() {
		return LETTERS[index];
	}

	// moves on to the following letter; from M it wraps back to I and returns true
	public boolean next() {
		index = (index + 1) % LETTERS.length;
		return index == 0;
	}

	@Override
	public String toString() {
		return getValue();
	}

}
