/*
 * Gives players a single-use fishing rod and turns its use into a rain of TNT. The command tags a
 * new rod with a byte under the plugin-namespaced key Nuke. The fish-event handler checks the
 * main-hand item for that tag, drops rings of primed TNT from height 200 over the block the player
 * looks at, and then removes the rod. onEnable registers separate instances as command executor
 * and listener, and they share only the plugin reference.
 */
package AlnoRio.nuke.commands;

import AlnoRio.nuke.Nuke;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class NukeRodCmd implements CommandExecutor, Listener {

    private final Plugin plugin;

    public NukeRodCmd(Plugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            ItemStack nukeRod = new ItemStack(Material.FISHING_ROD);
            ItemMeta meta = nukeRod.getItemMeta();
            meta.setDisplayName("Nuke");
            meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            NamespacedKey key = new NamespacedKey(plugin, "Nuke");
            // Later only the presence of this key is checked, so its value does not matter, but
            // the key name must match the one built in onFish.
            meta.getPersistentDataContainer().set(key, PersistentDataType.BYTE, (byte)1);
            Damageable damageable = (Damageable) meta;
            // Damage 63 leaves one point of durability on a fishing rod, whose maximum is 64.
            damageable.setDamage(63);
            nukeRod.setItemMeta(meta);
            ((Player) sender).getInventory().addItem(nukeRod);
            return true;

        }
        return false;
    }

    @EventHandler
    public void onFish(PlayerFishEvent event){
        Player player = event.getPlayer();
        ItemStack item = player.getInventory().getItemInMainHand();

        // Only the main hand is checked, so a tagged rod held in the off hand does nothing.
        if(item.getType() != Material.FISHING_ROD){
            return;
        }

        if (!item.hasItemMeta()){
            return;
        }
        ItemMeta meta = item.getItemMeta();

        NamespacedKey key = new NamespacedKey(plugin, "Nuke");

        if(!meta.getPersistentDataContainer().has(key, PersistentDataType.BYTE)){
            return;
        }

        World playerWorld = player.getWorld();
        Block targetedBlock = player.getTargetBlock(null, 500);
        Double blockLocationX= targetedBlock.getLocation().getX();
        Double blockLocationZ = targetedBlock.getLocation().getZ();

        FileConfiguration globalConfig = ((Nuke) plugin).getCustomGlobalConfig();


        int nukeCount = globalConfig.getInt("nukeTNT",250);
        // Same ring layout as the nuke command: ring r spawns nukeCount*r TNT, which gives 1125 in
        // total with nukeTNT 25 and nukeRadius 10.
        for (int r = 0; r < globalConfig.getInt("nukeRadius",10); r++) {
            for (int i = 0; i < nukeCount*r; i++) {
                // Random horizontal angle for this ring
                float randomAngle = ThreadLocalRandom.current().nextFloat(0, 12*r);


                Location location = new Location(playerWorld, blockLocationX, 200, blockLocationZ);
                TNTPrimed tntPrimed = playerWorld.spawn(location, TNTPrimed.class);

                tntPrimed.setVelocity(new Vector(Math.sin(randomAngle) * (float) (r - 1) / 5, -5, Math.cos(randomAngle) * (float) (r - 1) / 5));
                tntPrimed.setFuseTicks(80);

            }
        }
        // The rod is single-use
        player.getInventory().setItemInMainHand(null);
        player.playSound(player.getLocation(), Sound.ENTITY_ITEM_BREAK, 1.0f, 1.0f);

    }
}
