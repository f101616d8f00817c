/*
 * Updates a hotel list screen after its data has been loaded on the IO dispatcher. Once
 * LoadTagsContinuation returns, it shows the empty layout only for a loaded but empty list. For
 * exactly one hotel it replaces hotelContainer with a details fragment; for any other count it
 * shows the list and removes a details fragment left from an earlier run. It then hands the hotels
 * to the adapter and sets resultState. All of these steps read the fragment's hotels, binding and
 * adapter after the background step has finished.
 */
package app.screens

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import app.callback.RecyclerListBinding as HotelListBinding
import app.screens.HotelDetailsFragment as HotelFragment
import app.util2.currentMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R

class HotelListUpdater(private val fragment: RecyclerListFragment2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the load on the IO dispatcher finishes, so the hotels read below already
        // hold its result.
        withContext(Dispatchers.IO, LoadTagsContinuation(fragment))
        // A null hotel list is not treated as empty here, so the empty layout is set invisible
        // rather than shown.
        if (fragment.hotels != null && fragment.hotels!!.size == 0) {
            val fragmentBinding = fragment.binding as HotelListBinding?
            if (fragmentBinding != null) {
                fragmentBinding.emptyLayout.root.visibility = View.VISIBLE
            }
        } else {
            val fragmentBinding = fragment.binding as HotelListBinding?
            if (fragmentBinding != null) {
                fragmentBinding.emptyLayout.root.visibility = View.INVISIBLE
            }
        }
        if (fragment.hotels != null) {
            if (fragment.hotels!!.size == 1) {
                // A single hotel is shown directly instead of the list
                val hotel = fragment.hotels!![0]
                // A single hotel is tracked with its id; the list branch below passes 0 instead.
                MKApp.instance!!.stats().track(9, 3, 2, hotel.id)
                val fragmentBinding = fragment.binding as HotelListBinding?
                if (fragmentBinding != null) {
                    fragmentBinding.hotelList.visibility = View.GONE
                }
                // Transaction errors are swallowed; for example, commit throws once the activity's
                // state has been saved.
                try {
                    val manager = fragment.parentFragmentManager
                    val transaction = manager.beginTransaction()
                    val hotelFragment = HotelFragment()
                    hotelFragment.hotel = hotel
                    // The fixed tag "HotelFragment1" is what the list branch later uses to find
                    // and remove this fragment.
                    transaction.replace(
                        R.id.hotelContainer,
                        hotelFragment,
                        "HotelFragment1"
                    )
                    transaction.commit()
                } catch (ignore: Exception) {
                }
            } else {
                // This branch also runs for an empty list, so a stale details fragment is removed
                // then too.
                MKApp.instance!!.stats()
                    .track(9, 3, 1, 0)
                val fragmentBinding = fragment.binding as HotelListBinding?
                if (fragmentBinding != null) {
                    fragmentBinding.hotelList.visibility = View.VISIBLE
                }
                try {
                    val manager: FragmentManager = fragment.parentFragmentManager
                    val hotelFragment: Fragment? = manager.findFragmentByTag("HotelFragment1")
                    if (hotelFragment != null) {
                        val transaction = manager.beginTransaction()
                        transaction.remove(hotelFragment)
                        transaction.commit()
                    }
                } catch (ignore: Exception) {
                }
            }
        }
        fragment.adapter?.let {
            val hotels = fragment.hotels
            // EventAdapter keeps no mode, so currentMode() is not handed on.
            it.items = hotels
            it.notifyDataSetChanged()
        }
        // resultState gets null when hotels is null or empty, and resultValue otherwise.
        fragment.resultState.v(if (fragment.hotels.isNullOrEmpty()) null else fragment.resultValue)
    }
}
