/*
 * Inflates fragment_base once per fragment instance and fills its flHeader, flContent and flFooter
 * frames with the layouts a subclass returns, then hands the content view to onCreateFragment. The
 * finished view stays in mViewContainer and is returned again on later onCreateView calls, so
 * subclass binding runs only once per instance. Navigation helpers pass through to the
 * BaseActivity captured in onAttach. Back presses go from onBackPressed to onKeyBackPress, which
 * subclasses override to confirm or block closing.
 */
package net.valnotec.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.ParseException;

import net.valnotec.R;
import net.valnotec.activities.BaseActivity;
import net.valnotec.common.MCCPilotLogConst;
import net.valnotec.utilities.LogUtils;

/**
 * Base of every screen: the header, content and footer layouts that a screen names are inflated
 * into one container, mViewContainer, which the screen binds its views against.
 */
public abstract class BaseMCCFragment extends Fragment {

    /**
     * Set in onAttach; every navigation helper below goes through it, so none of them may run
     * before the fragment is attached.
     */
    protected BaseActivity mActivity;
    /**
     * Null until the first onCreateView; after that the same view tree is reused for the life of
     * this instance.
     */
    protected View mViewContainer;
    /**
     * Looked up whether or not getFooterResId gives a layout, so subclasses can reach the footer
     * frame even when it stays empty.
     */
    protected View mFooterContainer;

    /**
     * @return the header layout, or 0 for none
     */
    protected abstract int getHeaderResId();

    /**
     * @return the content layout, or 0 for none
     */
    protected abstract int getContentResId();

    /**
     * @return the footer layout, or 0 for none
     */
    protected abstract int getFooterResId();

    /**
     * Called once the header, content and footer are in mViewContainer.
     *
     * @param pContentView the content view
     */
    protected abstract void onCreateFragment(View pContentView) throws ParseException;

    @Override
    public void onAttach(Context pContext) {
        super.onAttach(pContext);
        // The host must be a BaseActivity; any other activity makes this cast throw
        // ClassCastException.
        mActivity = (BaseActivity) pContext;
    }

    /**
     * The views are made once: a screen that comes back from the back stack shows them as it
     * left them.
     */
    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        if (mViewContainer != null) {
            // A kept view can still sit in the container it was shown in before, and adding a view
            // that already has a parent throws IllegalStateException, so it is detached first.
            if (mViewContainer.getParent() != null) {
                ((ViewGroup) mViewContainer.getParent()).removeView(mViewContainer);
            }
            return mViewContainer;
        }
        // attachToRoot is false because the framework adds the returned view to pContainer itself.
        mViewContainer = pInflater.inflate(R.layout.fragment_base, pContainer, false);
        inflateInto(pInflater, R.id.flHeader, getHeaderResId());
        // contentView is null when getContentResId returns 0, so onCreateFragment can receive
        // null.
        View contentView = inflateInto(pInflater, R.id.flContent, getContentResId());
        mFooterContainer = mViewContainer.findViewById(R.id.flFooter);
        inflateInto(pInflater, R.id.flFooter, getFooterResId());
        // A ParseException from the subclass is only logged; the half-bound view is still returned
        // and shown.
        try {
            onCreateFragment(contentView);
        } catch (ParseException e) {
            LogUtils.e(e.getMessage());
        }
        return mViewContainer;
    }

    /**
     * Needs mViewContainer inflated already, and pParentId must name a ViewGroup inside
     * fragment_base; a layout id of 0 adds nothing and returns null.
     */
    private View inflateInto(LayoutInflater pInflater, int pParentId, int pLayoutRes) {
        if (pLayoutRes == 0) {
            return null;
        }
        ViewGroup parent = (ViewGroup) mViewContainer.findViewById(pParentId);
        // Inflating against parent with attachToRoot false gives the child the parent's layout
        // params, and the explicit addView then attaches it and lets the method return the child
        // rather than the parent.
        View view = pInflater.inflate(pLayoutRes, parent, false);
        parent.addView(view);
        return view;
    }

    /**
     * The layout_action_bar header of a screen that the back icon closes: its title, and the back
     * icon in place of the menu (none when pBack is false).
     */
    protected void initBackHeader(int pTitleResId, boolean pBack) {
        ((TextView) mViewContainer.findViewById(R.id.tvTitle)).setText(pTitleResId);
        mViewContainer.findViewById(R.id.ibMenu).setVisibility(View.GONE);
        if (pBack) {
            mViewContainer.findViewById(R.id.ibLeft).setVisibility(View.VISIBLE);
            // The click is taken on rlBackIcon, not on ibLeft itself, and closes the screen
            // through finishFragment.
            mViewContainer.findViewById(R.id.rlBackIcon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    finishFragment();
                }
            });
        }
    }

    public boolean isTablet() {
        // Read from a static flag on every call rather than cached, so all fragments see the same
        // value.
        return MCCPilotLogConst.sIsTablet;
    }

    public void replaceFragment(int pContainerId, Class<? extends Fragment> pClass, Bundle pArgs, boolean pAddToBackStack) {
        // Fragment.instantiate creates the class through its public no-argument constructor and
        // sets pArgs, which may be null, as its arguments.
        replaceFragment(pContainerId, Fragment.instantiate(mActivity, pClass.getName(), pArgs), pAddToBackStack);
    }

    public void replaceFragment(int pContainerId, Class<? extends Fragment> pClass, boolean pAddToBackStack) {
        replaceFragment(pContainerId, pClass, null, pAddToBackStack);
    }

    public void replaceFragment(int pContainerId, Fragment pFragment, boolean pAddToBackStack) {
        mActivity.replaceFragment(pContainerId, pFragment, pAddToBackStack);
    }

    /**
     * Opens a screen of the tablet layout: in R.id.llRootMainTablet a whole screen, in place of
     * every screen and pane shown before; elsewhere as replaceFragment does.
     */
    public void replaceFragmentTablet(int pContainerId, Class<? extends Fragment> pClass, Bundle pArgs, boolean pAddToBackStack) {
        if (pContainerId == R.id.llRootMainTablet) {
            // showScreen takes no back-stack flag, so pAddToBackStack has no effect for this
            // container.
            mActivity.showScreen(pContainerId, Fragment.instantiate(mActivity, pClass.getName(), pArgs));
        } else {
            replaceFragment(pContainerId, pClass, pArgs, pAddToBackStack);
        }
    }

    public void replaceFragmentTablet(int pContainerId, Class<? extends Fragment> pClass, boolean pAddToBackStack) {
        replaceFragmentTablet(pContainerId, pClass, null, pAddToBackStack);
    }

    public Fragment getFragment(Class<?> pClass) {
        return getFragment(pClass.getName());
    }

    public Fragment getFragment(String pTag) {
        // Returns null unless a fragment in the activity's manager carries exactly this tag; the
        // Class overload uses the class's full name as the tag.
        return mActivity.getSupportFragmentManager().findFragmentByTag(pTag);
    }

    public Fragment getLeftFragment() {
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.leftContainerFragment);
    }

    public Fragment getRightFragment() {
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.rightContainerFragment);
    }

    /**
     * Closes the screen on top: one back-stack entry each call, or the app at the first screen.
     */
    public void finishFragment() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        // Each call pops one entry; with an empty back stack the whole activity finishes.
        if (fm.getBackStackEntryCount() > 0) {
            // The immediate variant pops before returning, so code after finishFragment already
            // sees the previous screen's fragments.
            fm.popBackStackImmediate();
        } else {
            mActivity.finish();
        }
    }

    public void toggleMenu() {
        mActivity.toggleMenu();
    }

    public View safeInflater(LayoutInflater pInflater, ViewGroup pRoot, int pLayoutRes) {
        try {
            // attachToRoot is false, so pRoot only supplies layout params; callers must handle the
            // null returned when inflation fails.
            return pInflater.inflate(pLayoutRes, pRoot, false);
        } catch (InflateException e) {
            LogUtils.e(e.getMessage());
            return null;
        }
    }

    /**
     * BaseActivity's entry for the back key.
     */
    public void onBackPressed() {
        onKeyBackPress();
    }

    /**
     * The back key: closes this screen, unless the override closed it already.
     */
    protected void onKeyBackPress() {
        // isRemoving is already true when an overriding onKeyBackPress has closed this screen, and
        // the check stops a second entry from being popped.
        if (!isRemoving()) {
            finishFragment();
        }
    }
}
