/*
 * Empty class with no members; PartnerTabsFragment holds one instance as Companion.
 */
package app.screens;

public final class PartnersCompanion {
}
