/*
 * Adapts a Kotlin one-argument function to two click routes chosen by variant. Variant 0 forwards
 * the tag as a String, the index and the View argument to a MediaListAdapter's callback. Any other
 * variant delegates to AnimationAdapter.handleItemClick with the tag as an AnimationModel. The
 * receiver and tag must have the types the variant casts to, or a ClassCastException is thrown.
 */
package app.gallery;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midaren.drawanimation.animationcreator.feature.home.adapters.AnimationAdapter;
import com.midaren.drawanimation.animationcreator.model.AnimationModel;

import java.io.Serializable;

public final class ViewActionFunction implements Function1 {
   public final int variant;
   public final int index;
   public final RecyclerView.Adapter<?> receiver;
   public final Serializable tag;

   public ViewActionFunction(RecyclerView.Adapter<?> adapter, Serializable serializable, int index, int variant) {
      this.variant = variant;
      this.receiver = adapter;
      this.tag = serializable;
      this.index = index;
   }

   @Override
   public final Object invoke(Object argument) {
      switch (this.variant) {
         case 0:
            View view = (View)argument;
            // A null view skips the callback, but Unit is still returned.
            if (view != null) {
               ((MediaListAdapter)this.receiver).callback.invoke((String)this.tag, Integer.valueOf(this.index), view);
            }

            return Unit.INSTANCE;
         default:
            return AnimationAdapter.handleItemClick((AnimationAdapter)this.receiver, (AnimationModel)this.tag, this.index, (View)argument);
      }
   }
}
