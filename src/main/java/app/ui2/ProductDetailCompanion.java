package app.ui2;

/**
 * Companion of ProductDetailActivity; it holds nothing.
 */
public final class ProductDetailCompanion {
}
