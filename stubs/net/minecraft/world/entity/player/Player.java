// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.player.Player, not the real class.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public Component actionBarMessage;
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Abilities abilities = new Abilities();

    public Player(Level level) {
        super(level, 1.62);
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    /**
     * Chat messages are dropped here; a server player in the game sends them.
     */
    public void m_5661_(Component message, boolean actionBar) {
        if (actionBar) {
            actionBarMessage = message;
        }
    }
}
