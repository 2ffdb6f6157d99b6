// Stand-in for the Minecraft client.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final class_315 field_1690 = new class_315();
    public final class_746 field_1724 = new class_746();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Runs the queued tasks, shows a pressed use key, then ends the tick. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        if (field_1690.field_1904.pressed) System.out.println("use key held");
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) listener.onEndTick(this);
    }
}
