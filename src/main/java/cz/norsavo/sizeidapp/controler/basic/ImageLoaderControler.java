/*
 * Fills an ImageView from a web URL, which is downloaded and decoded on a background thread, or
 * from a drawable resource looked up by name. Any failure leaves the view's current picture in
 * place.
 */
package cz.norsavo.sizeidapp.controler.basic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageLoaderControler {

    /**
     * Shows the person's photo from url. An empty or missing url keeps the default picture.
     */
    public static void load(Context context, final String url, final ImageView imageView) {
        if (url == null || url.equals("")) {
            return;
        }
        // Created on the caller's thread but bound to the main looper, so its posts run on the UI
        // thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    // decodeStream returns null for data it cannot decode, and the view then keeps
                    // its picture.
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    if (bitmap != null) {
                        // Views may only be changed on the main thread, hence the post back.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Shows the measure picture named in the database (a drawable of that name).
     */
    public static void loadMeasure(Context context, String image, ImageView imageView) {
        // getIdentifier yields 0 when no drawable has that name.
        int id = context.getResources().getIdentifier(image, "drawable", context.getPackageName());
        if (id != 0) {
            imageView.setImageResource(id);
        }
    }
}
