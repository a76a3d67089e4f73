package net.valnotec.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import net.valnotec.R;
import net.valnotec.common.MCCPilotLogConst;
import net.valnotec.fragments.BaseMCCFragment;

/**
 * The launcher activity. It holds the screens in R.id.fragmentMain and the side menu that opens
 * them; the menu's entries are R.array.menu_screens, in the order openScreen handles them.
 */
public class BaseActivity extends FragmentActivity implements AdapterView.OnItemClickListener {

    private DrawerLayout mDrawerLayout;
    private int mFlightLogbookSortType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MCCPilotLogConst.sIsTablet = getResources().getBoolean(R.bool.is_tablet);
        setContentView(R.layout.activity_base);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        ListView lvMenu = (ListView) findViewById(R.id.lvMenu);
        lvMenu.setAdapter(new ArrayAdapter<>(this, R.layout.row_item_menu,
                getResources().getStringArray(R.array.menu_screens)));
        lvMenu.setOnItemClickListener(this);

        if (savedInstanceState == null) {
            openScreen(0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> pParent, View pView, int pPosition, long pId) {
        mDrawerLayout.closeDrawer(GravityCompat.START);
        openScreen(pPosition);
    }

    /**
     * Replaces the main container with the top-level screen at this position of the menu.
     */
    private void openScreen(int pPosition) {
        switch (pPosition) {
            default:
                break;
        }
    }

    public void toggleMenu() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Tags the fragment with its class name, so that it can be found again by class.
     */
    public void replaceFragment(int pContainerId, Fragment pFragment, boolean pAddToBackStack) {
        String tag = pFragment.getClass().getName();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(pContainerId, pFragment, tag);
        if (pAddToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * The back key closes the menu, else goes to the current screen first.
     */
    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragmentMain);
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else if (current instanceof BaseMCCFragment) {
            ((BaseMCCFragment) current).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    public void setFlightLogbookSortType(int pSortType) {
        mFlightLogbookSortType = pSortType;
    }
}
