/*
 * Changes one integer setting in the shared data.yml configuration and saves the file at once, so
 * later bomb, nuke and strike commands pick up the new value. Any rejected input returns false,
 * which makes Bukkit show the command's usage text.
 */
package AlnoRio.nuke.commands;

import AlnoRio.nuke.Nuke;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class nukeRulesCmd implements CommandExecutor {

    private final Plugin plugin;
    public nukeRulesCmd(Plugin plugin){
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

            // args[0] is the key and args[1] is the new value; any extra arguments are ignored.
            if(args.length<2){
                return false;
            }
            String rule = args[0];


            FileConfiguration globalConfig = ((Nuke) plugin).getCustomGlobalConfig();

            File customGlobalConfigFile = ((Nuke) plugin).getCustomGlobalConfigFile();

            if(customGlobalConfigFile == null){
                sender.sendMessage(ChatColor.YELLOW +"Can't Find CustomConfigFile" );
                return false;
            }

            // Only keys already present in data.yml can be set, so no new key can be added through
            // this command.
            if(!globalConfig.contains(rule)){
                sender.sendMessage("Not a nuke game-rule");
                return false;
            }

            // Keys holding non-integer values fall through to false. The value must parse as an
            // integer of at least 1, so /nukeRule nukeRadius 0 is refused.
            if( globalConfig.isInt(rule) ) {
                int value;
                try {
                    value = Integer.parseInt(args[1]);
                } catch (NumberFormatException e) {
                    return false;
                }
                if(value < 1){
                    return false;
                }
                globalConfig.set(rule, value);

                try {
                    if(globalConfig == null || customGlobalConfigFile == null){
                        sender.sendMessage(ChatColor.YELLOW +"Enternal error happened" );
                        return false;
                    }
                    globalConfig.save(customGlobalConfigFile);
                    plugin.getLogger().info("Updated config key '" + rule + "' and saved successfully.");
                    return true; // Command executed and saved
                } catch (IOException e) {
                    plugin.getLogger().severe("Failed to save global config: " + e.getMessage());
                    return false;
                }

            }




            return false;


    }
}
