/*
 * Sends one page of a sorted map's entries to a command sender, with a message in place of the
 * page when the map is empty or the page number is out of range.
 */
package us.dalvorix.itemsave.utils;

import java.util.Map;
import java.util.SortedMap;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class PaginationUtil {

	/* Sends one page of the entries, perPage to a page, each as "<key>. <text>" in key order */
	public static void paginateList(CommandSender sender, SortedMap<Integer, String> entries, int page, int perPage) {
		if (entries.isEmpty()) {
			sender.sendMessage(ChatColor.YELLOW + "There is nothing to list.");
			return;
		}
		// Rounds up, so a partial last page still counts: 7 entries at 5 a page give (7 + 4) / 5 =
		// 2 pages.
		int pages = (entries.size() + perPage - 1) / perPage;
		if (page < 1 || page > pages) {
			sender.sendMessage(ChatColor.RED + "There are only pages 1 to " + pages + ".");
			return;
		}
		sender.sendMessage(ChatColor.YELLOW + "Showing page " + page + " of " + pages + ":");
		int index = 0;
		for (Map.Entry<Integer, String> entry : entries.entrySet()) {
			// Pages by position in key order, not by key value: page 2 at 5 a page shows the
			// entries at positions 5 to 9, whatever their keys are.
			if (index >= (page - 1) * perPage && index < page * perPage)
				sender.sendMessage(entry.getKey() + ". " + entry.getValue());
			index++;
		}
	}
}
