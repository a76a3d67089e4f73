/*
 * Runs the app's single-window navigation: onCreate inflates the drawer layout, fills the side
 * menu from R.array.menu_screens and, on a fresh start, opens the flights screen. A menu tap
 * closes the drawer and goes through openScreen. openScreen picks the fragment and its arguments
 * for the position, wraps it in a two-pane ContainerFragment on tablets, and hands it to
 * showScreen, which clears the back stack and every fragment before adding it. onBackPressed sends
 * the back key to the drawer first, then to the current BaseMCCFragment, then to the default
 * handling. MCCPilotLogConst.sIsTablet must be set in onCreate before any screen is opened.
 */
package net.valnotec.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import net.valnotec.R;
import net.valnotec.common.MCCPilotLogConst;
import net.valnotec.fragments.AirfieldListFragment;
import net.valnotec.fragments.AirfieldWeatherFragment;
import net.valnotec.fragments.BaseMCCFragment;
import net.valnotec.fragments.ContainerFragment;
import net.valnotec.fragments.CurrenciesFragment;
import net.valnotec.fragments.DutyFragment;
import net.valnotec.fragments.LogbookListFragment;
import net.valnotec.fragments.SyncV4Fragment;
import net.valnotec.utilities.StorageUtils;

/**
 * The launcher activity. It holds the screens in R.id.fragmentMain and the side menu that opens
 * them; the menu's entries are R.array.menu_screens, in the order openScreen handles them.
 */
public class BaseActivity extends FragmentActivity implements AdapterView.OnItemClickListener {

    /** The positions of R.array.menu_screens. */
    private static final int MENU_FLIGHTS = 0;
    /**
     * The values must match the order of the entries in R.array.menu_screens, because onItemClick
     * passes the tapped row's position straight to openScreen; a position with no case opens
     * flights.
     */
    private static final int MENU_LOGBOOK = 1;
    private static final int MENU_DUTY = 2;
    private static final int MENU_AIRFIELDS = 3;
    private static final int MENU_WEATHER = 4;
    private static final int MENU_CURRENCIES = 5;
    private static final int MENU_SYNC = 6;

    /**
     * Assigned in onCreate; onItemClick, toggleMenu and onBackPressed dereference it, so they rely
     * on onCreate having run first.
     */
    private DrawerLayout mDrawerLayout;
    /**
     * Starts at 1; only setFlightLogbookSortType changes it.
     */
    private int mFlightLogbookSortType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Written before any screen is opened, because openScreen reads this static flag to choose
        // the container and the wrapping; it is read again on every recreation.
        MCCPilotLogConst.sIsTablet = getResources().getBoolean(R.bool.is_tablet);
        setContentView(R.layout.activity_base);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        ListView lvMenu = (ListView) findViewById(R.id.lvMenu);
        // Row positions of this adapter equal the indexes of R.array.menu_screens, which are the
        // MENU_ constants.
        lvMenu.setAdapter(new ArrayAdapter<>(this, R.layout.row_item_menu,
                getResources().getStringArray(R.array.menu_screens)));
        lvMenu.setOnItemClickListener(this);
        // The backup reminder counts its 8 days from the first start.
        if (StorageUtils.getLongFromSharedPref(this, "date_backup", 0L) == 0L) {
            // Written only while the stored value is missing or 0, so later starts keep the first
            // start's time.
            StorageUtils.writeLongToSharedPref(this, "date_backup", System.currentTimeMillis());
        }

        // After a recreation the FragmentManager restores the fragments that were shown, so the
        // first screen is opened only on a fresh start.
        if (savedInstanceState == null) {
            openScreen(MENU_FLIGHTS);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> pParent, View pView, int pPosition, long pId) {
        // The drawer is closed first; openScreen then replaces the content behind it.
        mDrawerLayout.closeDrawer(GravityCompat.START);
        openScreen(pPosition);
    }

    /**
     * Opens the top-level screen at this position of the menu: on a phone the screen itself in
     * R.id.fragmentMain, on a tablet its two panes (ContainerFragment) in R.id.llRootMainTablet.
     */
    private void openScreen(int pPosition) {
        // Holds the phone arguments; the tablet branch below discards them.
        Bundle args = new Bundle();
        Fragment screen;
        int screenType;
        switch (pPosition) {
            case MENU_LOGBOOK:
                // Logbook and flights both use LogbookListFragment; only the screen_type argument
                // tells them apart.
                args.putInt("screen_type", ContainerFragment.SCREEN_LOGBOOK);
                screen = new LogbookListFragment();
                screenType = ContainerFragment.SCREEN_LOGBOOK;
                break;
            case MENU_DUTY:
                screen = new DutyFragment();
                screenType = ContainerFragment.SCREEN_DUTY;
                break;
            case MENU_AIRFIELDS:
                args.putInt("screen_view_as_type", 1);
                screen = new AirfieldListFragment();
                screenType = ContainerFragment.SCREEN_AIRFIELDS;
                break;
            case MENU_WEATHER:
                screen = new AirfieldWeatherFragment();
                screenType = ContainerFragment.SCREEN_WEATHER;
                break;
            case MENU_CURRENCIES:
                screen = new CurrenciesFragment();
                screenType = ContainerFragment.SCREEN_CURRENCIES;
                break;
            case MENU_SYNC:
                // One pane on tablets too.
                screen = new SyncV4Fragment();
                // 0 keeps the tablet check below from wrapping this screen in a ContainerFragment.
                screenType = 0;
                break;
            // Reached for MENU_FLIGHTS and for any unmatched position, e.g. the call from
            // onCreate.
            default:
                args.putInt("screen_type", ContainerFragment.SCREEN_FLIGHTS);
                screen = new LogbookListFragment();
                screenType = ContainerFragment.SCREEN_FLIGHTS;
                break;
        }
        // On tablets a fresh Bundle replaces the phone arguments, so the ContainerFragment gets
        // only screen_type; e.g. MENU_AIRFIELDS gives a ContainerFragment with screen_type
        // SCREEN_AIRFIELDS and no screen_view_as_type.
        if (MCCPilotLogConst.sIsTablet && screenType != 0) {
            args = new Bundle();
            args.putInt("screen_type", screenType);
            screen = new ContainerFragment();
        }
        screen.setArguments(args);
        // On tablets the sync screen also goes into R.id.llRootMainTablet, unwrapped.
        showScreen(MCCPilotLogConst.sIsTablet ? R.id.llRootMainTablet : R.id.fragmentMain, screen);
    }

    /**
     * A top-level screen in pContainerId, in place of every screen and pane shown before.
     */
    public void showScreen(int pContainerId, Fragment pScreen) {
        FragmentManager fm = getSupportFragmentManager();
        // Pops every back-stack entry at once and synchronously, so no popped transaction can run
        // after the replace below and re-add an old fragment.
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = fm.beginTransaction();
        // Also removes fragments left in any container, such as panes added without a back-stack
        // entry, which the pop does not touch.
        for (Fragment fragment : fm.getFragments()) {
            transaction.remove(fragment);
        }
        // Tagged with the class name, as replaceFragment does; commit is asynchronous, so the
        // screen is attached after this method returns.
        transaction.replace(pContainerId, pScreen, pScreen.getClass().getName()).commit();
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
        // The tag is also the name of the back-stack entry; two fragments of the same class get
        // the same tag.
        String tag = pFragment.getClass().getName();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(pContainerId, pFragment, tag);
        // Without a back-stack entry the back key cannot undo this replace.
        if (pAddToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * The back key closes the menu, else goes to the current screen first: the one in
     * R.id.fragmentMain, or on a tablet the right pane's.
     */
    @Override
    public void onBackPressed() {
        // On a phone the screen sits in R.id.fragmentMain; when nothing is found there, the right
        // pane's fragment is used instead.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragmentMain);
        if (current == null) {
            current = getSupportFragmentManager().findFragmentById(R.id.rightContainerFragment);
        }
        // An open drawer takes precedence over the screen's own back handling.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else if (current instanceof BaseMCCFragment) {
            ((BaseMCCFragment) current).onBackPressed();
        } else {
            // Default handling pops the back stack, or finishes the activity when the stack is
            // empty.
            super.onBackPressed();
        }
    }

    public void setFlightLogbookSortType(int pSortType) {
        mFlightLogbookSortType = pSortType;
    }
}
