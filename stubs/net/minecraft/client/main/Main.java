// Stand-in for the game's client launcher: creates the entrypoints that fabric.mod.json names, as Fabric Loader does, and ticks the client.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Unlike the game's launcher, it opens no window and runs no game. A tick here only fires
 * END_CLIENT_TICK, so entities neither move nor merge unless a listener does it.
 */
public class Main {
    private static final int TITLE_SCREEN_TICKS = 5;

    // Arguments: X:COUNT for each string stack dropped at (X, 64, 0); -Dticks sets the ticks played in the world.
    public static void main(String[] args) throws Exception {
        if (System.getProperty("fabric-api.datagen") != null) {
            FabricDataGenerator generator = new FabricDataGenerator();
            for (DataGeneratorEntrypoint entrypoint : entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
                entrypoint.onInitializeDataGenerator(generator);
            }
            System.out.println("Data generation created " + generator.packs.size() + " pack(s)");
            return;
        }
        for (ModInitializer entrypoint : entrypoints("main", ModInitializer.class)) {
            entrypoint.onInitialize();
        }
        for (ClientModInitializer entrypoint : entrypoints("client", ClientModInitializer.class)) {
            entrypoint.onInitializeClient();
        }
        class_310 client = new class_310();
        tick(client, TITLE_SCREEN_TICKS);
        class_1937 world = new class_1937();
        client.field_1724 = new class_746(world, 0, 64, 0);
        world.method_8649(client.field_1724);
        for (String arg : args) {
            String[] stack = arg.split(":");
            world.method_8649(new class_1542(world, Double.parseDouble(stack[0]), 64, 0,
                    new class_1799(class_1802.field_8276, Integer.parseInt(stack[1]))));
        }
        client.field_1687 = world;
        tick(client, Integer.getInteger("ticks", 10));
        for (class_1297 entity : world.entities) {
            if (entity instanceof class_1542 item) {
                System.out.printf("item stack of %d at (%s, %s, %s)%n", item.method_6983().method_7947(),
                        item.method_23317(), item.method_23318(), item.method_23321());
            }
        }
    }

    public static void tick(class_310 client, int ticks) {
        for (int i = 0; i < ticks; i++) {
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        }
    }

    public static <T> List<T> entrypoints(String key, Class<T> type) throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        List<T> created = new ArrayList<>();
        if (entrypoints.has(key)) {
            for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                // Only a public no-argument constructor is used here. Fabric Loader also accepts
                // static field or method references and language adapters, which this one does
                // not.
                created.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
            }
        }
        return created;
    }
}
