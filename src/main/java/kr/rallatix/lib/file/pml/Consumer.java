/*
 * One-argument callback used by Line.forEach and ConfigLoader.multiValues.
 */
package kr.rallatix.lib.file.pml;

public interface Consumer<T> {
    void accept(T t);
}
