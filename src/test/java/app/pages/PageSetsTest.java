/*
 * Checks how PageSets' fill methods append chapters to a list and number them. The tests expect
 * each method to add a fixed number of PageItems and then number every item in the list from its
 * position, including items that were already there.
 */
package app.pages;

import org.junit.Test;

import java.util.ArrayList;

import model.PageItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PageSetsTest {
    /**
     * Gives two items with empty numbers, so a test can see whether the fill methods renumber
     * items already in the list.
     */
    private static ArrayList<PageItem> withTwoItems() {
        ArrayList<PageItem> items = new ArrayList<>();
        items.add(new PageItem("a"));
        items.add(new PageItem("b"));
        return items;
    }

    @Test
    public void numbersFromOneAfterTheAddsRenumberingItemsAlreadyThere() {
        ArrayList<PageItem> items = withTwoItems();
        PageSets.INSTANCE.fillFirstPages(items);
        // Two given items plus eight added make ten, and the numbers run from "1" to "10" in list
        // order.
        assertEquals(10, items.size());
        for (int i = 0; i < items.size(); i++) {
            assertEquals(String.valueOf(i + 1), items.get(i).getNumber());
            assertTrue(items.get(i).isOpenable());
            assertFalse(items.get(i).isHighlighted());
        }
    }

    @Test
    public void onlyTheThirdSetHighlightsAndItHighlightsEveryItem() {
        ArrayList<PageItem> items = withTwoItems();
        PageSets.INSTANCE.fillThirdPages(items);
        // Seventeen items are added after the two given, and the two given items are expected to
        // be highlighted as well.
        assertEquals(19, items.size());
        for (PageItem item : items) {
            assertTrue(item.isHighlighted());
        }
    }

    @Test
    public void laterPlainNumberWinsOverTheFormattedOne() {
        ArrayList<PageItem> items = new ArrayList<>();
        PageSets.INSTANCE.fillSixthPages(items);
        assertEquals(22, items.size());
        // Index 21 is the last of 22 items, so its number must be the plain position "22".
        assertEquals("22", items.get(21).getNumber());
    }

    @Test
    public void prefixedNumbersEndInThePosition() {
        ArrayList<PageItem> items = new ArrayList<>();
        PageSets.INSTANCE.fillFifteenthPages(items);
        assertEquals(17, items.size());
        // Index 9 is the tenth item and index 16 the seventeenth, so whatever prefix comes first,
        // each number has to end in its position.
        assertTrue(items.get(9).getNumber().endsWith("10"));
        assertTrue(items.get(16).getNumber().endsWith("17"));
    }

    @Test
    public void singleItemSetsRenumberItemsAlreadyThere() {
        ArrayList<PageItem> items = withTwoItems();
        PageSets.INSTANCE.fillFourthPages(items);
        // One item is added after the two given; the first item is renumbered "1" and the new item
        // gets "3".
        assertEquals(3, items.size());
        assertEquals("3", items.get(2).getNumber());
        assertEquals("1", items.get(0).getNumber());
    }
}
