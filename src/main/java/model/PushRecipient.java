package model;

/**
 * A user group an admin push can be addressed to, as user-groups-for-backend.json lists it;
 * checked while selected. The group picker's rows show it as the AgendaFilter they read.
 */
public class PushRecipient extends AgendaFilter {
}
