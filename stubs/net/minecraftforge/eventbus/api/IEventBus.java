// Stand-in for Forge 47's net.minecraftforge.eventbus.api.IEventBus, not the real type.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    /** Calls every listener whose event type the event is; true when a listener canceled it. */
    boolean post(Event event);
}
