/*
 * Connects a navigation row holder to its icon and title text views, each looked up as a required
 * view by id and cast to the holder's field type. The returned unbinder sets both fields to null
 * and then drops its holder reference.
 */
package ir.jalnonia.hiholiday.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ir.jalnonia.hiholiday.R;

public class AdapterNavList$NavItemViewHolder$$ViewBinder<T extends AdapterNavList.NavItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    NavItemUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lramn_txt_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.lramn_txt_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.lramn_txt_title, "field 'title'");
    target.title = finder.castView(view, R.id.lramn_txt_title, "field 'title'");
    return unbinder;
  }

  protected NavItemUnbinder<T> createUnbinder(T target) {
    return new NavItemUnbinder<>(target);
  }

  protected static class NavItemUnbinder<T extends AdapterNavList.NavItemViewHolder> implements Unbinder {
    private T target;

    protected NavItemUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Throws on a second call, because the first call already cleared the holder reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.icon = null;
      target.title = null;
      target = null;
    }
  }
}
