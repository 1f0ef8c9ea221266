// Stand-in for the game's entity (intermediary class_1297): a box of width × height standing on its position in a world.
package net.minecraft;

/**
 * Its position is final and nothing reads the stored velocity, so unlike the game's entity it
 * never moves.
 */
public abstract class class_1297 {
    private final class_1937 world;
    private final double x, y, z, width, height;
    private double velocityX, velocityY, velocityZ;
    private boolean alive = true;

    protected class_1297(class_1937 world, double x, double y, double z, double width, double height) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.width = width;
        this.height = height;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_238 method_5829() {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public boolean method_5805() {
        return alive;
    }

    public void method_31472() {
        alive = false;
        world.entities.remove(this);
    }

    public void method_18800(double velocityX, double velocityY, double velocityZ) {
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.velocityZ = velocityZ;
    }
}
