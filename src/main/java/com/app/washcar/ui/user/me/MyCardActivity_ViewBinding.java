/*
 * Attaches MyCardActivity's views: two clickable views whose taps go to onViewClicked, plus a set
 * of text and image views that are only injected. The constructor fills the activity's fields from
 * a root view and keeps the two clickable views privately. unbind reverses this by nulling every
 * injected field and then detaching both listeners. Any id missing from the layout, or a view of
 * the wrong type, makes construction throw before the activity can use its fields.
 */
package com.app.washcar.ui.user.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.washcar.R;
import com.app.washcar.widget.SquareImageView;
import com.caltezo.widget.state_view.StateTextView;

public class MyCardActivity_ViewBinding implements Unbinder {
  private MyCardActivity target;

  /**
   * Private copies of the two clickable views, held only so unbind can remove their listeners.
   */
  private View myCardSmView;

  private View myCardButtonView;

  public MyCardActivity_ViewBinding(MyCardActivity target) {
    // Searches the activity's decor view, so it finds the views only once the content layout is in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public MyCardActivity_ViewBinding(final MyCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both locates and casts; a missing id or the wrong class raises an
    // exception whose text uses the quoted field name.
    target.myCardJl = Utils.findRequiredViewAsType(source, R.id.my_card_jl, "field 'myCardJl'", TextView.class);
    // This view needs both a field and a listener, so it is found once as a plain View, cast
    // separately into the ImageView field and reused for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.my_card_sm, "field 'myCardSm' and method 'onViewClicked'");
    target.myCardSm = Utils.castView(view, R.id.my_card_sm, "field 'myCardSm'", ImageView.class);
    myCardSmView = view;
    // The debouncing listener ignores a repeat tap that arrives before the last one is handled,
    // then passes the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_card_button, "field 'myCardButton' and method 'onViewClicked'");
    target.myCardButton = Utils.castView(view, R.id.my_card_button, "field 'myCardButton'", StateTextView.class);
    myCardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are display-only: myCardImg, then twelve numbered pairs of a TextView
    // and a SquareImageView, myCardT1/myCardImg1 through myCardT12/myCardImg12. Adding another
    // pair means a new field pair in the activity, a lookup here and two nulls in unbind.
    target.myCardImg = Utils.findRequiredViewAsType(source, R.id.my_card_img, "field 'myCardImg'", ImageView.class);
    target.myCardT1 = Utils.findRequiredViewAsType(source, R.id.my_card_t1, "field 'myCardT1'", TextView.class);
    target.myCardImg1 = Utils.findRequiredViewAsType(source, R.id.my_card_img1, "field 'myCardImg1'", SquareImageView.class);
    target.myCardT2 = Utils.findRequiredViewAsType(source, R.id.my_card_t2, "field 'myCardT2'", TextView.class);
    target.myCardImg2 = Utils.findRequiredViewAsType(source, R.id.my_card_img2, "field 'myCardImg2'", SquareImageView.class);
    target.myCardT3 = Utils.findRequiredViewAsType(source, R.id.my_card_t3, "field 'myCardT3'", TextView.class);
    target.myCardImg3 = Utils.findRequiredViewAsType(source, R.id.my_card_img3, "field 'myCardImg3'", SquareImageView.class);
    target.myCardT4 = Utils.findRequiredViewAsType(source, R.id.my_card_t4, "field 'myCardT4'", TextView.class);
    target.myCardImg4 = Utils.findRequiredViewAsType(source, R.id.my_card_img4, "field 'myCardImg4'", SquareImageView.class);
    target.myCardT5 = Utils.findRequiredViewAsType(source, R.id.my_card_t5, "field 'myCardT5'", TextView.class);
    target.myCardImg5 = Utils.findRequiredViewAsType(source, R.id.my_card_img5, "field 'myCardImg5'", SquareImageView.class);
    target.myCardT6 = Utils.findRequiredViewAsType(source, R.id.my_card_t6, "field 'myCardT6'", TextView.class);
    target.myCardImg6 = Utils.findRequiredViewAsType(source, R.id.my_card_img6, "field 'myCardImg6'", SquareImageView.class);
    target.myCardT7 = Utils.findRequiredViewAsType(source, R.id.my_card_t7, "field 'myCardT7'", TextView.class);
    target.myCardImg7 = Utils.findRequiredViewAsType(source, R.id.my_card_img7, "field 'myCardImg7'", SquareImageView.class);
    target.myCardT8 = Utils.findRequiredViewAsType(source, R.id.my_card_t8, "field 'myCardT8'", TextView.class);
    target.myCardImg8 = Utils.findRequiredViewAsType(source, R.id.my_card_img8, "field 'myCardImg8'", SquareImageView.class);
    target.myCardT9 = Utils.findRequiredViewAsType(source, R.id.my_card_t9, "field 'myCardT9'", TextView.class);
    target.myCardImg9 = Utils.findRequiredViewAsType(source, R.id.my_card_img9, "field 'myCardImg9'", SquareImageView.class);
    target.myCardT10 = Utils.findRequiredViewAsType(source, R.id.my_card_t10, "field 'myCardT10'", TextView.class);
    target.myCardImg10 = Utils.findRequiredViewAsType(source, R.id.my_card_img10, "field 'myCardImg10'", SquareImageView.class);
    target.myCardT11 = Utils.findRequiredViewAsType(source, R.id.my_card_t11, "field 'myCardT11'", TextView.class);
    target.myCardImg11 = Utils.findRequiredViewAsType(source, R.id.my_card_img11, "field 'myCardImg11'", SquareImageView.class);
    target.myCardT12 = Utils.findRequiredViewAsType(source, R.id.my_card_t12, "field 'myCardT12'", TextView.class);
    target.myCardImg12 = Utils.findRequiredViewAsType(source, R.id.my_card_img12, "field 'myCardImg12'", SquareImageView.class);
  }

  @Override
  public void unbind() {
    MyCardActivity target = this.target;
    // Guards against a double unbind: the second call sees target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-eight injected fields are nulled so the activity stops referencing views after
    // unbind.
    target.myCardJl = null;
    target.myCardSm = null;
    target.myCardButton = null;
    target.myCardImg = null;
    target.myCardT1 = null;
    target.myCardImg1 = null;
    target.myCardT2 = null;
    target.myCardImg2 = null;
    target.myCardT3 = null;
    target.myCardImg3 = null;
    target.myCardT4 = null;
    target.myCardImg4 = null;
    target.myCardT5 = null;
    target.myCardImg5 = null;
    target.myCardT6 = null;
    target.myCardImg6 = null;
    target.myCardT7 = null;
    target.myCardImg7 = null;
    target.myCardT8 = null;
    target.myCardImg8 = null;
    target.myCardT9 = null;
    target.myCardImg9 = null;
    target.myCardT10 = null;
    target.myCardImg10 = null;
    target.myCardT11 = null;
    target.myCardImg11 = null;
    target.myCardT12 = null;
    target.myCardImg12 = null;

    // Listeners are detached last; they capture target, so leaving them set would keep the
    // activity alive through its views.
    myCardSmView.setOnClickListener(null);
    myCardSmView = null;
    myCardButtonView.setOnClickListener(null);
    myCardButtonView = null;
  }
}
