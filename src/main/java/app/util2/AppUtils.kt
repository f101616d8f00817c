/*
 * Gathers top-level helpers that the JVM exposes as static methods of one class: view animations,
 * TextView baseline and line-height adjustments, action-mode callback wrapping, coroutine start
 * helpers, pixel band averaging and image type conversion, protobuf byte escaping, HTTP protocol
 * parsing, meeting day ranges, emoji font metadata lookup, and small reflection and array
 * utilities. Most functions stand alone and take what they need as arguments; getDayStartTimes and
 * currentMode also read the application instance. The image helpers form the one connected path.
 * convertImage checks whether source and destination are single-band, interleaved or planar
 * images, then copies or calls a reflective converter. It falls back to downsampleImage or
 * averageImageArray when bands must be merged, recursing to change the pixel type afterwards, and
 * both band-merging functions choose between ParallelLoop row tasks and inline loops by a global
 * concurrency flag.
 */
@file:JvmName("AppUtils")

package app.util2

import android.animation.ObjectAnimator
import android.content.Context
import android.icu.text.DecimalFormatSymbols
import android.media.MediaFormat
import android.os.Build
import android.text.InputType
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.datastore.preferences.protobuf.ByteString
import app.average.AverageTask
import app.average.AverageTaskF32
import app.average.AverageTaskF64
import app.average.AverageTaskS16
import app.average.AverageTaskS32
import app.average.AverageTaskS64
import app.average.AverageTaskS8
import app.average.AverageTaskU16
import app.average.AverageTaskU8
import app.bands.ChannelTask
import app.check.ArgumentChecks
import app.collections.ArrayBuilderList
import settings.Flags as ConcurrencySettings
import app.convert.ImageConverters
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.coroutine.RunBlockContinuation
import app.density.TextMetricsParams
import app.density.TextMetricsSpan
import app.emoji.MetadataReader
import app.factory.ImageFactory
import app.fontscale.FontScaleMappers
import okhttp3.Protocol
import images.FloatImage as ImageF32
import images.DoubleImage as ImageF64
import app.image.ImageS16
import app.image.ImageS32
import images.CompositeImage as ImageS64
import app.image.ImageS8
import app.image.ImageU16
import app.image.ByteRaster as ImageU8
import images.ImageSize as MatrixBase
import app.image.MatrixOutU
import app.image.PixelInfo
import app.image.PixelType
import app.image.Plane
import app.image.RasterBase as TensorBase
import app.image.TensorBase16
import app.image.GrayRaster as TensorBase8
import app.image.TensorOut
import app.image.Vector32
import app.image.Vector64
import app.image.VectorD
import app.image.VectorF
import app.image.VectorOut
import app.image.VectorS16
import app.image.VectorS8
import app.image.VectorU16
import app.image.VectorU8
import app.util.AppHelpers as ConcurrencyChecks
import app.insert.ColumnTask
import app.ui2.ViewLookupFunction
import app.math.Offsets
import app.media.MediaType
import app.migration.DataUpdater
import app.migration.MigrationBlock
import app.outline.Outlines
import app.parallel.ParallelLoop
import kotlinx.serialization.descriptors.capturedKClass
import app.sync.AppConfig
import androidx.core.widget.TextViewCompat as FontApi
import app.textlayout.TextParams
import app.textwidget.WrappedCallback
import app.ui.Listener
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.absoluteValue
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import pl.elnobex.mkonferencja.MKApp

@JvmField
var cachedFlag: Boolean? = null

// Bit 0x10 of [defaults] replaces [onEnd] with an empty action.
fun animateScale(view: View?, scaleX: Float, scaleY: Float, onEnd: (() -> Unit)?, defaults: Int) {
    // No-op start action; Listener always receives a start action, even though this animation does
    // nothing when it begins.
    val onStart: () -> Unit = {}
    var endAction = onEnd
    // The flag is checked before the null-view return, so the end action is swapped even when
    // nothing animates. For example, defaults 0x11 has bit 0x10 set, so the caller's onEnd never
    // reaches the listener.
    if ((defaults and 0x10) != 0) {
        endAction = {}
    }
    // A null view ends the call here: neither animator is created and no end action is scheduled,
    // whatever defaults held.
    if (view == null) return
    // Each axis starts from the view's current scale rather than from 1, so a second call made
    // while one is running continues from the scale reached so far.
    val a = ObjectAnimator.ofFloat(view, "scaleX", view.scaleX, scaleX)
    // Both axes use the same 200 ms duration, so with equal start times they finish together.
    val d = 200L
    a.duration = d
    a.start()
    // Only the X animator gets a listener, so the end action follows the X animation alone. The
    // mode value 4 is passed through to Listener unchanged.
    a.addListener(Listener(onStart, endAction, 4))
    // The Y animator is built and started separately with the same duration and no listener of its
    // own.
    val b = ObjectAnimator.ofFloat(view, "scaleY", view.scaleY, scaleY)
    b.duration = d
    b.start()
}

fun setTopPaddingForBaseline(tv: TextView, px: Int) {
    // px must pass ArgumentChecks.checkNonNegative before either branch, so the negative case is
    // handled there and not by the padding math below.
    ArgumentChecks.checkNonNegative(px)
    // From API 28 TextViewCompat sets the first-baseline-to-top distance directly. Older versions
    // emulate it through the top padding.
    if (Build.VERSION.SDK_INT >= 28) {
        FontApi.setFirstBaselineToTopHeight(tv, px)
    } else {
        // Font metric offsets are measured from the baseline, and the values above it (top,
        // ascent) are negative.
        val fm = tv.paint.fontMetricsInt
        // With includeFontPadding the text begins at the font's top line, otherwise at its ascent,
        // so the space already above the baseline depends on that setting.
        val original =
            if (tv.includeFontPadding) fm.top
            else fm.ascent

        // Padding changes only when px exceeds the font's own distance, which keeps px + original
        // positive. For example, ascent -20 and px 30 give top padding 10, while px 15 leaves the
        // current padding unchanged.
        if (px > original.absoluteValue) {
            tv.setPadding(tv.paddingLeft, px + original, tv.paddingRight, tv.paddingBottom)
        }
    }
}

/**
 * Bottom counterpart of setTopPaddingForBaseline with no API branch: every version goes through
 * padding.
 */
fun setBottomPaddingForBaseline(tv: TextView, px: Int) {
    ArgumentChecks.checkNonNegative(px)
    val fm = tv.paint.fontMetricsInt
    // bottom and descent lie below the baseline and are positive, so the needed padding is px
    // minus that value.
    val original =
        if (tv.includeFontPadding) fm.bottom
        else fm.descent

    // For example, descent 6 and px 20 set bottom padding 14, while px 5 keeps the existing bottom
    // padding. Left, top and right padding are passed back unchanged.
    if (px > original.absoluteValue) {
        tv.setPadding(tv.paddingLeft, tv.paddingTop, tv.paddingRight, px - original)
    }
}

/**
 * Sets the distance between baselines to px by adding extra line spacing on top of the font's own
 * spacing.
 */
fun setLineHeight(tv: TextView, px: Int) {
    ArgumentChecks.checkNonNegative(px)
    // With a null argument getFontMetricsInt returns the font's recommended line spacing in pixels
    // as an Int, which is compared with px below.
    val fm = tv.paint.getFontMetricsInt(null)
    // Equal values leave the spacing untouched. For example, font spacing 19 with px 24 adds 5
    // pixels, and px 16 adds -3; the multiplier stays 1.
    if (px != fm) {
        tv.setLineSpacing((px - fm).toFloat(), 1f)
    }
}

/**
 * Gives back the callback held inside a WrappedCallback. Any other value, null included, is
 * returned unchanged.
 */
fun ActionMode.Callback?.unwrapCallback(): ActionMode.Callback? {
    return if (this is WrappedCallback) {
        delegate
    } else {
        this
    }
}

fun ActionMode.Callback?.wrapCallback(textView: TextView): ActionMode.Callback? {
    // Wraps only on API 27 and below, only non-null callbacks, and never a callback that is
    // already a WrappedCallback, so repeated calls don't nest wrappers. On newer versions the
    // input comes back as is.
    return if (Build.VERSION.SDK_INT <= 27 && this !is WrappedCallback && this != null) {
        WrappedCallback(this, textView)
    } else {
        this
    }
}

/**
 * Starts block as a coroutine with receiver in the calling thread, without dispatching through an
 * interceptor. The result is either block's value or COROUTINE_SUSPENDED, in which case completion
 * is resumed later with the value.
 */
fun invokeWithContinuation(
    block: (Any?, Continuation<Any?>) -> Any?,
    receiver: Any?,
    completion: Continuation<Any?>
): Any? {
    // The unchecked cast treats block as a suspending lambda with receiver. block must really be
    // one, otherwise the call fails.
    @Suppress("UNCHECKED_CAST")
    return (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, completion)
}

/**
 * Builds text metric parameters from the current configuration's font scale and the display
 * density.
 */
fun createTextMetrics(context: Context): TextMetricsParams {
    val fontScale = context.resources.configuration.fontScale
    val density = context.resources.displayMetrics.density
    // FontScaleMappers.forScale may return null for a scale it has no mapping for, and then a
    // TextMetricsSpan built from the raw scale is used instead.
    val span = FontScaleMappers.forScale(fontScale) ?: TextMetricsSpan(fontScale)
    return TextMetricsParams(density, fontScale, span)
}

/**
 * Runs the update built from [tasks], then every cleanup collected by it. The first cleanup
 * failure is rethrown after all cleanups ran, later failures are added to it as suppressed.
 */
suspend fun runAllSuspend(tasks: List<Any?>, block: DataUpdater) {
    // Filled by the MigrationBlock while update runs. The cleanups are only invoked after update
    // returns, in the order they were added.
    val completionTasks = ArrayList<suspend () -> Any?>()
    // If update itself throws, the exception leaves here and none of the collected cleanups run,
    // because the loop below is never reached.
    block.update(MigrationBlock(tasks, completionTasks, null))
    var failure: Throwable? = null
    for (task in completionTasks) {
        try {
            // Each cleanup is awaited in turn. Catching Throwable means errors and cancellation
            // exceptions are collected too, and the remaining cleanups still run.
            task()
        } catch (ex: Throwable) {
            if (failure == null) {
                failure = ex
            } else {
                failure.addSuppressed(ex)
            }
        }
    }
    // For example, if cleanups 2 and 4 of five fail, all five run and cleanup 2's exception is
    // thrown with cleanup 4's attached as suppressed.
    if (failure != null) throw failure
}

/**
 * Formats length elements from offset the way a collection's toString does, as in [a, b, c].
 * length 0 gives [].
 */
fun arrayToString(a: Array<out Any?>, offset: Int, length: Int, thisCollection: ArrayBuilderList?): String {
    // The capacity is only a first guess, two brackets plus about three characters per element;
    // the builder grows when elements print longer.
    val sb = StringBuilder(3 * length + 2)
    sb.append('[')
    for (index in 0 until length) {
        if (index > 0) sb.append(", ")
        // No bounds check here. offset + length beyond the array end throws
        // ArrayIndexOutOfBoundsException partway through building the string.
        val element = a[offset + index]
        // Identity comparison: an element that is the owning list itself prints as a marker, so a
        // list containing itself doesn't recurse. An equal but distinct list prints normally.
        if (element === thisCollection) sb.append("(this Collection)") else sb.append(element)
    }
    sb.append(']')
    return sb.toString()
}

// Averages the bands of an interleaved image into a single band image.
fun downsampleImage(s: Plane, d: TensorBase?) {
    // The source's pixel type picks the branch, and each branch casts s to the matching
    // interleaved class. A type that disagrees with the actual class fails with
    // ClassCastException.
    val type = s.info.type
    when (type) {
        PixelType.U8 -> {
            s as VectorU8
            // A given destination is resized to the source size and reused; with null a new
            // single-band image is allocated. A destination of another class fails the cast.
            val dI = (d as ImageU8?)?.also { it.resize(s.width, s.height) } ?: ImageU8(s.width, s.height)
            // The global flag chooses between splitting rows across ParallelLoop tasks and the
            // inline loops below. In both paths a single-band source is copied row by row.
            if (ConcurrencySettings.enabled) {
                // info.z is the number of interleaved values per pixel. Two and three get
                // dedicated tasks, and every other count goes to the generic ChannelTask.
                when (s.info.z) {
                    1 -> {
                        for (y in 0 until s.height) {
                            // Rows are addressed through index(0, y) on both images because their
                            // strides and start offsets may differ. With one band a source row is
                            // exactly width elements.
                            val start = s.index(0, y)
                            val end = dI.index(0, y)
                            System.arraycopy(s.data, start, dI.data, end, s.width)
                        }
                    }
                    2 -> ParallelLoop.loopFor(0, s.height, AverageTaskU8(s, dI, 0))
                    3 -> ParallelLoop.loopFor(0, s.height, AverageTaskU8(s, dI, 1))
                    else -> ParallelLoop.loopFor(0, s.height, ChannelTask(s, dI, s.info.z, 7))
                }
            } else {
                when (s.info.z) {
                    1 -> {
                        for (y in 0 until s.height) {
                            val start = s.index(0, y)
                            val end = dI.index(0, y)
                            System.arraycopy(s.data, start, dI.data, end, s.width)
                        }
                    }
                    2 -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            val endX = end + s.width
                            // end walks the destination row while start advances two values per
                            // pixel, reading both bands of that pixel.
                            while (end < endX) {
                                // Masking with 0xff reads bytes as 0..255 before adding, so 200
                                // and 100 average to 150 instead of a negative mix. Integer
                                // division truncates, so 1 and 2 give 1.
                                val value = (((s.data[start++].toInt() and 0xff) + (s.data[start++].toInt() and 0xff)) / 2).toByte()
                                dI.data[end++] = value
                            }
                        }
                    }
                    3 -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            val endX = end + s.width
                            while (end < endX) {
                                // Three masked bytes summed in Int stay within 0..765. For
                                // example, 255, 255 and 254 sum to 764, and 764 / 3 truncates to
                                // 254.
                                val value = (((s.data[start++].toInt() and 0xff) + (s.data[start++].toInt() and 0xff) + (s.data[start++].toInt() and 0xff)) / 3).toByte()
                                dI.data[end++] = value
                            }
                        }
                    }
                    else -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            for (x in 0 until s.width) {
                                // Each pixel spans info.z consecutive values. endZ marks the first
                                // value of the next pixel, so start finishes there, ready for x +
                                // 1.
                                val endZ = start + s.info.z
                                var total = 0
                                while (start < endZ) {
                                    total += s.data[start++].toInt() and 0xff
                                }
                                // Truncating division of the band sum; for example, four bands 10,
                                // 11, 12, 13 sum to 46 and store 11.
                                dI.data[end++] = (total / s.info.z).toByte()
                            }
                        }
                    }
                }
            }
        }
        PixelType.S8 -> {
            s as VectorS8
            val dI = (d as ImageS8?)?.also { it.resize(s.width, s.height) } ?: ImageS8(s.width, s.height)
            if (ConcurrencySettings.enabled) {
                when (s.info.z) {
                    1 -> {
                        for (y in 0 until s.height) {
                            val start = s.index(0, y)
                            val end = dI.index(0, y)
                            System.arraycopy(s.data, start, dI.data, end, s.width)
                        }
                    }
                    2 -> ParallelLoop.loopFor(0, s.height, AverageTaskS8(s, dI, 0))
                    3 -> ParallelLoop.loopFor(0, s.height, AverageTaskS8(s, dI, 1))
                    else -> ParallelLoop.loopFor(0, s.height, ChannelTask(s, dI, s.info.z, 3))
                }
            } else {
                when (s.info.z) {
                    1 -> {
                        for (y in 0 until s.height) {
                            val start = s.index(0, y)
                            val end = dI.index(0, y)
                            System.arraycopy(s.data, start, dI.data, end, s.width)
                        }
                    }
                    2 -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            val endX = end + s.width
                            while (end < endX) {
                                // Signed bytes are added as Ints without masking, so -100 and -50
                                // average to -75. Division truncates toward zero, so -3 and 0 give
                                // -1, not -2.
                                val value = (((s.data[start++] + s.data[start++]) / 2).toByte())
                                dI.data[end++] = value
                            }
                        }
                    }
                    3 -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            val endX = end + s.width
                            while (end < endX) {
                                // Three signed bytes sum within -384..381, so the Int result
                                // always fits back into a byte after division by 3.
                                val value = (((s.data[start++] + s.data[start++] + s.data[start++]) / 3).toByte())
                                dI.data[end++] = value
                            }
                        }
                    }
                    else -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            for (x in 0 until s.width) {
                                val endZ = start + s.info.z
                                var total = 0
                                while (start < endZ) {
                                    // Signed values accumulate unmasked, so bands -10, 10, -10, 10
                                    // sum to 0 and store 0.
                                    total += s.data[start++]
                                }
                                dI.data[end++] = (total / s.info.z).toByte()
                            }
                        }
                    }
                }
            }
        }
        PixelType.U16 -> {
            s as VectorU16
            val dI = (d as ImageU16?)?.also { it.resize(s.width, s.height) } ?: ImageU16(s.width, s.height)
            if (ConcurrencySettings.enabled) {
                when (s.info.z) {
                    1 -> {
                        for (y in 0 until s.height) {
                            val start = s.index(0, y)
                            val end = dI.index(0, y)
                            System.arraycopy(s.data, start, dI.data, end, s.width)
                        }
                    }
                    2 -> ParallelLoop.loopFor(0, s.height, AverageTaskU16(s, dI, 0))
                    3 -> ParallelLoop.loopFor(0, s.height, AverageTaskU16(s, dI, 1))
                    else -> ParallelLoop.loopFor(0, s.height, ChannelTask(s, dI, s.info.z, 4))
                }
            } else {
                when (s.info.z) {
                    1 -> {
                        for (y in 0 until s.height) {
                            val start = s.index(0, y)
                            val end = dI.index(0, y)
                            System.arraycopy(s.data, start, dI.data, end, s.width)
                        }
                    }
                    2 -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            val endX = end + s.width
                            while (end < endX) {
                                // The 0xffff mask reads shorts as 0..65535, so 60000 and 40000
                                // average to 50000. toShort stores that value's low 16 bits, which
                                // U16 readers take back as 50000.
                                val value = (((s.data[start++].toInt() and 0xffff) + (s.data[start++].toInt() and 0xffff)) / 2).toShort()
                                dI.data[end++] = value
                            }
                        }
                    }
                    3 -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            val endX = end + s.width
                            while (end < endX) {
                                // Three unsigned 16-bit values sum to at most 196605, well within
                                // Int, before the truncating division by 3.
                                val value = (((s.data[start++].toInt() and 0xffff) + (s.data[start++].toInt() and 0xffff) + (s.data[start++].toInt() and 0xffff)) / 3).toShort()
                                dI.data[end++] = value
                            }
                        }
                    }
                    else -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            for (x in 0 until s.width) {
                                val endZ = start + s.info.z
                                var total = 0
                                while (start < endZ) {
                                    // Each value is masked to 0..65535 before it is added, so
                                    // stored negative shorts count as large unsigned values.
                                    total += s.data[start++].toInt() and 0xffff
                                }
                                dI.data[end++] = (total / s.info.z).toShort()
                            }
                        }
                    }
                }
            }
        }
        PixelType.S16 -> {
            s as VectorS16
            val dI = (d as ImageS16?)?.also { it.resize(s.width, s.height) } ?: ImageS16(s.width, s.height)
            if (ConcurrencySettings.enabled) {
                when (s.info.z) {
                    1 -> {
                        for (y in 0 until s.height) {
                            val start = s.index(0, y)
                            val end = dI.index(0, y)
                            System.arraycopy(s.data, start, dI.data, end, s.width)
                        }
                    }
                    2 -> ParallelLoop.loopFor(0, s.height, AverageTaskS16(s, dI, 0))
                    3 -> ParallelLoop.loopFor(0, s.height, AverageTaskS16(s, dI, 1))
                    else -> ParallelLoop.loopFor(0, s.height, ChannelTask(s, dI, s.info.z, 6))
                }
            } else {
                when (s.info.z) {
                    1 -> {
                        for (y in 0 until s.height) {
                            val start = s.index(0, y)
                            val end = dI.index(0, y)
                            System.arraycopy(s.data, start, dI.data, end, s.width)
                        }
                    }
                    2 -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            val endX = end + s.width
                            while (end < endX) {
                                // Signed shorts are promoted to Int and added unmasked, so -30000
                                // and -20000 average to -25000 without 16-bit wraparound.
                                val value = (((s.data[start++] + s.data[start++]) / 2).toShort())
                                dI.data[end++] = value
                            }
                        }
                    }
                    3 -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            val endX = end + s.width
                            while (end < endX) {
                                // Three signed shorts sum within about -98304..98301, and the
                                // result after division by 3 fits a short again.
                                val value = (((s.data[start++] + s.data[start++] + s.data[start++]) / 3).toShort())
                                dI.data[end++] = value
                            }
                        }
                    }
                    else -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            for (x in 0 until s.width) {
                                val endZ = start + s.info.z
                                var total = 0
                                while (start < endZ) {
                                    total += s.data[start++]
                                }
                                dI.data[end++] = (total / s.info.z).toShort()
                            }
                        }
                    }
                }
            }
        }
        PixelType.S32 -> {
            s as Vector32
            val dI = (d as ImageS32?)?.also { it.resize(s.width, s.height) } ?: ImageS32(s.width, s.height)
            if (ConcurrencySettings.enabled) {
                when (s.info.z) {
                    1 -> {
                        for (y in 0 until s.height) {
                            val start = s.index(0, y)
                            val end = dI.index(0, y)
                            System.arraycopy(s.data, start, dI.data, end, s.width)
                        }
                    }
                    2 -> ParallelLoop.loopFor(0, s.height, AverageTaskS32(s, dI, 0))
                    3 -> ParallelLoop.loopFor(0, s.height, AverageTaskS32(s, dI, 1))
                    else -> ParallelLoop.loopFor(0, s.height, ChannelTask(s, dI, s.info.z, 5))
                }
            } else {
                when (s.info.z) {
                    1 -> {
                        for (y in 0 until s.height) {
                            val start = s.index(0, y)
                            val end = dI.index(0, y)
                            System.arraycopy(s.data, start, dI.data, end, s.width)
                        }
                    }
                    2 -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            val endX = end + s.width
                            while (end < endX) {
                                // Values are already Int, so no widening or masking is needed.
                                // Division truncates toward zero, so -5 and 2 give -1.
                                val value = ((s.data[start++] + s.data[start++]) / 2)
                                dI.data[end++] = value
                            }
                        }
                    }
                    3 -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            val endX = end + s.width
                            while (end < endX) {
                                val value = ((s.data[start++] + s.data[start++] + s.data[start++]) / 3)
                                dI.data[end++] = value
                            }
                        }
                    }
                    else -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            for (x in 0 until s.width) {
                                val endZ = start + s.info.z
                                var total = 0
                                while (start < endZ) {
                                    // total starts as an Int, matching the 32-bit element type of
                                    // this branch.
                                    total += s.data[start++]
                                }
                                dI.data[end++] = (total / s.info.z)
                            }
                        }
                    }
                }
            }
        }
        PixelType.S64 -> {
            s as Vector64
            val dI = (d as ImageS64?)?.also { it.resize(s.width, s.height) } ?: ImageS64(s.width, s.height)
            if (ConcurrencySettings.enabled) {
                when (s.info.z) {
                    1 -> {
                        for (y in 0 until s.height) {
                            val start = s.index(0, y)
                            val end = dI.index(0, y)
                            System.arraycopy(s.data, start, dI.data, end, s.width)
                        }
                    }
                    2 -> ParallelLoop.loopFor(0, s.height, AverageTaskS64(s, dI, 0))
                    3 -> ParallelLoop.loopFor(0, s.height, AverageTaskS64(s, dI, 1))
                    else -> ParallelLoop.loopFor(0, s.height, ChannelTask(s, dI, s.info.z, 8))
                }
            } else {
                when (s.info.z) {
                    1 -> {
                        for (y in 0 until s.height) {
                            val start = s.index(0, y)
                            val end = dI.index(0, y)
                            System.arraycopy(s.data, start, dI.data, end, s.width)
                        }
                    }
                    2 -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            val endX = end + s.width
                            while (end < endX) {
                                // Long values are averaged with Long division by 2L, truncating
                                // toward zero like the other integer branches.
                                val value = ((s.data[start++] + s.data[start++]) / 2L)
                                dI.data[end++] = value
                            }
                        }
                    }
                    3 -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            val endX = end + s.width
                            while (end < endX) {
                                val value = ((s.data[start++] + s.data[start++] + s.data[start++]) / 3L)
                                dI.data[end++] = value
                            }
                        }
                    }
                    else -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            for (x in 0 until s.width) {
                                val endZ = start + s.info.z
                                // total is a Long, so the band sum accumulates in 64 bits before
                                // division by the band count.
                                var total = 0L
                                while (start < endZ) {
                                    total += s.data[start++]
                                }
                                dI.data[end++] = (total / s.info.z)
                            }
                        }
                    }
                }
            }
        }
        PixelType.F32 -> {
            s as VectorF
            val dI = (d as ImageF32?)?.also { it.resize(s.width, s.height) } ?: ImageF32(s.width, s.height)
            if (ConcurrencySettings.enabled) {
                when (s.info.z) {
                    1 -> {
                        for (y in 0 until s.height) {
                            val start = s.index(0, y)
                            val end = dI.index(0, y)
                            System.arraycopy(s.data, start, dI.data, end, s.width)
                        }
                    }
                    2 -> ParallelLoop.loopFor(0, s.height, AverageTaskF32(s, dI, 1))
                    3 -> ParallelLoop.loopFor(0, s.height, AverageTaskF32(s, dI, 0))
                    else -> ParallelLoop.loopFor(0, s.height, ChannelTask(s, dI, s.info.z, 1))
                }
            } else {
                when (s.info.z) {
                    1 -> {
                        for (y in 0 until s.height) {
                            val start = s.index(0, y)
                            val end = dI.index(0, y)
                            System.arraycopy(s.data, start, dI.data, end, s.width)
                        }
                    }
                    2 -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            val endX = end + s.width
                            while (end < endX) {
                                // Float average without rounding, so 1.5f and 2f give 1.75f.
                                val value = ((s.data[start++] + s.data[start++]) / 2f)
                                dI.data[end++] = value
                            }
                        }
                    }
                    3 -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            val endX = end + s.width
                            while (end < endX) {
                                val value = ((s.data[start++] + s.data[start++] + s.data[start++]) / 3f)
                                dI.data[end++] = value
                            }
                        }
                    }
                    else -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            for (x in 0 until s.width) {
                                val endZ = start + s.info.z
                                // Float sum divided by the Int band count, which is converted to
                                // Float for the division.
                                var total = 0f
                                while (start < endZ) {
                                    total += s.data[start++]
                                }
                                dI.data[end++] = (total / s.info.z)
                            }
                        }
                    }
                }
            }
        }
        PixelType.F64 -> {
            s as VectorD
            val dI = (d as ImageF64?)?.also { it.resize(s.width, s.height) } ?: ImageF64(s.width, s.height)
            if (ConcurrencySettings.enabled) {
                when (s.info.z) {
                    1 -> {
                        for (y in 0 until s.height) {
                            val start = s.index(0, y)
                            val end = dI.index(0, y)
                            System.arraycopy(s.data, start, dI.data, end, s.width)
                        }
                    }
                    2 -> ParallelLoop.loopFor(0, s.height, AverageTaskF64(s, dI, 0))
                    3 -> ParallelLoop.loopFor(0, s.height, AverageTaskF64(s, dI, 1))
                    else -> ParallelLoop.loopFor(0, s.height, ChannelTask(s, dI, s.info.z, 2))
                }
            } else {
                when (s.info.z) {
                    1 -> {
                        for (y in 0 until s.height) {
                            val start = s.index(0, y)
                            val end = dI.index(0, y)
                            System.arraycopy(s.data, start, dI.data, end, s.width)
                        }
                    }
                    2 -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            val endX = end + s.width
                            while (end < endX) {
                                // Double average, for example 1.0 and 4.0 give 2.5.
                                val value = ((s.data[start++] + s.data[start++]) / 2.0)
                                dI.data[end++] = value
                            }
                        }
                    }
                    3 -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            val endX = end + s.width
                            while (end < endX) {
                                val value = ((s.data[start++] + s.data[start++] + s.data[start++]) / 3.0)
                                dI.data[end++] = value
                            }
                        }
                    }
                    else -> {
                        for (y in 0 until s.height) {
                            var start = s.index(0, y)
                            var end = dI.index(0, y)
                            for (x in 0 until s.width) {
                                val endZ = start + s.info.z
                                var total = 0.0
                                while (start < endZ) {
                                    total += s.data[start++]
                                }
                                dI.data[end++] = (total / s.info.z)
                            }
                        }
                    }
                }
            }
        }
        else -> throw IllegalArgumentException("Unknown image type: $type")
    }
}

// Averages the bands of a planar image into a single band image.
fun averageImageArray(s: TensorOut, d: TensorBase?) {
    // bandType is the class of each band, compared with the known image classes. Unlike
    // downsampleImage, this reads one separate plane per band at the same index.
    val id = s.bandType
    if (id == ImageU8::class.java) {
        // The destination is reused and resized when given, otherwise a new image of the source
        // size is allocated.
        val dI = (d as ImageU8?)?.also { it.resize(s.width, s.height) } ?: ImageU8(s.width, s.height)
        if (ConcurrencySettings.enabled) {
            // Band counts 1 and 3 have dedicated paths. Two bands, like four or more, go through
            // the generic ChannelTask.
            when (s.bands.size) {
                // One band is copied into the destination with setTo instead of being averaged.
                1 -> dI.setTo(s.getBand(0) as ImageU8)
                3 -> {
                    val m0 = s.getBand(0) as ImageU8
                    val m1 = s.getBand(1) as ImageU8
                    val m2 = s.getBand(2) as ImageU8
                    ParallelLoop.loopFor(0, s.height, AverageTask(s, dI, m0, m1, m2, 7))
                }
                else -> ParallelLoop.loopFor(0, s.height, ChannelTask(s, dI, s.bands.size, 16))
            }
        } else {
            when (s.bands.size) {
                1 -> dI.setTo(s.getBand(0) as ImageU8)
                3 -> {
                    val m0 = s.getBand(0) as ImageU8
                    val m1 = s.getBand(1) as ImageU8
                    val m2 = s.getBand(2) as ImageU8
                    for (y in 0 until s.height) {
                        // Every band is read at the index s computes, so all bands must share the
                        // stride and start offset of s.
                        var start = s.index(0, y)
                        var end = dI.index(0, y)
                        for (x in 0 until s.width) {
                            // Masked so each byte counts as 0..255. For example, 10, 20 and 255
                            // sum to 285 and store 95.
                            val value = (((m0.data[start].toInt() and 0xff) + (m1.data[start].toInt() and 0xff) + (m2.data[start].toInt() and 0xff)) / 3).toByte()
                            dI.data[end] = value
                            start++
                            end++
                        }
                    }
                }
                else -> {
                    val size = s.bands.size
                    for (y in 0 until s.height) {
                        var start = s.index(0, y)
                        var end = dI.index(0, y)
                        for (x in 0 until s.width) {
                            var total = 0
                            for (z in 0 until size) {
                                // The unchecked cast reads band z directly from the bands array,
                                // with the band loop innermost so each pixel sums across all
                                // planes.
                                total += (s.bands as Array<ImageU8>)[z].data[start].toInt() and 0xff
                            }
                            // Truncating division; three bands of 1, 1 and 2 store 1.
                            dI.data[end] = ((total / size).toByte())
                            start++
                            end++
                        }
                    }
                }
            }
        }
    } else if (id == ImageS8::class.java) {
        val dI = (d as ImageS8?)?.also { it.resize(s.width, s.height) } ?: ImageS8(s.width, s.height)
        if (ConcurrencySettings.enabled) {
            when (s.bands.size) {
                1 -> dI.setTo(s.getBand(0) as ImageS8)
                3 -> {
                    val m0 = s.getBand(0) as ImageS8
                    val m1 = s.getBand(1) as ImageS8
                    val m2 = s.getBand(2) as ImageS8
                    ParallelLoop.loopFor(0, s.height, AverageTask(s, dI, m0, m1, m2, 4))
                }
                else -> ParallelLoop.loopFor(0, s.height, ChannelTask(s, dI, s.bands.size, 13))
            }
        } else {
            when (s.bands.size) {
                1 -> dI.setTo(s.getBand(0) as ImageS8)
                3 -> {
                    val m0 = s.getBand(0) as ImageS8
                    val m1 = s.getBand(1) as ImageS8
                    val m2 = s.getBand(2) as ImageS8
                    for (y in 0 until s.height) {
                        var start = s.index(0, y)
                        var end = dI.index(0, y)
                        for (x in 0 until s.width) {
                            // Signed bytes add without masking, so -128, -128 and 127 sum to -129
                            // and divide to -43.
                            val value = (((m0.data[start] + m1.data[start] + m2.data[start]) / 3).toByte())
                            dI.data[end] = value
                            start++
                            end++
                        }
                    }
                }
                else -> {
                    val size = s.bands.size
                    for (y in 0 until s.height) {
                        var start = s.index(0, y)
                        var end = dI.index(0, y)
                        for (x in 0 until s.width) {
                            var total = 0
                            for (z in 0 until size) {
                                // Signed values accumulate unmasked into an Int.
                                total += (s.bands as Array<ImageS8>)[z].data[start]
                            }
                            dI.data[end] = ((total / size).toByte())
                            start++
                            end++
                        }
                    }
                }
            }
        }
    } else if (id == ImageU16::class.java) {
        val dI = (d as ImageU16?)?.also { it.resize(s.width, s.height) } ?: ImageU16(s.width, s.height)
        if (ConcurrencySettings.enabled) {
            when (s.bands.size) {
                1 -> dI.setTo(s.getBand(0) as ImageU16)
                3 -> {
                    val m0 = s.getBand(0) as ImageU16
                    val m1 = s.getBand(1) as ImageU16
                    val m2 = s.getBand(2) as ImageU16
                    ParallelLoop.loopFor(0, s.height, AverageTask(s, dI, m0, m1, m2, 2))
                }
                else -> ParallelLoop.loopFor(0, s.height, ChannelTask(s, dI, s.bands.size, 10))
            }
        } else {
            when (s.bands.size) {
                1 -> dI.setTo(s.getBand(0) as ImageU16)
                3 -> {
                    val m0 = s.getBand(0) as ImageU16
                    val m1 = s.getBand(1) as ImageU16
                    val m2 = s.getBand(2) as ImageU16
                    for (y in 0 until s.height) {
                        var start = s.index(0, y)
                        var end = dI.index(0, y)
                        for (x in 0 until s.width) {
                            // Masked to 0..65535 before summing, so short values stored as
                            // negative count as large unsigned values.
                            val value = (((m0.data[start].toInt() and 0xffff) + (m1.data[start].toInt() and 0xffff) + (m2.data[start].toInt() and 0xffff)) / 3).toShort()
                            dI.data[end] = value
                            start++
                            end++
                        }
                    }
                }
                else -> {
                    val size = s.bands.size
                    for (y in 0 until s.height) {
                        var start = s.index(0, y)
                        var end = dI.index(0, y)
                        for (x in 0 until s.width) {
                            var total = 0
                            for (z in 0 until size) {
                                // Each band value is masked to unsigned 16 bits before it is added
                                // to the Int total.
                                total += (s.bands as Array<ImageU16>)[z].data[start].toInt() and 0xffff
                            }
                            dI.data[end] = ((total / size).toShort())
                            start++
                            end++
                        }
                    }
                }
            }
        }
    } else if (id == ImageS16::class.java) {
        val dI = (d as ImageS16?)?.also { it.resize(s.width, s.height) } ?: ImageS16(s.width, s.height)
        if (ConcurrencySettings.enabled) {
            when (s.bands.size) {
                1 -> dI.setTo(s.getBand(0) as ImageS16)
                3 -> {
                    val m0 = s.getBand(0) as ImageS16
                    val m1 = s.getBand(1) as ImageS16
                    val m2 = s.getBand(2) as ImageS16
                    ParallelLoop.loopFor(0, s.height, AverageTask(s, dI, m0, m1, m2, 6))
                }
                else -> ParallelLoop.loopFor(0, s.height, ChannelTask(s, dI, s.bands.size, 15))
            }
        } else {
            when (s.bands.size) {
                1 -> dI.setTo(s.getBand(0) as ImageS16)
                3 -> {
                    val m0 = s.getBand(0) as ImageS16
                    val m1 = s.getBand(1) as ImageS16
                    val m2 = s.getBand(2) as ImageS16
                    for (y in 0 until s.height) {
                        var start = s.index(0, y)
                        var end = dI.index(0, y)
                        for (x in 0 until s.width) {
                            // Signed shorts add as Ints, so no 16-bit wraparound occurs in the
                            // sum.
                            val value = (((m0.data[start] + m1.data[start] + m2.data[start]) / 3).toShort())
                            dI.data[end] = value
                            start++
                            end++
                        }
                    }
                }
                else -> {
                    val size = s.bands.size
                    for (y in 0 until s.height) {
                        var start = s.index(0, y)
                        var end = dI.index(0, y)
                        for (x in 0 until s.width) {
                            var total = 0
                            for (z in 0 until size) {
                                total += (s.bands as Array<ImageS16>)[z].data[start]
                            }
                            dI.data[end] = ((total / size).toShort())
                            start++
                            end++
                        }
                    }
                }
            }
        }
    } else if (id == ImageS32::class.java) {
        val dI = (d as ImageS32?)?.also { it.resize(s.width, s.height) } ?: ImageS32(s.width, s.height)
        if (ConcurrencySettings.enabled) {
            when (s.bands.size) {
                1 -> dI.setTo(s.getBand(0) as ImageS32)
                3 -> {
                    val m0 = s.getBand(0) as ImageS32
                    val m1 = s.getBand(1) as ImageS32
                    val m2 = s.getBand(2) as ImageS32
                    ParallelLoop.loopFor(0, s.height, AverageTask(s, dI, m0, m1, m2, 1))
                }
                else -> ParallelLoop.loopFor(0, s.height, ChannelTask(s, dI, s.bands.size, 9))
            }
        } else {
            when (s.bands.size) {
                1 -> dI.setTo(s.getBand(0) as ImageS32)
                3 -> {
                    val m0 = s.getBand(0) as ImageS32
                    val m1 = s.getBand(1) as ImageS32
                    val m2 = s.getBand(2) as ImageS32
                    for (y in 0 until s.height) {
                        var start = s.index(0, y)
                        var end = dI.index(0, y)
                        for (x in 0 until s.width) {
                            // Int values are summed in Int and divided with truncation toward
                            // zero.
                            val value = ((m0.data[start] + m1.data[start] + m2.data[start]) / 3)
                            dI.data[end] = value
                            start++
                            end++
                        }
                    }
                }
                else -> {
                    val size = s.bands.size
                    for (y in 0 until s.height) {
                        var start = s.index(0, y)
                        var end = dI.index(0, y)
                        for (x in 0 until s.width) {
                            var total = 0
                            for (z in 0 until size) {
                                total += (s.bands as Array<ImageS32>)[z].data[start]
                            }
                            dI.data[end] = (total / size)
                            start++
                            end++
                        }
                    }
                }
            }
        }
    } else if (id == ImageS64::class.java) {
        val dI = (d as ImageS64?)?.also { it.resize(s.width, s.height) } ?: ImageS64(s.width, s.height)
        if (ConcurrencySettings.enabled) {
            when (s.bands.size) {
                1 -> dI.setTo(s.getBand(0) as ImageS64)
                3 -> {
                    val m0 = s.getBand(0) as ImageS64
                    val m1 = s.getBand(1) as ImageS64
                    val m2 = s.getBand(2) as ImageS64
                    ParallelLoop.loopFor(0, s.height, AverageTask(s, dI, m0, m1, m2, 3))
                }
                else -> ParallelLoop.loopFor(0, s.height, ChannelTask(s, dI, s.bands.size, 11))
            }
        } else {
            when (s.bands.size) {
                1 -> dI.setTo(s.getBand(0) as ImageS64)
                3 -> {
                    val m0 = s.getBand(0) as ImageS64
                    val m1 = s.getBand(1) as ImageS64
                    val m2 = s.getBand(2) as ImageS64
                    for (y in 0 until s.height) {
                        var start = s.index(0, y)
                        var end = dI.index(0, y)
                        for (x in 0 until s.width) {
                            // Long values summed in Long and divided by 3L.
                            val value = ((m0.data[start] + m1.data[start] + m2.data[start]) / 3L)
                            dI.data[end] = value
                            start++
                            end++
                        }
                    }
                }
                else -> {
                    val size = s.bands.size
                    for (y in 0 until s.height) {
                        var start = s.index(0, y)
                        var end = dI.index(0, y)
                        for (x in 0 until s.width) {
                            // The accumulator is a Long to match the 64-bit bands.
                            var total = 0L
                            for (z in 0 until size) {
                                total += (s.bands as Array<ImageS64>)[z].data[start]
                            }
                            dI.data[end] = (total / size)
                            start++
                            end++
                        }
                    }
                }
            }
        }
    } else if (id == ImageF32::class.java) {
        val dI = (d as ImageF32?)?.also { it.resize(s.width, s.height) } ?: ImageF32(s.width, s.height)
        if (ConcurrencySettings.enabled) {
            when (s.bands.size) {
                1 -> dI.setTo(s.getBand(0) as ImageF32)
                3 -> {
                    val m0 = s.getBand(0) as ImageF32
                    val m1 = s.getBand(1) as ImageF32
                    val m2 = s.getBand(2) as ImageF32
                    ParallelLoop.loopFor(0, s.height, AverageTask(s, dI, m0, m1, m2, 5))
                }
                else -> ParallelLoop.loopFor(0, s.height, ChannelTask(s, dI, s.bands.size, 14))
            }
        } else {
            when (s.bands.size) {
                1 -> dI.setTo(s.getBand(0) as ImageF32)
                3 -> {
                    val m0 = s.getBand(0) as ImageF32
                    val m1 = s.getBand(1) as ImageF32
                    val m2 = s.getBand(2) as ImageF32
                    for (y in 0 until s.height) {
                        var start = s.index(0, y)
                        var end = dI.index(0, y)
                        for (x in 0 until s.width) {
                            // Float mean of the three planes, for example 0f, 0.5f and 1f give
                            // 0.5f.
                            val value = ((m0.data[start] + m1.data[start] + m2.data[start]) / 3f)
                            dI.data[end] = value
                            start++
                            end++
                        }
                    }
                }
                else -> {
                    val size = s.bands.size
                    for (y in 0 until s.height) {
                        var start = s.index(0, y)
                        var end = dI.index(0, y)
                        for (x in 0 until s.width) {
                            var total = 0f
                            for (z in 0 until size) {
                                total += (s.bands as Array<ImageF32>)[z].data[start]
                            }
                            dI.data[end] = (total / size)
                            start++
                            end++
                        }
                    }
                }
            }
        }
    } else {
        // Any band class not matched above ends here and throws with the class's simple name.
        if (id != ImageF64::class.java) {
            throw IllegalArgumentException("Unknown image type: " + id.simpleName)
        }
        val dI = (d as ImageF64?)?.also { it.resize(s.width, s.height) } ?: ImageF64(s.width, s.height)
        if (ConcurrencySettings.enabled) {
            when (s.bands.size) {
                1 -> dI.setTo(s.getBand(0) as ImageF64)
                3 -> {
                    val m0 = s.getBand(0) as ImageF64
                    val m1 = s.getBand(1) as ImageF64
                    val m2 = s.getBand(2) as ImageF64
                    ParallelLoop.loopFor(0, s.height, AverageTask(s, dI, m0, m1, m2, 0))
                }
                else -> ParallelLoop.loopFor(0, s.height, ChannelTask(s, dI, s.bands.size, 12))
            }
        } else {
            when (s.bands.size) {
                1 -> dI.setTo(s.getBand(0) as ImageF64)
                3 -> {
                    val m0 = s.getBand(0) as ImageF64
                    val m1 = s.getBand(1) as ImageF64
                    val m2 = s.getBand(2) as ImageF64
                    for (y in 0 until s.height) {
                        var start = s.index(0, y)
                        var end = dI.index(0, y)
                        for (x in 0 until s.width) {
                            val value = ((m0.data[start] + m1.data[start] + m2.data[start]) / 3.0)
                            dI.data[end] = value
                            start++
                            end++
                        }
                    }
                }
                else -> {
                    val size = s.bands.size
                    for (y in 0 until s.height) {
                        var start = s.index(0, y)
                        var end = dI.index(0, y)
                        for (x in 0 until s.width) {
                            var total = 0.0
                            for (z in 0 until size) {
                                total += (s.bands as Array<ImageF64>)[z].data[start]
                            }
                            // The Double sum is divided by the band count converted to Double.
                            dI.data[end] = (total / size)
                            start++
                            end++
                        }
                    }
                }
            }
        }
    }
}

/**
 * Dispatches on the kinds of s and d: single-band (TensorBase), interleaved (Plane) and planar
 * multi-band (TensorOut). A matching class copies; other pairs go through a reflective converter
 * or band averaging.
 */
fun convertImage(s: MatrixBase, d: MatrixBase) {
    val sInfo = s.info
    val dInfo = d.info
    // Name of the reflective converter used when both sides share a pixel type.
    val defaultName = "convert"
    if (s is TensorBase) {
        if (d is TensorBase) {
            // Exact class equality, not subtype: images of two different classes always take the
            // reflective route even when one extends the other.
            if (s::class.java == d::class.java) {
                d.copyFrom(s)
                return
            }
            try {
                // getMethod needs a static convert on ImageConverters whose parameter types equal
                // the exact runtime classes. Any failure, whether a missing method or an exception
                // inside convert, becomes the same IllegalArgumentException, without ex attached
                // as its cause.
                ImageConverters::class.java.getMethod("convert", s::class.java, d::class.java).invoke(null, s, d)
                return
            } catch (ex: Exception) {
                throw IllegalArgumentException("Unknown conversion. ${s::class.java.simpleName} to ${d::class.java.simpleName}")
            }
        }
        if (d is TensorOut) {
            // A single-band source is converted into every band of a planar destination, one
            // recursive call per band.
            for (z in 0 until d.bands.size) {
                convertImage(s, d.getBand(z))
            }
        } else if (d is Plane) {
            // Copies the single band source into each band of the interleaved destination
            for (columnIndex in 0 until d.info.z) {
                // isAssignableFrom accepts VectorOut and its subclasses here, while the 32-bit,
                // 64-bit and float cases below require the exact class.
                if (VectorOut::class.java.isAssignableFrom(d::class.java)) {
                    // s is cast according to d's class alone, so a source of a different class
                    // fails here with ClassCastException.
                    val src = s as TensorBase8
                    val dst = d as VectorOut
                    val step = dst.numBands
                    // ConcurrencyChecks.isLargeImage decides whether the rows are split across
                    // ColumnTask jobs or copied inline.
                    if (ConcurrencyChecks.isLargeImage(src)) {
                        ParallelLoop.loopFor(0, src.height, ColumnTask(src, dst, columnIndex, step, 5))
                    } else {
                        for (sRow in 0 until src.height) {
                            // Source row start is stride times row plus startIndex, and each
                            // source pixel is one value.
                            var sPix = src.stride * sRow + src.startIndex
                            var dPix = Offsets.offset(sRow, dst.stride, dst.startIndex, columnIndex)
                            // dPix begins at band columnIndex of the destination row and advances
                            // by numBands. With step 3 and a start of 1, writes land at 1, 4, 7,
                            // and so on until dEnd.
                            val dEnd = Outlines.endIndex(dst.width, step, dPix, columnIndex)
                            while (dPix < dEnd) {
                                dst.data[dPix] = src.data[sPix]
                                dPix += step
                                sPix++
                            }
                        }
                    }
                } else if (MatrixOutU::class.java.isAssignableFrom(d::class.java)) {
                    val src = s as TensorBase16
                    val dst = d as MatrixOutU
                    val step = dst.numBands
                    if (ConcurrencyChecks.isLargeImage(src)) {
                        // Same column copy for 16-bit data; the ColumnTask code argument differs
                        // per branch and is passed through unchanged.
                        ParallelLoop.loopFor(0, src.height, ColumnTask(src, dst, columnIndex, step, 4))
                    } else {
                        for (sRow in 0 until src.height) {
                            var sPix = src.stride * sRow + src.startIndex
                            var dPix = Offsets.offset(sRow, dst.stride, dst.startIndex, columnIndex)
                            val dEnd = Outlines.endIndex(dst.width, step, dPix, columnIndex)
                            while (dPix < dEnd) {
                                dst.data[dPix] = src.data[sPix]
                                dPix += step
                                sPix++
                            }
                        }
                    }
                } else if (Vector32::class.java == d::class.java) {
                    val src = s as ImageS32
                    val dst = d as Vector32
                    val step = dst.numBands
                    if (ConcurrencyChecks.isLargeImage(src)) {
                        // Exact-class check above: only Vector32 itself reaches this 32-bit copy.
                        ParallelLoop.loopFor(0, src.height, ColumnTask(src, dst, columnIndex, step, 2))
                    } else {
                        for (sRow in 0 until src.height) {
                            var sPix = src.stride * sRow + src.startIndex
                            var dPix = Offsets.offset(sRow, dst.stride, dst.startIndex, columnIndex)
                            val dEnd = Outlines.endIndex(dst.width, step, dPix, columnIndex)
                            while (dPix < dEnd) {
                                dst.data[dPix] = src.data[sPix]
                                dPix += step
                                sPix++
                            }
                        }
                    }
                } else if (Vector64::class.java == d::class.java) {
                    val src = s as ImageS64
                    val dst = d as Vector64
                    val step = dst.numBands
                    if (ConcurrencyChecks.isLargeImage(src)) {
                        ParallelLoop.loopFor(0, src.height, ColumnTask(src, dst, columnIndex, step, 3))
                    } else {
                        for (sRow in 0 until src.height) {
                            var sPix = src.stride * sRow + src.startIndex
                            var dPix = Offsets.offset(sRow, dst.stride, dst.startIndex, columnIndex)
                            val dEnd = Outlines.endIndex(dst.width, step, dPix, columnIndex)
                            while (dPix < dEnd) {
                                dst.data[dPix] = src.data[sPix]
                                dPix += step
                                sPix++
                            }
                        }
                    }
                } else if (VectorF::class.java == d::class.java) {
                    val src = s as ImageF32
                    val dst = d as VectorF
                    val step = dst.numBands
                    if (ConcurrencyChecks.isLargeImage(src)) {
                        ParallelLoop.loopFor(0, src.height, ColumnTask(src, dst, columnIndex, step, 1))
                    } else {
                        for (sRow in 0 until src.height) {
                            var sPix = src.stride * sRow + src.startIndex
                            var dPix = Offsets.offset(sRow, dst.stride, dst.startIndex, columnIndex)
                            val dEnd = Outlines.endIndex(dst.width, step, dPix, columnIndex)
                            while (dPix < dEnd) {
                                dst.data[dPix] = src.data[sPix]
                                dPix += step
                                sPix++
                            }
                        }
                    }
                } else {
                    if (VectorD::class.java != d::class.java) {
                        throw IllegalArgumentException("Unknown image Type: " + s::class.java.simpleName)
                    }
                    val src = s as ImageF64
                    val dst = d as VectorD
                    val step = dst.numBands
                    if (ConcurrencyChecks.isLargeImage(src)) {
                        ParallelLoop.loopFor(0, src.height, ColumnTask(src, dst, columnIndex, step, 0))
                    } else {
                        for (sRow in 0 until src.height) {
                            var sPix = src.stride * sRow + src.startIndex
                            var dPix = Offsets.offset(sRow, dst.stride, dst.startIndex, columnIndex)
                            val dEnd = Outlines.endIndex(dst.width, step, dPix, columnIndex)
                            while (dPix < dEnd) {
                                dst.data[dPix] = src.data[sPix]
                                dPix += step
                                sPix++
                            }
                        }
                    }
                }
            }
        } else {
            throw IllegalArgumentException("Unknown conversion. ${s::class.java.simpleName} to ${d::class.java.simpleName}")
        }
    } else if (s is Plane && d is Plane) {
        // Interleaved images of the same class are copied directly, and other pairs go to the
        // reflective convert.
        if (s::class.java == d::class.java) {
            d.copyFrom(s)
        } else {
            try {
                ImageConverters::class.java.getMethod("convert", s::class.java, d::class.java).invoke(null, s, d)
            } catch (ex: Exception) {
                throw IllegalArgumentException("Unknown conversion. ${s::class.java.simpleName} to ${d::class.java.simpleName}")
            }
        }
    } else if (s is TensorOut && d is TensorBase) {
        // When the planar source's element type differs from d's, the bands are first averaged
        // into a temporary gray image of the source type, which is then converted to d
        // recursively. For example, U8 bands into an F32 image average into a U8 temp first.
        if (s.info.type != d.getDataType()) {
            val tempDst = ImageFactory.createGray(d.width, d.height, PixelInfo.of(1, s.info.type))
            averageImageArray(s, tempDst)
            convertImage(tempDst, d)
        } else {
            averageImageArray(s, d)
        }
    } else if (s is TensorOut && d is Plane) {
        val inTypePre = sInfo.type
        val outTypePre = dInfo.type
        // The method name joins convert with both PixelType values as strings when they differ,
        // otherwise it is plain convert; the lookup still uses the exact runtime classes.
        val funcName = if (inTypePre != outTypePre) "convert" + inTypePre + outTypePre else defaultName
        try {
            ImageConverters::class.java.getMethod(funcName, s::class.java, d::class.java).invoke(null, s, d)
        } catch (ex: Exception) {
            throw IllegalArgumentException("Unknown conversion. ${s::class.java.simpleName} to ${d::class.java.simpleName}")
        }
    } else if (s is TensorOut && d is TensorOut) {
        // With the same band class, setBands takes the source's bands; otherwise band z of s is
        // converted into band z of d for every band of s.
        if (s.bandType == d.bandType) {
            d.setBands(s)
        } else {
            for (z in 0 until s.bands.size) {
                convertImage(s.getBand(z), d.getBand(z))
            }
        }
    } else if (s is Plane && d is TensorOut) {
        val inTypePre = sInfo.type
        val outTypePre = dInfo.type
        val funcName = if (inTypePre != outTypePre) "convert" + inTypePre + outTypePre else defaultName
        try {
            ImageConverters::class.java.getMethod(funcName, s::class.java, d::class.java).invoke(null, s, d)
        } catch (ex: Exception) {
            throw IllegalArgumentException("Unknown conversion. ${s::class.java.simpleName} to ${d::class.java.simpleName}")
        }
    } else if (s is Plane && d is TensorBase) {
        // Same two-step path as the planar case, but downsampleImage merges the interleaved values
        // before any type conversion.
        if (s.info.type != d.getDataType()) {
            val tempDst = ImageFactory.createGray(d.width, d.height, PixelInfo.of(1, s.info.type))
            downsampleImage(s, tempDst)
            convertImage(tempDst, d)
        } else {
            downsampleImage(s, d)
        }
    } else throw IllegalArgumentException("Don't know how to convert between input types. ${s::class.java.simpleName} ${d::class.java.simpleName}")
}

/**
 * Creates the coroutine without starting it: nothing runs until resume is called on the returned
 * continuation. It is not wrapped for an interceptor, so getIntercepted is needed for dispatching.
 */
fun createCoroutine(
    receiver: Continuation<Any?>,
    completion: Continuation<Any?>,
    block: (Any?, Continuation<Any?>) -> Any?
): Continuation<Any?> {
    // The unchecked cast treats block as a suspending lambda with receiver, and receiver becomes
    // that lambda's receiver.
    @Suppress("UNCHECKED_CAST")
    return (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion) as Continuation<Any?>
}

/**
 * Renders bytes as an escaped text literal: quote, apostrophe, backslash and the named control
 * characters get two-character escapes.
 */
fun ByteString.escapeBytes(): String {
    val builder = StringBuilder(size())
    for (i in 0 until size()) {
        // byteAt returns a signed byte, so values 128..255 arrive as -128..-1 and fall through to
        // the octal branch.
        val b = byteAt(i).toInt()
        when (b) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> {
                // Printable ASCII is kept, anything else becomes an octal escape
                if (b in 32..126) {
                    builder.append(b.toChar())
                } else {
                    builder.append('\\')
                    // Three octal digits from bits 7-6, 5-3 and 2-0. Masking the top digit with 3
                    // keeps negative bytes in range: byte -1 gives \377, 0 gives \000 and 127
                    // gives \177.
                    builder.append(((b ushr 6 and 3) + 48).toChar())
                    builder.append(((b ushr 3 and 7) + 48).toChar())
                    builder.append(((b and 7) + 48).toChar())
                }
            }
        }
    }
    return builder.toString()
}

// Bit 1 of [defaults] selects the 300 ms duration, bit 8 replaces [onEnd] with an empty action.
fun fadeIn(view: View?, onEnd: (() -> Unit)?, defaults: Int) {
    // Bit 1 is the lowest bit, so defaults 1 or 9 give 300 ms and 0 or 8 give 500 ms.
    val duration = if ((defaults and 1) != 0) 300 else 500
    val onStart: () -> Unit = {}
    var endAction = onEnd
    if ((defaults and 8) != 0) {
        endAction = {}
    }
    // The flag checks run first; a null view returns before any animator exists, so no end action
    // is scheduled.
    if (view == null) return
    // Animates from the current alpha to 1, so a view that is already opaque still runs for the
    // whole duration before the end action.
    val anim = ObjectAnimator.ofFloat(view, "alpha", view.alpha, 1f)
    anim.duration = duration.toLong()
    anim.startDelay = 0L
    anim.start()
    // The listener is added right after start(); mode value 0 is passed to Listener unchanged.
    anim.addListener(Listener(onStart, endAction, 0))
}

// Bit 1 of [defaults] selects the 300 ms duration, bit 8 replaces [callback] with an empty action.
fun fadeOut(view: View?, callback: ViewLookupFunction?, defaults: Int) {
    // The callback is held as a function returning Any?, so ViewLookupFunction must be usable as
    // such a function type.
    var endAction: (() -> Any?)? = callback
    // Without bit 1 the duration is 0, so the view reaches alpha 0 on the animator's first frame.
    val duration = if ((defaults and 1) != 0) 300 else 0
    val onStart: () -> Unit = {}
    if ((defaults and 8) != 0) {
        endAction = {}
    }
    // Null view returns after the end action was chosen, so nothing is animated or called.
    if (view == null) return
    val anim = ObjectAnimator.ofFloat(view, "alpha", view.alpha, 0f)
    anim.duration = duration.toLong()
    anim.startDelay = 0L
    anim.start()
    // Mode value 1 distinguishes this listener from fadeIn's 0; it is passed through unchanged.
    anim.addListener(Listener(onStart, endAction, 1))
}

/**
 * Matches the exact, case-sensitive identifier strings of OkHttp's Protocol constants. Any other
 * string, including upper-case forms or surrounding spaces, throws IOException instead of
 * returning null.
 */
@Throws(IOException::class)
fun String.parseProtocol(): Protocol {
    return when {
        this == "http/1.0" -> Protocol.HTTP_1_0
        this == "http/1.1" -> Protocol.HTTP_1_1
        // The prior-knowledge form is a name of its own and is checked separately from plain h2.
        this == "h2_prior_knowledge" -> Protocol.H2_PRIOR_KNOWLEDGE
        this == "h2" -> Protocol.HTTP_2
        this == "spdy/3.1" -> Protocol.SPDY_3
        this == "quic" -> Protocol.QUIC
        else -> throw IOException("Unexpected protocol: $this")
    }
}

/**
 * Returns the class that kotlinx.serialization captured for this descriptor, or null when none was
 * captured.
 */
fun SerialDescriptor.toKClass(): KClass<*>? {
    return capturedKClass
}

/**
 * Builds the list of midnight instants covering the meeting's date range after shifting it from
 * the meeting's time zone to the display zone.
 */
fun getDayStartTimes(b: AppConfig?): ArrayList<Long> {
    // A null b or timezone uses UTC. rawOffset ignores daylight saving, so only standard offsets
    // enter tzDiff.
    val utcTimeZone = TimeZone.getTimeZone(b?.timezone ?: "UTC")
    val utcDiff = utcTimeZone.rawOffset
    // Requires the application instance; a null instance throws NullPointerException from the !!
    // here.
    val conf = MKApp.instance!!.getCurrentAppConfig()
    var zoneId: String? = null
    if (conf != null) {
        zoneId = MKApp.instance!!.getCurrentAppConfig()?.timezone
        // A timezone string stored in the current config overrides the config's timezone field,
        // and getStringOrDefault falls back to that field.
        zoneId = conf.getStringOrDefault("timezone", zoneId)
    }
    // A null or empty zone id falls back to the device's default time zone.
    val tz = if (zoneId != null && zoneId.length != 0) {
        TimeZone.getTimeZone(zoneId)
    } else {
        TimeZone.getDefault()
    }
    // Display zone raw offset minus meeting zone raw offset, in ms. For example, a meeting in UTC
    // shown at UTC+2 gives 7200000.
    val tzDiff = tz.rawOffset - utcDiff
    var start = b.getStartOfDay() - tzDiff
    var end = b.getEndOfDay() - tzDiff
    // A negative difference extends the range one day earlier and a positive one a day later, so
    // days pushed across midnight by the shift still get a start. Equal offsets leave the range
    // unchanged.
    if (tzDiff < 0) {
        start -= 86400000L
    } else if (tzDiff > 0) {
        end += 86400000L
    }
    val all = ArrayList<Long>()
    // Steps one day at a time from start to one day before end, inclusive. For example, start 0
    // and end 172800000 give 0 and 86400000, and an end less than a day after start gives an empty
    // list.
    for (l in start..(end - 86400000L) step 86400000L) {
        all.add(l)
    }
    return all
}

fun KClass<*>.getJavaClass(): Class<*> = this.java

/**
 * Maps each primitive Java class to its boxed class and void to Void; reference classes come back
 * unchanged.
 */
fun KClass<*>.getWrapperClass(): Class<*> {
    val type = this.java
    if (type.isPrimitive) {
        // Matches by primitive name. All nine primitive classes including void are listed, so only
        // reference types reach the final return.
        when (type.name) {
            "double" -> return Double::class.javaObjectType
            "int" -> return Int::class.javaObjectType
            "byte" -> return Byte::class.javaObjectType
            "char" -> return Char::class.javaObjectType
            "long" -> return Long::class.javaObjectType
            "void" -> return Void::class.java
            "boolean" -> return Boolean::class.javaObjectType
            "float" -> return Float::class.javaObjectType
            "short" -> return Short::class.javaObjectType
        }
    }
    return type
}

fun AppConfig?.getStartOfDay(): Long {
    // A null receiver or timezone uses UTC, and a null receiver also uses time 0.
    val timeZone = TimeZone.getTimeZone(this?.timezone ?: "UTC")
    val rawOffset = timeZone.rawOffset
    // One hour is added when the start instant falls in daylight time. For example, raw offset
    // 3600000 during daylight time subtracts 7200000.
    val offset = if (timeZone.inDaylightTime(Date(this?.meetingDateFromMillis ?: 0L))) rawOffset + 3600000 else rawOffset
    val calendar = Calendar.getInstance()
    // The Calendar is only set and read back, so the result equals the shifted millis.
    calendar.timeInMillis = (this?.meetingDateFromMillis ?: 0L) - offset
    return calendar.timeInMillis
}

fun AppConfig?.getEndOfDay(): Long {
    val timeZone = TimeZone.getTimeZone(this?.timezone ?: "UTC")
    val rawOffset = timeZone.rawOffset
    // Same offset rule as getStartOfDay, applied to the meeting's end time.
    val offset = if (timeZone.inDaylightTime(Date(this?.meetingDateToMillis ?: 0L))) rawOffset + 3600000 else rawOffset
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = (this?.meetingDateToMillis ?: 0L) - offset
    // Adds one calendar day in the device's default zone, which is 24 hours except across a
    // daylight change in that zone.
    calendar.add(Calendar.DAY_OF_MONTH, 1)
    return calendar.timeInMillis
}

/**
 * From API 28 TextViewCompat supplies the measuring parameters; below that they are rebuilt from
 * the view's paint, direction and break settings.
 */
fun createTextParams(textView: AppCompatTextView): TextParams {
    val sdk = Build.VERSION.SDK_INT
    return if (sdk >= 28) {
        TextParams(FontApi.getTextMetricsParams(textView))
    } else {
        // Copy the paint so that it's not the same instance used to measure
        val paint = TextPaint(textView.paint)
        // Default heuristic, kept for TEXT_DIRECTION_FIRST_STRONG_LTR, whose case below leaves it
        // as is.
        var textDir: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
        val breakStrategy = textView.breakStrategy
        val hyphenationFrequency = textView.hyphenationFrequency
        // Password fields are decided first, before input type or text direction are looked at.
        if (textView.transformationMethod is PasswordTransformationMethod) {
            textDir = TextDirectionHeuristics.LTR // Always left to right
        } else if (sdk >= 28 && (textView.inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
            // Uses the locale's zero digit: a right-to-left digit gives RTL, and every other
            // direction gives LTR.
            val firstChar: String =
                DecimalFormatSymbols.getInstance(textView.textLocale).digitStrings[0]
            val firstCharDirection: Byte = Character.getDirectionality(firstChar.codePointAt(0))
            textDir =
                if (firstCharDirection != Character.DIRECTIONALITY_RIGHT_TO_LEFT
                    && firstCharDirection != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
                ) {
                    TextDirectionHeuristics.LTR
                } else {
                    TextDirectionHeuristics.RTL
                }
        } else {
            // Layout direction matters only for direction values not listed below; for example,
            // TEXT_DIRECTION_FIRST_STRONG or INHERIT in an RTL layout become FIRSTSTRONG_RTL.
            val isRtl = textView.layoutDirection == View.LAYOUT_DIRECTION_RTL
            when (textView.textDirection) {
                View.TEXT_DIRECTION_ANY_RTL -> textDir = TextDirectionHeuristics.ANYRTL_LTR
                View.TEXT_DIRECTION_LTR -> textDir = TextDirectionHeuristics.LTR
                View.TEXT_DIRECTION_RTL -> textDir = TextDirectionHeuristics.RTL
                View.TEXT_DIRECTION_LOCALE -> textDir = TextDirectionHeuristics.LOCALE
                View.TEXT_DIRECTION_FIRST_STRONG_LTR -> {}
                View.TEXT_DIRECTION_FIRST_STRONG_RTL -> textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                else -> if (isRtl) {
                    textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                }
            }
        }
        // Built from the copied paint, so later changes to the view's own paint don't alter these
        // parameters.
        TextParams(paint, textDir, breakStrategy, hyphenationFrequency)
    }
}

fun MediaFormat.getMediaType(): MediaType? {
    // Classifies by MIME prefix. A format without KEY_MIME throws NullPointerException from !!,
    // and other prefixes such as text/ give null.
    return if (getString(MediaFormat.KEY_MIME)!!.startsWith("audio/"))
        MediaType.AUDIO
    else if (getString(MediaFormat.KEY_MIME)!!.startsWith("video/"))
        MediaType.VIDEO
    else null
}

// Maps a single type bit (1 shl n, n in 0..9) to its index n.
fun getTypeIndex(type: Int): Int = when (type) {
    // Only exact powers of two from 1 to 512 are accepted; 0, 1024 or combined bits such as 3
    // throw IllegalArgumentException.
    1 -> 0
    2 -> 1
    4 -> 2
    8 -> 3
    16 -> 4
    32 -> 5
    64 -> 6
    128 -> 7
    256 -> 8
    512 -> 9
    else -> throw IllegalArgumentException(Outlines.concat(type, "type needs to be >= FIRST and <= LAST, type="))
}

/**
 * Returns the continuation wrapped for its interceptor. The result is cached on the first call, so
 * later calls return the same object. Anything that isn't a ContinuationImpl is returned
 * as is.
 */
fun Continuation<Any?>.getIntercepted(): Continuation<Any?> {
    return intercepted()
}

// Bit 8 of [defaults] replaces [onEnd] with an empty action.
fun translateY(view: View?, y: Float, duration: Int, onEnd: (() -> Unit)?, defaults: Int) {
    val onStart: () -> Unit = {}
    // Bit 8 is decided here even for a null view, which is passed straight to ofFloat.
    val endAction: (() -> Unit)? = if ((defaults and 8) != 0) ({}) else onEnd
    // With a single value, ObjectAnimator animates from the property's current translationY to y.
    val animator = ObjectAnimator.ofFloat(view, "translationY", y)
    animator.duration = duration.toLong()
    animator.start()
    // Listener added after start with mode value 3, which is passed through unchanged.
    animator.addListener(Listener(onStart, endAction, 3))
}

/**
 * Walks an OpenType table directory to find the metadata table, then a matching group inside it.
 * It returns a MetadataReader positioned on that group's FlatBuffers root table, or throws
 * IOException when either is missing.
 */
@Throws(IOException::class)
fun MappedByteBuffer.loadMetadata(): MetadataReader {
    // Works on a duplicate sharing the same content, so the mapped buffer's own position and byte
    // order stay untouched.
    val duplicate = duplicate()
    // Table directory fields are big-endian; the order changes to little-endian only for the group
    // content below.
    duplicate.order(ByteOrder.BIG_ENDIAN)
    (duplicate as Buffer).position(duplicate.position() + 4)
    // Reads the table count as unsigned 16-bit after skipping the 4-byte version field.
    val numberOfEntries = duplicate.short.toInt() and 0xffff
    // Counts above 100 throw before any table record is read.
    if (numberOfEntries > 100) {
        throw IOException("Cannot read metadata.")
    }
    (duplicate as Buffer).position(duplicate.position() + 6)
    var metaDataOffset = -1L
    for (i in 0 until numberOfEntries) {
        // Each 16-byte record holds tag, checksum, offset and length; the checksum and length are
        // skipped and the offset is read unsigned.
        val tag = duplicate.int
        (duplicate as Buffer).position(duplicate.position() + 4)
        val offset = duplicate.int.toLong() and 0xffffffffL
        (duplicate as Buffer).position(duplicate.position() + 4)
        // table tag "meta"
        if (1835365473 == tag) {
            metaDataOffset = offset
            break
        }
    }
    if (metaDataOffset != -1L) {
        // Moves forward from the current record position to the metadata table's absolute offset;
        // the Int cast means offsets above 2^31-1 don't fit.
        val skip = (metaDataOffset - duplicate.position()).toInt()
        (duplicate as Buffer).position(duplicate.position() + skip)
        (duplicate as Buffer).position(duplicate.position() + 12)
        // After 12 header bytes the group count is read unsigned. Each entry that follows is tag,
        // offset relative to the table, and a length that is ignored.
        val groupCount = duplicate.int.toLong() and 0xffffffffL
        var i = 0
        while (i < groupCount) {
            val tag = duplicate.int
            val contentOffset = duplicate.int.toLong() and 0xffffffffL
            // Consumes the third field only to advance to the next 12-byte entry.
            duplicate.int
            // group tags "Emji" and "emji"
            if (1164798569 != tag && 1701669481 != tag) {
                i++
                continue
            }
            (duplicate as Buffer).position((contentOffset + metaDataOffset).toInt())
            val reader = MetadataReader()
            // The group content is a FlatBuffer, whose values are stored little-endian.
            duplicate.order(ByteOrder.LITTLE_ENDIAN)
            // The first uint32 is the root table's offset from the current position; it is read
            // without moving the position.
            val rootOffset = duplicate.getInt(duplicate.position())
            val tablePosition = duplicate.position() + rootOffset
            reader.buffer = duplicate
            reader.offset = tablePosition
            // A FlatBuffers table starts with a signed offset back to its vtable, so the vtable
            // lies at table minus that value. Its first 16-bit value is the vtable size in bytes.
            val vtableStart = tablePosition - duplicate.getInt(tablePosition)
            reader.vtableStart = vtableStart
            reader.vtableSize = (reader.buffer as ByteBuffer).getShort(vtableStart).toInt()
            // The first matching group wins; groups with other tags only advance i.
            return reader
        }
    }
    // Reached when no metadata table exists or none of its groups has a matching tag.
    throw IOException("Cannot read metadata.")
}

fun <T> Array<T?>.clearRange(from: Int, until: Int) {
    // Nulls indices from through until - 1. from >= until does nothing, and indices outside the
    // array throw ArrayIndexOutOfBoundsException.
    for (i in from until until) {
        this[i] = null
    }
}

/** The mode of the active event, as the group manager stores it with the active slug (0 when unset). */
fun currentMode(): Int = MKApp.instance?.getGroupRepository()?.prefs?.getInt2(0, "activeMode") ?: 0
