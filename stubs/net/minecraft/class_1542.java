// Stand-in for the game's item entity (intermediary class_1542): a dropped stack, 0.25 × 0.25.
package net.minecraft;

/**
 * The pickup delay is stored but never read, unlike the game.
 */
public class class_1542 extends class_1297 {
    private class_1799 stack;
    private int pickupDelay;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(world, x, y, z, 0.25, 0.25);
        this.stack = stack;
    }

    public class_1799 method_6983() {
        return stack;
    }

    public void method_6979(class_1799 stack) {
        this.stack = stack;
    }

    public void method_6982(int pickupDelay) {
        this.pickupDelay = pickupDelay;
    }
}
