// Stand-in for the server's NBT compound, the same in every version: typed values under their keys, written and read as SNBT text.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.function.Function;

public class TagCompound {
	public final Map<String, Object> map = new LinkedHashMap<>();

	public void setString(String key, String v) {
		map.put(key, v);
	}

	public void setInt(String key, int v) {
		map.put(key, v);
	}

	public void setFloat(String key, float v) {
		map.put(key, v);
	}

	public void setDouble(String key, double v) {
		map.put(key, v);
	}

	public void setByte(String key, byte v) {
		map.put(key, v);
	}

	public void setBoolean(String key, boolean v) {
		setByte(key, (byte) (v ? 1 : 0));
	}

	public int getInt(String key) {
		return number(key).intValue();
	}

	public byte getByte(String key) {
		return number(key).byteValue();
	}

	public float getFloat(String key) {
		return number(key).floatValue();
	}

	public double getDouble(String key) {
		return number(key).doubleValue();
	}

	public String getString(String key) {
		Object v = map.get(key);
		return v instanceof String ? (String) v : "";
	}

	public boolean getBoolean(String key) {
		return getByte(key) != 0;
	}

	private Number number(String key) {
		Object v = map.get(key);
		return v instanceof Number ? (Number) v : 0;
	}

	@Override
	public String toString() {
		return write(this);
	}

	private static String write(Object v) {
		if (v instanceof TagCompound) {
			StringJoiner j = new StringJoiner(",", "{", "}");
			((TagCompound) v).map.forEach((key, value) -> j.add((isPlain(key) ? key : quote(key)) + ':' + write(value)));
			return j.toString();
		}
		if (v instanceof List) {
			StringJoiner j = new StringJoiner(",", "[", "]");
			for (Object o : (List<?>) v)
				j.add(write(o));
			return j.toString();
		}
		if (v instanceof String) return quote((String) v);
		if (v instanceof Byte) return v + "b";
		if (v instanceof Float) return v + "f";
		if (v instanceof Double) return v + "d";
		return String.valueOf(v);
	}

	private static String quote(String s) {
		return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}

	private static boolean isPlain(String s) {
		return !s.isEmpty() && s.chars().allMatch(c -> isPlain((char) c));
	}

	private static boolean isPlain(char c) {
		return Character.isLetterOrDigit(c) || "._+-".indexOf(c) >= 0;
	}

	/** Reads SNBT text into the given compound; text it cannot read throws what error makes of a message. */
	public static <T extends TagCompound, E extends Exception> T parse(String text, T into, Function<String, E> error) throws E {
		Reader r = new Reader(text);
		try {
			r.compound(into);
			if (r.atEnd()) return into;
		} catch (IllegalArgumentException | IndexOutOfBoundsException ignored) {
		}
		throw error.apply("Invalid SNBT at " + r.i + ": " + text);
	}

	private static final class Reader {
		private final String s;
		private int i;

		Reader(String s) {
			this.s = s;
		}

		private boolean atEnd() {
			while (i < s.length() && Character.isWhitespace(s.charAt(i)))
				i++;
			return i == s.length();
		}

		private char peek() {
			atEnd();
			return s.charAt(i);
		}

		private boolean skip(char c) {
			if (peek() != c) return false;
			i++;
			return true;
		}

		private void expect(char c) {
			if (!skip(c)) throw new IllegalArgumentException("expected " + c);
		}

		TagCompound compound(TagCompound into) {
			expect('{');
			if (skip('}')) return into;
			do {
				String key = peek() == '"' ? string() : plain();
				expect(':');
				into.map.put(key, value());
			} while (skip(','));
			expect('}');
			return into;
		}

		private List<Object> list() {
			expect('[');
			List<Object> list = new ArrayList<>();
			if (skip(']')) return list;
			do
				list.add(value());
			while (skip(','));
			expect(']');
			return list;
		}

		private Object value() {
			char c = peek();
			if (c == '{') return compound(new TagCompound());
			if (c == '[') return list();
			if (c == '"') return string();
			String t = plain();
			String number = t.substring(0, t.length() - 1);
			// A plain value must end in b, f or d or be a whole int, so 1.5, a bare word, or a
			// value with an s or L suffix throws NumberFormatException and parse fails, unlike
			// Minecraft's SNBT, which reads 1.5 as a double and a bare word as a string.
			switch (Character.toLowerCase(t.charAt(t.length() - 1))) {
				case 'b':
					return Byte.valueOf(number);
				case 'f':
					return Float.valueOf(number);
				case 'd':
					return Double.valueOf(number);
				default:
					return Integer.valueOf(t);
			}
		}

		private String plain() {
			int start = i;
			while (i < s.length() && isPlain(s.charAt(i)))
				i++;
			return s.substring(start, i);
		}

		private String string() {
			expect('"');
			StringBuilder sb = new StringBuilder();
			char c;
			while ((c = s.charAt(i++)) != '"')
				sb.append(c == '\\' ? s.charAt(i++) : c);
			return sb.toString();
		}
	}
}
