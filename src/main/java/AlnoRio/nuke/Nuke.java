package AlnoRio.nuke;

import AlnoRio.nuke.commands.BombCmd;
import AlnoRio.nuke.commands.NukeCmd;
import AlnoRio.nuke.commands.NukeLook;
import AlnoRio.nuke.commands.NukeRodCmd;
import AlnoRio.nuke.commands.StrikeRodCmd;
import AlnoRio.nuke.commands.nukeRulesCmd;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class Nuke extends JavaPlugin {

    private File globalCustomConfigFile;
    private FileConfiguration globalCustomConfig;


    @Override
    public void onEnable() {
        // Get the JAR file itself
        File pluginJarFile = getFile();

        // Get the parent directory of the JAR file (which is your plugins folder)
        File pluginsFolder = pluginJarFile.getParentFile();
        getLogger().warning("Plugin Starting");

        if (pluginsFolder == null) {
            getLogger().warning("Could not determine the 'plugins' directory. Cannot set up global data folder.");
        } else {
            // Define the path for your custom NukePlugin folder within the global plugins directory
            File dataFolder = new File(pluginsFolder, "NukePlugin");

            // Create the NukePlugin folder in plugins if it doesn't exist
            if (!dataFolder.exists()) {
                boolean success = dataFolder.mkdirs();
                if (success) {
                    getLogger().info("Successfully created NukePlugin folder in plugins directory: " + dataFolder.getAbsolutePath());
                } else {
                    getLogger().warning("Failed to create NukePlugin folder in plugins directory: " + dataFolder.getAbsolutePath());
                    // If we can't create the folder, we can't save data, so it's a critical failure.
                    return; // Exit onEnable early
                }
            }

            // data.yml within this new folder
            File customConfigFile = new File(dataFolder, "data.yml");

            // Then, only create data.yml if it doesn't exist
            if (!customConfigFile.exists()) {
                try {
                    globalCustomConfigFile = customConfigFile; // Set the member variable
                    // Create an empty file; the defaults are added and saved below.
                    customConfigFile.createNewFile();
                    getLogger().info("Created data.yml in NukePlugin folder.");
                } catch (IOException e) {
                    getLogger().severe("Could not create data.yml: " + e.getMessage());
                    return; // If file creation fails, it's a critical failure.
                }
            }
            else{
                getLogger().severe("Found file");
                try{
                    globalCustomConfigFile = customConfigFile;
                }
                catch(Exception e){
                    getLogger().severe("Couldnt Set CustomConfigFile " + e.getMessage());
                    return;
                }
            }

            // Load the data.yml configuration
            FileConfiguration customConfig = YamlConfiguration.loadConfiguration(customConfigFile);
            globalCustomConfig = customConfig;

            // Ensure default keys are in customConfig and will be saved
            if(!globalCustomConfig.contains("nukeTNT")){
                customConfig.addDefault("nukeTNT", 25);
            }
            if(!globalCustomConfig.contains("strikeTNT")){
                customConfig.addDefault("strikeTNT", 250);
            }
            if(!globalCustomConfig.contains("bombStrength")){
                customConfig.addDefault("bombStrength", 4);
            }
            if(!globalCustomConfig.contains("nukeRadius")){
                customConfig.addDefault("nukeRadius", 10);
            }


            customConfig.options().copyDefaults(true);

            // Now save the custom configuration
            try {
                customConfig.save(customConfigFile);
                getLogger().info("Strike Count "+globalCustomConfig.getInt("strikeTNT"));
                getLogger().info("Defaults and TNT counts saved/updated in data.yml!");
            } catch (IOException e) {
                e.printStackTrace();

                getLogger().severe("Failed to save global config file: " + e.getMessage());
            }

            Objects.requireNonNull(this.getCommand("nuke")).setExecutor(new NukeCmd(this));
            Objects.requireNonNull(this.getCommand("nukeRule")).setExecutor(new nukeRulesCmd(this));
            Objects.requireNonNull(this.getCommand("bomb")).setExecutor(new BombCmd(this));
            Objects.requireNonNull(this.getCommand("nukelook")).setExecutor(new NukeLook(this));
            Objects.requireNonNull(this.getCommand("nukeRod")).setExecutor(new NukeRodCmd(this));
            Objects.requireNonNull(this.getCommand("strikeRod")).setExecutor(new StrikeRodCmd(this));

            this.getServer().getPluginManager().registerEvents(new NukeRodCmd(this), this);
            this.getServer().getPluginManager().registerEvents(new StrikeRodCmd(this), this);
        }

    }

    @Override
    public void onDisable() {
        Bukkit.getLogger().info("Shutting down");
    }
    public FileConfiguration getCustomGlobalConfig(){
        return globalCustomConfig;
    }
    public File getCustomGlobalConfigFile(){
        return globalCustomConfigFile;
    }


    public void saveCustomGlobalConfig(){
        try {
            globalCustomConfig.save(globalCustomConfigFile);
            getLogger().info("Global config saved successfully.");
        } catch (IOException e) {
            getLogger().severe("Could not save custom global config file: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
