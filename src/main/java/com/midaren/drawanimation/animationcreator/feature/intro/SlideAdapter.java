/*
 * Feeds a ViewPager three intro pages, each an inflated slide layout that shows one image from the
 * images array. The pager calls instantiateItem to create and attach a page and destroyItem to
 * remove it. isViewFromObject matches them by identity because each page object is its own view.
 */
package com.midaren.drawanimation.animationcreator.feature.intro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.midaren.drawanimation.animationcreator.R;

public class SlideAdapter extends PagerAdapter {
    public Context context;
    public LayoutInflater inflater;

    public SlideAdapter(Context context) {
        this.context = context;
    }

    public int[] images = {
            R.drawable.bg_page_1,
            R.drawable.bg_page_2,
            R.drawable.bg_page_3
    };

    @Override
    public int getCount() {
        // This fixed count matches the three images entries, so positions 0 to 2 index that array
        // directly.
        return 3;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key object, so a plain identity
        // check is enough.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated unattached and then added explicitly below, which returns the row
        // view rather than the container.
        View imageLayout = inflater.inflate(R.layout.item_slide_layout,container, false);

        ImageView imageView = imageLayout.findViewById(R.id.im_LogoSlide);
        imageView.setImageResource(images[position]);
        // Without this addView the returned page would never appear in the pager.
        container.addView(imageLayout);

        return imageLayout;
    }

}
