/*
 * Default line source reading a BufferedReader, with a two-space indentation unit and tabs worth
 * one unit.
 */
package kr.rallatix.lib.file.pml;

import java.io.BufferedReader;
import java.io.IOException;

class Plan implements PmlLoadPlan{
    private final BufferedReader reader;

    public Plan(BufferedReader reader){
        this.reader = reader;
    }

    @Override
    public String getNextLine() {
        // An IOException is treated as end of input, so parsing ends quietly with whatever was
        // read.
        try{
            return reader.readLine();
        }catch (IOException e){
            return null;
        }
    }

    @Override
    public String getSpace() {
        return "  ";
    }

    @Override
    public int getAnotherSpace(char c) {
        // Width in spaces; Line.skipSpaces divides by the two-space unit, so a tab counts one
        // level.
        if(c == '\t'){
            return 2;
        }
        return 0;
    }

    @Override
    public void onErrorCatch(int line, String msg) {
        System.err.println(line+"번째 줄에서 에러가 발생하였습니다: ");
        System.err.println(msg);
    }

    @Override
    public void onReadEnd() {
        try{
            this.reader.close();
        }catch (IOException e){
            e.printStackTrace();
        }
    }
}
