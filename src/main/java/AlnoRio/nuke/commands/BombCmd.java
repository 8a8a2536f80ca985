/*
 * Handles the bomb command: a player sets off one explosion at the block they are looking at. Its
 * power comes from the shared data.yml configuration, which is read on every call, so a change
 * made through the rules command applies to the next bomb. Any other sender only gets a message.
 */
package AlnoRio.nuke.commands;

import AlnoRio.nuke.Nuke;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class BombCmd implements CommandExecutor {
    private final Plugin plugin;

    public BombCmd(Plugin plugin){
        this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        try{

            FileConfiguration globalConfig = ((Nuke) plugin).getCustomGlobalConfig();

            if (sender instanceof Player){
                World playerWorld = ((Player) sender).getWorld();
                // A null set means only air counts as see-through. If nothing is hit within 100
                // blocks, the air block at that range is used, so the blast can happen far away.
                Block targetedBlock = ((Player) sender).getTargetBlock(null, 100);
                Location blockLocation = targetedBlock.getLocation();

                float bombStrength = globalConfig.getInt("bombStrength", 4);
                boolean breakBlocks = true;
                boolean setFire = false;
                playerWorld.createExplosion(blockLocation, bombStrength, setFire, breakBlocks);
            }else{
                sender.sendMessage("This can not be excuted from any other device then player");
            }
        }catch(NumberFormatException e){
            sender.sendMessage("Command Failed");
        }
        return true;
    }
}
