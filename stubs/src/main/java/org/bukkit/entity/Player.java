// Stand-in for the Bukkit API: only what the plugin calls, written from its calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/** The one player on the stand-in server: it records and prints what it is sent and what it hears. */
public class Player implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private final Location location;
    private Location target;

    public Player(World world) {
        location = new Location(world, 0, 64, 0);
        target = location;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[player] " + message);
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    /** The block that the player looks at: the one set by lookAt, until then the block at its feet. */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        return new Block(target);
    }

    public void lookAt(Location target) {
        this.target = target;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
        System.out.println("Sound " + sound + " at " + location);
    }
}
