package app.ui2;

/** Type of AgendaQuestionsActivity.Companion; it holds nothing. */
public final class AgendaQuestionsActivityCompanion {
}
