// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.state.BlockBehaviour, not the
// real class.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) {
    }

    /** The stand-in keeps none of these settings: no collision, sound or occlusion is simulated. */
    public static class Properties {
        public static Properties m_60926_(BlockBehaviour block) {
            return new Properties();
        }

        public Properties m_60910_() {
            return this;
        }

        public Properties m_60977_() {
            return this;
        }

        public Properties m_60966_() {
            return this;
        }

        public Properties m_60918_(net.minecraft.world.level.block.SoundType soundType) {
            return this;
        }

        public Properties m_60955_() {
            return this;
        }
    }
}
