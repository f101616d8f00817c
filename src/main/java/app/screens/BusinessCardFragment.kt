/*
 * Runs the business card list screen. It builds a StreamBinding by hand and lists cards from the
 * MeetingRepository through a ConferenceAdapter placed after the loader adapter. It also opens the
 * scanner, QR reader, my-card and Bluetooth settings screens. A refresh has two steps:
 * updateRefreshState asks the repository to load cards and calls refreshJob when that is done,
 * then launchJob supplies ListRefreshCoroutine, which rereads the stored cards and rebinds the
 * adapter. Results from the launched screens come back through the same refresh methods. A delayed
 * QrTooltipCoroutine can point a tooltip at the menu item that copies the user's QR code.
 */
package app.screens

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.ConferenceAdapter
import app.base.BaseActivity
import app.base.BaseFragment
import app.callback.StreamBinding
import app.core.UserApi
import app.meeting.storage.MeetingRepository
import app.model.BusinessCard
import tooltip.TooltipView
import views.ViewUtils as ButtonTints
import app.util.AppHelpers
import views.ViewUtils
import com.bumptech.glide.c_2
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R

class BusinessCardFragment: BaseFragment<StreamBinding>() {

    companion object
    /**
     * Set in onViewCreated. ListRefreshCoroutine and updateRefreshState read it, and while it is
     * null they load nothing.
     */
    @JvmField
    var dataSource: MeetingRepository? = null

    /**
     * Filled by ListRefreshCoroutine with the cards it reads.
     */
    @JvmField
    var cardAdapter: ConferenceAdapter? = null

    /**
     * The last list read from the repository. The item click handler passes it whole to the detail
     * screen and requires it to be non-null.
     */
    @JvmField
    var cards: ArrayList<BusinessCard>? = null
    /**
     * Registered when the fragment is constructed. Any result from Bluetooth settings restarts the
     * repository load through updateRefreshState.
     */
    @JvmField
    val activityLauncher2 = registerForActivityResult(androidx.fragment.app.e0<Intent>(4)) { updateRefreshState() }
    /**
     * Shared by the scanner, QR reader, my-card and card detail screens. Any result from them
     * reruns refreshJob.
     */
    @JvmField
    var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The menu item that copies the QR code. It is set in onCreateMenu, and onResume shows it only
     * when a QR code string is present.
     */
    @JvmField
    var filterItem: MenuItem? = null
    /**
     * Kept so that using the copy item or destroying the fragment can close it.
     */
    @JvmField
    var tooltip: TooltipView? = null

    /**
     * Each required view is checked in a fixed order, and the first one missing is named in the
     * exception. For example, if only recyclerView is absent, the message gives the resource name
     * of R.id.recyclerView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.screen_business_card, container, false)

        val turnOnBluetoothButton = c_2.s(rootView, R.id.turnOnBluetoothButton) as MaterialButton?
        val filter = c_2.s(rootView, R.id.qrCodeButton) as MaterialButton?
        val groupButton = c_2.s(rootView, R.id.groupButton) as MaterialButton?
        val recyclerView = c_2.s(rootView, R.id.recyclerView) as RecyclerView?
        val swipeRefreshLayout = c_2.s(rootView, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
        val waitingForCard = c_2.s(rootView, R.id.waitingForCard) as TextView?
        val toobar = c_2.s(rootView, R.id.toolbarContainer) as FrameLayout?
        if (turnOnBluetoothButton == null || filter == null || groupButton == null || recyclerView == null || swipeRefreshLayout == null || waitingForCard == null || toobar == null) {
            val missingId =
                if (turnOnBluetoothButton == null) {
                    R.id.turnOnBluetoothButton
                }
                else if (filter == null) {
                    R.id.qrCodeButton
                }
                else if (groupButton == null) {
                    R.id.groupButton
                }
                else if (recyclerView == null) {
                    R.id.recyclerView
                }
                else if (swipeRefreshLayout == null) {
                    R.id.swipeRefreshLayout
                }
                else if (waitingForCard == null){
                    R.id.waitingForCard
                }
                else
                    R.id.toolbarContainer
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId)))
        }
        // The root is cast to ConstraintLayout, so the layout's root element must be one.
        val fragmentStreamBinding = StreamBinding(rootView as androidx.constraintlayout.widget.ConstraintLayout, turnOnBluetoothButton, filter, groupButton, recyclerView, swipeRefreshLayout, waitingForCard)
        // Later calls reach the views through viewRef, so it must be set before onViewCreated
        // runs.
        this.viewRef = fragmentStreamBinding

        return rootView
    }

    /**
     * Supplies the refresh coroutine. It is bound to the fragment's lifecycle scope, not the
     * view's.
     */
    override fun launchJob(): Job {
        return lifecycleScope.launch {
            ListRefreshCoroutine(fragment = this@BusinessCardFragment)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from closing the tooltip is ignored, so onDestroy always finishes.
        try {
            tooltip?.close()
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        val userApi = UserApi(activity)
        // A logged-out user sees the login dialog on every resume.
        if (!UserApi.isLoggedIn())
            (activity as? BaseActivity)?.showLoginRequiredDialog()

        filterItem?.isVisible = AppHelpers.isNotEmpty(UserApi.getBusinessCardQrCode())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The DI container must be initialised before this screen is shown, or the !! throws.
        dataSource = MKApp.di!!.getMeetingRepository()
        // Any result from the screens this launcher opens reruns refreshJob.
        resultLauncher = registerForActivityResult(androidx.fragment.app.e0(4)) {
            refreshJob()
        }

        // When the converted pendingMessage is null, the text falls back to the centred
        // Bluetooth-off message. It starts out hidden.
        viewRef?.waitingForCard?.text = AppHelpers.htmlToSpannable(null, pendingMessage) ?: AppHelpers.centeredHtml(getString(R.string.turned_off_sensor_and_bluetooth))

        viewRef?.waitingForCard?.visibility = View.GONE

        viewRef?.recyclerView?.let {
            ViewUtils.setupList(it)
        }

        // Tapping a card opens the detail screen with the whole list and the tapped position.
        val adapter = ConferenceAdapter(fragments.CardScreen(this) { _, recyclerAdapterPosition ->
            val intent = Intent(activity, ContactBusinessCardActivity::class.java)
            intent.putExtra(Constant.BUSINESS_CARD, this.cards!!)
            intent.putExtra(Constant.SELECTED_POSITION, recyclerAdapterPosition)
            resultLauncher?.launch(intent)
        })
        cardAdapter = adapter

        // The loader adapter comes before the cards in the ConcatAdapter.
        viewRef?.recyclerView?.adapter = androidx.recyclerview.widget.ConcatAdapter(loader, adapter)
        viewRef?.swipeRefreshLayout?.setColorSchemeColors(getSession()?.colorAccent ?: Color.BLACK)
        viewRef?.swipeRefreshLayout?.setOnRefreshListener {
            updateRefreshState()
        }

        viewRef?.turnOnBluetoothButton?.setOnClickListener {
            // A null session counts as Bluetooth off, so the button opens Bluetooth settings.
            // Otherwise it opens the scanner.
            if (getSession()?.isBluetoothEnabled() != true) {
                Intent(activity, BluetoothSettingsActivity::class.java).apply {
                    activityLauncher2.launch(this)
                }
            }
            else {
                Intent(activity, ScanCardActivity::class.java).apply {
                    resultLauncher?.launch(this)
                }
            }
        }

        viewRef?.qrCodeButton?.setOnClickListener {
            Intent(activity, ReadQRCodeActivity::class.java).apply {
                resultLauncher?.launch(this)
            }
        }

        viewRef?.groupButton?.setOnClickListener {
            Intent(activity, MyBusinessCardActivity::class.java).apply {
                resultLauncher?.launch(this)
            }
        }

        viewRef?.turnOnBluetoothButton?.let { ButtonTints.tint(it, getSession()?.colorPrimary ?: Color.BLACK) }
        viewRef?.qrCodeButton?.let { ButtonTints.tint(it, getSession()?.colorPrimary ?: Color.BLACK) }
        viewRef?.groupButton?.let { ButtonTints.tint(it, getSession()?.colorAccent ?: Color.BLACK) }

        // The card menu (my QR code, scan a card) comes first: it hides the items already there.
        (requireActivity() as MenuHost).addMenuProvider(MenuHandler(this, 1), viewLifecycleOwner, Lifecycle.State.CREATED)
        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.filter, menu)
                filterItem = menu.findItem(R.id.filter)
                menu.findItem(R.id.bookmarks).isVisible = false
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.filter -> {
                        // Copies the user's QR code string to the clipboard, then closes the
                        // tooltip that points at this item.
                        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.text = UserApi.getBusinessCardQrCode()
                        Toast.makeText(activity, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
                        tooltip?.close()
                        return true
                    }
                }

                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.CREATED)

        // refreshJob shows the cards already stored first. updateRefreshState then loads from the
        // repository and calls refreshJob again when the load completes.
        refreshJob()
        updateRefreshState()
        // Launched in the view's scope, so the delayed tooltip is cancelled together with the
        // view.
        viewLifecycleOwner.lifecycleScope.launch {
            QrTooltipCoroutine(fragment = this@BusinessCardFragment)
        }
    }

    /**
     * For a logged-out user it stops the spinner and loads nothing. Otherwise it turns the spinner
     * on and asks the repository for cards. The isAdded check keeps a late callback from
     * refreshing a fragment that has already been detached.
     */
    fun updateRefreshState() {
        if (!UserApi.isLoggedIn()) {
            viewRef?.swipeRefreshLayout?.isRefreshing = false
        }
        else {
            // post defers turning the spinner on until the queued message runs, so the change
            // comes after the current pass of the UI thread.
            viewRef?.swipeRefreshLayout?.post { viewRef?.swipeRefreshLayout?.isRefreshing = true }
            dataSource?.loadBusinessCards {
                if (isAdded)
                    refreshJob()
            }
        }
    }
}
// endregion
