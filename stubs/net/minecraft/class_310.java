// Stand-in for the game's client (intermediary class_310): its player and world, null until a world is loaded.
package net.minecraft;

public class class_310 {
    public class_746 field_1724;
    public class_1937 field_1687;
}
