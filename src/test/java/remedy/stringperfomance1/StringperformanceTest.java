/*
 * Tests the mod's client behaviour through the stub launcher. Each test puts string item stacks in
 * a world, sets a player at the origin, fires end-of-client-tick events, and then reads back each
 * stack's count and x. The client entrypoint is initialised once for the whole class. JUnit makes
 * a new instance for each test, so world and client start empty every time. The entrypoint and
 * data-generation tests create their classes from fabric.mod.json.
 */
package remedy.stringperfomance1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import remedy.stringperfomance1.client.Stringperfomance1DataGenerator;
import remedy.stringperfomance1.client.StringperformanceClient;

// END_CLIENT_TICK is static, so the client is registered once, and each test that ticks in a world plays whole cooldowns.
class StringperformanceTest {
    private static final class_1792 STRING = class_1802.field_8276;
    private final class_1937 world = new class_1937();
    private final class_310 client = new class_310();

    @BeforeAll
    static void startClient() throws Exception {
        Main.entrypoints("client", ClientModInitializer.class).get(0).onInitializeClient();
    }

    private void load() {
        client.field_1687 = world;
        // The player is set on the client but never spawned into the world, so world.entities
        // holds only item entities and the cast in stacks() holds.
        client.field_1724 = new class_746(world, 0, 64, 0);
    }

    private void drop(double x, class_1792 item, int count) {
        world.method_8649(new class_1542(world, x, 64, 0, new class_1799(item, count)));
    }

    // Each item entity in the world as its count at its x; y and z are 64 and 0 throughout.
    private List<String> stacks() {
        return world.entities.stream().map(entity -> ((class_1542) entity).method_6983().method_7947() + "@" + entity.method_23317()).toList();
    }

    @Test
    void entrypointsNameTheModsClasses() throws Exception {
        assertInstanceOf(Stringperfomance1.class, Main.entrypoints("main", ModInitializer.class).get(0));
        assertInstanceOf(StringperformanceClient.class, Main.entrypoints("client", ClientModInitializer.class).get(0));
        assertInstanceOf(Stringperfomance1DataGenerator.class, Main.entrypoints("fabric-datagen", DataGeneratorEntrypoint.class).get(0));
    }

    @Test
    void nearbyStringStacksMergeToAQuarterOnTheTenthTick() {
        load();
        drop(0, STRING, 40);
        drop(1, STRING, 60);
        // Nine ticks change nothing; on the tenth, 40 + 60 = 100 becomes one stack of 100 / 4 = 25
        // at the first stack's x.
        Main.tick(client, 9);
        assertEquals(List.of("40@0.0", "60@1.0"), stacks());
        Main.tick(client, 1);
        assertEquals(List.of("25@0.0"), stacks());
    }

    @Test
    void dataGenerationCreatesOnePack() throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator();
        Main.entrypoints("fabric-datagen", DataGeneratorEntrypoint.class).get(0).onInitializeDataGenerator(generator);
        assertEquals(1, generator.packs.size());
    }

    @Test
    void ticksWithoutWorldOrPlayerDoNotAdvanceTheCooldown() {
        drop(0, STRING, 40);
        drop(1, STRING, 60);
        client.field_1687 = world;
        // Five ticks with a world but no player, and four with a player but no world, must not
        // count, so the full ten are still needed after load().
        Main.tick(client, 5);
        client.field_1687 = null;
        client.field_1724 = new class_746(world, 0, 64, 0);
        Main.tick(client, 4);
        load();
        Main.tick(client, 9);
        assertEquals(List.of("40@0.0", "60@1.0"), stacks());
        Main.tick(client, 1);
        assertEquals(List.of("25@0.0"), stacks());
    }

    @Test
    void aQuarterAboveAStackIsSplitIntoFullStacksAndAnyRemainder() {
        load();
        drop(0, STRING, 100);
        drop(1, STRING, 300);
        // 100 + 300 = 400, and a quarter of that is 100, which comes out as 64 and 36 at x 0.
        Main.tick(client, 10);
        assertEquals(List.of("64@0.0", "36@0.0"), stacks());

        world.entities.clear();
        drop(0, STRING, 100);
        drop(1, STRING, 200);
        drop(2, STRING, 300);
        // 600 gives a quarter of 150, held as two stacks of 64 and one of 22.
        Main.tick(client, 10);
        assertEquals(List.of("64@0.0", "22@0.0", "64@0.0"), stacks());

        world.entities.clear();
        drop(0, STRING, 512);
        drop(1, STRING, 512);
        // 1024 gives a quarter of 256, exactly four stacks of 64.
        Main.tick(client, 10);
        assertEquals(List.of("64@0.0", "64@0.0", "64@0.0", "64@0.0"), stacks());
    }

    @Test
    void otherItemsStringFarFromThePlayerAndStacksTooFarApartAreLeftAlone() {
        load();
        drop(0, STRING, 40);
        // A new class_1792 is a different item from STRING, so this stack stays even though it
        // lies between the string stacks.
        drop(1, new class_1792(), 60);
        drop(3, STRING, 20);
        // The stacks at 101 and 102 are close to each other but far from the player at the origin.
        drop(101, STRING, 10);
        drop(102, STRING, 30);
        Main.tick(client, 10);
        assertEquals(List.of("40@0.0", "60@1.0", "20@3.0", "10@101.0", "30@102.0"), stacks());
    }
}
