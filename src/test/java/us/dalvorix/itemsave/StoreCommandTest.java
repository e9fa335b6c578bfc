/*
 * Starts each test with DIRT and STONE spread over four slots, then checks how each form of the
 * store command moves items from Steve's inventory into items.yml.
 */
package us.dalvorix.itemsave;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StoreCommandTest extends ServerTest {

	@BeforeEach
	void fillInventory() {
		// The give puts DIRT 64 in slot 0 (the hand) and 36 in slot 1, then STONE 64 in slot 2 and
		// 6 in slot 3.
		type("give Steve DIRT 100", "give Steve STONE 70");
	}

	@Test
	void storeTakesTheStackInTheHand() {
		type("Steve /store");
		assertEquals(64, stored("DIRT"));
		// Only slot 0, the hand's stack of 64, is taken.
		assertEquals("Steve's inventory: [1] 36 DIRT [2] 64 STONE [3] 6 STONE\n", type("inventory Steve"));
	}

	@Test
	void storeAmountTakesFromSeveralStacks() {
		type("Steve /store 80");
		assertEquals(80, stored("DIRT"));
		// 80 takes all 64 from slot 0 and 16 from slot 1, leaving 20 there.
		assertEquals("Steve's inventory: [1] 20 DIRT [2] 64 STONE [3] 6 STONE\n", type("inventory Steve"));
	}

	@Test
	void storeAllTakesEveryStackOfTheHeldType() {
		type("Steve /store all");
		assertEquals(100, stored("DIRT"));
		assertEquals("Steve's inventory: [2] 64 STONE [3] 6 STONE\n", type("inventory Steve"));
	}

	@Test
	void storeEverythingTakesTheWholeInventoryAndKeepsIt() {
		type("Steve /store everything");
		assertEquals(100, stored("DIRT"));
		assertEquals(70, stored("STONE"));
		assertEquals("Steve's inventory:\n", type("inventory Steve"));
	}

	@Test
	void wrongAmountsAndAnEmptyHandGiveTheUsage() {
		for (String amount : new String[] { "0", "-1", "abc" }) {
			String output = type("Steve /store " + amount);
			assertTrue(output.contains("That is not a valid number to enter."), amount);
			assertTrue(output.contains("Proper Usage: "), amount);
		}
		// 101 is one more than the 100 DIRT held.
		String output = type("Steve /store 101");
		assertTrue(output.contains("You do not have the amount specified!"));
		assertTrue(output.contains("Proper Usage: "));
		// None of the refused stores above saved anything.
		assertEquals(0, stored("DIRT"));
		// Once store all has emptied the hand, a bare store sees AIR and prints the usage.
		assertTrue(type("Steve /store all", "Steve /store").contains("Proper Usage: "));
	}
}
