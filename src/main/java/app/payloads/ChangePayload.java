package app.payloads;

/**
 * The payload of a partial row update (RecyclerView notifyItemChanged): a row bound with it redraws
 * only what changes, not the whole row.
 */
public enum ChangePayload {
    VALUE
}
