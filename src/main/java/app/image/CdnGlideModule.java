package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Loads the pictures the code names at http://cdn.example/ from the address in the system property
 * cdn.url (the picture's name appended), when it is given; without it the code's URLs are loaded as
 * they are. Declared in the manifest's meta-data.
 */
public class CdnGlideModule implements GlideModule {

    private static final String CDN = "http://cdn.example/";

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.prepend(String.class, InputStream.class, new ModelLoaderFactory<String, InputStream>() {
            @Override
            public ModelLoader<String, InputStream> build(MultiModelLoaderFactory factory) {
                ModelLoader<GlideUrl, InputStream> http = factory.build(GlideUrl.class, InputStream.class);
                return new ModelLoader<String, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(String url, int width, int height, Options options) {
                        return http.buildLoadData(new GlideUrl(System.getProperty("cdn.url") + url.substring(CDN.length())), width, height, options);
                    }

                    @Override
                    public boolean handles(String url) {
                        return url.startsWith(CDN) && System.getProperty("cdn.url") != null;
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}
