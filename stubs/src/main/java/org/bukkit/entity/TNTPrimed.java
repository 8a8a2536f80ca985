// Stand-in for the Bukkit API: only what the plugin calls, written from its calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class TNTPrimed {
    private final Location location;
    private Vector velocity;
    private int fuseTicks;

    public TNTPrimed(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public int getFuseTicks() {
        return fuseTicks;
    }

    public void setFuseTicks(int fuseTicks) {
        this.fuseTicks = fuseTicks;
    }
}
