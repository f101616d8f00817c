/*
 * Declares a final class with no fields and no methods at all.
 */
package app.screens;

public final class HotelListFactory {
}
