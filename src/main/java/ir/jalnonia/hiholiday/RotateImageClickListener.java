package ir.jalnonia.hiholiday;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ir.jalnonia.hiholiday.views.AwesomeTextView;

/**
 * Switches the round-trip results between the go and return pages and rotates the plane icon,
 * alternating direction on each click.
 */
class RotateImageClickListener implements View.OnClickListener {
  final ActivityMain activity;

  final AwesomeTextView view;

  int rotationState;

  RotateImageClickListener(ActivityMain activity, AwesomeTextView view) {
    this.activity = activity;
    this.view = view;
    // Starts at 0, so the first click plays the anticlockwise animation. Only 0 and 1 play an
    // animation.
    rotationState = 0;
  }

  @Override
  public void onClick(View v) {
    activity.ticketRoundTripFragment.switchTab();
    // Get animations
    Animation anticlockwise = AnimationUtils.loadAnimation(activity.activity, R.anim.rotate_anticlockwise_am_img_swap);
    Animation clockwise = AnimationUtils.loadAnimation(activity.activity, R.anim.rotate_clockwise_am_img_swap);

    // check current state
    // 0 plays the anticlockwise animation next, 1 the clockwise one
    switch (rotationState) {
      case 0 :
        view.startAnimation(anticlockwise);
        rotationState = 1;
        break;
      case 1 :
        view.startAnimation(clockwise);
        rotationState = 0;
        break;
    }
  }
}
