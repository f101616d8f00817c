/*
 * Bundles unrelated helpers into one class: an integer kind plus two untyped slots, target and
 * data, whose contents depend on which constructor ran. Each method casts target or data to the
 * type it needs, so a method only works on an instance built by the matching constructor;
 * otherwise the cast throws. The HTTP callbacks onFailure and onResponse use kind to pick which
 * client and which callback type to notify. The other methods cover barcode cost search with memo
 * tables, Reed-Solomon error correction with a cached generator list, keyed registries,
 * per-lifecycle request managers, image decoding and encoding, and a shared singleton built from
 * an activity.
 */
package app.core

import actions.FailureAction
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.network.ApiError as HandlerHolder
import barcode.CodeTable
import bitmap.BitmapEncoder
import bitmap.BitmapResource
import bitmap.BufferedImageStream
import bitmap.DecodeCallbacks
import bitmap.DrawableResource
import okhttp3.Call
import app.ui2.ApiCallback
import app.ui2.RequestCallback
import app.ui2.UserActivityCallback
import cards.CardLayout
import collection.IndexedMap
import collection.ObjectList
import collection.ObjectMap
import com.bumptech.glide.RequestManager
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.datepicker.d_2
import common.Checks
import common.PackageResources
import decoding.HeaderDecodedListener
import emoji.EditableFactory
import emoji.InputWatcher
import encoding.Options
import encoding.ResourceEncoder
import geometry.DoubleRef
import app.screens.ApiResultHandler
import app.screens.ResponseHandler
import helpers.Helpers
import helpers.TransformMatrix
import okhttp3.Callback
import okhttp3.Response
import app.meetings.InvitationsResponseHandler
import listutil.ListHelpers
import manager.ChildTreeNode
import manager.LifecycleAdapter
import manager.LifecycleWatcher
import manager.RequestManagerFactory
import mapcallbacks.MapReadyCallback
import mapcallbacks.MapReadyCallbackStub
import mapsdelegate.MapFragmentDelegate
import app.meeting.storage.MeetingRepository
import org.apache.commons.compress.archivers.zip.O_2
import org.apache.commons.compress.archivers.zip.b0_2
import org.apache.commons.compress.archivers.zip.g_2
import org.apache.commons.compress.archivers.zip.o0_2
import org.apache.xmlbeans.impl.values.J0_2
import parcels.ParcelHelper
import pool.BitmapPool
import reedsolomon.GaloisField
import reedsolomon.GaloisPoly
import registry.RegistryEntry
import remote.RemoteFailureException
import resource.Resource
import runtime.ContentKey
import services.ServiceClient
import settings.ClientSettings
import app.sync.ApiBase
import app.sync.ApiClient
import app.sync.ApiClient as MenuHandler
import app.sync.ConferenceSync
import app.sync.SurveySyncRepository
import app.sync.WallChatSync
import app.base.BaseActivity
import util.ExceptionCatchingStream
import util.Threads
import validation.ErrorCollector
import validation.ErrorListener
import xmlmodel.ValidationError
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.ZipException

/**
 * The interfaces are all served by this one class, so each override assumes its own layout of
 * target and data; a mismatched instance fails with ClassCastException at the first cast.
 */
class MultiTypeHolder : Callback, ResourceEncoder, DecodeCallbacks, g_2, ErrorListener {

    /**
     * Fixed once a constructor has run; onFailure and onResponse branch on it, and toString prints
     * a matrix only when it is 29.
     */
    val kind :  Int
    /**
     * Holds a different type per constructor, for example the API client in the HTTP branches or
     * the generator list for kind 10.
     */
    var target :  Any?  = null
    var data :  Any? = null

    companion object{
        /**
         * Shared instance created by getInstance; it stays null until that method first runs.
         */
        @JvmField
        var instance: MultiTypeHolder? = null

        @JvmStatic
        fun getInstance(activity: BaseActivity): MultiTypeHolder? {

            // Only the first call builds the instance, so the activity passed on later calls is
            // ignored. The kind 16 constructor stores the application context in target, and data
            // is then replaced with a ServiceClient built from that context.
            if(instance == null ){
                val holder = MultiTypeHolder(activity)
                instance = holder
                holder.data = ServiceClient(holder.target as Context, ServiceClient.API, null, ClientSettings.DEFAULT)
            }

            return  instance;
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedImage(
            source: ImageDecoder.Source, width :Int, height : Int, options : Options
        ) :  DrawableResource{
            // The listener gets the requested width, height and options; only an animated result
            // is accepted and wrapped, any other drawable type ends in an IOException that names
            // it.
            val drawable = ImageDecoder.decodeDrawable(source, HeaderDecodedListener( width,  height , options))
            if (drawable is AnimatedImageDrawable) {
                return  DrawableResource(2, drawable);
            } else {
                throw IOException(
                    "Received unexpected drawable type for animated image, failing: " + drawable
                );
            }

        }

        @JvmStatic
        fun getPackageResources(
            context: Context,
            packageName: String
        ): PackageResources {
            try {
                // When the named package is not installed, a warning is logged and the calling
                // context's own resources and package name are returned instead, so callers always
                // receive a usable result.
                val packageResources = context.packageManager.getResourcesForApplication(packageName)
                return   PackageResources(packageResources, packageName)
            } catch (nameNotFound: PackageManager.NameNotFoundException) {
                Log.w(
                    "OssLicenses",
                    "Unable to get resources for $packageName, using local resources."
                )

                return  PackageResources(context.resources, context.packageName)
            }
        }

        /** Checks whether the character at the given position can be encoded in the given code set.  */
        @JvmStatic
        fun canEncodeAt(pattern: CharSequence, encoding: Int, position: Int) : Boolean {
            // position must be below pattern.length, or this index throws; the other checks in
            // this method never guard it.
            val charAt = pattern[position]
            when (Helpers.ordinal(encoding)) {
                // The first two branches accept the four characters u00f1 to u00f4 by the explicit
                // comparisons.
                0 -> {
                    if (charAt == '\u00f1' || charAt == '\u00f2' || charAt == '\u00f3' || charAt == '\u00f4' || ""
                            .indexOf( charAt) >= 0) {
                        return true
                    }
                }
                1 -> {
                    if (charAt == '\u00f1' || charAt == '\u00f2' || charAt == '\u00f3' || charAt == '\u00f4' || "".indexOf( charAt) >= 0) {
                        return true
                    }
                }
                2 -> {
                    // In this branch u00f1 alone is accepted. Any other character needs a digit
                    // here and a digit at the next position, so "12" passes at position 0 but
                    // fails at position 1, where no next character exists.
                    if (charAt == '\u00f1') {
                        return true
                    }
                    if (position + 1 < pattern.length) {
                        return if (charAt >= '0' && charAt <= '9') {
                            val next = pattern[position + 1]
                            next >= '0' && next <= '9'
                        } else {
                            false
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun appendEncodedValue(
            patterns: ArrayList<Any?>, encoded: Int,
            checkWeight: IntArray, weightCount: IntArray, append: Int
        ) {
            // checkWeight and weightCount are one-element arrays used as running totals shared
            // with the caller. For example, with weightCount[0] = 2, append = 1 and encoded = 17,
            // the count becomes 3 and checkWeight[0] grows by 51.
            patterns.add(CodeTable.patterns[encoded])
            if (append != 0) {
                weightCount[0] += 1
            }
            checkWeight[0] += weightCount[0] * encoded
        }
    }


    constructor(fragment: SupportMapFragment, delegate: MapFragmentDelegate) {
        this.kind= 11
        this.target = delegate
        // The fragment is checked before it is stored; sendToRemote later uses only the delegate
        // in target.
        Checks.notNull(fragment)
        this.data = fragment

    }
    constructor ( manager: RequestManagerFactory) {

            kind = 21


            // Map from each Lifecycle to its RequestManager, read and filled by
            // getOrCreateRequestManager.
            data = HashMap<Lifecycle, RequestManager>()
            target = manager
    }

    constructor ( data :  GaloisField) {
        kind = 10
        this.data = data
        // Generator list where index d holds the degree-d generator; encodeErrorCorrection extends
        // it on demand and reuses entries across calls.
        val objects: ArrayList<GaloisPoly> = ArrayList()
        this.target = objects


        // Seeded with the constant polynomial 1, the degree-0 generator, so index 0 is always
        // present.
        objects.add(GaloisPoly(data, intArrayOf(1)))



    }


    constructor (data :  Context) {
        kind = 26
        this.data = data
        this.target = null
    }

    constructor ( kind :  Int, data :  Any?, target:  Any?, flag : Boolean) {
        this.kind  = kind
        this.data = data
        this.target = target
    }

    constructor (data :  BaseActivity) {
                    // Only target is set here; data stays null until getInstance assigns the
                    // ServiceClient.
                    kind = 16
            this.target = data.applicationContext
    }

    constructor (kind :  Int) {


        this.kind    = kind


        when (kind) {
            // Kind 25 sets up an ordered key list and a map of lists, which getOrCreateList and
            // findRegisteredTypes use.
            25 -> {

                this.data = ArrayList<Any?>()
                this.target = HashMap<Any?, Any?>()
            }
            // For kind 28 target is the map that validateMultiValue reads.
            28 -> {
                this.data = ObjectMap<Any?, Any?>()
                this.target = ObjectMap<Any?, Any?>()
            }
            else -> {
                this.data = AtomicReference<Any>()
                this.target = IndexedMap<Any?, Any?>(0)
            }
        }
    }


    constructor (kind :  Int, data :  Boolean) {
        // Both slots stay null with this constructor.
        this.kind    = kind
    }


    constructor (kind :  Int, target :  Any?) {
        this.kind  = kind
        this.target = target
    }

    constructor (  target:  Any?, kind :  Int, data: Any?){
        this.kind = kind
        this.target = target
        this.data    = data
    }

    constructor (text :  EditText) {
        kind = 4
        this.data = text
        val watcher = InputWatcher(text)
        this.target = watcher
        // The watcher is attached before the factory is installed, so it sees every text change
        // from the moment the holder is built.
        text.addTextChangedListener(watcher)
        // The outer check skips the lock once the factory exists; the inner check under
        // EditableFactory.LOCK stops two threads from each creating one.
        if (EditableFactory.instance == null) {
            synchronized(EditableFactory.LOCK) {
                if (EditableFactory.instance == null) {
                    val factory = EditableFactory()
                    try {
                        // Loaded without initialization; if the class cannot be found, the error
                        // is swallowed and the factory is still published with watcherClass left
                        // unset.
                        EditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            EditableFactory::class.java.classLoader
                        )
                    } catch (ignored: Throwable) {
                        // the watcher class stays unset when it cannot be loaded
                    }
                    EditableFactory.instance = factory
                }
            }
        }
        // Every EditText built through this constructor shares the same factory instance.
        text.setEditableFactory(EditableFactory.instance)
    }

    @Throws(ZipException::class)
    override fun a(field: b0_2, bytes: ByteArray, offset: Int, length: Int, local: Boolean): b0_2? {
        // Forwarded unchanged to the object held in data.
        return (data as g_2).a(field, bytes, offset, length, local)
    }

    @Throws(ZipException::class)
    override fun b(headerId: Int, claimedLength: Int, bytes: ByteArray, offset: Int, local: Boolean): b0_2? {
        return (data as g_2).b(headerId, claimedLength, bytes, offset, local)
    }

    override fun c(newExtraField: o0_2): b0_2? {
        // The factory in target is asked first; only when it returns null does the call fall
        // through to c on the object in data.
        val b0 = (target as O_2).extraFieldFactory.apply(newExtraField) as b0_2?
        return if (b0 == null) {
            (data as g_2).c(newExtraField)
        } else b0
    }

    override fun reportError(ownerId: String?) {
        val collector = target as ErrorCollector
        // Each report adds one error carrying the owner id, no arguments, zero and a fresh cursor
        // taken from data, so every error gets its own cursor.
        collector.add(   ValidationError(ownerId, null as String?, 0,  (this.data as J0_2).newCursor()))

    }

    override fun onDecodeComplete(result: Bitmap?, byteArrayPool: BitmapPool) {
        // When the stream recorded an exception, the decoded bitmap is returned to the pool before
        // rethrowing, so the failed decode does not keep it. With no exception recorded, nothing
        // happens.
        val e = (target as ExceptionCatchingStream).exception
        if (e != null) {
            if (result != null) byteArrayPool.put(result)
            throw e
        }
    }

    override fun encode(resource: Any, file: File, options: Options): Boolean {
        val drawableResource = resource as Resource<*>
        // The drawable must be a BitmapDrawable; its bitmap is wrapped with the pool from data,
        // and the result comes from the encoder in target.
        val   bitmap = (target as BitmapEncoder).encode(BitmapResource((drawableResource.get() as BitmapDrawable).bitmap,  (data as BitmapPool)),  file,  options)
        return bitmap;
    }

    override fun onFailure(call: Call, e: IOException) {
        // Kinds 0, 1 and 2 share one ApiClient call but cast data to a different callback type
        // each; any kind other than 0, 1, 2, 3, 5 or 6 falls to the else branch, which reverses
        // the roles and reads the repository from data.
        when (kind) {
            0 ->
            { (target as MenuHandler).notifyFailure(data as RequestCallback) }
            1 ->
            { (target as MenuHandler).notifyFailure(data as ApiCallback) }
            2 ->
            { (target as MenuHandler).notifyFailure(data as ApiResultHandler) }
            3 ->
            {
                e!!.printStackTrace()
                // The failure is not passed on directly: a d_2 built from the listener, 25 and an
                // ApiError(0, null) is posted to the client's handler.
                val holder = HandlerHolder(0, null)
                val handler = (target as MenuHandler).handler
                val listener = data as UserActivityCallback
                handler.post(
                    d_2(
                        listener,
                        25,  holder
                    )
                )
            }
            5 ->
            { (target as SurveySyncRepository).notifyFailure(data as ResultCallback) }
            6 ->
            {  (target as WallChatSync).notifyFailure(data as ResponseHandler) }
            else -> (data as MeetingRepository).notifyFailure(
                 target as InvitationsResponseHandler)
        }
    }

    override fun encodeStrategy(options: Options): Int {
        // The same value is returned whatever the options.
        return 2 ;
    }

    override fun onObtainBounds() {
        val stream = this.data as BufferedImageStream
        // The stream is locked while markLimit is raised to the current buffer size, so other code
        // locking the same stream sees both values together.
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    override fun reportError(format: String?, arguments: Array<Any?>?) {
        val collector = target as ErrorCollector
        // Same as the owner-id variant, except the message format and its arguments are stored.
        collector.add(   ValidationError( format, arguments, 0, (this.data as J0_2).newCursor()))
    }

    override fun onResponse(call: Call, response: Response) {
        // Each branch parses the body before checking the status, so error messages and error
        // handling can use the parsed JSON too.
        when (kind) {
            0 ->
            {
                val messageHandler   = data as RequestCallback
                val BC: ApiClient  = target as MenuHandler
                val mJson =ApiBase.parseBody( response)
                if(response.isSuccessful){
                    // Only kind 0 passes the parsed body on success; kinds 1 and 2 just report
                    // completion.
                    BC.notifySuccess(messageHandler, mJson)
                }else{
                    BC.notifyError(messageHandler, ApiBase.errorMessage(response, mJson))
                }
            }
            1 ->
            {
                val calllBack = data as ApiCallback
                val BC: ApiClient        = target as MenuHandler
                val mJson     = ApiBase.parseBody(response)
                if(response.isSuccessful){
                    BC.notifyCompleted(calllBack)
                }else{

                    BC.notifyError(calllBack, ApiBase.errorMessage(response, mJson))
                }
            }
            2 ->
            {
                val callback = data as ApiResultHandler
                val BC: ApiClient       = target as MenuHandler
                val mJson    = ApiBase.parseBody(response)
                if(response.isSuccessful){

                    BC.notifyCompleted(callback)
                }else{
                    BC.notifyError(callback, ApiBase.errorMessage(response, mJson))
                }
            }
            3 ->
            {
                val BC: ApiClient    = target as MenuHandler
                val mJson = ApiBase.parseBody(response)
                val handler = BC.handler
                val mListener = data as UserActivityCallback
                // Kind 3 does not check the status; it posts a d_2 built from the listener, 26 and
                // the JSON for every response.
                handler.post(     d_2(mListener,  26, mJson) )
            }
            5 ->
            {
                val mCall = data as ResultCallback
                val BC = target as SurveySyncRepository
                val mJson = ApiBase.parseBody(response)
                if(response.isSuccessful){
                    // Products are synced before success is reported, so the callback runs after
                    // the stored data has been updated.
                    SurveySyncRepository.syncProducts(BC, mJson)
                    BC.notifySuccess(mCall, mJson)
                }else{
                    // On failure, handling goes to ApiBase.handleError with a d_2 built from this
                    // holder, 29 and the callback.
                    ApiBase.handleError(response, mJson, mCall,  d_2(this, 29,     mCall))
                }
            }
            6 ->
            {
                val callback = data as ResponseHandler
                val BC = target as WallChatSync
                val mJsonObject= ApiBase.parseBody(response)
                if(response.isSuccessful){
                    // The callback gets the JSON only when syncWall returns true; otherwise it
                    // still gets success but with null.
                    if(WallChatSync.syncWall(BC, mJsonObject)){
                        BC.notifySuccess(callback, mJsonObject)
                    }else{
                        BC.notifySuccess(callback, null)
                    }
                }else{


                    ApiBase.handleError(response, mJsonObject, callback,  FailureAction(this, 0, callback))
                }
            }
            else
            -> {
                val msgHandler = target as InvitationsResponseHandler
                val mSyncService: ApiClient = data as MeetingRepository
                val mJson = ApiBase.parseBody(response)
                if(response.isSuccessful){
                    // optJSONArray returns null when the key is missing or not an array, so
                    // saveParticipants may receive null; participants are saved before the success
                    // callback runs.
                    ConferenceSync.saveParticipants(mSyncService, mJson.optJSONArray("participants"))
                    mSyncService.notifySuccess(msgHandler, mJson)

                }else{
                    ApiBase.handleError(response, mJson, msgHandler,  FailureAction(mSyncService, 1, msgHandler))
                }

            }
        }

    }

    /**
     * Calculates the minimal cost of encoding the rest of the string from the given position
     * when the given code set is active, and records the cheapest latch in [target].
     */
    fun computeMinCost(str: CharSequence,  encoding: Int, letterIndex: Int) : Int {
        // costs already computed are kept in data
        val sp = (data as Array<IntArray>)[Helpers.ordinal(encoding)][letterIndex]
        // data is a memo table indexed by code set and position, and target stores the chosen
        // latch at the same indexes. Every computed cost is at least 1, so 0 means not yet
        // computed; the caller must size both tables for every set and position.
        if (sp > 0) {
            return sp
        }
        val advancedIndex = letterIndex+1
        val endOfString = advancedIndex >= str.length
        // Sets 1 and 2 are tried as a pair; set 3 is handled separately below because it can
        // consume two characters.
        val encodings = intArrayOf(1, 2)
        var codeCLatch = 5
        var minCost = Int.MAX_VALUE
        var nextLatch = 5
        for (index in 0..1) {
            if (canEncodeAt(str, encodings[index], letterIndex)) {
                val nextEncoding = encodings[index]
                val latch: Int
                var cost: Int
                if (encoding != nextEncoding) {
                    val latchName = when (nextEncoding) {
                        1 -> ""
                        2 -> ""
                        3 -> ""
                        4 -> "NONE"
                        else -> throw NullPointerException()
                    }
                    latch = if (latchName == "") {
                        1
                    } else if (latchName == "") {
                        2
                    } else if (latchName == "") {
                        3
                    } else if (latchName == "SHIFT") {
                        4
                    } else if (latchName == "NONE") {
                        5
                    } else {
                        throw IllegalArgumentException(
                            "No enum constant com.google.zxing.oned.Code128Writer.MinimalEncoder.Latch.$latchName"
                        )
                    }
                    // Switching to another set costs 2 and staying costs 1. At the last character
                    // nothing is added, so a switch there costs exactly 2.
                    cost = 2
                } else {
                    cost = 1
                    latch = 5
                }
                if (!endOfString) {
                    cost += computeMinCost(
                        str,
                        nextEncoding,
                        advancedIndex
                    )
                }
                // Ties keep the earlier candidate, because only a strictly lower cost replaces it.
                if (cost < minCost) {
                    nextLatch = latch
                    minCost = cost
                }
                // A shift is tried only when the current set is the other member of the pair. The
                // character is taken from the other set for 2, then encoding continues in the
                // current set. For example, if the rest costs 3 in set 1, the shift costs 5 and is
                // compared with latching.
                if (encoding == encodings[(index + 1) % 2]) {
                    // Try shift
                    val shiftCost = if (!endOfString) {
                        computeMinCost(
                            str,
                            encoding,
                            advancedIndex
                        ) + 2
                    } else {
                        2
                    }
                    if (shiftCost < minCost) {
                        nextLatch = 4
                        minCost = shiftCost
                    }
                }
            }
        }
        if (canEncodeAt(str, 3, letterIndex)) {
            var cost: Int
            if (encoding != 3) {
                codeCLatch = 3
                cost = 2
            } else {
                cost = 1
            }
            // 1 if FNC1, 2 if two digits
            val nextIndex = letterIndex + (if (str[letterIndex] == '\u00f1') 1 else 2)
            if (nextIndex < str.length) {
                cost += computeMinCost(str, 3, nextIndex)
            }
            if (cost < minCost) {
                minCost = cost
                nextLatch = codeCLatch
            }
        }
        // No set could take this character, so the error reports its code. Recursion depth grows
        // with the input length, one frame per position.
        if (minCost == Int.MAX_VALUE) {
            throw IllegalArgumentException("Bad character in input: ASCII value=" + str[letterIndex].code)
        }
        (data as  Array<IntArray>)[Helpers.ordinal(encoding)][letterIndex] = minCost
        (target as Array<IntArray>)[Helpers.ordinal(encoding)][letterIndex] = nextLatch
        return minCost
    }

    /**
     * Writes [numECWords] Reed-Solomon error correction words after the data words of [msg].
     */
    fun encodeErrorCorrection(msg: IntArray, numECWords: Int) {
        // Expects the kind 10 layout, with the field in data and the generator cache in target.
        // msg holds the data words followed by numECWords slots to fill; for example, size 10 with
        // 4 error correction words leaves 6 data words.
        val field = data as GaloisField
        if (numECWords == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataWords = msg.size - numECWords
        if (dataWords <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        val generators = target as ArrayList<GaloisPoly>
        // Missing generators are built one degree at a time from the last cached one, so the list
        // ends with an entry at index numECWords.
        if (numECWords >= generators.size) {

            var lastGenerator = ListHelpers.elementFromEnd(1, generators) as GaloisPoly

            for (degree in generators.size..numECWords) {
                var factor = IntArray(2)
                factor[0] = 1
                // Each step multiplies by a factor x + expTable[degree - 1 + generatorBase];
                // coefficients run from the highest degree down.
                factor[1] = field.expTable[degree - 1 + field.generatorBase]
                if (factor[0] == 0) {
                    var firstNonZero = 1
                    while (firstNonZero < 2 && factor[firstNonZero] == 0) {
                        firstNonZero++
                    }
                    if (firstNonZero == 2) {
                        factor = intArrayOf(0)
                    } else {
                        val trimmed = IntArray(2 - firstNonZero)
                        System.arraycopy(factor, firstNonZero, trimmed, 0, 2 - firstNonZero)
                        factor = trimmed
                    }
                }
                val polyField = lastGenerator.field
                if (polyField != field) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                // Polynomial product over the field: cross terms are combined with xor, which is
                // addition in a binary field. A zero operand gives the field's zero polynomial
                // instead.
                if (!lastGenerator.isZero() && factor[0] != 0) {
                    val coefficients = lastGenerator.coefficients
                    val length = coefficients.size
                    val factorLength = factor.size
                    val product = IntArray(length + factorLength - 1)
                    for (i in 0 until length) {
                        val coefficient = coefficients[i]
                        for (j in 0 until factorLength) {
                            product[i + j] = product[i + j] xor polyField.multiply(coefficient, factor[j])
                        }
                    }
                    lastGenerator = GaloisPoly(polyField, product)
                } else {
                    lastGenerator = polyField.zero
                }
                generators.add(lastGenerator)
            }
        }
        val generator = generators[numECWords]
        var infoCoefficients = IntArray(dataWords)
        System.arraycopy(msg, 0, infoCoefficients, 0, dataWords)
        if (dataWords == 0) {
            throw IllegalArgumentException()
        }
        // Leading zero data words are stripped so that degree() matches the real polynomial; all
        // zeros collapse to the single coefficient 0.
        if (dataWords > 1 && infoCoefficients[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < dataWords && infoCoefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == dataWords) {
                infoCoefficients = intArrayOf(0)
            } else {
                val trimmed = IntArray(dataWords - firstNonZero)
                System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, dataWords - firstNonZero)
                infoCoefficients = trimmed
            }
        }
        if (numECWords < 0) {
            throw IllegalArgumentException()
        }
        val infoLength = infoCoefficients.size
        // Extending the array by numECWords zeros multiplies the message by x^numECWords, which
        // leaves room for the remainder. Multiplying each coefficient by 1 keeps its value.
        val shifted = IntArray(infoLength + numECWords)
        for (i in 0 until infoLength) {
            shifted[i] = field.multiply(infoCoefficients[i], 1)
        }
        var remainder = GaloisPoly(field, shifted)
        val generatorField = generator.field
        val generatorCoefficients = generator.coefficients
        val sameField = field == generatorField
        val zero = field.zero
        if (!sameField) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (generator.isZero()) {
            throw IllegalArgumentException("Divide by 0")
        }
        val generatorDegree = generator.degree()
        val leadingCoefficient = generatorCoefficients[generatorCoefficients.size - 1 - generatorDegree]
        if (leadingCoefficient == 0) {
            throw ArithmeticException()
        }
        // This is the field inverse of the generator's leading coefficient, read from the exp and
        // log tables, so each division step scales by a multiplication.
        val inverseLeading = field.expTable[field.size - field.logTable[leadingCoefficient] - 1]
        var quotient = zero
        // Long division: each pass cancels the remainder's leading term by subtracting scale times
        // the generator shifted by the degree gap, and the quotient gets the matching monomial.
        while (remainder.degree() >= generator.degree() && !remainder.isZero()) {
            var degreeDifference = remainder.degree() - generator.degree()
            val remainderDegree = remainder.degree()
            val remainderCoefficients = remainder.coefficients
            val scale = field.multiply(
                remainderCoefficients[remainderCoefficients.size - 1 - remainderDegree],
                inverseLeading
            )
            val scaleField = generator.field
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val term: GaloisPoly
            if (scale == 0) {
                term = scaleField.zero
            } else {
                val length = generatorCoefficients.size
                val product = IntArray(length + degreeDifference)
                for (i in 0 until length) {
                    product[i] = scaleField.multiply(generatorCoefficients[i], scale)
                }
                term = GaloisPoly(scaleField, product)
            }
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val monomial: GaloisPoly
            if (scale == 0) {
                monomial = zero
            } else {
                // An array of length gap + 1 with scale first represents scale times x^gap, in
                // highest-degree-first order.
                degreeDifference++
                val monomialCoefficients = IntArray(degreeDifference)
                monomialCoefficients[0] = scale
                monomial = GaloisPoly(field, monomialCoefficients)
            }
            quotient = quotient.addOrSubtract(monomial)
            remainder = remainder.addOrSubtract(term)
        }
        // Only the remainder is used, and it becomes the error correction words. A shorter
        // remainder is padded with leading zeros; for example, 3 coefficients for 4 words give one
        // 0 followed by the 3 values.
        val ecCoefficients = arrayOf(quotient, remainder)[1].coefficients
        val numZeroCoefficients = numECWords - ecCoefficients.size
        for (i in 0 until numZeroCoefficients) {
            msg[dataWords + i] = 0
        }
        System.arraycopy(ecCoefficients, 0, msg, dataWords + numZeroCoefficients, ecCoefficients.size)
    }

    override fun toString() : String {

        // Kind 29 prints the nine matrix entries from data and then data itself; when data is null
        // this gives "[ ] null".
        if(kind == 29){
            var returnValue = "[ "
                        if (data != null) {
                for (i in 0..8) {
                    returnValue = "$returnValue${(data as TransformMatrix).md[i]} "
                }
            }

            return "$returnValue] $data"
        }


        return  super.toString();
    }

    @Synchronized
     fun getOrCreateList(key: String) : MutableList<Any?> {
        // Runs under this object's lock. The key list keeps first-insertion order without
        // duplicates, and the map holds one list per key, so repeated calls with a key return the
        // same list.
        val keys = data as ArrayList<String>
        if (!keys.contains(key)) {
            keys.add(key)
        }

        val lists = target as HashMap<String, MutableList<Any?>>
        var list: MutableList<Any?>? = lists[key]
        if (list == null) {
            list = ArrayList()
            lists[key] = list
        }
        return list
    }

    @Synchronized
    fun findRegisteredTypes(
        lambdaType: Class<*>,
        returnType: Class<*>
    ) : ArrayList<Any?> {
        val registeredClasses = ArrayList<Any?>()
        // Keys are read in registration order, and keys with no list are skipped. An entry matches
        // when its lambdaType is a supertype of the given lambdaType and its returnType is a
        // subtype of the requested one. Each matching return type is added once, in the order
        // first seen.
        val keys = this.data as ArrayList<*>
        val size = keys.size
        var index = 0
        while (index < size) {
            val key = keys[index] as String
            index++
            val list = (target as HashMap<*, *>)[key] as List<RegistryEntry>? ?: continue
            for (info in list) {
                if (info.lambdaType.isAssignableFrom(lambdaType) && returnType.isAssignableFrom(info.returnType)) {
                    if (!registeredClasses.contains(info.returnType)) {
                        registeredClasses.add(info.returnType);
                    }
                }
            }
        }
        return  registeredClasses
    }

     fun getOrCreateRequestManager(
        context: Context,
        glide: com.bumptech.glide.Glide,
        lifecycle: Lifecycle,
        childFragmentManager: FragmentManager,
        isParentVisible: Boolean
    ): RequestManager {
        // Must run on the main thread. The map in data keeps one RequestManager per Lifecycle, so
        // later calls with the same lifecycle return the stored manager without creating another.
        Threads.assertMainThread()
        Threads.assertMainThread()

        val managers = data as HashMap<Lifecycle, RequestManager>
        val manager: RequestManager? = managers[lifecycle]

        if (manager == null) {
            val lifecycleHandler = LifecycleAdapter(lifecycle)
            val treeNode = ChildTreeNode(this, childFragmentManager)
            val created = RequestManager(glide, lifecycleHandler, treeNode, context)
            managers[lifecycle] = created
            // The new manager is stored before the watcher is registered. onStart is called right
            // away only when the parent is already visible.
            lifecycleHandler.addListener(LifecycleWatcher(this, lifecycle))
            if (isParentVisible) {
                created.onStart()
            }
            return created
        }

        return manager
    }


    fun setBoundsWithInsets(x1: Int, y1: Int, x2: Int, y2: Int) {
        val card = target as CardLayout
        // The raw values become the shadow bounds, and padding adds the card's content padding to
        // each side; for example, x1 = 4 with a left padding of 8 gives a left padding of 12.
        card.shadowBounds.set(x1, y1, x2, y2)
        val rect = card.contentPadding
        CardLayout.setPaddingInternal(card, x1 + rect.left, y1 + rect.top, x2 + rect.right, y2 + rect.bottom)
    }

    fun setEigenvalues(d1: Double, d2: Double, d3: Double) {
        // These are the eigenvalues of the symmetric matrix with d1 and d3 on the diagonal and d2
        // off it: m plus or minus sqrt(d2 squared plus d squared). The larger goes to data and the
        // smaller to target; for example, 3, 1, 3 gives 4 and 2.
        val m = (d1 + d3) * 0.5;
        val d = (d1 - d3) * 0.5;

        val r = Math.sqrt(d2 * d2 + d * d);

        (data as DoubleRef).value = m + r;
        (target as DoubleRef).value = m - r;

    }

    fun sendToRemote(projector: MapReadyCallback?) {
        try {
            val delegate = target as MapFragmentDelegate
            // The callback, which may be null, is wrapped in a stub, written into the delegate's
            // parcel as a binder, and sent with transaction code 12. A RemoteException is rethrown
            // unchecked as RemoteFailureException.
            val builtVisibleRegion =
                MapReadyCallbackStub(projector)
            val obtain: Parcel = delegate.obtainData()
            ParcelHelper.writeBinder(obtain, builtVisibleRegion)
            delegate.transactVoid(obtain, 12)
        } catch (e: RemoteException) {
            throw RemoteFailureException(e)
        }
    }

    fun validateMultiValue(insertBefore: ContentKey) {
        // An absent key passes. A present value must be an ObjectList with no elements, and any
        // other value or any non-empty list ends in an exception.
        val result = (target as ObjectMap<Any?, Any?>).get(insertBefore)

        if (result != null) {
            if (result !is ObjectList<*>) {
                throw ClassCastException()
            }
            val content = result.content
            if (result.size > 0) {
                content[0] as Any
                throw  ClassCastException()
            }
        }
    }
}
