package app.adapters

import android.content.ContentValues
import android.view.View
import app.model.AgendaCategory
import pl.elnobex.mkonferencja.MKApp

/**
 * Type 0 toggles the tapped category. Any other type toggles every category at once.
 */
class FilterClickListener(
    owner: OptionsAdapter,
    private val type: Int
) : View.OnClickListener {

    private val owner = owner

    override fun onClick(view: View) {
        val i = this.type

        when (i) {
            0 -> {
                var isChecked: Boolean
                // The row tag must be the SelectionHolder set in getFilterView.
                val tag = view.getTag() as SelectionHolder
                val checkBox = tag.checkBox
                isChecked = false
                if (checkBox != null) {
                    isChecked = checkBox.isChecked()
                }
                val shouldCheck = !isChecked
                if (checkBox != null) {
                    checkBox.isChecked = shouldCheck
                }

                // Parse checkBox tag to index and get category from owner's items list
                val index = (tag.checkBox?.getTag() as? String)
                    ?.toIntOrNull() ?: 0
                val currentCategory = owner.items?.getOrNull(index) as AgendaCategory?

                // Update selected filter state based on current checkbox
                if (currentCategory != null) {
                    currentCategory.filter = shouldCheck
                }

                // Update DB directly by category
                val helper = MKApp.instance!!.getDbHelper()
                // Without a category, the update targets id 0.
                val categoryId = currentCategory?.recordId ?: 0
                val db = helper.writableDatabase

                val values = ContentValues().apply {
                    put("filter", if (shouldCheck) 1 else 0)
                }
                // Both the in-memory item and its stored row are updated, so the list and the
                // saved filter agree.
                db.update(
                    "AgendaCategories",
                    values,
                    "id = ?",
                    arrayOf("" + categoryId)
                )

                // Notify the owner's listener
                (owner.listener as () -> Unit)()
            }

            else -> {
                // Toggle-all logic: Check if any are selected; if yes, unselect all; else select all
                val allItems = owner.items

                // If any category is selected, all are cleared; otherwise all are selected. With 1
                // of 5 checked, all 5 end up unchecked.
                val anySelected = allItems?.any { (it as AgendaCategory).filter } ?: false

                val newSelected = !anySelected

                if (allItems != null) {
                    for (item in allItems) {
                        (item as AgendaCategory).filter = newSelected
                    }
                }

                // Single DB update for all categories (no WHERE clause)
                val db2 = MKApp.instance!!.getDbHelper().writableDatabase
                val values = ContentValues().apply {
                    put("filter", if (newSelected) 1 else 0)
                }
                // With no WHERE clause every row is changed, including categories not in items.
                db2.update(
                    "AgendaCategories",
                    values,
                    null,  // No WHERE: applies to all rows
                    null
                )

                // Notify the owner's listener
                (owner.listener as () -> Unit)()

                // Notify adapter to update checkboxes
                owner.notifyDataSetChanged()
            }
        }
    }
}
