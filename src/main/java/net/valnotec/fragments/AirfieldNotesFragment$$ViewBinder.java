/*
 * Connects an AirfieldNotesFragment to its views. bind finds the notes box, header menu button,
 * title, cancel text, and the save and clear controls by id, and stores the first four in fields.
 * Text changes go to onAfterTextChanged and taps go to onClick. Every lookup here is required, so
 * a layout missing any of these ids fails at bind. unbind clears only the four stored fields.
 */
package net.valnotec.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.valnotec.R;

public class AirfieldNotesFragment$$ViewBinder<T extends net.valnotec.fragments.AirfieldNotesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edtNotes, "field 'mEditNotes' and method 'onAfterTextChanged'");
    target.mEditNotes = finder.castView(view, R.id.edtNotes, "field 'mEditNotes'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        target.onAfterTextChanged(s);
      }
    });
    view = finder.findRequiredView(source, R.id.ibMenu, "field 'mHeaderIbMenu'");
    target.mHeaderIbMenu = finder.castView(view, R.id.ibMenu, "field 'mHeaderIbMenu'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mHeaderTvTitle'");
    target.mHeaderTvTitle = finder.castView(view, R.id.tv_title, "field 'mHeaderTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The save and clear controls are bound only for clicks; no field keeps them.
    view = finder.findRequiredView(source, R.id.tv_action_bar_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ivClearNotes, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEditNotes = null;
    target.mHeaderIbMenu = null;
    target.mHeaderTvTitle = null;
    target.mTvCancel = null;
  }
}
