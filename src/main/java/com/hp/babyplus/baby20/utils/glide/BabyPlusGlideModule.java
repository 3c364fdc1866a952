/*
 * Sets up the app's generated Glide instance: SVG streams are decoded and turned into
 * PictureDrawables, and disk caching goes through an ImageDiskCache.
 */
package com.hp.babyplus.baby20.utils.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

import com.bumptech.glide.module.AppGlideModule;
import unnamed.ImageDiskCache;
import unnamed.SvgDrawableTranscoder;
import unnamed.SvgStreamDecoder;

@GlideModule
public final class BabyPlusGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // append puts the InputStream-to-SVG decoder after the built-in decoders, and register
        // adds the SVG-to-PictureDrawable transcoder, so SVG sources can be loaded as drawables.
        registry
                .register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgStreamDecoder());
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new ImageDiskCache(context));
    }

    /**
     * Returning false skips scanning the manifest for older-style modules.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
