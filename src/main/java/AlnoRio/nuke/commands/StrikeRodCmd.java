/*
 * Gives players a single-use fishing rod named Stab and turns its use into a vertical column of
 * explosions. The command tags the rod under the plugin-namespaced key Strike. The fish-event
 * handler looks for that tag on the main-hand item, sets off strikeTNT explosions over the block
 * the player looks at, and then removes the rod and plays a break sound.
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
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;

public class StrikeRodCmd implements CommandExecutor, Listener {

    private final Plugin plugin;

    public StrikeRodCmd(Plugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            ItemStack strikeRod = new ItemStack(Material.FISHING_ROD);
            ItemMeta meta = strikeRod.getItemMeta();
            meta.setDisplayName("Stab");
            meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            // This key differs from the nuke rod's, so each listener reacts only to its own rod,
            // even though both receive every fish event.
            NamespacedKey key = new NamespacedKey(plugin, "Strike");
            meta.getPersistentDataContainer().set(key, PersistentDataType.BYTE, (byte)1);
            Damageable damageable = (Damageable) meta;
            damageable.setDamage(63);
            strikeRod.setItemMeta(meta);
            ((Player) sender).getInventory().addItem(strikeRod);
            return true;

        }
        return false;
    }

    @EventHandler
    public void onFish(PlayerFishEvent event){
        Player player = event.getPlayer();
        ItemStack item = player.getInventory().getItemInMainHand();

        if(item.getType() != Material.FISHING_ROD){
            return;
        }

        if (!item.hasItemMeta()){
            return;
        }
        ItemMeta meta = item.getItemMeta();

        NamespacedKey key = new NamespacedKey(plugin, "Strike");

        if(!meta.getPersistentDataContainer().has(key, PersistentDataType.BYTE)){
            return;
        }

        World playerWorld = player.getWorld();
        // The target can be up to 500 blocks away; if nothing is hit, the air block at that range
        // is used.
        Block targetedBlock = player.getTargetBlock(null, 500);
        Double blockLocationX= targetedBlock.getLocation().getX();
        Double blockLocationZ = targetedBlock.getLocation().getZ();

        FileConfiguration globalConfig = ((Nuke) plugin).getCustomGlobalConfig();


        int strikeCount = globalConfig.getInt("strikeTNT",250);
        for(int m = 0; m < strikeCount; m++){
            // Each of the strikeTNT explosions (power 5, no fire, blocks broken) gets a random
            // height in [-60, 350), so with the default 250 they fill the column at the block's
            // corner x and z.
            Location location = new Location(playerWorld, blockLocationX, ThreadLocalRandom.current().nextDouble(-60.0, 350.0), blockLocationZ);

            playerWorld.createExplosion(location,
                    5.0f,
                    false,
                    true);
        }
        // The rod is single-use
        player.getInventory().setItemInMainHand(null);
        player.playSound(player.getLocation(), Sound.ENTITY_ITEM_BREAK, 1.0f, 1.0f);

    }
}
