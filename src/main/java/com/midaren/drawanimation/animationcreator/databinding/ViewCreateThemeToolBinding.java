/*
 * Wraps the view tree inflated from R.layout.view_create_theme_tool in an object whose public
 * final fields give typed access to six LinearLayouts, six icon ImageViews, six plain select
 * Views, six MovableText labels and four reward ImageViews. Creation runs inflate, then bind, then
 * the constructor: inflate builds the tree, bind passes the root and each id to b_2.a and
 * null-checks every required result before calling the constructor once, and getRoot hands back
 * the root. Fields are set once in the constructor and never reassigned, so one binding describes
 * one tree for its whole life.
 */
package com.midaren.drawanimation.animationcreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.midaren.drawanimation.animationcreator.R;
import com.midaren.drawanimation.animationcreator.views.MovableText;

import androidx.viewbinding.ViewBinding;
import app.binding.b_2;

public final class ViewCreateThemeToolBinding implements ViewBinding {
   /**
    * Kept private with the concrete ConstraintLayout type so getRoot can return it without a cast;
    * bind fills it by casting the view it was given.
    */
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final LinearLayout brush;
   @NonNull
   public final LinearLayout eraser;
   @NonNull
   public final LinearLayout gif;
   @NonNull
   public final ImageView ivBrush;
   @NonNull
   public final ImageView ivEraser;
   @NonNull
   public final ImageView ivGif;
   @NonNull
   public final ImageView ivPaint;
   /**
    * The four ivReward* fields are the only ones bind fills without a null check, so they hold
    * whatever b_2.a returned for their ids.
    */
   @NonNull
   public final ImageView ivRewardEraser;
   @NonNull
   public final ImageView ivRewardPaint;
   @NonNull
   public final ImageView ivRewardShape;
   @NonNull
   public final ImageView ivRewardSticker;
   @NonNull
   public final ImageView ivShape;
   @NonNull
   public final ImageView ivSticker;
   @NonNull
   public final LinearLayout paintFill;
   /**
    * Typed as plain View, so bind stores these without a cast and only View methods are available
    * on them.
    */
   @NonNull
   public final View selectBrush;
   @NonNull
   public final View selectEraser;
   @NonNull
   public final View selectGif;
   @NonNull
   public final View selectPaint;
   @NonNull
   public final View selectShape;
   @NonNull
   public final View selectSticker;
   @NonNull
   public final LinearLayout shape;
   @NonNull
   public final LinearLayout sticker;
   /**
    * The six labels use the project's MovableText type; bind casts to it, so a view of another
    * class under these ids throws ClassCastException.
    */
   @NonNull
   public final MovableText tvBrush;
   @NonNull
   public final MovableText tvEraser;
   @NonNull
   public final MovableText tvGif;
   @NonNull
   public final MovableText tvPaint;
   @NonNull
   public final MovableText tvShape;
   @NonNull
   public final MovableText tvSticker;

   /**
    * Public, so code can build a binding from views it already holds and skip every check in bind;
    * parameters map one to one onto the fields in declaration order.
    */
   public ViewCreateThemeToolBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout brush, @NonNull LinearLayout eraser, @NonNull LinearLayout gif, @NonNull ImageView ivBrush, @NonNull ImageView ivEraser, @NonNull ImageView ivGif, @NonNull ImageView ivPaint, @NonNull ImageView ivRewardEraser, @NonNull ImageView ivRewardPaint, @NonNull ImageView ivRewardShape, @NonNull ImageView ivRewardSticker, @NonNull ImageView ivShape, @NonNull ImageView ivSticker, @NonNull LinearLayout paintFill, @NonNull View selectBrush, @NonNull View selectEraser, @NonNull View selectGif, @NonNull View selectPaint, @NonNull View selectShape, @NonNull View selectSticker, @NonNull LinearLayout shape, @NonNull LinearLayout sticker, @NonNull MovableText tvBrush, @NonNull MovableText tvEraser, @NonNull MovableText tvGif, @NonNull MovableText tvPaint, @NonNull MovableText tvShape, @NonNull MovableText tvSticker) {
      this.rootView = rootView;
      this.brush = brush;
      this.eraser = eraser;
      this.gif = gif;
      this.ivBrush = ivBrush;
      this.ivEraser = ivEraser;
      this.ivGif = ivGif;
      this.ivPaint = ivPaint;
      this.ivRewardEraser = ivRewardEraser;
      this.ivRewardPaint = ivRewardPaint;
      this.ivRewardShape = ivRewardShape;
      this.ivRewardSticker = ivRewardSticker;
      this.ivShape = ivShape;
      this.ivSticker = ivSticker;
      this.paintFill = paintFill;
      this.selectBrush = selectBrush;
      this.selectEraser = selectEraser;
      this.selectGif = selectGif;
      this.selectPaint = selectPaint;
      this.selectShape = selectShape;
      this.selectSticker = selectSticker;
      this.shape = shape;
      this.sticker = sticker;
      this.tvBrush = tvBrush;
      this.tvEraser = tvEraser;
      this.tvGif = tvGif;
      this.tvPaint = tvPaint;
      this.tvShape = tvShape;
      this.tvSticker = tvSticker;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Tries the required ids in a fixed order: brush, eraser, gif, the six icons, paint_fill, the
    * six select views, shape, sticker, then the six labels. Each step stores its id in id before
    * testing the result, so when a result is null the nesting falls through with id naming that
    * first missing view, and later ids are never tried.
    */
   @NonNull
   public static ViewCreateThemeToolBinding bind(@NonNull View rootView) {
      // Set to the first id up front so the message is already right if the very first result is
      // null.
      int id = R.id.brush;
      // The cast runs before the null check, so a non-null view of another class throws
      // ClassCastException instead of the missing-view error.
      LinearLayout brush = (LinearLayout)b_2.a(R.id.brush, rootView);
      if (brush != null) {
         id = R.id.eraser;
         LinearLayout eraser = (LinearLayout)b_2.a(R.id.eraser, rootView);
         if (eraser != null) {
            id = R.id.gif;
            LinearLayout gif = (LinearLayout)b_2.a(R.id.gif, rootView);
            if (gif != null) {
               id = R.id.iv_brush;
               ImageView ivBrush = (ImageView)b_2.a(R.id.iv_brush, rootView);
               if (ivBrush != null) {
                  id = R.id.iv_eraser;
                  ImageView ivEraser = (ImageView)b_2.a(R.id.iv_eraser, rootView);
                  if (ivEraser != null) {
                     id = R.id.iv_gif;
                     ImageView ivGif = (ImageView)b_2.a(R.id.iv_gif, rootView);
                     if (ivGif != null) {
                        id = R.id.iv_paint;
                        ImageView ivPaint = (ImageView)b_2.a(R.id.iv_paint, rootView);
                        if (ivPaint != null) {
                           id = R.id.iv_shape;
                           ImageView ivShape = (ImageView)b_2.a(R.id.iv_shape, rootView);
                           if (ivShape != null) {
                              id = R.id.iv_sticker;
                              ImageView ivSticker = (ImageView)b_2.a(R.id.iv_sticker, rootView);
                              if (ivSticker != null) {
                                 id = R.id.paint_fill;
                                 LinearLayout paintFill = (LinearLayout)b_2.a(R.id.paint_fill, rootView);
                                 if (paintFill != null) {
                                    id = R.id.select_brush;
                                    // No cast here because the field type is View.
                                    View selectBrush = b_2.a(R.id.select_brush, rootView);
                                    if (selectBrush != null) {
                                       id = R.id.select_eraser;
                                       View selectEraser = b_2.a(R.id.select_eraser, rootView);
                                       if (selectEraser != null) {
                                          id = R.id.select_gif;
                                          View selectGif = b_2.a(R.id.select_gif, rootView);
                                          if (selectGif != null) {
                                             id = R.id.select_paint;
                                             View selectPaint = b_2.a(R.id.select_paint, rootView);
                                             if (selectPaint != null) {
                                                id = R.id.select_shape;
                                                View selectShape = b_2.a(R.id.select_shape, rootView);
                                                if (selectShape != null) {
                                                   id = R.id.select_sticker;
                                                   View selectSticker = b_2.a(R.id.select_sticker, rootView);
                                                   if (selectSticker != null) {
                                                      id = R.id.shape;
                                                      LinearLayout shape = (LinearLayout)b_2.a(R.id.shape, rootView);
                                                      if (shape != null) {
                                                         id = R.id.sticker;
                                                         LinearLayout sticker = (LinearLayout)b_2.a(R.id.sticker, rootView);
                                                         if (sticker != null) {
                                                            id = R.id.tv_brush;
                                                            MovableText tvBrush = (MovableText)b_2.a(R.id.tv_brush, rootView);
                                                            if (tvBrush != null) {
                                                               id = R.id.tv_eraser;
                                                               MovableText tvEraser = (MovableText)b_2.a(R.id.tv_eraser, rootView);
                                                               if (tvEraser != null) {
                                                                  id = R.id.tv_gif;
                                                                  MovableText tvGif = (MovableText)b_2.a(R.id.tv_gif, rootView);
                                                                  if (tvGif != null) {
                                                                     id = R.id.tv_paint;
                                                                     MovableText tvPaint = (MovableText)b_2.a(R.id.tv_paint, rootView);
                                                                     if (tvPaint != null) {
                                                                        id = R.id.tv_shape;
                                                                        MovableText tvShape = (MovableText)b_2.a(R.id.tv_shape, rootView);
                                                                        if (tvShape != null) {
                                                                           id = R.id.tv_sticker;
                                                                           MovableText tvSticker = (MovableText)b_2.a(R.id.tv_sticker, rootView);
                                                                           if (tvSticker != null) {
                                                                              // Reached only when all 24 checked results are
                                                                              // non-null. The root is cast to ConstraintLayout, so
                                                                              // a root of another type throws ClassCastException.
                                                                              // The four reward images are fetched inline here
                                                                              // with no check, so their absence never stops bind.
                                                                              return new ViewCreateThemeToolBinding((ConstraintLayout)rootView, brush, eraser, gif, ivBrush, ivEraser, ivGif, ivPaint, (ImageView)b_2.a(R.id.iv_reward_eraser, rootView), (ImageView)b_2.a(R.id.iv_reward_paint, rootView), (ImageView)b_2.a(R.id.iv_reward_shape, rootView), (ImageView)b_2.a(R.id.iv_reward_sticker, rootView), ivShape, ivSticker, paintFill, selectBrush, selectEraser, selectGif, selectPaint, selectShape, selectSticker, shape, sticker, tvBrush, tvEraser, tvGif, tvPaint, tvShape, tvSticker);
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after a null lookup. For example, a missing select_gif gives "Missing
      // required view with ID: com.midaren.drawanimation.animationcreator:id/select_gif".
      String missingId = rootView.getResources().getResourceName(id);
      // Thrown as NullPointerException even though nothing was dereferenced; callers that catch it
      // get only the first missing id.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Passes no parent, so the root gets no LayoutParams from one and stays detached.
    */
   @NonNull
   public static ViewCreateThemeToolBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ViewCreateThemeToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToRoot false lets the inflater build LayoutParams from it while
      // leaving the view unattached; attaching is done by hand below.
      View root = inflater.inflate(R.layout.view_create_theme_tool, parent, false);
      // With attachToParent true and a null parent, addView is called on null and throws
      // NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }

      // Attaching happens before bind, so if bind throws, the root has already been added to
      // parent.
      return bind(root);
   }
}
