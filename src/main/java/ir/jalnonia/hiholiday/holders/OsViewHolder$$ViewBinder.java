/*
 * Binds the two text views and two buttons of an OsViewHolder to views found by id in a source,
 * and returns an Unbinder that nulls them again. Each field is looked up as required and cast to
 * its declared type, and the quoted field name is used in any failure message.
 */
package ir.jalnonia.hiholiday.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ir.jalnonia.hiholiday.R;

public class OsViewHolder$$ViewBinder<T extends OsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder wraps the same target that receives the four views, but it is returned only if
    // every lookup below succeeds.
    HolderUnbinder<T> holderUnbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pocc_txt_subject, "field 'subjectTxt'");
    target.subjectTxt = finder.castView(view, R.id.pocc_txt_subject, "field 'subjectTxt'");
    view = finder.findRequiredView(source, R.id.pocc_txt_message, "field 'messageTxt'");
    target.messageTxt = finder.castView(view, R.id.pocc_txt_message, "field 'messageTxt'");
    view = finder.findRequiredView(source, R.id.pocc_btn_cancel, "field 'cancelBtn'");
    target.cancelBtn = finder.castView(view, R.id.pocc_btn_cancel, "field 'cancelBtn'");
    view = finder.findRequiredView(source, R.id.pocc_btn_update, "field 'updateBtn'");
    target.updateBtn = finder.castView(view, R.id.pocc_btn_update, "field 'updateBtn'");
    return holderUnbinder;
  }

  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<T>(target);
  }

  /**
   * Keeps the target until unbind; a second unbind sees null and throws IllegalStateException.
   */
  protected static class HolderUnbinder<T extends OsViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.subjectTxt = null;
      target.messageTxt = null;
      target.cancelBtn = null;
      target.updateBtn = null;
      // The target is cleared last, after the four fields, so that the next unbind call throws.
      target = null;
    }
  }
}
