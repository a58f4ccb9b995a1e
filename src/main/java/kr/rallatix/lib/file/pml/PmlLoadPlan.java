/*
 * Supplies lines and indentation rules to the PML parser, which reports when reading ends.
 */
package kr.rallatix.lib.file.pml;

public interface PmlLoadPlan {
    String getNextLine();
    String getSpace();
    int getAnotherSpace(char c);
    void onErrorCatch(int line, String msg);
    void onReadEnd();
}
