/*
 * Checks the stored command: the count for the held item, counts looked up by name or legacy id,
 * and the paged list of everything stored, including its page bounds and what it leaves out.
 */
package us.dalvorix.itemsave;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StoredCommandTest extends ServerTest {

	/* Seven types, five of each */
	void storeSevenTypes() {
		// Seven entries give one full page of five and a second page of two.
		for (String material : new String[] { "DIRT", "STONE", "COBBLESTONE", "SAND", "GLASS", "TORCH", "DIAMOND" })
			store(material, 5);
	}

	@Test
	void storedCountsTheHeldType() {
		// With an empty hand, the held type reads as AIR and nothing is stored under it.
		assertTrue(type("Steve /stored").contains("You have 0 of AIR stored."));
		type("give Steve DIRT 10", "Steve /store 4");
		assertTrue(type("Steve /stored").contains("You have 4 of DIRT stored."));
	}

	@Test
	void storedItemByNameOrId() {
		store("DIAMOND", 5);
		assertTrue(type("Steve /stored diamond").contains("You have 5 of DIAMOND stored."));
		// 264 is DIAMOND's legacy id in the stub Material.
		assertTrue(type("Steve /stored 264").contains("You have 5 of DIAMOND stored."));
		for (String args : new String[] { "nosuchitem", "9999", "list abc", "other 1" })
			assertTrue(type("Steve /stored " + args).contains("Proper Usage: "), args);
	}

	@Test
	void storedListShowsFiveAPage() {
		storeSevenTypes();
		String output = type("Steve /stored list");
		assertTrue(output.contains("Showing page 1 of 2:"));
		// The sender's name prefix comes from the stub Player's sendMessage.
		assertTrue(output.contains("Steve: 1. DIRT: 5\n"));
		assertTrue(output.contains("Steve: 5. GLASS: 5\n"));
		assertFalse(output.contains("6. "));
	}

	@Test
	void storedListPageBoundaries() {
		assertTrue(type("Steve /stored list").contains("There is nothing to list."));
		storeSevenTypes();
		// A single snowball is stored and then retrieved, so its stored count goes back to zero.
		store("SNOW_BALL", 1);
		type("Steve /retrieve snow_ball");
		String output = type("Steve /stored list 2");
		// Torch and diamond keep numbers 6 and 7, and the snowball is absent, so a type with
		// nothing left is neither listed nor numbered.
		assertTrue(output.contains("Showing page 2 of 2:\nSteve: 6. TORCH: 5\nSteve: 7. DIAMOND: 5\n"));
		assertFalse(output.contains("5. ") || output.contains("SNOW_BALL"));
		// With 2 pages, 0 and 3 both fall outside 1 to 2.
		for (String page : new String[] { "0", "3" }) {
			output = type("Steve /stored list " + page);
			assertTrue(output.contains("There are only pages 1 to 2."), page);
			assertFalse(output.contains("1. "), page);
		}
	}
}
