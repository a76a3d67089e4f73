/*
 * Adds fast-scroll sections to the library's swipe adapter. Subclasses supply the row count and
 * each row's text. Every call recomputes the sections by scanning all rows, so results follow the
 * current data without any cache.
 */
package net.valnotec.widgets.swipelayout.adapters;

import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's swipe adapter. Its rows' texts (getStringItem) give the sections of the list's
 * index bar: one section for each first letter, in list order.
 */
public abstract class BaseSwipeAdapter extends com.daimajia.swipe.adapters.BaseSwipeAdapter implements SectionIndexer {

    /**
     * @return the text that row pPosition is indexed by
     */
    protected abstract String getStringItem(int pPosition);

    /**
     * @return how many rows are indexed
     */
    protected abstract int getCountList();

    public void closeAllItems(boolean pSmooth) {
        closeAllItems();
    }

    private String getSection(int pPosition) {
        String text = getStringItem(pPosition);
        // Null or empty text files under "#". Any other text files under its first character in
        // upper case, so "berlin" and "Bonn" share "B".
        return text == null || text.isEmpty() ? "#" : text.substring(0, 1).toUpperCase();
    }

    @Override
    public Object[] getSections() {
        List<String> sections = new ArrayList<>();
        for (int i = 0; i < getCountList(); i++) {
            String section = getSection(i);
            // Keeps sections in order of first appearance, not alphabetical order. Rows "Zurich",
            // "Amsterdam" and "Zagreb" give Z, then A.
            if (!sections.contains(section)) {
                sections.add(section);
            }
        }
        return sections.toArray();
    }

    @Override
    public int getPositionForSection(int pSectionIndex) {
        Object[] sections = getSections();
        if (sections.length == 0) {
            return 0;
        }
        // Clamps the index into range. With sections Z and A, index 5 becomes 1, giving the first
        // row filed under A.
        Object section = sections[Math.max(0, Math.min(pSectionIndex, sections.length - 1))];
        for (int i = 0; i < getCountList(); i++) {
            if (getSection(i).equals(section)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int pPosition) {
        // Positions outside the rows map to section 0.
        if (pPosition < 0 || pPosition >= getCountList()) {
            return 0;
        }
        Object[] sections = getSections();
        String section = getSection(pPosition);
        for (int i = 0; i < sections.length; i++) {
            if (sections[i].equals(section)) {
                return i;
            }
        }
        return 0;
    }
}
