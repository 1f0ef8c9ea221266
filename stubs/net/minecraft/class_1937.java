// Stand-in for the game's world (intermediary class_1937): the entities in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Spawning here just appends and returns nothing, where the game's spawnEntity returns a boolean.
 */
public class class_1937 {
    public final List<class_1297> entities = new ArrayList<>();

    public <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            T cast = filter.method_31796(entity);
            if (cast != null && entity.method_5829().method_994(box) && predicate.test(cast)) {
                found.add(cast);
            }
        }
        return found;
    }

    public void method_8649(class_1297 entity) {
        entities.add(entity);
    }
}
