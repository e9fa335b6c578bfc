package us.dalvorix.itemsave;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Enables the plugin from target/classes in the stand-in server, in a new folder, with Steve an op.
 */
abstract class ServerTest {

	@TempDir
	File folder;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws Exception {
		server = new Server(folder, new PrintStream(output, true, "UTF-8"));
		server.load(new File("target/classes"));
		server.console("op Steve");
	}

	void restart() throws Exception {
		server.stop();
		start();
	}

	/* Types the console lines and gives back what the server printed */
	String type(String... lines) {
		output.reset();
		for (String line : lines)
			server.console(line);
		return new String(output.toByteArray(), StandardCharsets.UTF_8);
	}

	/* Gives Steve, whose hand is empty, that many and stores them all */
	void store(String material, int amount) {
		type("give Steve " + material + " " + amount, "Steve /store all");
	}

	/* Steve's count in items.yml */
	int stored(String material) {
		return YamlConfiguration.loadConfiguration(new File(folder, "plugins/ItemSave/items.yml")).getInt("players.Steve." + Material.matchMaterial(material).getId());
	}
}
