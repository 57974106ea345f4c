/*
 * Holds 22 public string constants, Chapter1 through Chapter22. Each is set once, when the class
 * is first initialized, by a library lookup that takes a consecutive integer index: 4 for Chapter1
 * up to 25 for Chapter22. The class has no methods and no instance state, so callers read the
 * fields statically and the values cannot change after initialization.
 */
package com.veldanex.class11biology.providers.Book;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

@Obfuscate
public class BookDataClass {
    /**
     * Each index is one more than the last, so ChapterN reads index N+3; for example, Chapter10
     * reads 13.
     */
    public static final String Chapter1 = Deobfuscator.getString(4);

    public static final String Chapter2 = Deobfuscator.getString(5);

    public static final String Chapter3 = Deobfuscator.getString(6);

    public static final String Chapter4 = Deobfuscator.getString(7);

    public static final String Chapter5 = Deobfuscator.getString(8);

    public static final String Chapter6 = Deobfuscator.getString(9);

    public static final String Chapter7 = Deobfuscator.getString(10);

    public static final String Chapter8 = Deobfuscator.getString(11);

    public static final String Chapter9 = Deobfuscator.getString(12);

    public static final String Chapter10 = Deobfuscator.getString(13);

    public static final String Chapter11 = Deobfuscator.getString(14);

    public static final String Chapter12 = Deobfuscator.getString(15);

    public static final String Chapter13 = Deobfuscator.getString(16);

    public static final String Chapter14 = Deobfuscator.getString(17);

    public static final String Chapter15 = Deobfuscator.getString(18);

    public static final String Chapter16 = Deobfuscator.getString(19);

    public static final String Chapter17 = Deobfuscator.getString(20);

    public static final String Chapter18 = Deobfuscator.getString(21);

    public static final String Chapter19 = Deobfuscator.getString(22);

    public static final String Chapter20 = Deobfuscator.getString(23);

    public static final String Chapter21 = Deobfuscator.getString(24);

    public static final String Chapter22 = Deobfuscator.getString(25);
}
