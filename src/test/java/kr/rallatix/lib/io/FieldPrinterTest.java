/*
 * Checks that FieldPrinter.printFields writes each instance field as name and value, one space
 * deeper per level, and skips static fields.
 */
package kr.rallatix.lib.io;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class FieldPrinterTest {

	static class Inner {
		int n = 7;
	}

	static class Outer {
		static int skipped = 1;
		Inner inner = new Inner();
		Inner again = inner;
		int[] array = { 1, 2 };
		List<String> list = Arrays.asList("x");
		Map<String, Boolean> map = Collections.singletonMap("k", true);
	}

	@Test
	public void printsNestedObjectsArraysListsAndMapsOnce() {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		Outer o = new Outer();
		FieldPrinter.printFields(new PrintStream(buf, true), o, "o");
		String n = System.lineSeparator();
		// again points at the Inner already printed, so it is written on one line with its
		// toString instead of being expanded. Arrays and lists go by index, maps by key.
		assertEquals("o:" + n + " inner:" + n + "  n: 7" + n + " again:" + o.inner + n
				+ " array:" + n + "  0: 1" + n + "  1: 2" + n + " list:" + n + "  0: x" + n + " map:" + n + "  k: true" + n,
				buf.toString());
	}
}
