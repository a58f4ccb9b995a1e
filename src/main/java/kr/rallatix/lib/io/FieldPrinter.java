/*
 * Dumps an object graph as an indented tree of "name: value" lines. It recurses through arrays,
 * maps, collections and the non-static declared fields of other objects, and each level adds one
 * space of indent. One collection is shared across the whole walk to remember visited objects, so
 * cycles stop; printFields starts a walk with a fresh set.
 */
package kr.rallatix.lib.io;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

import kr.rallatix.lib.file.aml.AML;

public class FieldPrinter {
	
	public static void printFields(PrintStream stream, Object obj, String name) {
		Print(stream, name, obj, "", new HashSet<>(50));
	}
	
	/**
	 * Types that are printed inline with toString instead of being expanded.
	 */
	private static final HashSet<Class> pclasses = new HashSet<>(Arrays.asList(new Class[]{Integer.class, String.class, Double.class, Character.class, Short.class, Long.class, Byte.class, Boolean.class, Float.class}));
	public static void Print(PrintStream stream, String name, Object obj, String space, Collection<Object> writed) {
		stream.print(space);
		stream.print(name);
		stream.print(':');
		// Membership uses equals and hashCode, so an object seen before, or one equal to it,
		// prints its toString right after the colon and is not expanded again.
		if(writed.contains(obj)) {
			stream.println(obj);
			return;
		}
		writed.add(obj);
		if(obj == null) {
			stream.println(" null");
			return;
		}
		
		if(obj.getClass().isArray()) {
			stream.println();
			int len = Array.getLength(obj);
			String sp = space + " ";
			for(int i=0;i<len;i++) Print(stream, String.valueOf(i), Array.get(obj, i), sp, writed);
		}else if(obj instanceof Map) {
			stream.println();
			Map map = (Map) obj;
			String sp = space + " ";
			
			map.forEach((k,v) -> Print(stream, k.toString(), v, sp, writed));
		}else if(obj instanceof Collection) {
			stream.println();
			Collection collection = (Collection) obj;
			String sp = space + " ";
			int i=0;
			for(Object l : collection) Print(stream, String.valueOf(i++), l, sp, writed);
		}else if(pclasses.contains(obj.getClass())) {
			stream.print(' ');
			stream.println(obj);
		}else {
			stream.println();
			String sp = space + " ";
			// getDeclaredFields returns only this class's own fields, so inherited fields are not
			// printed; setAccessible lets private fields be read.
			for(Field f : obj.getClass().getDeclaredFields()) {
				f.setAccessible(true);
				if(Modifier.isStatic(f.getModifiers())) continue;
				try {
					Print(stream, f.getName(), f.get(obj), sp, writed);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				
			}
		}
	}
	
	/**
	 * Test entry point: loads an AML file and writes its field tree to an output file.
	 */
	public static void main(String[] args) throws IOException {
		AML aml = new AML(new File("F:/dev/test2.txt"));
		PrintStream stream = new PrintStream(new File("F:/dev/out.txt"));
		Print(stream, "START", aml, " ", new HashSet<>());
	}

}
