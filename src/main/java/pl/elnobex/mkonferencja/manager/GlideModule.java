package pl.elnobex.mkonferencja.manager;

import glidesupport.BaseGlideModule;

/**
 * Declares no overrides, so every BaseGlideModule setting applies unchanged.
 */
public final class GlideModule extends BaseGlideModule {}
