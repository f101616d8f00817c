package app.ui2;

/**
 * The injector of AgendaDetailActivity (the Hilt-generated component of the screen implements
 * it); the screen has nothing to inject, so ToolbarDelegate kind 0 only checks the cast.
 */
public interface AgendaDetailComponent {
}
