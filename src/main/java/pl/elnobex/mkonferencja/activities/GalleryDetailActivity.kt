/*
 * Shows gallery images in a full-screen ViewPager2. onCreate inflates the layout, requires the
 * pager view, then builds the item list from the intent: a single "photo" extra becomes a one-item
 * list, and otherwise the "items" list is used as it is. The adapter receives that list, and the
 * pager jumps to the "position" extra without animation. finish plays its own exit animation.
 */
package pl.elnobex.mkonferencja.activities

import android.os.Build
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.c_2
import java.util.ArrayList
import pl.elnobex.mkonferencja.model.Item
import app.base.BaseActivity
import app.ui2.PagerAdapter as GalleryPagerAdapter
import app.ui2.ViewBinder

class GalleryDetailActivity : BaseActivity() {
    /**
     * Null when the intent had neither a photo nor an items extra; the adapter then receives null.
     */
    var items: List<Item>? = null
    lateinit var binding: ViewBinder

    override fun finish() {
        super.finish()
        overridePendingTransition(2130771997, 2130772022)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(2131558441, null, false)
        val pager = c_2.s(rootView, 2131363185) as ViewPager2?
        if (pager == null) {
            val resourceName = rootView.resources.getResourceName(2131363185)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = rootView as RelativeLayout
        binding = ViewBinder(18, pager, layout)
        setContentView(layout)
        val sdkInt = Build.VERSION.SDK_INT
        @Suppress("DEPRECATION")
        val photoFromIntent = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("photo", Item::class.java)
        } else {
            intent.getSerializableExtra("photo") as? Item
        }
        // The items extra is cast without a check, so its elements are only checked as Item when
        // they are used.
        if (photoFromIntent == null) {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            val itemsFromIntent = (if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("items", ArrayList::class.java)
            } else {
                intent.getSerializableExtra("items")
            }) as List<Item>?
            items = itemsFromIntent
        } else {
            val singletonList = ArrayList<Item>()
            singletonList.add(photoFromIntent)
            items = singletonList
        }
        (binding.target as ViewPager2).adapter =
            (GalleryPagerAdapter(this, items, this))
        // Defaults to the first page; false jumps straight there instead of scrolling.
        val position = intent.getIntExtra("position", 0)
        (binding.target as ViewPager2)
            .setCurrentItem(position, false)
    }

    companion object
}
