// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.Level, not the real class: block states
// by position, light, and what was dropped, played and shown there. Made with clientSide true, it
// is the client's level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements BlockGetter {
    public final boolean f_46443_;
    public final RandomSource f_46441_;
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, Integer> light = new HashMap<>();
    private final Map<BlockPos, List<ItemStack>> drops = new HashMap<>();

    public Level(boolean clientSide, RandomSource random) {
        this.f_46443_ = clientSide;
        this.f_46441_ = random;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * Ignores flags and always returns true; Minecraft uses the flags for neighbor updates and
     * client sync, and returns false outside the build height.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        states.put(pos, state);
        return true;
    }

    /**
     * Always true; Minecraft reports whether the chunk at pos is loaded.
     */
    public boolean m_46749_(BlockPos pos) {
        return true;
    }

    public void setLight(BlockPos pos, int level) {
        light.put(pos, level);
    }

    public int m_45524_(BlockPos pos, int skyDarken) {
        return Math.max(0, light.getOrDefault(pos, 15) - skyDarken);
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle);
    }

    public void addDrop(BlockPos pos, ItemStack stack) {
        drops.computeIfAbsent(pos, p -> new ArrayList<>()).add(stack);
    }

    /** Picks up the stacks dropped at pos. */
    public List<ItemStack> pickUp(BlockPos pos) {
        List<ItemStack> stacks = drops.remove(pos);
        return stacks == null ? List.of() : stacks;
    }
}
