/*
 * Stores items through ServerTest.store, retrieves them by name, legacy id or amount, and checks
 * both items.yml and Steve's inventory, including when there is no room and after a restart.
 */
package us.dalvorix.itemsave;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RetrieveCommandTest extends ServerTest {

	@Test
	void retrieveGivesAStackOfWhatStacksTo64ElseOneItem() {
		store("COBBLESTONE", 130);
		store("ENDER_PEARL", 70);
		store("DIAMOND", 10);
		// 368 is ENDER_PEARL's id in the stub Material; the asserts show cobblestone drops by a
		// full stack (130 - 64 = 66), while ender pearl and diamond drop by one each.
		type("Steve /retrieve cobblestone", "Steve /retrieve 368", "Steve /retrieve diamond");
		assertEquals(66, stored("COBBLESTONE"));
		assertEquals(69, stored("ENDER_PEARL"));
		assertEquals(9, stored("DIAMOND"));
		assertEquals("Steve's inventory: [0] 64 COBBLESTONE [1] 1 ENDER_PEARL [2] 1 DIAMOND\n", type("inventory Steve"));
	}

	@Test
	void retrieveAmountSpreadsOverStacksAndStaysLoweredAfterARestart() throws Exception {
		store("DIRT", 100);
		type("Steve /retrieve dirt 70");
		// The 70 retrieved spread as 64 in slot 0 and 6 in slot 1.
		assertEquals("Steve's inventory: [0] 64 DIRT [1] 6 DIRT\n", type("inventory Steve"));
		// The remaining count of 30 is read back from items.yml after the plugin is disabled and
		// enabled again.
		restart();
		assertTrue(type("Steve /stored dirt").contains("You have 30 of DIRT stored."));
	}

	@Test
	void whatFindsNoRoomInTheInventoryStaysStored() {
		store("DIRT", 200);
		store("ENDER_PEARL", 5);
		// 2240 STONE fill 35 slots of 64, leaving one empty slot: 64 of the 70 dirt fit there, so
		// 200 - 64 = 136 remain, and the later retrieves find no room.
		type("give Steve STONE 2240", "Steve /retrieve dirt 70", "Steve /retrieve dirt", "Steve /retrieve ender_pearl");
		assertEquals(136, stored("DIRT"));
		assertEquals(5, stored("ENDER_PEARL"));
	}

	@Test
	void wrongRetrievesChangeNothing() {
		store("DIRT", 10);
		for (String args : new String[] { "nosuchitem 5", "nosuchitem", "9999", "dirt 0", "dirt -1", "dirt abc" })
			assertTrue(type("Steve /retrieve " + args).contains("Proper Usage: "), args);
		// 11 is one more than the 10 stored.
		assertTrue(type("Steve /retrieve dirt 11").contains("You do not have that much stored in your inventory"));
		assertTrue(type("Steve /retrieve diamond").contains("You do not have any of that stored."));
		assertEquals(10, stored("DIRT"));
		assertEquals("Steve's inventory:\n", type("inventory Steve"));
	}
}
