package remedy.stringperfomance1.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_5575;
import net.minecraft.class_746;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class StringperformanceClient implements ClientModInitializer {

    // Konfigurējama konstanta, kas nosaka attālumu, ar kādu tiek meklēti string itemi, lai tos apvienotu.
    // Palielini šo vērtību, ja gribi, lai string itemi vieglāk saliekas kopā, bet samazini — ja vēlies,
    // lai tos pārlieku neapvieno.
    private static final double MERGE_RADIUS = 2.0;

    // Logger objekts, kuru izmantojam, lai drukātu informāciju konsolē.
    // "stringperformance" šeit ir specifisks logger nosaukums, kas palīdz atšķirt šī moda ziņojumus no citiem.
    private static final Logger LOGGER = LoggerFactory.getLogger("stringperformance");

    // Laika intervāls (tick skaits), starp string itemu saplūšanas iterācijām.
    private static final int COOLDOWN_TICKS = 10;

    // Mainīgais, kurš skaita, cik tiku jau ir pagājuši kopš pēdējās string itemu saplūšanas.
    private int tickCounter = 0;

    // Maksimālais stack lielums. Minecraft noteikums.
    private static final int MAX_STACK_SIZE = 64;

    /**
     * Šī metode izpildās, kad mods tiek inicializēts klienta pusē.
     * Pievienojam ClientTickEvents END_CLIENT_TICK, kas izsaukta katra klienta tika beigās.
     */
    @Override
    public void onInitializeClient() {
        LOGGER.info("String Performance Client Initialized");

        // Pievienojam lambdu, kura katra tika beigās pārbauda stāvokli.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Iegūstam spēlētāja un pasaules objektus.
            class_746 player = client.field_1724;
            // Both are null outside a loaded world, and the counter only advances while they are
            // set, so time spent in menus does not count toward the cooldown.
            class_1937 world = client.field_1687;

            // Pārbaudām, vai spēlētājs un pasaule ir pieejami (ielādējušies)
            if (world != null && player != null) {
                // Palielinām tick skaitītāju.
                tickCounter++;
                // Ja pagājis pietiekami daudz tiku, mēģinām apvienot string itemus.
                if (tickCounter >= COOLDOWN_TICKS) {
                    // atiestatām tick skaitītāju, lai nākamajā reizē beidzas pēc tikpat tiku.
                    tickCounter = 0;
                    // Veicam string itemu apvienošanu.
                    performStringMerging(world, player);
                }
            }
        });
    } // Inicializācijas beigas

    /**
     * Metode, kas apvieno tuvumā esošos string itemus un pēc tam samazina apvienotā itema skaitu līdz 1/4.
     *
     * @param world  Pasaules objekts, kurā darbojas.
     * @param player spēlētājs, ap kuru meklē itemus.
     */
    private void performStringMerging(class_1937 world, class_746 player) {
        // Soli 1. Iegūstam visus itemus 100 bloku attālumā ap spēlētāju.
        List<class_1542> itemEntities =
                world.method_18023(
                        class_5575.method_31795(class_1542.class),
                        player.method_5829().method_1014(100.0), // .method_1014(...) - ir metode, kas izveido jaunu AABB, kura malas ir palielinātas.
                        itemEntity -> true
                );

        // Soli 2. Filtrēt tikai STRING itemus.
        // Šeit filtrējam iepriekš iegūto itemu sarakstu un atstājam tikai dzīvos itemus, kuri satur string.
        List<class_1542> stringItems = itemEntities.stream()
                .filter(itemEntity -> itemEntity.method_5805() && itemEntity.method_6983().method_7909() == class_1802.field_8276)
                .toList();

        // Saraksts ar itemu pāriem, kurus apvienot.
        List<class_1542[]> itemsToMerge = new ArrayList<>();
        // Iziet cauri katram string itemam un atrast tuvumā esošos string itemus.
        for (int i = 0; i < stringItems.size(); i++) {
            // Iegūstam pašreizējo string itemu, kuru pārbaudām.
            class_1542 item = stringItems.get(i);
            // Pārbauda, vai itemEntity vēl ir aktīvs pasaulē
            if (item.method_5805()) {
                // Paplašinām itema AABB par MERGE_RADIUS visos virzienos.
                class_238 mergeBox = item.method_5829().method_1014(MERGE_RADIUS);
                // Meklējam citus dzīvus string itemus šajā apgabalā, izņemot pašu itemu.
                List<class_1542> nearbyStringItems = world.method_18023(
                        class_5575.method_31795(class_1542.class),
                        mergeBox,
                        otherItem -> otherItem != item && otherItem.method_5805() && otherItem.method_6983().method_7909() == class_1802.field_8276
                );
                // One entity can show up near several others, but once it is absorbed it is no
                // longer alive, so later pairs that name it are skipped.
                for (class_1542 other : nearbyStringItems) {
                    // Izlaižam itemus, kas vairs nav dzīvi.
                    if (!other.method_5805()) continue;
                    // Pievienojam šo itemEntity un katru no atrastajiem citiem itemEntity kā pāri.
                    itemsToMerge.add(new class_1542[]{item, other});
                }
            }
        }

        // Pēdējais items, kuram tika pievienoti citi; pēc tam tā skaits tiek samazināts.
        class_1542 mainItem = null;
        // Pairs are stored in both directions, so after A absorbs B, the pair B and A fails the
        // liveness check and is skipped; otherwise counts would be added twice.
        for (class_1542[] pair : itemsToMerge) {
            // Iegūstam pirmo objektu pārī.
            class_1542 item = pair[0];
            // Iegūstam otro objektu pārī.
            class_1542 other = pair[1];
            // Pārbauda, vai abi itemi vēl ir aktīvi pasaulē
            if (item.method_5805() && other.method_5805()) {
                // Iegūst pirmā itema ItemStack.
                class_1799 itemStack = item.method_6983();
                // Iegūst otrā itema ItemStack.
                class_1799 otherItemStack = other.method_6983();
                // Pievieno otrā items stack skaitu pirmajam.
                itemStack.method_7933(otherItemStack.method_7947());
                // Setting the stack again after growing it makes the entity hold the enlarged
                // count; a total may go above 64 until it is reduced below.
                item.method_6979(itemStack);
                // Noņemam otro string itemu no pasaules.
                other.method_31472();
                // Apturam tā kustību.
                other.method_18800(0.0, 0.0, 0.0);
                // Neļaujam to pacelt.
                other.method_6982(Integer.MAX_VALUE);
                LOGGER.debug("Merged string item into another string item.");
                // Only the last pair that merged is reduced, so when several separate groups merge
                // in one pass, only one of them is cut to a quarter.
                mainItem = item;
            }
        }
        // Soli 3. Samazinām apvienotā itema skaitu līdz 1/4.
        if (mainItem != null) {
            // Iegūst galvenā itema ItemStack.
            class_1799 finalStack = mainItem.method_6983();
            // Iegūst kopējo skaitu.
            int totalCount = finalStack.method_7947();
            // Integer division rounds down, so a merged total of 3 or fewer becomes 0; for example
            // 10 becomes 2.
            int visibleCount = totalCount / 4;
            // Pilno stacku skaits.
            int fullStacks = visibleCount / MAX_STACK_SIZE;
            // Atlikums pēc pilnajiem stackiem.
            int remainingItems = visibleCount % MAX_STACK_SIZE;

            // With 200 merged, visibleCount is 50, fullStacks is 0 and the stack becomes 50; with
            // 300 it is 75, one full stack of 64 plus 11 spawned.
            if (fullStacks == 0) {
                // ja nav pilno stacku -> viss ietilpst oriģinālajā stackā.
                finalStack.method_7939(remainingItems);
                mainItem.method_6979(finalStack);
                LOGGER.debug("All visible items fit in original stack. New count: {}", remainingItems);
            } else {
                // ja ir pilni stacki -> oriģinālo stacku iestata uz MAX_STACK_SIZE, atlikumu spawnē atsevišķi.
                finalStack.method_7939(MAX_STACK_SIZE);
                mainItem.method_6979(finalStack);
                // Atlikuma stack.
                class_1799 remainderStack = new class_1799(class_1802.field_8276, remainingItems);
                // Spawnē jaunu objektu ar atlikumu.
                class_1542 remainderEntity = new class_1542(world, mainItem.method_23317(), mainItem.method_23318(), mainItem.method_23321(), remainderStack);
                // These entities are spawned into the client world the tick handler received, at
                // the exact position of mainItem.
                if (remainingItems > 0) {
                    world.method_8649(remainderEntity);
                }
                LOGGER.debug("Original stack set to MAX_STACK_SIZE. Spawning a remainder of {}. Original count: {}", remainingItems, totalCount);
                // Katram pilnajam stackam pēc pirmā spawnē vēl vienu pilnu stacku.
                for (int extra = 1; extra < fullStacks; extra++) {
                    class_1799 fullStack = new class_1799(class_1802.field_8276, MAX_STACK_SIZE);
                    class_1542 fullStackEntity = new class_1542(world, mainItem.method_23317(), mainItem.method_23318(), mainItem.method_23321(), fullStack);
                    world.method_8649(fullStackEntity);
                    LOGGER.debug("Original stack set to MAX_STACK_SIZE. Spawning another full stack. Original count: {}", totalCount);
                }
            }
            // The visible count is logged before any split, so it can be larger than the count
            // left on mainItem.
            LOGGER.debug("Reduced string count to 1/4. Total: {}, Visible: {}, ",
                    totalCount, visibleCount);
        }
    }
}
