// Stand-in of the Spigot 1.8.8 API (stubs/): only the members DKKitPVP calls.
package org.bukkit.event.weather;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event implements Cancellable {
    private final boolean to;

    public WeatherChangeEvent(boolean to) {
        this.to = to;
    }

    public boolean toWeatherState() {
        return to;
    }
}
