/*
 * Holds a second set of 22 public string constants, Chapter1 to Chapter22. Each is filled once at
 * class initialization by the same index-based library lookup used elsewhere in this package, here
 * with indexes 92 through 113. Nothing else is stored or computed, so the fields are read
 * statically and stay fixed afterwards.
 */
package com.veldanex.class11biology.providers.Book;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

@Obfuscate
public class DataClass {
    /**
     * ChapterN reads index N+91, so Chapter1 reads 92 and Chapter22 reads 113; these indexes do
     * not overlap the 4 to 25 range used by BookDataClass.
     */
    public static final String Chapter1 = Deobfuscator.getString(92);

    public static final String Chapter2 = Deobfuscator.getString(93);

    public static final String Chapter3 = Deobfuscator.getString(94);

    public static final String Chapter4 = Deobfuscator.getString(95);

    public static final String Chapter5 = Deobfuscator.getString(96);

    public static final String Chapter6 = Deobfuscator.getString(97);

    public static final String Chapter7 = Deobfuscator.getString(98);

    public static final String Chapter8 = Deobfuscator.getString(99);

    public static final String Chapter9 = Deobfuscator.getString(100);

    public static final String Chapter10 = Deobfuscator.getString(101);

    public static final String Chapter11 = Deobfuscator.getString(102);

    public static final String Chapter12 = Deobfuscator.getString(103);

    public static final String Chapter13 = Deobfuscator.getString(104);

    public static final String Chapter14 = Deobfuscator.getString(105);

    public static final String Chapter15 = Deobfuscator.getString(106);

    public static final String Chapter16 = Deobfuscator.getString(107);

    public static final String Chapter17 = Deobfuscator.getString(108);

    public static final String Chapter18 = Deobfuscator.getString(109);

    public static final String Chapter19 = Deobfuscator.getString(110);

    public static final String Chapter20 = Deobfuscator.getString(111);

    public static final String Chapter21 = Deobfuscator.getString(112);

    public static final String Chapter22 = Deobfuscator.getString(113);

}
