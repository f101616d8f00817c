/*
 * Shows one agenda entry passed in the launching intent. onCreate reads the entry, then fills the
 * time, room, address, description, colour band, map, thumbnail and stream sections, and launches
 * coroutine jobs that load speakers and materials. setupViewModel must run first because it
 * performs the base onCreate and prepares the retained saved-state holder; releaseViewModel
 * performs the base onDestroy and clears that holder. The stored rating and comment come from
 * encrypted preferences keyed by the entry id. Registration results reach the companion's
 * onRegisterResponse, which changes the entry and redraws the block through updateRegistrationUi.
 */
package pl.elnobex.mkonferencja.activities

import app.ui2.AgendaClickListener
import app.ui2.AgendaDetailClickListener
import app.ui2.AgendaRolesJob
import app.ui2.AgendaSpeakersLoader
import app.ui2.LoaderCancelCallback as CancelLoaderListener
import app.ui2.AgendaDetailAction as ConfirmActionListener
import agenda.InjectionListener
import app.ui2.MaterialListLoader
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.BaseActivity
import app.base.ProgressDialogFactory as ProgressDialog
import net.garrobex.engine.CallbackDispatcher
import collect.ImmutableMapCreator
import compat.ClearDetailsReceiver
import compat.ExtrasCompat
import managers.ComponentManager
import pl.elnobex.mkonferencja.model.AgendaItem
import app.model.AgendaItemRoom
import app.model.Venue
import app.agenda.databinding.ActivityUserBinding
import app.dialogs.AudioPlayerDialog
import app.dialogs.FeedbackDialog as RateDialog
import app.events.MaterialDownloadListener as MaterialDownloadCallback
import entrypoints.EntryPointAccessor
import app.util.AppHelpers
import inject.ViewModelEntryPoint
import java.io.File
import java.io.Serializable
import java.util.Date
import java.util.Objects
import keys.ViewModelKeyMap
import kotlin.math.max
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import app.ui.ClickDispatcher
import hilt.ActivityViewModel
import hilt.HiltActivityComponentProvider
import app.network.ApiError
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pl.elnobex.mkonferencja.activities.AppInstance as MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.model.AgendaItemSpeaker
import pl.elnobex.mkonferencja.model.AgendaRegisterResponse
import pl.elnobex.mkonferencja.model.Material
import pl.elnobex.mkonferencja.model.Stream
import savedstate.SavedStateHolder
import tasks.ScrollRunnable
import text.StringFormatter
import theme.ThemeColors
import tint.MaterialButtonTinter
import app.util2.DialogUtils
import app.core.UserApi
import app.sync.AgendaDatabase
import app.sync.DateFormats
import app.sync.EncryptedPrefs
import app.sync.ImageLoader
import app.sync.MaterialLoader
import app.sync.MaterialFiles
import app.lazy.LazyHolder as AgendaDetailViewModel
import viewmodelcomponent.ViewModelComponentBuilder
import viewmodelfactory.FactoryEntryPoint
import viewmodelfactory.ViewModelFactory

/**
 * Implements ComponentManager by handing out the component that getComponent builds lazily;
 * getGeneratedComponent forwards to it.
 */
class AgendaDetailActivity : BaseActivity(), ComponentManager<Any> {
    /**
     * Set from the intent extra in onCreate. While it is null, onCreate and onResume both finish
     * the activity.
     */
    @JvmField var agendaItem: AgendaItem? = null
    /**
     * The last stored rating, loaded by updateActionButtons. A value above 0 switches the rate
     * button to its remove label, and the value prefills the rate dialog.
     */
    var rating = 0f
    /**
     * The stored comment for this entry, or "" when none is saved. It prefills the rate dialog
     * together with rating.
     */
    var comment: String? = null
    lateinit var binding: ActivityUserBinding
    var savedStateHandleHolder: SavedStateHolder? = null
    /**
     * Built at most once by getComponent. Volatile so that a value written under componentLock is
     * seen by threads that read it without the lock.
     */
    @Volatile var activityComponent: HiltActivityComponentProvider? = null
    val componentLock = Any()
    @JvmField var injected = false

    init {
        // Registered in the initializer so the listener is in place before the base onCreate
        // (called inside setupViewModel) dispatches context availability.
        this.addOnContextAvailableListener(InjectionListener(this, 0))
    }

    /**
     * Resolved through the defaultViewModelProviderFactory override near the end of the class.
     */
    val viewModel: AgendaDetailViewModel by viewModels()
    var currentRole = ""
    /**
     * Registered near the end of onCreate and unregistered in onDestroy, so it lives exactly as
     * long as the activity.
     */
    val clearReceiver = ClearDetailsReceiver(2, this)
    /**
     * Holds the per-entry keys "agenda_comment_<id>" and "agenda_rate_<id>" read by
     * updateActionButtons.
     */
    val prefs = EncryptedPrefs("publicConfig", false)
    /** The same preferences under the name the rating callback reads. */
    @JvmField val publicConfig = prefs
    /** The view model's holder, as the request callbacks reach it. */
    @JvmField val viewModelLazy: Lazy<AgendaDetailViewModel> = lazy { viewModel }
    /** The id of the seat booking whose payment status is checked. */
    @JvmField var title: String? = null

    /**
     * Order matters here: setupViewModel runs super.onCreate, so it must come first, and binding
     * must be inflated before any view below is touched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel(savedInstanceState)
        binding = ActivityUserBinding.bind(layoutInflater.inflate(R.layout.activity_user, null, false))
        setContentView(binding.getRoot())
        // Sent before this instance registers clearReceiver (further down), so the broadcast goes
        // to receivers already registered, such as another open detail screen, and not to this
        // one.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("CLEAR_AGENDA_DETAILS"))
        setTitle(getString(R.string.text_schedule))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setElevation(0f)
        // On API 33 and above the extra is read through the compat helper. Below that, the
        // "tag_agenda_item" extra is cast, and a value of the wrong type becomes null, which leads
        // to finish below.
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
            ExtrasCompat.getSerializable(
                getIntent()!!
            )
        } else {
            (getIntent()!!.getSerializableExtra(
                "tag_agenda_item"
            ) as? AgendaItem)
        }
        agendaItem = serializable as AgendaItem?
        if (this.agendaItem == null) {
            // Returning here matters because everything below dereferences agendaItem with !!.
            finish()
            return
        }
        // Speakers load in lifecycleScope, so the job is cancelled when the activity is destroyed.
        lifecycleScope.launch(block = AgendaSpeakersLoader(this@AgendaDetailActivity, null))
        // A stream id of 0 means the entry has no stream, so the whole stream block is hidden.
        if (agendaItem != null && agendaItem!!.stream == 0) {
            binding.streamLayout.setVisibility(View.GONE)
        } else {
            val primary = ThemeColors.primary()
            binding.primaryButton.setTextColor(primary)
            binding.primaryButton.setStrokeColor(ColorStateList.valueOf(primary))
            binding.primaryButton.setIconTint(ColorStateList.valueOf(primary))
            val helper = MKApp.Companion.instance!!.database
            val streamId = agendaItem?.stream ?: 0
            // Looks up the stream row by id. The loop keeps the last row read, so stream stays
            // null when no row matches.
            val cursor: Cursor = helper.readableDatabase
                .rawQuery("SELECT * FROM Stream WHERE id = ? ", arrayOf(streamId.toString()))
            cursor.moveToFirst()
            var stream: Stream? = null
            while (!cursor.isAfterLast) {
                stream = AgendaDatabase.streamFromCursor(cursor)
                cursor.moveToNext()
            }
            cursor.close()
            binding.streamLayout.setVisibility(View.VISIBLE)
            // Types 0 and 2 both show the lounge label without a warning. Type 1 shows the stream
            // label, the warning and, when a password is set, the password line. A missing stream
            // or any other type leaves the layout's default text.
            val streamType = if (stream != null) stream.streamType else null
            if (streamType != null && streamType == 0) {
                binding.primaryButton.setText(getString(R.string.button_lounge))
                binding.streamWarning.setVisibility(View.GONE)
            } else if (streamType != null && streamType == 1) {
                binding.primaryButton.setText(getString(R.string.text_stream))
                binding.streamWarning.setVisibility(View.VISIBLE)
                if (AppHelpers.isNotEmpty(stream!!.streamPassword)) {
                    binding.streamPasswordView.setVisibility(View.VISIBLE)
                    binding.streamPasswordView.setText(getString(R.string.agenda_password_format, stream.streamPassword))
                } else {
                    binding.streamPasswordView.setVisibility(View.GONE)
                }
            } else if (streamType != null && streamType == 2) {
                binding.primaryButton.setText(getString(R.string.button_lounge))
                binding.streamWarning.setVisibility(View.GONE)
            }
            // The listener receives stream even when it is null.
            binding.primaryButton.setOnClickListener(ClickDispatcher(stream, 2, this))
        }
        // Needs binding and agendaItem set, which is why it runs only after both.
        updateRegistrationUi()
        lifecycleScope.launch(block = MaterialListLoader(this@AgendaDetailActivity, null))
        binding.titleView.setText(agendaItem?.title)
        if (agendaItem != null && agendaItem!!.hideDates) {
            binding.durationRow.setVisibility(View.GONE)
        }
        // The start time is shown only when startTs is nonzero. Milliseconds become whole seconds
        // for the formatter; for example, 90,500 ms gives 90.
        if (agendaItem == null || agendaItem!!.startTs != 0L) {
            binding.timeView.setText(
                DateFormats.formatEpochInZone(
                    getTimeZoneId(),
                    (agendaItem?.startDate!!.time / DateUtils.SECOND_IN_MILLIS).toInt(), DateFormats.timeOnly
                )
            )
        }
        // The end time and duration are appended only when endTs is nonzero and later than
        // startTs.
        if (agendaItem == null || agendaItem!!.endTs != 0L) {
            if (agendaItem!!.endTs - agendaItem!!.startTs > 0) {
                binding.timeView.append(
                    " - " + DateFormats.formatEpochInZone(
                        getTimeZoneId(),
                        (agendaItem?.endDate!!.time / DateUtils.SECOND_IN_MILLIS).toInt(), DateFormats.timeOnly
                    )
                )
                // Whole minutes, truncated. For example, 9:00:00 to 9:45:30 is 2,730,000 ms, which
                // gives 2,730 s and then 45 minutes.
                val duration =
                    ((agendaItem?.endDate!!.time - agendaItem?.startDate!!.time) / DateUtils.SECOND_IN_MILLIS / 60).toInt()
                binding.timeView.append(", " + duration + " " + getString(R.string.text_minutes_short))
                // A duration under one minute hides the row, as hideDates does above.
                if (duration == 0) {
                    binding.durationRow.setVisibility(View.GONE)
                }
            }
        }
        //only show room if there's a room
        if (agendaItem?.badge != null) {
            binding.roomView.setText(agendaItem?.badge?.name)
        } else {
            binding.roomRow.setVisibility(View.GONE)
        }

        if (AppHelpers.isNotEmpty(agendaItem?.address)) {
            binding.locationView.setText(agendaItem?.address)
        } else {
            binding.locationView.setVisibility(View.GONE)
        }
        if (AppHelpers.isNotEmpty(agendaItem?.description)) {
            // The trim removes spaces and control
            // characters, everything at or below ' ', before the HTML parse.
            val description = agendaItem?.description?.trim { it <= ' ' }
            binding.descriptionView.setText(
                if (description != null) AppHelpers.htmlToSpannable(null, description) else null
            )
            // The description's section is shown or hidden together with the description text.
            binding.speakersSection.setVisibility(View.VISIBLE)
        } else {
            binding.speakersSection.setVisibility(View.GONE)
        }
        // Posted so the scroll step runs later on the UI thread, after onCreate has returned.
        binding.scrollView.post(ScrollRunnable(15, this))
        // Without a movement method, links inside the spanned description would not respond to
        // taps.
        binding.descriptionView.setMovementMethod(LinkMovementMethod.getInstance())
        binding.descriptionView.setClickable(true)
        // When the check on the "#"-stripped colour fails, the raw value goes to Color.parseColor.
        // When the second check passes, the band uses the configured primary colour or the default
        // resource. An empty or absent colour always falls back to the same primary colour.
        if (AppHelpers.isNotEmpty(agendaItem?.color)) {
            val colorString = agendaItem?.color?.replace("#", "")
            if (!com.bumptech.glide.d_2.w(colorString)) {
                val colorHex = agendaItem?.color
                binding.colorBand.setBackgroundColor(if (colorHex != null) Color.parseColor(colorHex) else -1)
            } else if (com.bumptech.glide.d_2.w(agendaItem?.color) || (agendaItem?.color?.length ?: 0) < 6) {
                binding.colorBand.setBackgroundColor(
                    MKApp.Companion.instance!!.appConfig?.colorPrimary
                        ?: MKApp.Companion.instance!!.getColor(R.color.primary_default)
                )
            }
        } else {
            binding.colorBand.setBackgroundColor(
                MKApp.Companion.instance!!.appConfig?.colorPrimary
                    ?: MKApp.Companion.instance!!.getColor(R.color.primary_default)
            )
        }

        //set up map if needed
        if ((agendaItem!!.latitude == 0.0 || agendaItem!!.longitude == 0.0)) {
            binding.mapSection.setVisibility(View.GONE)
        } else {
            binding.mapSection.setVisibility(View.VISIBLE)
            val bg = binding.accentView.getBackground()
            if (bg != null) {
                val accentColor = MKApp.Companion.instance!!.appConfig?.colorAccent
                    ?: MKApp.Companion.instance!!.getColor(R.color.automatic_accent)
                bg.setColorFilter(PorterDuffColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP))
            }
        }
        // The thumbnail appears only when the entry asks for it and has a non-empty photo.
        if (agendaItem!!.showHighlightedLogoDetails && !TextUtils.isEmpty(agendaItem!!.photo)) {
            binding.thumbnailSection.setVisibility(View.VISIBLE)
            ImageLoader.loadImage(
                binding.thumbnail,
                agendaItem!!.photo, 0
            )
        } else {
            binding.thumbnailSection.setVisibility(View.GONE)
        }
        // Loads the stored rating and comment and decides which rate and comment controls are
        // visible.
        updateActionButtons()
        LocalBroadcastManager.getInstance(this).registerReceiver(
            clearReceiver,
            IntentFilter("CLEAR_AGENDA_DETAILS")
        )
        // All four buttons share one listener class, and the number passed in selects the action.
        binding.rateButton.setOnClickListener(AgendaClickListener(1, this))
        binding.commentButton.setOnClickListener(AgendaClickListener(2, this))
        binding.materialsButton.setOnClickListener(AgendaClickListener(3, this))
        binding.addButton.setOnClickListener(AgendaClickListener(4, this))

        val tintColor = MKApp.Companion.instance!!.appConfig?.colorAccent
            ?: MKApp.Companion.instance!!.getColor(R.color.automatic_accent)
        MaterialButtonTinter.setTint(binding.editButton, tintColor)
        MaterialButtonTinter.setFabTint(binding.fab, tintColor)

        binding.fab.setOnClickListener(AgendaClickListener(5, this))
        // The floating button is hidden when the per-registration limit is absent, 0 or negative.
        if ((agendaItem?.amountLimitPerRegister ?: 0) <= 0) {
            binding.fab.setVisibility(View.GONE)
        }
        // The extra opens the rate dialog at once, and the same time-window checks as a button tap
        // still apply.
        if (getIntent()!!.getBooleanExtra("OPEN_AGENDA_ITEM_RATE", false)) {
            showRateDialog()
        }
        val userApi = UserApi(applicationContext)
        // When logged out, this listener replaces whatever listener updateRegistrationUi gave the
        // register button earlier in onCreate.
        if (!UserApi.isLoggedIn()) {
            binding.registerButton.setOnClickListener(AgendaClickListener(userApi, this))
        }
    }

    /**
     * Share stays visible when settings are null; it is hidden only when settings exist and module
     * 105 is off.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_agenda_detail, menu)
        val settings = settings
        if (settings != null && !settings.isModuleEnabled(105)) {
            menu.findItem(R.id.menu_share).setVisible(false)
        }
        return true
    }


    /**
     * Home goes back through the overridden finish, so the fade animation applies.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.getItemId()
        if (id == android.R.id.home) {
            finish()
            return true
        } else if (id == R.id.menu_share) {
            val share =
                Intent(Intent.ACTION_SEND)
            share.setType("text/plain")
            // Kotlin string concatenation writes a null event name or title as the text "null".
            val eventName = AgendaDatabase.getCurrentUser().c as String?
            var shareSubText: String =
                eventName + " " + agendaItem?.title + "\n" + agendaItem?.startDate.toString()
            // The description is converted from HTML to spanned text, then its plain text, after
            // trimming, is merged into the share text.
            if (AppHelpers.isNotEmpty(agendaItem?.description)) {
                var description: SpannableString? = null
                val itemId = agendaItem?.description
                if (itemId != null) {
                    description = AppHelpers.htmlToSpannable(null, itemId)
                }
                shareSubText = StringFormatter.format(
                    shareSubText, ("\n" + description).trim().toString()
                )
            }
            share.putExtra(
                Intent.EXTRA_TEXT, shareSubText
            )
            startActivity(
                Intent.createChooser(
                    share,
                    getString(R.string.dialog_share_title)
                )
            )
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * releaseViewModel performs super.onDestroy and clears the holder's extras; the receiver is
     * removed afterwards.
     */
    override fun onDestroy() {
        releaseViewModel()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(clearReceiver)
    }

    /**
     * Roles are loaded again on every resume, not only once at creation.
     */
    override fun onResume() {
        super.onResume()
        if (agendaItem == null) {
            finish()
        } else {
            // Launched in lifecycleScope, so it is cancelled with the activity.
            lifecycleScope.launch(block = AgendaRolesJob(this@AgendaDetailActivity, null))
        }
    }

    /**
     * Rating opens at the later of the start time and rateFrom (in seconds, scaled to ms), and
     * closes at rateTo, where 0 means no end. For example, with rateFrom 0 the window opens at
     * startDate; at exactly that millisecond the ">=" check still reports that rating is not yet
     * open.
     */
    fun showRateDialog() {
        val ratingsFrom =
            max(agendaItem?.startDate?.time ?: 0L, (agendaItem?.rateFrom ?: 0) * 1000L)
        val ratingsUntil = max((agendaItem?.rateTo ?: 0) * 1000L, 0L)

        if (ratingsFrom >= System.currentTimeMillis()) {
            val message = getString(
                R.string.rate_not_yet,
                DateFormats.formatEpochInZone(
                    getTimeZoneId(),
                    (ratingsFrom / DateUtils.SECOND_IN_MILLIS).toInt(), DateFormats.dayMonthYear
                )
            )
            DialogUtils.showError(this, message)
        } else if (ratingsUntil > 0 && ratingsUntil < System.currentTimeMillis()) {
            val message =
                getString(R.string.rate_not_already)
            DialogUtils.showError(this, message)
        } else {
            // The dialog is prefilled with the stored values, and its submit goes through the
            // dispatcher with code 7.
            val d = RateDialog()
            d.onSubmit = CallbackDispatcher(7, this)
            d.initialRating = rating
            d.initialComment = comment
            d.show(supportFragmentManager, "RateDialog")
        }
    }

    /**
     * Names containing ".mp3" anywhere, such as "talk.mp3.pdf", go to the in-app audio player, and
     * nothing happens when there is no local file. Every other material is handed to an external
     * viewer.
     */
    fun openMaterial(material: Material) {
        val file: File? = if (material.fileName != null)
            MaterialFiles.materialFile(this, material.fileName!!)
        else
            null

        if (material.fileName != null && material.fileName!!.contains(".mp3")) {
            if (file != null) {
                val f = AudioPlayerDialog()
                f.filePath = file.path
                f.show(
                    supportFragmentManager,
                    "AudioPlayerDialogFragment"
                )
            }
        } else {
            // The event is recorded before the file check, so it is logged even when the method
            // then returns at the null file.
            MKApp.Companion.instance!!.eventLog()
                .record(15, 3, 2, material.id)

            val intent = Intent(Intent.ACTION_VIEW)
            val mime = MimeTypeMap.getSingleton()
            val ext = material.getExtension()
            // A FileProvider content URI is needed to expose the private file to another app; the
            // authority must match the provider declared for the app.
            val materialUri = FileProvider.getUriForFile(this, "pl.mkonferencja.dni_betonu_app.fileprovider", file ?: return)

            // Assigning flags replaces any earlier ones. The read grant lets the receiving app
            // open the content URI.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.setDataAndType(materialUri, mime.getMimeTypeFromExtension(ext))
            try {
                // When no installed app can view the type, startActivity throws, and the catch
                // shows a toast instead.
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val message = getString(R.string.toast_material_viewer_not_found)
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The progress dialog is hidden first. When data is null, nothing else is shown.
     */
    fun handleError(error: ApiError) {
        hideProgressDialog()
        val data = error.data as JSONObject?
        if (data != null) {
            // The codes are matched as substrings of the whole JSON text, and the first match
            // wins. For example, {"code":1090} also contains "code", but 1090 is checked earlier
            // and gives the session-conflict message. An object with none of the codes and no
            // "code" key, such as {}, ends with the network-failure message.
            val text = data.toString()
            val message: String
            if (text.contains("1012")) {
                message = getString(R.string.ex_token_expired)
                DialogUtils.showError(this, message)
                return
            } else if (text.contains("1090")) {
                message = getString(R.string.ex_session_conflict)
                DialogUtils.showError(this, message)
                return
            } else if (text.contains("1069")) {
                message =
                    getString(R.string.error_comment_inactive)
                DialogUtils.showError(this, message)
                return
            } else if (text.contains("1089")) {
                message =
                    getString(R.string.error_with_recaptcha)
                DialogUtils.showError(this, message)
                return
            } else if (text.contains("1088")) {
                message = getString(R.string.csrf_expired)
                DialogUtils.showError(this, message)
                return
            } else if (text.contains("code")) {
                message = getString(R.string.ex_response_not_understood)
                DialogUtils.showError(this, message)
                return
            }
            message = getString(R.string.ex_network_failed)
            DialogUtils.showError(this, message)
        }
    }

    /**
     * The "no" label is passed before "yes". The confirm listener carries count, so the answer
     * applies to that number of seats.
     */
    fun showConfirmDialog(count: Int) {
        DialogUtils.showRetry(
            this, getString(R.string.dialog_info_title), getString(R.string.activity_cancel_question), getString(R.string.action_no),
            getString(R.string.action_yes), ConfirmActionListener(count, 0, this), null
        )
    }

    /**
     * Performs the base onCreate, so onCreate calls it first. The key matches ViewModelProvider's
     * default key format, so this lookup returns the same retained instance the default provider
     * would. Extras are filled only when missing.
     */
    fun setupViewModel(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getApplication() is ComponentManager<*>) {
            val retainedManager = getComponent().delegate as HiltActivityComponentProvider
            val viewModelProvider = HiltActivityComponentProvider.getViewModelProvider(
                retainedManager.activity,
                retainedManager.delegate as AgendaDetailActivity
            )
            val modelClass = ActivityViewModel::class
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"
            val holder = viewModelProvider[key, modelClass.java].savedStateHandleHolder
            savedStateHandleHolder = holder
            if (holder.extras == null) {
                holder.extras = this.defaultViewModelCreationExtras
            }
        }
    }

    /**
     * Runs the base onDestroy, then drops the extras so the retained holder no longer references
     * this activity's creation extras.
     */
    fun releaseViewModel() {
        super.onDestroy()
        val holder = savedStateHandleHolder
        if (holder != null) {
            holder.extras = null
        }
    }

    /**
     * Double-checked locking: the second null check under the lock stops two threads from each
     * building a component.
     */
    fun getComponent(): HiltActivityComponentProvider {
        if (activityComponent == null) {
            synchronized(componentLock) {
                if (activityComponent == null) {
                    activityComponent = HiltActivityComponentProvider(0, this)
                }
            }
        }
        return activityComponent!!
    }

    override fun getGeneratedComponent(): Any {
        return getComponent().getGeneratedComponent()
    }

    /**
     * A material is offered when it is not marked login-only (onlyLogged null or not 1) or the
     * user is logged in; otherwise a snackbar asks the user to log in.
     */
    fun downloadMaterial(material: Material, onHidden: View) {
        val handler = Handler(Looper.getMainLooper())
        val context = applicationContext
        val app = MKApp.Companion.instance!!
        val requiresLogin = material.onlyLogged
        if (requiresLogin == null || requiresLogin != 1 || UserApi.isLoggedIn()) {
            val fileName = material.fileName
            // A file already on disk is opened at once, with no download.
            if (MaterialFiles.hasMaterialFile(this, fileName)) {
                openMaterial(material)
                return
            }
            val materials = ArrayList<Material>()
            materials.add(material)
            val loader = MaterialLoader(this)
            val title = material.name
            // The dialog's cancel button stops the loader. isCancelable false below keeps back
            // presses and outside taps from dismissing it.
            val progressDialog = ProgressDialog.createProgressDialog(
                title ?: "",
                getString(R.string.action_cancel_dialog),
                CancelLoaderListener(loader, 0)
            )
            progressDialog.isCancelable = false
            // Exceptions from showing the dialog are swallowed, so the download still starts even
            // if the dialog cannot be shown, for example after the state was saved.
            try {
                progressDialog.show(supportFragmentManager, "ProgressDialog")
            } catch (e: Exception) {
            }
            // The loader gets a one-item list. The callback holds the dialog, the material and the
            // view so it can act when the download ends.
            loader.loadMaterials(
                MaterialDownloadCallback(progressDialog, this, material, onHidden, 11),
                materials
            )
            return
        }
        val message = getString(R.string.login_required_for_materials)
        DialogUtils.showSnackbar(this, message, findViewById(android.R.id.content))
    }

    /**
     * The whole block applies only when the entry allows registration or is already registered;
     * otherwise the second speakers section is hidden.
     */
    fun updateRegistrationUi() {
        if (agendaItem != null && agendaItem!!.canRegister || agendaItem != null && agendaItem!!.registered) {
            MaterialButtonTinter.setButtonTint(
                binding.registerButton,
                MKApp.Companion.instance!!.appConfig?.colorAccent
                    ?: MKApp.Companion.instance!!.getColor(R.color.automatic_accent)
            )

            // Free seats and the overall limit fill the "tickets used" text.
            val capacity = agendaItem?.freeSeats ?: 0
            binding.registrationStatus.text = getString(
                R.string.text_tickets_used,
                capacity,
                agendaItem?.amountLimit
            )
            val current = agendaItem
            // A registered entry makes the button inert with the registered label. The cancel
            // branch below then sets a listener, which makes the button clickable again.
            if (current != null && current.registered) {
                binding.registerButton.setClickable(false)
                binding.registerButton.setFocusable(false)
                binding.registerButton.setText(R.string.agenda_are_registered)
                binding.registrationStatus.visibility = View.INVISIBLE

                if (agendaItem != null && agendaItem!!.canCancel) {
                    binding.registerButton.text = getString(R.string.action_cancel_dialog)
                    var timeagoDifference: Long = 0
                    // Cancelling is allowed while now, in seconds, is not past canCancelUntil. A
                    // value of 0 means no deadline. For example, a deadline one hour ahead gives a
                    // difference of -3600 and an enabled button.
                    if ((agendaItem?.canCancelUntil ?: 0) > 0) {
                        val unixTime = System.currentTimeMillis() / DateUtils.SECOND_IN_MILLIS
                        timeagoDifference = unixTime - (agendaItem?.canCancelUntil ?: 0)
                    }
                    binding.registerButton.setEnabled((agendaItem != null && agendaItem!!.canCancel) && timeagoDifference <= 0)
                    binding.registerButton.setOnClickListener(AgendaClickListener(7, this))
                    binding.registrationStatus.visibility = View.VISIBLE
                    binding.registrationStatus.text = getString(R.string.agenda_are_registered)
                    // The status gains a second line showing the canCancelUntil time, converted
                    // from seconds to a date.
                    if ((agendaItem?.canCancelUntil ?: 0) > 0) {
                        val registeredAt = agendaItem?.canCancelUntil ?: 0
                        binding.registrationStatus.append(
                            "\n" + getString(
                                R.string.agenda_registered_since_at,
                                DateFormats.dateTimeLong.format(Date(registeredAt * DateUtils.SECOND_IN_MILLIS))
                            )
                        )
                    }
                }
            } else if ((current?.freeSeats ?: 0) != 0) {
                binding.registerButton.setText(R.string.action_register)
                val start = MKApp.Companion.instance!!.appConfig?.registrationStart ?: 0
                val configuredEnd = MKApp.Companion.instance!!.appConfig?.registrationEnd ?: 0
                val end = if (configuredEnd == 0) Int.MAX_VALUE else configuredEnd
                if (System.currentTimeMillis() / DateUtils.SECOND_IN_MILLIS > end) {
                    binding.registerButton.setEnabled(false)
                }
                binding.registerButton.setOnClickListener(
                    AgendaDetailClickListener(
                        start,
                        this
                    )
                )
            } else {
                // With no free seats, the button gets the listener for action 0.
                binding.registerButton.setOnClickListener(AgendaClickListener(0, this))
            }

            var speakers: JSONArray? = null
            // The speakers field is parsed as a JSON array. A JSONException leaves speakers null,
            // which hides the venue list below.
            try {
                val speakersJson = agendaItem?.agendaItemSpeakers
                speakers = JSONArray(speakersJson)
            } catch (e: JSONException) {
            }

            if (speakers != null && speakers.length() > 0) {
                // The database turns the parsed array into Venue rows; each row is inflated,
                // filled and tagged with its Venue.
                val items = MKApp.Companion.instance!!.database.getRooms(speakers, 0)
                binding.speakersSection2.setVisibility(View.VISIBLE)
                binding.speakersList2.setVisibility(View.VISIBLE)
                binding.speakersList2.removeAllViews()

                val n = items.size
                for (i in 0 until n) {
                    val item = items.get(i) as Venue
                    val viewGroup =
                        View.inflate(
                            this,
                            R.layout.item_venue,
                            null
                        ) as RelativeLayout
                    val titleView = viewGroup.findViewById<TextView>(R.id.speaker_title)
                    val subtitleView =
                        viewGroup.findViewById<TextView>(R.id.speaker_subtitle)
                    val logoView = viewGroup.findViewById<ImageView>(R.id.speaker_logo)
                    titleView?.text = item.name
                    subtitleView?.text = item.company
                    ImageLoader.loadImage(
                        logoView,
                        item.photo, R.drawable.default_photo_circle
                    )
                    viewGroup.setTag(item)
                    binding.speakersList2.addView(viewGroup)
                }
            } else {
                binding.venueTitle.setVisibility(View.GONE)
                binding.speakersList2.setVisibility(View.GONE)
            }
        } else {
            binding.speakersSection2.setVisibility(View.GONE)
        }
    }

    /**
     * Keys use the entry id, or the text "null" when there is no entry. A missing stored comment
     * becomes "".
     */
    fun updateActionButtons() {
        val commentKey = "agenda_comment_" + (if (agendaItem != null) agendaItem!!.id else "null")
        comment = prefs.getString(commentKey, "")
        val rateKey = "agenda_rate_" + (if (agendaItem != null) agendaItem!!.id else "null")
        rating = prefs.getFloat(0, rateKey)
        var itemsHidden = 0
        val rateSettings = this.settings
        // Null settings count as "module enabled", and null showRate or ratable count as allowed,
        // because only an explicit false hides the button. INVISIBLE keeps the button's space in
        // the layout.
        if (!((rateSettings == null || rateSettings.isModuleEnabled(102)) &&
                    agendaItem?.showRate != false && agendaItem?.ratable != false)
        ) {
            binding.rateButton.setVisibility(View.INVISIBLE)
            itemsHidden = 1
        }
        if (rating > 0) {
            binding.rateButton.text = getString(R.string.remove_rate)
            binding.rateButton.setIconResource(R.drawable.star_half_fill)
        }
        val commentSettings = this.settings
        // The comment button follows module 103 and askable, with the same null handling.
        if (!((commentSettings == null || commentSettings.isModuleEnabled(103)) &&
                    agendaItem?.askable != false)
        ) {
            binding.commentButton.setVisibility(View.INVISIBLE)
            itemsHidden++
        }
        val materialSettings = this.settings
        // The comment row follows module 111 but uses the same askable flag.
        if (!((materialSettings == null || materialSettings.isModuleEnabled(111)) &&
                    agendaItem?.askable != false)
        ) {
            binding.commentRow.setVisibility(View.GONE)
        }
        val rateRowSettings = this.settings
        // The rating row is hidden only when rating is unavailable and settings exist with module
        // 103 turned off.
        if (!((rateRowSettings == null || rateRowSettings.isModuleEnabled(102)) &&
                    agendaItem?.showRate != false && agendaItem?.ratable != false)
        ) {
            val s = this.settings
            if (s != null && !s.isModuleEnabled(103)) {
                binding.ratingRow.setVisibility(View.GONE)
            }
        }
        // The section disappears only when both buttons were hidden. For example, rate hidden
        // gives 1, and comment hidden as well gives 2.
        if (itemsHidden == 2) {
            binding.ratingSection.setVisibility(View.GONE)
        }
    }

    /**
     * Every finish, including from home and from a missing entry, uses the fade animation.
     */
    public override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Wraps the default factory together with a one-entry key map and a component builder, so
     * viewModels() above resolves through this factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val delegateFactory = super.defaultViewModelProviderFactory
            val entryPoint =
                EntryPointAccessor.get(FactoryEntryPoint::class.java, this) as ViewModelEntryPoint
            val keys = ImmutableMapCreator.create(1, arrayOf<Any>("pc.a", true), null)
            val keyMap = ViewModelKeyMap(keys, 0)
            val componentBuilder = ViewModelComponentBuilder(
                entryPoint.singletonComponent, 23, entryPoint.retainedComponent
            )
            return ViewModelFactory(keyMap, Objects.requireNonNull(delegateFactory), componentBuilder)
        }

    /** Asks to confirm the booking of count seats. */
    fun showRetryDialog(count: Int) = showConfirmDialog(count)

    /** Shows the stored rating and comment again (after they changed). */
    fun showRating() = updateActionButtons()

    /** Shows the registration state again (after it changed). */
    fun refreshView() = updateRegistrationUi()

    /**
     * Static helpers for listeners and callbacks that receive the activity as an argument.
     */
    companion object : app.ui2.MutableFlag {
        @JvmStatic
        fun addSpeaker(activity: AgendaDetailActivity, speaker: AgendaItemSpeaker, listener: AgendaClickListener, lastRole: String?) {
            val item = activity.agendaItem
            var speakerRoom: AgendaItemRoom? = null
            val rooms = item?.rooms
            if (rooms != null) {
                for (roomItem in rooms) {
                    if (speaker.speakerId == roomItem.id) {
                        speakerRoom = roomItem
                        break
                    }
                }
            }

            val assignedRole = speaker.roleName
            if (lastRole != assignedRole) {
                val speakerTitle =
                    View.inflate(activity, R.layout.list_item_speaker_title, null) as TextView
                speakerTitle.text = assignedRole
                if (AppHelpers.isNotEmpty(assignedRole)) {
                    activity.binding.speakersList.addView(speakerTitle)
                }
            }

            if (speakerRoom != null) {
                val row =
                    View.inflate(activity, R.layout.list_item_speaker, null) as RelativeLayout
                val title = row.findViewById<TextView>(R.id.speaker_title)
                val subtitle = row.findViewById<TextView>(R.id.speaker_subtitle)
                val logo = row.findViewById<ImageView>(R.id.speaker_logo)
                title?.text = if (AppHelpers.isNotEmpty(speakerRoom.name)) speakerRoom.name else ""
                subtitle?.text = if (AppHelpers.isNotEmpty(speakerRoom.title)) speakerRoom.title else ""
                ImageLoader.loadImage(logo, speakerRoom.photo, R.drawable.default_photo_circle)
                row.tag = speakerRoom
                row.setOnClickListener(listener)

                activity.binding.speakersList.addView(row)
            }
        }

        /** The answer to a seat booking, or to its payment check (see onRegisterResponse). */
        @JvmStatic
        fun handleRegisterResponse(activity: AgendaDetailActivity, response: AgendaRegisterResponse?, count: Int) =
            onRegisterResponse(activity, response, count)

        // Same entry point as handleRegisterResponse; both pass their arguments unchanged to
        // onRegisterResponse.
        @JvmStatic
        fun showRegisterResponse(activity: AgendaDetailActivity, response: AgendaRegisterResponse?, count: Int) =
            onRegisterResponse(activity, response, count)

        // Loading stops first. A code of 200 marks the entry registered, saves the server's list,
        // shows a snackbar and redraws the registration block.
        @JvmStatic
        fun onRegisterResponse(activity: AgendaDetailActivity, response: AgendaRegisterResponse?, count: Int) {
            activity.viewModel.stopLoading()
            if (response != null) {
                val code = response.code
                if (code != null && code == 200) {
                    val item = activity.agendaItem
                    if (item != null) {
                        item.registered = true
                        // usedCounter grows by the number of seats requested, not by one.
                        item.usedCounter += count
                    }
                    val settings = activity.settings
                    if (settings != null) {
                        val agendaItems = response.agendaItems
                        // Saved as a bracketed list; for example, items 4 and 9 give "[4,9]". A
                        // null list saves null.
                        settings.saveString(
                            "myAgendaItems",
                            agendaItems?.joinToString(",", "[", "]")
                        )
                    }
                    activity.hideProgressDialog()
                    val message = activity.getString(R.string.agenda_are_registered)
                    DialogUtils.showSnackbar(activity, message, activity.findViewById(android.R.id.content))
                    activity.updateRegistrationUi()
                    return
                }
            }
            // Any other result goes to handleError. A null response becomes code -1 with an empty
            // JSON object, which contains no known code, so the network-failure message is shown.
            val errorCode = response?.code ?: -1
            val json = Json.encodeToString(AgendaRegisterResponse.serializer().nullable, response)
            activity.handleError(ApiError(errorCode, if (response != null) JSONObject(json) else JSONObject()))
        }

        // Shares the material's URL as plain text. A null material puts a null text into the
        // intent.
        @JvmStatic
        fun shareMaterial(activity: AgendaDetailActivity, material: Material?) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.setType("text/plain")
            intent.putExtra(Intent.EXTRA_TEXT, material?.url)
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.dialog_share_title)))
        }
    }
}
