// Stand-in for the game's item list (intermediary class_1802), with string alone.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8276 = new class_1792();
}
