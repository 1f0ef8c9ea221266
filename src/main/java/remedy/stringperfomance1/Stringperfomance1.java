/*
 * Common Fabric mod entrypoint whose initialization hook does no work.
 */
package remedy.stringperfomance1;

import net.fabricmc.api.ModInitializer;

public class Stringperfomance1 implements ModInitializer {
    @Override
    public void onInitialize() {
    }
}
