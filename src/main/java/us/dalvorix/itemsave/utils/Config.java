package us.dalvorix.itemsave.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Level;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A YAML file of that name in the plugin's data folder. A missing file is first written from the
 * default of that name in the jar, where there is one.
 */
public class Config {

	private JavaPlugin plugin;
	private File file;
	private YamlConfiguration config;

	public Config(JavaPlugin plugin, String fileName) {
		this.plugin = plugin;
		this.file = new File(plugin.getDataFolder(), fileName);
		if (!file.exists()) {
			try (InputStream defaults = plugin.getResource(fileName)) {
				if (defaults != null) {
					file.getParentFile().mkdirs();
					Files.copy(defaults, file.toPath());
				}
			} catch (IOException e) {
				plugin.getLogger().log(Level.SEVERE, "Could not write the default " + fileName, e);
			}
		}
		config = YamlConfiguration.loadConfiguration(file);
	}

	public YamlConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			config.save(file);
		} catch (IOException e) {
			plugin.getLogger().log(Level.SEVERE, "Could not save " + file.getName(), e);
		}
	}

	public Object get(String path) {
		return config.get(path);
	}
}
