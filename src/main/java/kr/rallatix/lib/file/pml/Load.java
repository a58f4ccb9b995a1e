/*
 * Shared state for one read: the line source and lines consumed so far.
 */
package kr.rallatix.lib.file.pml;

class Load {
    public int line = 0;
    public final PmlLoadPlan plan;

    Load(PmlLoadPlan plan){
        this.plan = plan;
    }
}
