/*
 * Holds one line of text and a cursor that the parser moves forward as it consumes indentation,
 * keys and values.
 */
package kr.rallatix.lib.file.aml;

import java.io.IOException;

public class AmlLine {

	public final String str;
	public int index = 0;

	public AmlLine(String s) {
		str = s;
	}

	public boolean hasNext() {
		return index < str.length();
	}

	public char next() {
		return str.charAt(index++);
	}

	public char nextChar() {
		// Looks one position past the cursor without moving it.
		return str.charAt(index + 1);
	}

	public boolean readFinished() {
		return (index >= str.length() - 1);
	}

	public int skipTabs() {
		int r = 0;
		while (index < str.length() && str.charAt(index) == AML.indent) {
			r++;
			index++;
		}
		return r;
	}

	public void forEach(CharConsumer t) throws IOException {
		while (index < str.length()) {
			// The cursor moves before the callback runs, so a callback that calls next() consumes
			// the following character, which the escape handling relies on.
			t.accept(charAt(index++));
		}
	}

	public char charAt(int index) {
		return str.charAt(index);
	}

	private static void d(String s) {
		System.err.println(s);
	}

	@Override
	public String toString() {
		return "str: " + str + " index: " + index;
	}
}
