/* Stand-in for Bukkit's YamlConfiguration, read and written through snakeyaml. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {

	/**
	 * Private here, whereas Bukkit's constructor is public.
	 */
	private YamlConfiguration(Map<String, Object> map) {
		super(map);
	}

	/* Empty when the file does not exist */
	public static YamlConfiguration loadConfiguration(File file) {
		Object loaded = null;
		if (file.exists()) {
			try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				loaded = new Yaml().load(in);
			} catch (IOException e) {
				// Bukkit's loadConfiguration logs a read failure and returns the configuration;
				// this stub throws instead.
				throw new UncheckedIOException(e);
			}
		}
		return new YamlConfiguration(loaded instanceof Map ? stringKeys((Map<?, ?>) loaded) : new LinkedHashMap<String, Object>());
	}

	/* YAML reads a key such as 3 as a number; sections keep it as the string "3" */
	private static Map<String, Object> stringKeys(Map<?, ?> map) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			Object value = entry.getValue();
			result.put(String.valueOf(entry.getKey()), value instanceof Map ? stringKeys((Map<?, ?>) value) : value);
		}
		return result;
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(map, out);
		}
	}
}
