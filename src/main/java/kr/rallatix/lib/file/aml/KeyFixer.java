package kr.rallatix.lib.file.aml;

/**
 * Applied on both store and lookup. A key is found only if both sides fix to the same string.
 */
public interface KeyFixer {
	/**
	 * key를 수정합니다.
	 * @return AML.put에 사용될 key.
	 */
	public String fix(String key);
}
