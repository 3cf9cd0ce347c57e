/*
 * Puts ActivityFirst's refresh layout and progress bar into its fields and attaches a click
 * listener to the layout; the returned unbinder undoes exactly these steps. bind has to run before
 * either field is read, and unbind may run only once.
 */
package ir.jalnonia.hiholiday;

import android.view.View;

import butterknife.Unbinder;

public class ActivityFirst$$ViewBinder<T extends ActivityFirst> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method that need this view, for the error raised
    // when the layout lacks it.
    view = finder.findRequiredView(source, R.id.af_layout_refresh, "field 'mLayoutRefresh' and method 'onRefreshClick'");
    target.mLayoutRefresh = finder.castView(view, R.id.af_layout_refresh, "field 'mLayoutRefresh'");
    // Kept on the unbinder so unbind can remove the click listener later.
    unbinder.refreshTrigger = view;
    view.setOnClickListener(new FirstRefreshClickListener(
      this, target
    ));
    view = finder.findRequiredView(source, R.id.af_progressBar, "field 'mGooProgressBar'");
    target.mGooProgressBar = finder.castView(view, R.id.af_progressBar, "field 'mGooProgressBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ActivityFirst> implements Unbinder {
    private T target;

    View refreshTrigger;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // target is set to null at the end, so a second unbind lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mLayoutRefresh = null;
      target.mGooProgressBar = null;
      refreshTrigger.setOnClickListener(null);
      target = null;
    }
  }
}
