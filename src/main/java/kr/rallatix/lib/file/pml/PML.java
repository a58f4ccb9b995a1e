/*
 * Parses indentation-based key/value text into a tree of PML nodes, each holding plain values,
 * string lists and nested areas. Reading is mutual recursion: startReading takes the next
 * meaningful line, findParent climbs to the node matching its indent, passLine reads the key up to
 * an unescaped colon, and passColon stores an inline value or looks ahead to choose an area or a
 * list. All nodes of one parse share one Load, so the reader and line count advance together. The
 * getters then read the finished maps.
 */
package kr.rallatix.lib.file.pml;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.annotation.Nullable;

public class PML {
	
	
	/**
	 * Reads the file as UTF-8; the whole file is parsed before the constructor returns, and
	 * Plan.onReadEnd closes the reader at end of input.
	 */
	public PML(File file) throws FileNotFoundException,UnsupportedEncodingException{
		this(new Plan(new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))));
	}

	public PML(File file, String charset) throws FileNotFoundException,UnsupportedEncodingException{
		this(new Plan(new BufferedReader(new InputStreamReader(new FileInputStream(file), charset))));
	}

	public PML(File file, Charset charset) throws FileNotFoundException,UnsupportedEncodingException{
		this(new Plan(new BufferedReader(new InputStreamReader(new FileInputStream(file), charset))));
	}
	
    public PML(PmlLoadPlan plan){
        this(new Load(plan), 0, null);
    }

    private PML(Load load, int level, PML parent){
        this.level = level;
        this.parent = parent;
        startReading(load);
    }

    /**
     * Child area constructor: line's index sits just past the colon of the area's first key, so
     * that entry is stored before reading continues.
     */
    private PML(Load load, int level, PML parent, Line line, String key){
        this.level = level;
        this.parent = parent;
        passColon(load, line, key);
        startReading(load);
    }

    /**
     * Each meaningful line adds recursive calls rather than looping, so stack depth grows with
     * file length; once passLine is called this frame just returns.
     */
    private void startReading(Load load){
        String v;
        while((v = load.plan.getNextLine()) != null){
            load.line++;
            Line l = new Line(v);
            int lv = l.skipSpaces(load.plan);
            // isEmptyLine must run first: a line of only indentation leaves index at the string
            // end, where getCharAt would throw.
            if(isEmptyLine(l) || l.getCharAt(l.index) == '#') continue;
            findParent(this, lv).passLine(load, l);
            return;
        }
        load.plan.onReadEnd();
    }

    /**
     * Backslash escapes the next character, so "a\:b: c" has key a:b. A line with no unescaped
     * colon is dropped and reading continues.
     */
    private void passLine(Load load, Line l) {
        StringBuilder key = new StringBuilder();
        while(l.hasCharAtIndex()){
            char c = l.getCharAndAddIndex();
            if(c == '\\' && l.hasCharAtIndex()){
                key.append(l.getCharAndAddIndex());
            }else if(c == ':'){
                passColon(load, l, key.toString());
                return;
            }else{
                key.append(c);
            }
        }
        startReading(load);
    }

    /**
     * An inline value drops just one leading space and keeps the rest verbatim, with no escape or
     * comment handling: "a: b" and "a:b" give b, "a:  b" gives " b".
     */
    private void passColon(Load load, Line line, String key){
        if(line.hasCharAtIndex()){
            char first = line.getCharAndAddIndex();
            StringBuilder value = new StringBuilder();
            if(first != ' ') value.append(first);
            line.forEach(value::append);
            values.put(key, value.toString());
            startReading(load);
        }else{
            String v;
            while((v = load.plan.getNextLine()) != null){
                load.line++;
                Line l = new Line(v);
                int lv = l.skipSpaces(load.plan);
                if(isEmptyLine(l) || l.getCharAt(l.index) == '#') continue;
                if(lv > level){
                    StringBuilder sb = new StringBuilder();
                    while(l.hasCharAtIndex()){
                        char c = l.getCharAndAddIndex();
                        if(c == '\\' && l.hasCharAtIndex()){
                            sb.append(l.getCharAndAddIndex());
                        }else if(c == ':'){
                            // The child is at level+1 whatever its real indent, and it parses the
                            // rest of the input before the put runs.
                            areas.put(key, new PML(load, level+1, this, l, sb.toString()));
                            return;
                        }else{
                            sb.append(c);
                        }
                    }
                    // With "k:" then "  x" and "  y", x becomes the first item at indent 1 and
                    // fixes listlv for the rest.
                    List<String> list = new LinkedList<>();
                    list.add(sb.toString());
                    lists.put(key, list);
                    int listlv = lv;
                    while((v = load.plan.getNextLine()) != null){
                        load.line++;
                        Line l2 = new Line(v);
                        int lv2 = l2.skipSpaces(load.plan);
                        // Later items keep colons literally, so "  a:b" adds item a:b; lines
                        // deeper than listlv are ignored, and a shallower line ends the list.
                        if(isEmptyLine(l2) || l2.getCharAt(l2.index) == '#') continue;
                        if(lv2 == listlv){
                            StringBuilder lsb = new StringBuilder();
                            while(l2.hasCharAtIndex()){
                                char c = l2.getCharAndAddIndex();
                                lsb.append(c == '\\' && l2.hasCharAtIndex() ? l2.getCharAndAddIndex() : c);
                            }
                            list.add(lsb.toString());
                        }else if(lv2 < listlv){
                            findParent(this, lv2).passLine(load, l2);
                            return;
                        }
                    }
                    break;
                }
                findParent(this, lv).passLine(load, l);
                return;
            }
            load.plan.onReadEnd();
        }
    }

    /**
     * level is the nesting depth, 0 at the root, and parent is null only for the root.
     */
    public final int level;
    public final PML parent;
    public HashMap<String, String> values = new HashMap<>();
    public HashMap<String, List<String>> lists = new HashMap<>();
    public HashMap<String, PML> areas = new HashMap<>();

    /**
     * Writes values, lists, then areas, each in HashMap order, indenting two spaces per level;
     * keys and list items are escaped but values are not, matching how they are read.
     */
    public void print(PrintStream p){
        for(Map.Entry<String, String> e : values.entrySet()){
            p.println(fixText(e.getKey())+": "+e.getValue());
        }
        for(Map.Entry<String, List<String>> e : lists.entrySet()){
            p.println(fixText(e.getKey())+':');
            for(String s : e.getValue()){
                p.println("  "+fixText(s));
            }
        }
        for(Map.Entry<String, PML> e : areas.entrySet()){
            p.println(fixText(e.getKey())+':');
            e.getValue().print(p, "  ");
        }
    }


    private void print(PrintStream p, String space){
        for(Map.Entry<String, String> e : values.entrySet()){
            p.println(space+fixText(e.getKey())+": "+e.getValue());
        }
        String ns = space+"  ";
        for(Map.Entry<String, List<String>> e : lists.entrySet()){
            p.println(space+fixText(e.getKey())+':');
            for(String s : e.getValue()){
                p.println(ns+fixText(s));
            }
        }
        for(Map.Entry<String, PML> e : areas.entrySet()){
            p.println(space+fixText(e.getKey())+':');
            e.getValue().print(p, ns);
        }
    }

    /**
     * Climbs one parent per level until reaching lv; a line deeper than p stays with p, e.g. level
     * 2 with lv 0 returns the root.
     */
    private static PML findParent(PML p, int lv){
        int i = p.level;
        while(i > lv){
            p = p.parent;
            i--;
        }
        return p;
    }

    /**
     * Only spaces from index onward count as blank; skipSpaces has already consumed leading tabs.
     */
    private static boolean isEmptyLine(Line l){
        for(int i = l.index;i<l.str.length();i++){
            if(l.getCharAt(i) != ' ') return false;
        }
        return true;
    }

    /**
     * Prefixes backslash and colon with a backslash so printed keys and list items read back
     * unchanged.
     */
    private static String fixText(String s){
        StringBuilder sb = new StringBuilder();
        for(int i=0;i<s.length();i++){
            char c = s.charAt(i);
            if(c == '\\' || c == ':'){
                sb.append('\\').append(c);
            }else{
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * A missing key throws PmlException; malformed text throws NumberFormatException from the
     * parse.
     */
    public int getInt(String key) throws PmlException{
        return Integer.parseInt(getValue(key));
    }

    public double getDouble(String key) throws PmlException{
        return Double.parseDouble(getValue(key));
    }

    public String getString(String key) throws PmlException{
        return getValue(key);
    }

    public short getShort(String key) throws PmlException{
        return Short.parseShort(getValue(key));
    }

    public long getLong(String key) throws PmlException{
        return Long.parseLong(getValue(key));
    }

    public float getFloat(String key) throws PmlException{
        return Float.parseFloat(getValue(key));
    }

    public boolean getBoolean(String key) throws PmlException{
        return Boolean.parseBoolean(getValue(key));
    }

    public byte getByte(String key) throws PmlException{
        return Byte.parseByte(getValue(key));
    }

    /**
     * null only when the key is absent; malformed text still throws NumberFormatException.
     */
    @Nullable
    public Integer getNullableInt(String key) throws PmlException{
        return parseNullableValue(key, Integer::valueOf);
    }

    @Nullable
    public Double getNullableDouble(String key) throws PmlException{
        return parseNullableValue(key, Double::valueOf);
    }

    @Nullable
    public String getNullableString(String key) throws PmlException{
        return getNullableValue(key);
    }

    @Nullable
    public Short getNullableShort(String key) throws PmlException{
        return parseNullableValue(key, Short::valueOf);
    }

    @Nullable
    public Long getNullableLong(String key) throws PmlException{
        return parseNullableValue(key, Long::valueOf);
    }

    @Nullable
    public Float getNullableFloat(String key) throws PmlException{
        return parseNullableValue(key, Float::valueOf);
    }

    @Nullable
    public Boolean getNullableBoolean(String key) throws PmlException{
        return parseNullableValue(key, Boolean::valueOf);
    }

    @Nullable
    public Byte getNullableByte(String key) throws PmlException{
        return parseNullableValue(key, Byte::valueOf);
    }

    private String getValue(String key) throws PmlException{
        String v = values.get(key);
        if(v == null) throw new PmlException("\""+key+"\"(이)가 누락되었습니다.");
        return v;
    }

    @Nullable
    private String getNullableValue(String key){
        return values.get(key);
    }

    @Nullable
    private <T> T parseNullableValue(String key, Function<String, T> parser){
        String v = getNullableValue(key);
        return v == null ? null : parser.apply(v);
    }

    @Nullable
    public List<String> getNullableList(String key) throws PmlException{
        return lists.get(key);
    }

    /**
     * Returns the stored list itself, so changes by the caller, such as ConfigLoader's colouring,
     * alter this node.
     */
    public List<String> getList(String key) throws PmlException{
        List<String> v = lists.get(key);
        if(v == null) throw new PmlException("리스트 \""+key+"\"(이)가 누락되었습니다.");
        return v;
    }

    @Nullable
    public PML getNullableArea(String name) throws PmlException{
        return areas.get(name);
    }

    public PML getArea(String name) throws PmlException{
        PML v = areas.get(name);
        if(v == null) throw new PmlException("섹션 \""+name+"\"(이)가 누락되었습니다.");
        return v;
    }
}
