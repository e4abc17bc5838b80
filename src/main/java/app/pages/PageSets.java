/*
 * Builds fixed, ordered lists of PageItem entries for fifteen separate page sets, with one fill
 * method per set. Each method appends a hard-coded run of items constructed from
 * StringLookup.lookupText results. It then walks the whole list and gives every entry a
 * position-based number, a shared group label, a resource name formatted from a looked-up pattern,
 * and a visible flag. The class holds no state besides its singleton, so every effect lands on the
 * caller's list, and the methods can be called in any order or more than once. Callers should pass
 * an empty list for each set, because the numbering loop rewrites every element it finds.
 */
package app.pages;

import model.PageItem;
import text.StringLookup;

import java.util.ArrayList;
import java.util.Arrays;

// Fills page lists for each of the fifteen page sets
public final class PageSets {

    /**
     * Single shared instance. The constructor is private, so this is the only way callers reach
     * the fill methods. No instance fields exist, so the instance carries nothing between calls.
     */
    public static final PageSets INSTANCE = new PageSets();

    private PageSets() {}

    /**
     * Appends eight items and then stamps them. The loop runs to pageItems.size() after the adds,
     * so any items already in the list are included. Those items are renumbered from 1 and get
     * this set's group and resource names, and the new items are numbered after them. With an
     * empty list the result is eight items numbered "1" through "8". A null list throws
     * NullPointerException at the first add.
     */
    public final void fillFirstPages(ArrayList<PageItem> pageItems) {
        // Insertion order fixes each item's position, and position alone drives its number and
        // resource name below. Reordering these lines reassigns both.
        pageItems.add(new PageItem(StringLookup.lookupText(-3786127189847114435L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786127254271623875L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786127301516264131L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786127408890446531L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786127524854563523L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786127662293516995L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786127739602928323L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786127834092208835L)));

        // Size is read once, after all adds. The loop only calls setters, so the list keeps its
        // length during iteration.
        int count = pageItems.size();
        for (int i = 0; i < count; i++) {
            // Numbers are 1-based strings: index 0 becomes "1" and index 7 becomes "8".
            pageItems.get(i).setNumber(String.valueOf(i + 1));
            // Every item in the set gets the same group text. The lookup runs again on each pass
            // rather than once before the loop.
            pageItems.get(i).setGroup(StringLookup.lookupText(-3786127937171423939L));

            // Arrays.copyOf(..., 1) returns a one-element Object array holding the boxed position,
            // which String.format takes as its varargs. For index 2 the pattern is formatted with
            // 3, so resource names track the printed numbers. If the looked-up pattern had a
            // specifier that cannot take an Integer, String.format would throw
            // IllegalFormatException, and later items would be left unstamped.
            String format = String.format(StringLookup.lookupText(-3786127971531162307L), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1));
            pageItems.get(i).setResourceName(format);
            pageItems.get(i).setVisible(true);
        }
    }

    /**
     * Same steps as the first set, but with five items, giving numbers "1" to "5" on an empty
     * list. Only its item, group and pattern keys differ.
     */
    public final void fillSecondPages(ArrayList<PageItem> pageItems) {
        pageItems.add(new PageItem(StringLookup.lookupText(-3786128083200312003L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786128134739919555L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786128267883905731L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786128340898349763L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786128499812139715L)));

        int count = pageItems.size();
        for (int i = 0; i < count; i++) {
            pageItems.get(i).setNumber(String.valueOf(i + 1));
            pageItems.get(i).setGroup(StringLookup.lookupText(-3786128568531616451L));

            // Each of the five resource names is the set's pattern formatted with that item's
            // 1-based position.
            String format = String.format(StringLookup.lookupText(-3786128590006452931L), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1));
            pageItems.get(i).setResourceName(format);
            pageItems.get(i).setVisible(true);
        }
    }

    /**
     * Seventeen items, numbered "1" to "17" on an empty list. Besides the shared steps, this is
     * the only set that also marks each item highlighted.
     */
    public final void fillThirdPages(ArrayList<PageItem> pageItems) {
        pageItems.add(new PageItem(StringLookup.lookupText(-3786128701675602627L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786128804754817731L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786128907834032835L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786128955078673091L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786129010913247939L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786129105402528451L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786129169827037891L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786129294381089475L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786129324445860547L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786129483359650499L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786129530604290755L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786129668043244227L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786129693813048003L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786129771122459331L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786129831252001475L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786129865611739843L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786129925741281987L)));

        int count = pageItems.size();
        for (int i = 0; i < count; i++) {
            pageItems.get(i).setNumber(String.valueOf(i + 1));
            pageItems.get(i).setGroup(StringLookup.lookupText(-3786129985870824131L));

            String format = String.format(StringLookup.lookupText(-3786130024525529795L), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1));
            pageItems.get(i).setResourceName(format);
            pageItems.get(i).setVisible(true);
            // The highlight flag goes on every item in the list, including any that were present
            // before the call.
            pageItems.get(i).setHighlighted(true);
        }
    }

    /**
     * Holds a single item, so on an empty list the loop runs once and numbers it "1".
     */
    public final void fillFourthPages(ArrayList<PageItem> pageItems) {
        pageItems.add(new PageItem(StringLookup.lookupText(-3786130144784614083L)));

        int count = pageItems.size();
        for (int i = 0; i < count; i++) {
            pageItems.get(i).setNumber(String.valueOf(i + 1));
            pageItems.get(i).setGroup(StringLookup.lookupText(-3786130273633632963L));

            // The resource name is formatted with the fixed value 18 rather than the loop
            // position. Every item in the list, including any pre-existing ones, therefore
            // receives the same resource name.
            String format = String.format(StringLookup.lookupText(-3786130312288338627L), Arrays.copyOf(new Object[]{18}, 1));
            pageItems.get(i).setResourceName(format);
            pageItems.get(i).setVisible(true);
        }
    }

    /**
     * Mirrors the fourth set: a single item, numbered "1" on an empty list.
     */
    public final void fillFifthPages(ArrayList<PageItem> pageItems) {
        pageItems.add(new PageItem(StringLookup.lookupText(-3786130432547422915L)));

        int count = pageItems.size();
        for (int i = 0; i < count; i++) {
            pageItems.get(i).setNumber(String.valueOf(i + 1));
            pageItems.get(i).setGroup(StringLookup.lookupText(-3786130548511539907L));

            // Formats with the fixed value 19 rather than i + 1, so the name does not vary with
            // position.
            String format = String.format(StringLookup.lookupText(-3786130587166245571L), Arrays.copyOf(new Object[]{19}, 1));
            pageItems.get(i).setResourceName(format);
            pageItems.get(i).setVisible(true);
        }
    }

    /**
     * Twenty-two items, numbered "1" to "22" on an empty list. Visibility is set before the
     * resource name is computed, and the resource name still comes from the position.
     */
    public final void fillSixthPages(ArrayList<PageItem> pageItems) {
        pageItems.add(new PageItem(StringLookup.lookupText(-3786136346717389507L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786136415436866243L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786136578645623491L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786136686019805891L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786136814868824771L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786136909358105283L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786137008142353091L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786137085451764419L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786137158466208451L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786137244365554371L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786137343149802179L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786137403279344323L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786137467703853763L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786137523538428611L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786137605142807235L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786137712516989635L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786137772646531779L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786137807006270147L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786137845660975811L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786137892905616067L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786137910085485251L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786138043229471427L)));
        int count = pageItems.size();
        for (int i = 0; i < count; i++) {
            pageItems.get(i).setNumber(String.format(StringLookup.lookupText(-3786138116243915459L), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1)));
            pageItems.get(i).setGroup(StringLookup.lookupText(-3786138202143261379L));
            pageItems.get(i).setNumber(String.valueOf(i + 1));
            pageItems.get(i).setVisible(true);

            // Position-based resource name: the twenty-second item, at index 21, formats its
            // pattern with 22.
            String format = String.format(StringLookup.lookupText(-3786138257977836227L), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1));
            pageItems.get(i).setResourceName(format);
        }
    }

    /**
     * Ten items, handled with the same loop steps as the sixth set, including setting visibility
     * ahead of the resource name. On an empty list the numbers run "1" to "10".
     */
    public final void fillSeventhPages(ArrayList<PageItem> pageItems) {
        pageItems.add(new PageItem(StringLookup.lookupText(-3786138369646985923L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786138464136266435L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786138545740645059L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786138635934958275L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786138730424238787L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786138837798421187L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786138949467570883L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786139013892080323L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786139082611557059L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786139108381360835L)));
        int count = pageItems.size();
        for (int i = 0; i < count; i++) {
            pageItems.get(i).setNumber(String.format(StringLookup.lookupText(-3786139237230379715L), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1)));
            pageItems.get(i).setGroup(StringLookup.lookupText(-3786139323129725635L));
            pageItems.get(i).setNumber(String.valueOf(i + 1));
            pageItems.get(i).setVisible(true);

            // The last item, at index 9, formats its pattern with 10.
            String format = String.format(StringLookup.lookupText(-3786139374669333187L), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1));
            pageItems.get(i).setResourceName(format);
        }

    }

    /**
     * Seven items handled exactly like the first set, numbered "1" to "7" when the list starts
     * empty.
     */
    public final void fillEighthPages(ArrayList<PageItem> pageItems) {
        pageItems.add(new PageItem(StringLookup.lookupText(-3786130707425329859L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786130819094479555L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786130947943498435L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786131016662975171L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786131068202582723L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786131209936503491L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786131317310685891L)));
        int count = pageItems.size();
        for (int i = 0; i < count; i++) {
            pageItems.get(i).setNumber(String.valueOf(i + 1));
            pageItems.get(i).setGroup(StringLookup.lookupText(-3786131450454672067L));

            String format = String.format(StringLookup.lookupText(-3786131497699312323L), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1));
            pageItems.get(i).setResourceName(format);
            pageItems.get(i).setVisible(true);
        }
    }

    /**
     * Eight items following the first set's steps, with their own title, group and resource-name
     * keys. On an empty list they are numbered "1" to "8".
     */
    public final void fillNinthPages(ArrayList<PageItem> pageItems) {
        pageItems.add(new PageItem(StringLookup.lookupText(-3786131609368462019L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786131755397350083L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786131983030616771L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786132077519897283L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786132202073948867L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786132326628000451L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786132485541790403L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786132635865645763L)));
        int count = pageItems.size();
        for (int i = 0; i < count; i++) {
            pageItems.get(i).setNumber(String.valueOf(i + 1));
            pageItems.get(i).setGroup(StringLookup.lookupText(-3786132816254272195L));

            String format = String.format(StringLookup.lookupText(-3786132854908977859L), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1));
            pageItems.get(i).setResourceName(format);
            pageItems.get(i).setVisible(true);
        }
    }

    /**
     * Five items whose numbers are not bare digits. Each number is a looked-up prefix joined to
     * the item's position.
     */
    public final void fillTenthPages(ArrayList<PageItem> pageItems) {
        pageItems.add(new PageItem(StringLookup.lookupText(-3786143295974474435L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786143356104016579L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786143437708395203L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786143519312773827L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786143661046694595L)));
        int count = pageItems.size();
        for (int i = 0; i < count; i++) {
            // String concatenation turns i + 1 into decimal text after the prefix, so index 0
            // yields the prefix followed by "1". The parentheses matter. Without them the prefix
            // would be joined to i and then to the digit 1 separately, so index 2 would give the
            // prefix plus "21" instead of "3".
            pageItems.get(i).setNumber(StringLookup.lookupText(-3786143751241007811L) + (i + 1));
            pageItems.get(i).setGroup(StringLookup.lookupText(-3786143777010811587L));

            String format = String.format(StringLookup.lookupText(-3786143815665517251L), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1));
            pageItems.get(i).setResourceName(format);
            pageItems.get(i).setVisible(true);
        }
    }

    /**
     * Seventeen items using the tenth set's prefixed numbering. On an empty list the last number
     * ends in "17".
     */
    public final void fillEleventhPages(ArrayList<PageItem> pageItems) {
        pageItems.add(new PageItem(StringLookup.lookupText(-3786139486338482883L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786139503518352067L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786139619482469059L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786139688201945795L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786139731151618755L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786139838525801155L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786139958784885443L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786140018914427587L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786140057569133251L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786140096223838915L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786140164943315651L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786140229367825091L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786140280907432643L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786140396871549635L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786140469885993667L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786140650274620099L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786140731878998723L)));
        int count = pageItems.size();
        for (int i = 0; i < count; i++) {
            // The prefix is looked up on every pass, and only the appended digits vary between
            // items.
            pageItems.get(i).setNumber(StringLookup.lookupText(-3786140774828671683L) + (i + 1));
            pageItems.get(i).setGroup(StringLookup.lookupText(-3786140800598475459L));

            String format = String.format(StringLookup.lookupText(-3786140834958213827L), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1));
            pageItems.get(i).setResourceName(format);
            pageItems.get(i).setVisible(true);
        }
    }

    /**
     * Fifteen items with plain numbers "1" to "15", built the same way as the first set.
     */
    public final void fillTwelfthPages(ArrayList<PageItem> pageItems) {
        pageItems.add(new PageItem(StringLookup.lookupText(-3786132966578127555L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786133026707669699L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786133082542244547L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786133262930870979L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786133348830216899L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786133451909432003L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786133494859104963L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786133580758450883L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786133705312502467L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786133851341390531L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786133885701128899L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786133945830671043L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786134053204853443L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786134164874003139L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786134212118643395L)));
        int count = pageItems.size();
        for (int i = 0; i < count; i++) {
            pageItems.get(i).setNumber(String.valueOf(i + 1));
            pageItems.get(i).setGroup(StringLookup.lookupText(-3786134267953218243L));

            String format = String.format(StringLookup.lookupText(-3786134298017989315L), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1));
            pageItems.get(i).setResourceName(format);
            pageItems.get(i).setVisible(true);
        }
    }

    /**
     * Three items with prefixed numbers, the smallest set that uses this numbering style.
     */
    public final void fillThirteenthPages(ArrayList<PageItem> pageItems) {
        pageItems.add(new PageItem(StringLookup.lookupText(-3786143927334666947L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786143974579307203L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786144043298783939L)));
        int count = pageItems.size();
        for (int i = 0; i < count; i++) {
            // For the third item, at index 2, the number is the prefix followed by "3".
            pageItems.get(i).setNumber(StringLookup.lookupText(-3786144094838391491L) + (i + 1));
            pageItems.get(i).setGroup(StringLookup.lookupText(-3786144120608195267L));

            String format = String.format(StringLookup.lookupText(-3786144167852835523L), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1));
            pageItems.get(i).setResourceName(format);
            pageItems.get(i).setVisible(true);
        }
    }

    /**
     * Sixteen items with plain numbers "1" to "16", following the first set's steps.
     */
    public final void fillFourteenthPages(ArrayList<PageItem> pageItems) {
        pageItems.add(new PageItem(StringLookup.lookupText(-3786134409687139011L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786134551421059779L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786134658795242179L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786134757579489987L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786134864953672387L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786135019572495043L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786135088291971779L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786135195666154179L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786135315925238467L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786135414709486275L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786135565033341635L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786135693882360515L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786135745421968067L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786135904335758019L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786135985940136643L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786136054659613379L)));
        int count = pageItems.size();
        for (int i = 0; i < count; i++) {
            pageItems.get(i).setNumber(String.valueOf(i + 1));
            pageItems.get(i).setGroup(StringLookup.lookupText(-3786136196393534147L));

            // The sixteenth item, at index 15, formats its pattern with 16.
            String format = String.format(StringLookup.lookupText(-3786136235048239811L), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1));
            pageItems.get(i).setResourceName(format);
            pageItems.get(i).setVisible(true);
        }
    }

    /**
     * Seventeen items with prefixed numbers, numbered the same way as the tenth set.
     */
    public final void fillFifteenthPages(ArrayList<PageItem> pageItems) {
        pageItems.add(new PageItem(StringLookup.lookupText(-3786140946627363523L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786140998166971075L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786141045411611331L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786141105541153475L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786141221505270467L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786141397598929603L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786141573692588739L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786141655296967363L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786141784145986243L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786141908700037827L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786142016074220227L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786142179282977475L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786142329606832835L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786142544355197635L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786142634549510851L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786142866477744835L)));
        pageItems.add(new PageItem(StringLookup.lookupText(-3786143038276436675L)));
        int count = pageItems.size();
        for (int i = 0; i < count; i++) {
            pageItems.get(i).setNumber(StringLookup.lookupText(-3786143124175782595L) + (i + 1));
            pageItems.get(i).setGroup(StringLookup.lookupText(-3786143149945586371L));
            // Number and resource name both come from the same i + 1. Item 17 therefore gets its
            // pattern formatted with 17 and a number ending in "17".
            String format = String.format(StringLookup.lookupText(-3786143184305324739L), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1));
            pageItems.get(i).setResourceName(format);
            pageItems.get(i).setVisible(true);
        }
    }
}
