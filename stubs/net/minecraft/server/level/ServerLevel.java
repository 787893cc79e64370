// Stand-in for Minecraft 1.20.1's net.minecraft.server.level.ServerLevel, not the real class.
package net.minecraft.server.level;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(RandomSource random) {
        super(false, random);
    }
}
