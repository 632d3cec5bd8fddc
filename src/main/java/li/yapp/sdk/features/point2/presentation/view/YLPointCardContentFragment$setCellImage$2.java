/*
 * A Glide CustomTarget that puts a loaded bitmap into the image of the cell binding it was made
 * with. Glide calls onResourceReady with the bitmap, and onLoadCleared when the request is
 * cleared; there the placeholder, possibly null, replaces the bitmap so the view stops showing one
 * that Glide may reuse.
 */
package li.yapp.sdk.features.point2.presentation.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import li.yapp.sdk.databinding.CellPointCardBinding;

/**
 * The target of a cell's image beside its text: the loaded bitmap goes into the cell's image.
 */
public final class YLPointCardContentFragment$setCellImage$2 extends CustomTarget<Bitmap> {
    private final CellPointCardBinding binding;

    public YLPointCardContentFragment$setCellImage$2(CellPointCardBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        binding.getImage().setImageBitmap(resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        binding.getImage().setImageDrawable(placeholder);
    }
}
