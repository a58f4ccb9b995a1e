/*
 * Parses an indentation-based text format into a tree of values, lists and nested areas, and can
 * print it back. Leading indent characters set a line's depth. A key followed by a colon and text
 * is a value, while a key with only a colon opens a list or an area, depending on whether its
 * first deeper line has an unescaped colon. Parsing is a chain of recursive calls sharing one
 * reader, and a line indented less than the current level is handed to the ancestor at that level.
 */
package kr.rallatix.lib.file.aml;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AML {

	private final HashMap<String, String> values = new HashMap<>();
	private final HashMap<String, List<String>> lists = new HashMap<>();
	private final HashMap<String, AML> areas = new HashMap<>();

	private final AmlLoad load;
	private final AML parent;
	private final int level;
	/**
	 * Shared by every instance and by AmlLine.skipTabs, so changing it changes both parsing and
	 * printing.
	 */
	public static char indent = '\t';

	public AML(File file) throws IOException {
		this(new BufferedReader(new FileReader(file)));
	}

	public AML(BufferedReader reader) throws IOException {
		this(new AmlLoad(reader));
	}

	public AML(AmlLoad load) throws IOException {
		this(load, 0, null);
		// Closes the reader once the whole stream has been parsed into this root.
		load.reader.close();
	}

	private AML() {
		// An empty tree has no reader, but its put and get methods still work, with keys left
		// unchanged.
		this.load = new AmlLoad(null, AmlLoad.notFix);
		level = 0;
		this.parent = null;
	}

	public static AML newEmptyAML() {
		return new AML();
	}

	private AML(AmlLoad load, int level, AML parent) throws IOException {
		this.level = level;
		this.parent = parent;
		this.load = load;
		conductStart();
	}

	private static void d(String s) {
		System.err.println(s);
	}

	// 하위 AML을 만들기 위해서만 쓰임.
	private AML(AML parent) {
		this.parent = parent;
		// A child shares the parent's reader and fixer and sits one level deeper; it reads nothing
		// until a parsing method is called on it.
		this.load = parent.load;
		level = parent.level + 1;
	}

	private void conductStart(AmlLine l) throws IOException {
		StringBuilder key = new StringBuilder();

		l.forEach(c -> {
			switch (c) {
				case '\\':
					if (l.hasNext()) key.append(l.next());
					else {
						key.append('\\');
					}
					break;
				case ':':
					conductAfterColon(key.toString(), l);
					return;
				default:
					key.append(c);
			}
		});

		conductStart();
	}

	private void conductStart() throws IOException {
		String v;
		while ((v = load.reader.readLine()) != null) {
			AmlLine l = new AmlLine(v);

			int lv = l.skipTabs();

			if (isAnnotation(l)) continue;

			if (lv < level) {
				// Example: an instance at level 2 that reads a level-0 line passes it to
				// getParent(2), the root.
				getParent(level - lv).conductStart(l);
				return;
			}

			conductStart(l);
			return;
		}
	}

	private void conductAfterColon(String key, AmlLine l) throws IOException {
		if (l.hasNext()) {
			if (endsWithSpace(l.str, l.index)) {
				conductListOrArea(key);// key:(공백뿐이라 알 수 없음)
			} else { // key:(글자) //단수입니다.

				StringBuilder value = new StringBuilder();
				l.forEach(c -> value.append(c));
				// Only one space after the colon is dropped, so "a:  x" stores " x".
				if (value.charAt(0) == ' ') value.deleteCharAt(0);
				putValue(key, value.toString());
			}
		} else conductListOrArea(key); // key:\n
	}

	private void conductListOrArea(String key) throws IOException {
		// The key's children sit one level deeper. If the next line is not that deep, the key gets
		// no entry and the line goes back up; with this.level 0 and a level-0 line, getParent(0)
		// is this.
		int level = this.level + 1;
		String v;
		while ((v = load.reader.readLine()) != null) {
			AmlLine l = new AmlLine(v);

			int lv = l.skipTabs();

			if (isAnnotation(l)) continue;

			if (level > lv) {
				getParent(level - lv - 1).conductStart(l);// level이 this.level + 1이므로 1 줄인다.
				return;
			}

			StringBuilder sb = new StringBuilder();
			while (l.index < l.str.length()) {
				char c = l.next();

				// List인지 Area인지 구분해야 한다.
				switch (c) {
					case '\\':
						if (l.hasNext()) sb.append(l.next());
						else {
							sb.append('\\');
						}
						break;
					case ':':
						// An unescaped colon on the first child line makes the key an area; the
						// text before it becomes the area's first key, and the area carries on
						// parsing.
						AML a = new AML(this);
						putArea(key, a);
						a.conductAfterColon(sb.toString(), l);
						a.conductStart();
						return;
					default:
						sb.append(c);
						break;
				}
			}

			// With no colon, the whole line becomes the first list item.
			conductList(key, sb.toString());
		}

	}

	private void conductList(String key, String firstValue) throws IOException {
		List<String> list = new LinkedList<>();
		putList(key, list);
		list.add(firstValue);

		int myLevel = level + 1;
		String v;
		while ((v = load.reader.readLine()) != null) {
			AmlLine l = new AmlLine(v);

			int lv = l.skipTabs();

			if (isAnnotation(l)) continue;

			// Items are lines at least one level deeper than this; any extra indent characters are
			// consumed and not kept in the item.
			if (myLevel > lv) {
				getParent(level - lv).conductStart(l);
				return;
			}

			StringBuilder sb = new StringBuilder();

			l.forEach(c -> {
				switch (c) {
					case '\\':
						// A backslash keeps the next character literally, and a lone trailing
						// backslash is kept.
						if (l.hasNext()) sb.append(l.next());
						else {
							sb.append('\\');
						}
						break;
					default:
						sb.append(c);
				}
			});

			list.add(sb.toString());

		}
	}

	public void print(PrintStream p) {
		p.println("#Print Start");
		print(p, "");
	}

	/**
	 * HashMap iteration means entries print in no fixed order and under their fixed keys; children
	 * get one more indent character.
	 */
	private void print(PrintStream p, String space) {
		values.forEach((a, b) -> {
			p.println(space + a + ": " + b);
		});
		String space2 = space + indent;
		lists.forEach((a, b) -> {
			p.println(space + a + ':');
			b.forEach(s -> p.println(space2 + s));
		});
		areas.forEach((a, b) -> {
			p.println(space + a + ':');
			b.print(p, space2);
		});
	}

	public void printAsDebug(PrintStream p) {
		printAsDebug(p, "");
	}

	private void printAsDebug(PrintStream p, String space) {
		p.println();
		p.println(space + "======Values======");
		p.println();
		values.forEach((a, b) -> {
			p.println(space + a + ": " + b);
		});
		p.println();
		p.println(space + "======Lists======");
		p.println();
		String space2 = space + indent;
		lists.forEach((a, b) -> {
			p.println(space + a + ':');
			b.forEach(s -> p.println(space2 + s));
		});
		p.println();
		p.println(space + "======Areas======");
		p.println();
		areas.forEach((a, b) -> {
			p.println(space + a + ':');
			b.printAsDebug(p, space2);
		});

	}

	private String getValue(String key) {
		return values.get(load.fixer.fix(key));
	}

	public String getString(String key) {
		return values.get(load.fixer.fix(key));
	}

	public List<String> getList(String key) {
		return lists.get(load.fixer.fix(key));
	}

	public AML getArea(String key) {
		return areas.get(load.fixer.fix(key));
	}

	public Iterator<Map.Entry<String, AML>> getAreas() {
		return areas.entrySet().iterator();
	}

	public Iterator<Map.Entry<String, String>> getValues() {
		return values.entrySet().iterator();
	}

	public Iterator<Map.Entry<String, List<String>>> getLists() {
		return lists.entrySet().iterator();
	}

	// Utils
	private AML getParent(int a) {
		AML r = this;
		for (; a > 0; a--) {
			r = r.parent;
		}
		return r;
	}

	// Util
	private boolean isAnnotation(AmlLine l) {
		// A line with nothing after its indent also counts as a comment, so blank lines are
		// skipped.
		if (l.hasNext()) {
			return l.charAt(l.index) == '#' || l.str.startsWith("//", l.index);
		} else return true;
	}

	// Util
	private boolean endsWithSpace(String str, int startIndex) {
		for (; startIndex < str.length(); startIndex++)
			if (str.charAt(startIndex) != ' ') return false;
		return true;
	}

	// Put method
	public void putValue(String key, String value) {
		values.put(load.fixer.fix(key), value);
	}

	public void putList(String key, List<String> list) {
		lists.put(load.fixer.fix(key), list);
	}

	private void putArea(String key, AML area) {
		areas.put(load.fixer.fix(key), area);
	}
	
	/**
	 * Creates an empty child area under name, replacing any area stored under the same fixed key,
	 * and returns it for filling.
	 */
	public AML addArea(String name) {
		AML a = new AML(this);
		putArea(name, a);
		return a;
	}

	/**
	 * A missing key passes null to the parser: the number getters throw, while getBoolean returns
	 * false.
	 */
	public int getInt(String key) {
		return Integer.parseInt(getValue(key));
	}

	public double getDouble(String key) {
		return Double.parseDouble(getValue(key));
	}

	public short getShort(String key) {
		return Short.parseShort(getValue(key));
	}

	public long getLong(String key) {
		return Long.parseLong(getValue(key));
	}

	public float getFloat(String key) {
		return Float.parseFloat(getValue(key));
	}

	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(getValue(key));
	}

	public byte getByte(String key) {
		return Byte.parseByte(getValue(key));
	}
}
