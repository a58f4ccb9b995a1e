/*
 * Checked exception the PML getters throw when a key, list or area is absent.
 */
package kr.rallatix.lib.file.pml;

public class PmlException extends Exception {
    public PmlException(String msg){
        super(msg);
    }
}
