/*
 * Shows a searchable list of records and lets the user pick one. The subclass supplies the
 * records, their labels and what to do with the pick. Typing in the search field reloads the
 * records for the trimmed text. The adapter's rows and mItems are rebuilt together, so a tapped
 * row's position indexes the same record in mItems. After onPick the fragment closes itself.
 */
package net.valnotec.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.valnotec.R;

/**
 * A list to pick one record from, with a search field ("screen_view_as_type" 2): a tap hands
 * the record to the screen that opened the list, and closes it.
 */
public abstract class PickListFragment<T> extends BaseMCCFragment {

    /**
     * Holds one label for each entry of mItems, in the same order.
     */
    private ArrayAdapter<String> mAdapter;
    /**
     * The records behind the visible rows, replaced on every search.
     */
    private List<T> mItems = new ArrayList<>();

    /** The list's title. */
    protected abstract int getTitleResId();

    /** The records whose texts hold pText ("" for all). */
    protected abstract List<T> loadItems(String pText);

    /** The line of a record. */
    protected abstract String getLabel(T pItem);

    /** Hands the picked record back. */
    protected abstract void onPick(T pItem);

    @Override
    protected int getHeaderResId() {
        return R.layout.layout_action_bar;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_pick_list;
    }

    @Override
    protected int getFooterResId() {
        return 0;
    }

    @Override
    protected void onCreateFragment(View pContentView) {
        initBackHeader(getTitleResId(), true);
        ListView list = ButterKnife.findById(mViewContainer, R.id.lvPick);
        // Starts with an empty list; showItems fills it at the end of onCreateFragment.
        mAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> pParent, View pView, int pPosition, long pId) {
                // The position is valid in mItems only because showItems rebuilds mItems and the
                // adapter together.
                onPick(mItems.get(pPosition));
                finishFragment();
            }
        });
        EditText search = ButterKnife.findById(mViewContainer, R.id.edtSearch);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence pText, int pStart, int pCount, int pAfter) {
            }

            @Override
            public void onTextChanged(CharSequence pText, int pStart, int pBefore, int pCount) {
            }

            @Override
            public void afterTextChanged(Editable pText) {
                // Runs after every edit, so each keystroke reloads from loadItems; an emptied
                // field gives "" and shows all records again.
                showItems(pText.toString().trim());
            }
        });
        // Fills the list before the user types anything.
        showItems("");
    }

    /**
     * Replaces mItems, then clears and refills the adapter from it, so both hold the same records
     * in the same order.
     */
    private void showItems(String pText) {
        mItems = loadItems(pText);
        mAdapter.clear();
        for (T item : mItems) {
            mAdapter.add(getLabel(item));
        }
    }
}
