// Stand-in for the image cropper's view (the library is not served here): it loads the image
// from its Uri, shows it, and hands back the crop, the whole image, as the app sets no crop window.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    public void setImageUriAsync(Uri uri) {
        Exception error = null;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
            setImageBitmap(bitmap);
        } catch (Exception e) {
            error = e;
        }
        if (onSetImageUriCompleteListener != null) {
            onSetImageUriCompleteListener.onSetImageUriComplete(this, uri, error);
        }
    }

    public void getCroppedImageAsync() {
        if (bitmap != null && onCropImageCompleteListener != null) {
            onCropImageCompleteListener.onCropImageComplete(this, new CropResult(bitmap));
        }
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
