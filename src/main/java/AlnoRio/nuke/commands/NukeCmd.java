/*
 * Handles the nuke command from players or the console. It parses x and z, picks a world, and then
 * either drops rings of primed TNT from height 200 or stacks explosions in a vertical column at
 * that x and z. Counts and radius come from the shared data.yml configuration, which is read on
 * every call.
 */
package AlnoRio.nuke.commands;

import AlnoRio.nuke.Nuke;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class NukeCmd implements CommandExecutor {
    private final Plugin plugin;

    public NukeCmd(Plugin plugin){
        this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Exactly three arguments are needed: x, z and the type word. Anything else returns true
        // after the usage line, so Bukkit adds no usage text of its own.
        if (args.length != 3) {
            sender.sendMessage("Usage: /mycommand <x> <z> <type>");
            return true; // Return true to indicate command was handled, false if it wasn't your plugin's command
        }

        try {
            FileConfiguration globalConfig = ((Nuke) plugin).getCustomGlobalConfig();
            int x = Integer.parseInt(args[0]);
            int z = Integer.parseInt(args[1]);
            String type = args[2];

            sender.sendMessage("You entered x: " + x + ", and z: " + z);
            // The console has no world of its own, so it falls back to the first loaded world.
            World world = sender instanceof Player ? ((Player) sender).getWorld() : Bukkit.getWorlds().get(0);
            if(type.equalsIgnoreCase("nuke")){

                int nukeCount = globalConfig.getInt("nukeTNT",25);

                // Ring r spawns nukeCount*r TNT, so ring 0 spawns none and never reaches nextFloat
                // with a zero bound. With the defaults 25 and 10, the total is 25*(0+1+...+9) =
                // 1125 entities.
                for (int r = 0; r < globalConfig.getInt("nukeRadius",10); r++) {
                    for (int i = 0; i < nukeCount*r; i++) {
                        // Random horizontal angle for this ring
                        float randomAngle = ThreadLocalRandom.current().nextFloat(0, 12*r);

                        Location location = new Location(world, x, 200, z);
                        // Horizontal speed is (r-1)/5 blocks per tick along a random direction, so
                        // ring 1 falls straight down and ring 9 drifts outward at 1.6.
                        TNTPrimed tntPrimed = world.spawn(location, TNTPrimed.class);

                        // --- Set TNT Velocity ---
                        // Spread outward with the ring index and fall fast.
                        tntPrimed.setVelocity(new Vector(Math.sin(randomAngle) * (float) (r - 1) / 5, -5, Math.cos(randomAngle) * (float) (r - 1) / 5));

                        // --- Set Fuse Ticks ---
                        // 80 ticks = 4 seconds.
                        tntPrimed.setFuseTicks(80);
                    }
                }

            }
            else if(type.equalsIgnoreCase("strike")){
                int strikeCount = globalConfig.getInt("strikeTNT",250);
                for(int m = 0; m < strikeCount; m++){
                    // Each explosion (power 5, no fire, blocks broken) sits at a random height in
                    // [-60, 350), so the strikeTNT blasts cut a shaft through the whole column at
                    // x, z.
                    Location location = new Location(world, x, ThreadLocalRandom.current().nextDouble(-60.0, 350.0), z);
                    world.createExplosion(location,
                            5.0f,
                            false,
                            true);
                }
            }else{
                sender.sendMessage("Invalid Nuke type options: Strike, Nuke and bomb");
            }




            return true;

        } catch (NumberFormatException e) {
            sender.sendMessage("Invalid arguments. Please provide valid integer values for x and y.");
            return true;
        }

    }


}
