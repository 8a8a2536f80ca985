// Stand-in for the Bukkit API: only what the plugin calls, written from its calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.TNTPrimed;

/** Simulates nothing: it records each explosion and each spawned TNT, and prints a line for each. */
public class World {
    public record Explosion(Location location, float power, boolean fire, boolean breakBlocks) {
    }

    public final List<Explosion> explosions = new ArrayList<>();
    public final List<TNTPrimed> spawned = new ArrayList<>();

    public boolean createExplosion(Location location, float power, boolean setFire, boolean breakBlocks) {
        explosions.add(new Explosion(location, power, setFire, breakBlocks));
        System.out.println("Explosion at " + location + " power " + power + " fire " + setFire + " breakBlocks " + breakBlocks);
        return true;
    }

    public <T> T spawn(Location location, Class<T> type) {
        TNTPrimed tnt = new TNTPrimed(location);
        spawned.add(tnt);
        System.out.println("TNT at " + location);
        return type.cast(tnt);
    }
}
