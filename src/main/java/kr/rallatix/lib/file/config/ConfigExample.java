/*
 * Sample target for ConfigLoader.load: prefix is read under its annotated key, pw is skipped, and
 * the list, set and array fields come from PML lists.
 */
package kr.rallatix.lib.file.config;

import java.util.HashSet;
import java.util.LinkedList;

import org.bukkit.Material;

public class ConfigExample {
    @Config(key = "접두사")
    private String prefix = "defaultValue";
    private Material type = Material.AIR;
    @ConfigExcept
    private String pw;
    public LinkedList<Integer> list;
    public HashSet<String> set;
    public double[] array;
}
