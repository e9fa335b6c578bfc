/*
 * Stand-in for a Bukkit server: it loads one plug-in jar (or classes folder) by its plugin.yml, enables
 * it, then takes console lines until "stop" or the end of input:
 *   give NAME MATERIAL AMOUNT   op NAME   inventory NAME   NAME /COMMAND ARGS   COMMAND ARGS (the console's)
 * A player joins when first named.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface implemented by the server; this stub is a concrete class that
 * also loads the plugin and reads console lines itself.
 */
public class Server {
	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println(message);
		}

		public String getName() {
			return "CONSOLE";
		}

		public boolean hasPermission(String node) {
			return true;
		}
	};

	/* Plug-ins keep their data in plugins/NAME/ under folder; what senders receive goes to out */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				if (!server.console(line))
					break;
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.stop();
	}

	@SuppressWarnings("unchecked")
	public void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		for (Object command : ((Map<Object, Object>) description.get("commands")).keySet())
			commands.put(command.toString(), new PluginCommand(command.toString()));
		String name = description.get("name").toString();
		plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getConstructor().newInstance();
		plugin.init(name, this, new File(folder, "plugins/" + name), commands);
		plugin.onEnable();
	}

	/* Runs one console line; false for "stop" */
	public boolean console(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("stop")) {
			return false;
		} else if (words[0].equals("give") && words.length == 4) {
			player(words[1]).getInventory().addItem(new ItemStack(Material.matchMaterial(words[2]), Integer.parseInt(words[3])));
		} else if (words[0].equals("op") && words.length == 2) {
			player(words[1]).setOp(true);
		} else if (words[0].equals("inventory") && words.length == 2) {
			StringBuilder text = new StringBuilder(words[1] + "'s inventory:");
			ItemStack[] contents = player(words[1]).getInventory().getContents();
			for (int i = 0; i < contents.length; i++) {
				if (contents[i] != null)
					text.append(" [" + i + "] " + contents[i].getAmount() + " " + contents[i].getType());
			}
			out.println(text);
		} else if (words.length > 1 && words[1].startsWith("/")) {
			dispatch(player(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		} else {
			dispatch(console, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		return true;
	}

	public void stop() {
		plugin.onDisable();
	}

	private Player player(String name) {
		if (!players.containsKey(name))
			players.put(name, new Player(name, out));
		return players.get(name);
	}

	private void dispatch(CommandSender sender, String label, String[] args) {
		PluginCommand command = commands.get(label.toLowerCase());
		if (command == null)
			sender.sendMessage("Unknown command: " + label);
		else
			command.execute(sender, label, args);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Sends to every joined player and to the console and returns nothing, whereas Bukkit's
	 * broadcastMessage returns the number of recipients.
	 */
	public void broadcastMessage(String message) {
		for (Player player : players.values())
			player.sendMessage(message);
		console.sendMessage(message);
	}
}
