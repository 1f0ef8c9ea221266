// Stand-in for Fabric Loader's Environment annotation: marks the side a class runs on.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
