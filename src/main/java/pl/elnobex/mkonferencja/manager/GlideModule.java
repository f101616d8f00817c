package pl.elnobex.mkonferencja.manager;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Declares no overrides, so every AppGlideModule setting applies unchanged.
 */
public final class GlideModule extends AppGlideModule {}
