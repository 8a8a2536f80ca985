/*
 * Handles the nukelook command: a player names a type, and the blast lands at the x and z of the
 * block they look at, up to 500 blocks away. The nuke type drops rings of primed TNT from height
 * 200, and the strike type stacks explosions in a vertical column. Both are sized from the shared
 * data.yml configuration, which is read on each call. Returning false on bad input lets Bukkit
 * show the command's usage text.
 */
package AlnoRio.nuke.commands;

import AlnoRio.nuke.Nuke;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class NukeLook implements CommandExecutor {
    private final Plugin plugin;

    public NukeLook(Plugin plugin){
        this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only the type word is taken; the target comes from the player's line of sight, not from
        // coordinates.
        if (args.length != 1) {
            sender.sendMessage("Must have 1 arguments /nukelook <type>");
            return false;
        }
        if(sender instanceof Player){

            Player targetPlayer = (Player) sender;
            if(targetPlayer == null){
                sender.sendMessage(ChatColor.DARK_RED +"Invaild Player");
                return false;
            }
            try{
                World playerWorld = targetPlayer.getWorld();
                // A null set means only air is see-through. If nothing is hit within 500 blocks,
                // the air block at that range is used.
                Block targetedBlock = targetPlayer.getTargetBlock(null, 500);
                Double blockLocationX= targetedBlock.getLocation().getX();
                Double blockLocationZ = targetedBlock.getLocation().getZ();

                FileConfiguration globalConfig = ((Nuke) plugin).getCustomGlobalConfig();
                String type = args[0];


                if(type.equalsIgnoreCase("strike")){
                    int strikeCount = globalConfig.getInt("strikeTNT",250);
                    for(int m = 0; m < strikeCount; m++){
                        // The block's location is its corner, and each of the strikeTNT explosions
                        // gets a random height in [-60, 350).
                        Location location = new Location(playerWorld, blockLocationX, ThreadLocalRandom.current().nextDouble(-60.0, 350.0), blockLocationZ);
                        playerWorld.createExplosion(location,
                                5.0f,
                                false,
                                true);
                    }
                    return true;
                }
                else if(type.equalsIgnoreCase("nuke")){
                    // The fallback of 250 applies only when data.yml has no nukeTNT key; onEnable
                    // adds that key with 25 when it is missing.
                    int nukeCount = globalConfig.getInt("nukeTNT",250);
                    // Ring r launches nukeCount*r TNT at horizontal speed (r-1)/5 in a random
                    // direction. Ring 0 launches none, so the zero-bound nextFloat call is never
                    // reached.
                    for (int r = 0; r < globalConfig.getInt("nukeRadius",10); r++) {
                        for (int i = 0; i < nukeCount*r; i++) {
                            // Random horizontal angle for this ring
                            float randomAngle = ThreadLocalRandom.current().nextFloat(0, 12*r);

                            Location location = new Location(playerWorld, blockLocationX, 200, blockLocationZ);
                            TNTPrimed tntPrimed = playerWorld.spawn(location, TNTPrimed.class);

                            // --- Set TNT Velocity ---
                            // Spread outward with the ring index and fall fast.
                            tntPrimed.setVelocity(new Vector(Math.sin(randomAngle) * (float) (r - 1) / 5, -5, Math.cos(randomAngle) * (float) (r - 1) / 5));

                            // --- Set Fuse Ticks ---
                            // 80 ticks = 4 seconds.
                            tntPrimed.setFuseTicks(80);
                        }
                    }
                    return true;

                }else{
                    sender.sendMessage("Failed Not A type");
                    return false;
                }




            }catch(NumberFormatException e){
                sender.sendMessage("Invalid arguments. /nukelook <type>");
                return false;
            }
        }
        // A sender that is not a player gets no message, and the false return makes Bukkit print
        // the usage.
        return false;


    }
}
