/*
 * Binds FragmentContactUs's name and message fields and sends the send button's clicks to the
 * fragment. It returns an unbinder that undoes both. The unbinder keeps the button so that unbind
 * can remove its click listener as well as clearing the fields.
 */
package ir.jalnonia.hiholiday.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ir.jalnonia.hiholiday.R;

public class FragmentContactUs$$ViewBinder<T extends FragmentContactUs> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ContactUsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fcu_et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.fcu_et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.fcu_et_message, "field 'mEtMessage'");
    target.mEtMessage = finder.castView(view, R.id.fcu_et_message, "field 'mEtMessage'");
    // The description names a method, because this view drives a click handler rather than filling
    // a field. The description appears in the error if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.fcu_btn_send, "method 'onSendClick'");
    unbinder.sendButton = view;
    view.setOnClickListener(new ContactUsSendClick(this, target));
    return unbinder;
  }

  protected ContactUsUnbinder<T> createUnbinder(T target) {
    return new ContactUsUnbinder(target);
  }

  protected static class ContactUsUnbinder<T extends FragmentContactUs> implements Unbinder {
    private T target;

    View sendButton;

    protected ContactUsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind, after target has been cleared, throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mEtName = null;
      target.mEtMessage = null;
      sendButton.setOnClickListener(null);
      sendButton = null;
      target = null;
    }
  }
}
