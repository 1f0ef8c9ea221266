// Stand-in for the game's client player (intermediary class_746), 0.6 × 1.8.
package net.minecraft;

public class class_746 extends class_1297 {
    public class_746(class_1937 world, double x, double y, double z) {
        super(world, x, y, z, 0.6, 1.8);
    }
}
