package b.c.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/** Glide's entry point under its shrunk name: d is with, j is load, t is into; hands on to Glide. */
public final class b_2 {
    private final RequestManager manager;
    private RequestBuilder<Drawable> request;

    private b_2(RequestManager manager) {
        this.manager = manager;
    }

    public static b_2 d(Context context) {
        return new b_2(Glide.with(context));
    }

    public b_2 j(String url) {
        request = manager.load(url);
        return this;
    }

    public void t(ImageView view) {
        request.into(view);
    }
}
