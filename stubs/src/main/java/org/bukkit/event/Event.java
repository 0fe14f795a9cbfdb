// Stand-in of the Spigot 1.8.8 API (stubs/): the cancelled state lives here for every Cancellable event.
package org.bukkit.event;

public abstract class Event {
    /**
     * Unlike Bukkit, events that are not Cancellable carry this flag too.
     */
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }

    public String getEventName() {
        return getClass().getSimpleName();
    }
}
