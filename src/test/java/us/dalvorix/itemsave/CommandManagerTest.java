/*
 * Drives the plugin through console lines on the stub server and checks the printed text for
 * several cases: refusals to the console, a player without permission, a command that returns
 * false, and the confirmation message toggled by config.yml.
 */
package us.dalvorix.itemsave;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class CommandManagerTest extends ServerTest {

	@Test
	void theThreeCommandsAreRegisteredAndRefuseTheConsole() {
		for (String command : new String[] { "store", "retrieve", "stored" })
			assertTrue(type(command).contains("Only players can use this command."), command);
		// Besides the refusal, the console's stored command also prints this usage line.
		assertTrue(type("stored").contains("/stored <list> (page) - Lists all items you have stored by page"));
	}

	@Test
	void aPlayerWithoutThePermissionIsRefused() {
		// Alex is never made an op, and the stub Player grants a permission only to an op.
		assertTrue(type("give Alex DIRT 10", "Alex /store").contains("Alex: \u00A7c[ItemSave] You do not have permission to use this command."));
		// The refused store leaves the 10 given DIRT in slot 0, the hand.
		assertTrue(type("inventory Alex").contains("[0] 10 DIRT"));
	}

	@Test
	void aCommandReturningFalseSendsItsUsage() {
		String output = type("Steve /retrieve");
		assertTrue(output.contains("Proper Usage: "));
		assertTrue(output.contains("/retrieve <item/itemId> (amount) - Retrieves an item from your stored inventory"));
		assertFalse(output.contains("was exceuted properly"));
	}

	@Test
	void aSuccessIsConfirmedWhileTheConfigSaysSo() throws Exception {
		assertTrue(type("Steve /stored").contains("The Command Stored was exceuted properly."));
		// Replaces config.yml with only this key, and the restart makes the plugin load the new
		// file.
		Files.write(new File(folder, "plugins/ItemSave/config.yml").toPath(), "show-command-confirmation: false\n".getBytes(StandardCharsets.UTF_8));
		restart();
		String output = type("Steve /stored");
		// Steve's hand is empty, so the stored command counts AIR.
		assertTrue(output.contains("You have 0 of AIR stored."));
		assertFalse(output.contains("was exceuted properly"));
	}
}
