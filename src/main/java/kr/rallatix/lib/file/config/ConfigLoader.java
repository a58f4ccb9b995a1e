/*
 * Builds an object from a PML node by reflection. load creates an instance with the no-arg
 * constructor, then fills each declared field that passes fieldCheck, reading it under its @Config
 * key or its own name. add chooses by field type: arrays and Collection types read PML.getList,
 * other types read PML.getString, and @Color text is coloured first. Each string becomes a value
 * through getParser, which tries enum valueOf, then the shared static parsers map, then a static
 * valueOf(String) or fromString(String) method.
 */
package kr.rallatix.lib.file.config;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kr.rallatix.lib.Texts;
import kr.rallatix.lib.file.pml.Consumer;
import kr.rallatix.lib.file.pml.PML;

/**
 *  ConfigLoader.load(ConfigExample.class, PML pml)처럼 클래스를 로딩합니다.
 */
public class ConfigLoader {
    /**
     * Only fields declared on c itself are visited. A missing key makes the PML getter throw
     * PmlException, so every eligible field must be present and an initializer such as prefix's
     * never survives a successful load.
     */
    public static <T> T load(Class<T> c, PML p) throws Exception{
        T t = c.newInstance();
        for(Field f : c.getDeclaredFields()){
            if(fieldCheck(f)){
                Config config = f.getDeclaredAnnotation(Config.class);
                String key;
                if(config == null) {
                    key = f.getName();
                }else{
                    key = config.key();
                }
                add(t, f, key, p);
            }
        }
        return t;
    }

    /**
     * Array.newInstance with a primitive component type builds a primitive array and Array.set
     * unboxes each parsed value, e.g. ["1.5","2"] with double gives {1.5, 2.0}.
     */
    private static <T> Object array(Class<T> type, List<String> components) throws Exception{
        Object array = Array.newInstance(type, components.size());
        Parser p = getParser(type);
        int i = 0;
        for(String c : components){
            Array.set(array, i, p.parse(c));
            i++;
        }
        return array;
    }

    /**
     * For collections the declared type itself is instantiated, so it must be a concrete class
     * with a no-arg constructor, such as LinkedList or HashSet.
     */
    private static void add(Object obj, Field f, String key, PML p) throws Exception{
        Class<?> vt = f.getType();
        boolean color = f.getDeclaredAnnotation(Color.class) != null;
        if(vt.isArray()){
            Class<?> cpType = vt.getComponentType();
            List<String> li = p.getList(key);
            // Colouring writes back into the list that PML.getList returned, so the PML node keeps
            // the coloured strings afterwards.
            if(color){
                for(int i = 0;i<li.size();i++){
                    li.set(i, Texts.colored(li.get(i)));
                }
            }
            f.set(obj, array(cpType, li));
        }else if(isCollection(vt)){
            Collection col = (Collection) vt.newInstance();
            List<String> list = p.getList(key);
            if(color){
                for(int i = 0;i<list.size();i++){
                    list.set(i, Texts.colored(list.get(i)));
                }
            }
            // For HashSet<String> set, gType is String.class and each item is added as is; a raw
            // collection field has no ParameterizedType and makes getGeneric throw
            // ClassCastException.
            Class gType = getGeneric(f);
            if(list != null) {
                multiValues(list, gType, value -> col.add(value));
            }
            f.set(obj, col);
        }else{
            String value;
            if(color){
                value = Texts.colored(p.getString(key));
            }else{
                value = p.getString(key);
            }
            f.set(obj, getParser(vt).parse(value));
        }
    }

    private static void multiValues(List<String> values, Class type, Consumer<Object> action) throws Exception{
        Parser p = getParser(type);
        for(String v : values){
            action.accept(p.parse(v));
        }
    }

    /**
     * Order matters: enums bypass the map, and a registered parser wins over any static valueOf or
     * fromString on the type. With none of these, an Exception naming the type is thrown and load
     * fails.
     */
    private static Parser getParser(Class type) throws Exception{
        if(type.isEnum()){
            Method m = type.getMethod("valueOf", String.class);
            return s -> m.invoke(null, s);
        }
        Parser p = parsers.get(type);
        if(p == null){
            try{
                Method m = type.getMethod("valueOf", String.class);
                if(m != null) return s -> m.invoke(null, s);
            }catch(NoSuchMethodException ignored){}
            try{
                Method m = type.getMethod("fromString", String.class);
                if(m != null) return s -> m.invoke(null, s);
            }catch (NoSuchMethodException ignored){}
            throw new Exception(type+"에 대한 Parser가 없습니다.");
        }else{
            return p;
        }
    }

    /**
     * setAccessible runs before the checks, even on fields then rejected, so private fields like
     * prefix can be written. Static, final, transient and ConfigExcept fields are rejected.
     */
    private static boolean fieldCheck(Field f){
        f.setAccessible(true);
        int m = f.getModifiers();
        return !Modifier.isStatic(m)
                && !Modifier.isFinal(m)
                && !Modifier.isTransient(m)
                && f.getDeclaredAnnotation(ConfigExcept.class) == null;
    }

    /**
     * Static and keyed by exact Class, so a parser registered for a superclass is not found for a
     * subclass.
     */
    private static HashMap<Class, Parser> parsers = new HashMap<>();

    static{
        parsers.put(String.class, v -> v);
        parsers.put(int.class, v -> Integer.parseInt(v));
        parsers.put(Integer.class, v -> Integer.parseInt(v));
        parsers.put(double.class, v -> Double.parseDouble(v));
        parsers.put(Double.class, v -> Double.parseDouble(v));
        parsers.put(short.class, v -> Short.parseShort(v));
        parsers.put(Short.class, v -> Short.parseShort(v));
        parsers.put(float.class, v -> Float.parseFloat(v));
        parsers.put(Float.class, v -> Float.parseFloat(v));
        // Only the first character is kept; an empty string throws
        // StringIndexOutOfBoundsException.
        parsers.put(char.class, v -> v.charAt(0));
        parsers.put(Character.class, v -> v.charAt(0));
        parsers.put(byte.class, v -> Byte.parseByte(v));
        parsers.put(Byte.class, v -> Byte.parseByte(v));
        parsers.put(long.class, v -> Long.parseLong(v));
        parsers.put(Long.class, v -> Long.parseLong(v));
        // parseBoolean never throws: any text other than true, ignoring case, yields false.
        parsers.put(boolean.class, v -> Boolean.parseBoolean(v));
        parsers.put(Boolean.class, v -> Boolean.parseBoolean(v));
        parsers.put(MessageFormat.class, v -> new MessageFormat(v));
    }

    /**
     * Replaces any existing parser for the type, including built-in ones, for every later load.
     */
    public static void addParser(Class type, Parser parser){
        parsers.put(type, parser);
    }

    interface Parser{
        Object parse(String value) throws Exception;
    }

    private static boolean isCollection(Class type){
        return Collection.class.isAssignableFrom(type);
    }

    /**
     * Returns the first type argument, e.g. Integer for LinkedList<Integer>; a wildcard or
     * parameterized argument fails the cast.
     */
    private static Class<?> getGeneric(Field collection){
        return (Class<?>) ((ParameterizedType) collection.getGenericType()).getActualTypeArguments()[0];
    }

    /**
     * The returned parser prints the stack trace and yields null when valueOf fails, instead of
     * throwing; without valueOf it returns nullParser.
     */
    private static Parser getEnum(String name, Class type){
        try{
            Method m = type.getMethod("valueOf", String.class);
            return v -> {
                try{
                    return m.invoke(null, v);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                return null;
            };
        }catch(NoSuchMethodException e){
            e.printStackTrace();
            return nullParser;
        }
    }

    /**
     * Ignores its input and always yields null.
     */
    public static final Parser nullParser = v -> null;
}
