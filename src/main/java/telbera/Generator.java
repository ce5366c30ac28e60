package telbera;

import java.util.Map;

public class Generator {

	private static final Map<Character, Integer> VALUES = Map.of('I', 1, 'V', 5, 'X', 10, 'L', 50, 'C', 100, 'D', 500, 'M', 1000);

	/**
	 * The value of a Roman numeral; a letter before a larger one counts negative, so "XC" is 90.
	 */
	public static int romanToDecimal(String roman) {
		// An empty string gives 0.
		int result = 0;
		for (int i = 0; i < roman.length(); i++) {
			// A character outside the seven letters has no entry, and unboxing the null result
			// throws a NullPointerException.
			int value = VALUES.get(roman.charAt(i));
			if (i + 1 < roman.length() && value < VALUES.get(roman.charAt(i + 1)))
				result -= value;
			else
				result += value;
		}
		return result;
	}

}
