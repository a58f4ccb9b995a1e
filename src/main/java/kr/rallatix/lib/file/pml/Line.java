/*
 * Holds one raw text line and a read cursor, index, that the PML parser advances past indentation,
 * keys and values.
 */
package kr.rallatix.lib.file.pml;

class Line {
    public final String str;
    public int index = 0;

    public Line(String str){
        this.str = str;
    }

    public char getCharAt(int index){
        return str.charAt(index);
    }

    public boolean hasCharAtIndex(){
        return str.length() > index;
    }

    public boolean hasNextChar(){
        return str.length() > index + 1;
    }

    public char getCharAndAddIndex() {
        return str.charAt(index++);
    }

    /**
     * Returns the indentation level and leaves index on the first other character. Each getSpace
     * unit adds one level; other characters add getAnotherSpace(c) divided by the unit length, so
     * with Plan a tab adds 2/2 = 1, and a single space stops counting.
     */
    public int skipSpaces(PmlLoadPlan plan){
        int lv = 0;
        while(index < str.length()){
            if(str.startsWith(plan.getSpace(), index)){
                lv++;
                index += plan.getSpace().length();
            }else{
                int another = plan.getAnotherSpace(getCharAt(index));
                if(another < 1){
                    return lv;
                }else{
                    lv += another / plan.getSpace().length();
                    index++;
                }
            }
        }
        return lv;
    }

    public void forEach(Consumer<Character> action){
        for(int i = index;i<str.length();i++){
            action.accept(str.charAt(i));
        }
    }
}
