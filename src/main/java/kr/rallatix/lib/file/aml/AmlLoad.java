/*
 * Pairs the reader being parsed with the key fixer applied to every stored and looked-up key;
 * notFix is the default.
 */
package kr.rallatix.lib.file.aml;

import java.io.BufferedReader;

public class AmlLoad {

	public final BufferedReader reader;
	public final KeyFixer fixer;

	public AmlLoad(BufferedReader r, KeyFixer fixer) {
		this.reader = r;
		this.fixer = fixer;
	}

	public AmlLoad(BufferedReader r) {
		this(r, notFix);
	}

	public static final KeyFixer notFix = new KeyFixer() {
		@Override
		public String fix(String key) {
			return key;
		}
	};
	public static final KeyFixer removeSpace = new KeyFixer() {
		@Override
		public String fix(String key) {
			return key.replace(" ", "");
		}
	};
	
	public static final KeyFixer removeSpaceAndIgnoreCase = new KeyFixer() {
		@Override
		public String fix(String key) {
			// Lowercases with the default locale, then removes ASCII spaces only, so "Max Level"
			// becomes "maxlevel".
			return key.toLowerCase().replace(" ", "");
		}
	};

}
