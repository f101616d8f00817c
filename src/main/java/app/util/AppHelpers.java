/*
 * Collects unrelated static helpers alongside an abstract set of view-drag and client hooks that
 * subclasses fill in. The static side turns HTML into spannable text with links restored,
 * validates email, password and phone strings, parses HTTP status lines, SVG-style path strings
 * and TLS sessions, hashes strings to SHA-512 hex, and rebuilds the shared date formats in
 * DateFormats when the locale changes. A few helpers chain: centeredHtml feeds htmlToSpannable,
 * applyStoredLanguage resolves a language from the MKApp session and config and then calls
 * setAppLocale, parsePathData trims its number buffer with resizeFloatArray, and awaitTask and
 * sha512Hex rethrow through sneakyThrow. The instance side is abstract callbacks plus no-op or
 * zero defaults, and createClient forwards to buildClient, which a subclass must override.
 */
package app.util;

import kotlin.text.Charsets;

import kotlin.text.StringsKt;


import kotlinx.coroutines.CancellableContinuationImpl;


import java.util.Iterator;

import kotlin.coroutines.Continuation;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.dispatch.SequenceIterator;

import app.gradient.CertificateSupplier;

import app.gradient.TypedHolder;

import app.sync.AppConfig;

import app.sync.DateFormats;

import app.ui.ColorTagHandler;

import app.util2.AppUtils;

import okhttp3.CipherSuite;

import okhttp3.Handshake;

import okhttp3.Protocol;

import okhttp3.TlsVersion;

import common.SessionState;

import common.IntAxisProvider;

import elements.ElementState;

import pools.Pool;

import border.Border;

import border.DoubleBorder;

import border.FloatBorder;

import border.IntBorder;

import axes.PixelAxisProvider;

import vector.PathSegment;

import app.content.ContentInfoHolder;

import kotlin.collections.CollectionsKt;

import images.CompositeImage;

import images.DoubleImage;

import images.FloatImage;

import images.ImageSize;

import images.IntImage;


import api.BaseClient;

import api.ConnectionCallbacks;

import api.ConnectionFailedListener;

import listeners.Listener;

import settings.Flags;

import certs.CertificateUtils;


import kotlin.collections.EmptyList;

import kotlin.coroutines.CoroutineContext;



import kotlin.coroutines.EmptyCoroutineContext;

import buffers.IntArrayBuffer;

import dates.DateUtils;

import function.AxisProvider;

import function.CompositeFunction;

import function.DoubleFunction;

import function.FloatFunction;

import function.IntFunction;

import text.StringFormatter;

import tasks.MutableFlag;

import executors.DirectExecutor;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.ArrayIteratorKt;

import kotlin.jvm.internal.Intrinsics;

import enums.BorderType;

import shapes.Plane;

import subtitles.TextState;

import points.Point;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonKt;



import pl.elnobex.mkonferencja.MKApp;

import java.io.IOException;
import java.net.ProtocolException;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public abstract class AppHelpers {
   public static Object helper;

   /**
    * Converts an HTML fragment into a SpannableString, returning null for null input. The text is
    * trimmed, a lone paragraph wrapper is stripped, and CSS-style font colors are rewritten into
    * color attributes. The result is parsed with a ColorTagHandler built from color, links are
    * detected, and the URLSpans from the parsed text are put back.
    */
   public static final SpannableString htmlToSpannable(Integer color, String html) {
      if (html == null) {
         return null;
      }
      String trimmed = StringsKt.trim(html).toString();
      // Blank input returns early, before any parsing, as an empty spannable of the trimmed text.
      if (TextUtils.isEmpty(trimmed)) {
         return new SpannableString(trimmed);
      }
      // Splits on the literal text <p> only, so a paragraph tag with attributes such as <p
      // style=...> never counts as a split point; with no match the list holds the whole string as
      // one part.
      Pattern pattern = Pattern.compile("<p>");
      Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
      Intrinsics.checkNotNullParameter(trimmed, "input");
      Matcher matcher = pattern.matcher(trimmed);
      List parts;
      if (!matcher.find()) {
         parts = CollectionsKt.listOf(trimmed.toString());
      } else {
         ArrayList found = new ArrayList<>(10);
         int start = 0;

         do {
            found.add(trimmed.subSequence(start, matcher.start()).toString());
            start = matcher.end();
         } while (matcher.find());

         found.add(trimmed.subSequence(start, trimmed.length()).toString());
         parts = found;
      }

      // drop trailing empty parts
      Collection nonEmptyParts;
      dropTrailing: {
         if (!parts.isEmpty()) {
            ListIterator iterator = parts.listIterator(parts.size());
            while (iterator.hasPrevious()) {
               if (((String) iterator.previous()).length() != 0) {
                  // Keeps the parts up to and including the last non-empty one. For the parts "",
                  // "A", "" the iterator skips index 2, stops at index 1, nextIndex gives 1, and
                  // take keeps 2 parts.
                  nonEmptyParts = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                  break dropTrailing;
               }
            }
         }
         // Reached only when every part is empty, which leaves an empty collection and no tag
         // stripping.
         nonEmptyParts = EmptyList.INSTANCE;
      }

      String cleaned = trimmed;
      // Exactly two remaining parts means one <p> precedes the content, as when <p>Hello</p>
      // splits into "" and "Hello</p>"; then every <p> and </p> is removed. Two paragraphs give
      // three parts and keep their tags, and Text<p> drops its empty tail to one part and is kept
      // as is.
      if (nonEmptyParts.toArray(new String[0]).length - 1 == 1) {
         cleaned = StringsKt.replace(trimmed, "<p>", "", false);
         cleaned = StringsKt.replace(cleaned, "</p>", "", false);
      }

      // Turns <font style="color:X;"> into <font color="X"> in two passes; the second replace acts
      // on every ;"> in the text, not only inside font tags.
      cleaned = StringsKt.replace(cleaned, "<font style=\"color:", "<font color=\"", false);
      cleaned = StringsKt.replace(cleaned, ";\">", "\">", false);
      int end = cleaned.length() - 1;
      int start = 0;
      boolean startFound = false;

      // strip characters up to and including space from both ends
      while (start <= end) {
         // Trims any character with code 32 or lower from both ends, which catches whitespace
         // exposed once paragraph tags are stripped: start advances past leading ones, then end
         // moves back past trailing ones. For <p> Hi </p> stripped to " Hi ", start becomes 1 and
         // end stops at 2, leaving Hi.
         boolean blank = cleaned.charAt(!startFound ? start : end) <= 32;
         if (!startFound) {
            if (!blank) {
               startFound = true;
            } else {
               ++start;
            }
            continue;
         }
         if (!blank) {
            break;
         }
         --end;
      }

      // Parses with flags 0 and no image getter; ColorTagHandler receives the color argument,
      // which is null when called from centeredHtml.
      Spanned spanned = Html.fromHtml(cleaned.subSequence(start, end + 1).toString(), 0, new ColorTagHandler(color), null);
      Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(...)");
      // Captures the URLSpans created from <a> tags before Linkify runs, because Linkify.addLinks
      // with a nonzero mask removes existing URLSpans from the spannable it scans, and the
      // SpannableString copies those spans from spanned.
      URLSpan[] urlSpans = spanned.getSpans(0, spanned.length(), URLSpan.class);
      SpannableString result = new SpannableString(StringsKt.trim(spanned));
      Linkify.addLinks(result, 3);

      // Reattaches each saved span using its start and end in the parsed text. The catch surrounds
      // the whole loop, so the first setSpan that throws stops the remaining spans from being
      // restored, and the method still returns the linkified text.
      try {
         Iterator iterator = ArrayIteratorKt.iterator(urlSpans);

         while (iterator.hasNext()) {
            URLSpan span = (URLSpan) iterator.next();
            int spanEnd = spanned.getSpanEnd(span);
            result.setSpan(span, spanned.getSpanStart(span), spanEnd, 0);
         }
      } catch (Exception e) {
      }

      return result;
   }

   /**
    * Accepts only when the whole string matches Patterns.EMAIL_ADDRESS, since matches() anchors
    * both ends; a null argument is rejected by the Intrinsics check before matching.
    */
   public static final boolean isValidEmail(String text) {
      Intrinsics.checkNotNullParameter(text, "<this>");
      return Patterns.EMAIL_ADDRESS.matcher(text).matches();
   }

   /**
    * Half-open bounds: x equal to width or y equal to height is outside, as are negative
    * coordinates; for width 100, x = 99.5 passes and x = 100.0 fails.
    */
   public static boolean isInBounds(final double x, final double y, final int width, final int height) {
      return x >= 0.0 && x < width && y >= 0.0 && y < height;
   }

   public static final boolean isNotEmpty(CharSequence text) {
      return !isEmpty(text);
   }

   /**
    * Treats null, zero length and the four-character text null as empty; the last test goes
    * through text.equals, so for non-String inputs the outcome depends on that type's equals.
    */
   public static final boolean isEmpty(CharSequence text) {
      return text == null || text.length() == 0 || text.equals("null");
   }

   /**
    * Requires 8 to 128 non-whitespace characters with at least one digit, one lowercase and one
    * uppercase ASCII letter, and one character outside A-Z, a-z and 0-9. Abcdef1! passes, Abcdefg1
    * fails for lack of a symbol, and Abc 1234! fails on the space.
    */
   public static final boolean isStrongPassword(String password) {
      Intrinsics.checkNotNullParameter(password, "<this>");
      return Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^A-Za-z0-9])\\S{8,128}$").matcher(password).matches();
   }

   /**
    * find() is used, but the ^ and $ anchors make it a whole-string test. The pattern is an
    * optional + with one to three digits and an optional space, a three-digit area code optionally
    * in parentheses, then three and four digits with optional -, space or dot separators. +48
    * (555) 123-4567 and 555.123.4567 pass, while 12345 fails.
    */
   public static final boolean isValidPhone(String phone) {
      Intrinsics.checkNotNullParameter(phone, "<this>");
      return Pattern.compile("^(\\+\\d{1,3}( )?)?((\\(\\d{3}\\))|\\d{3})[- .]?\\d{3}[- .]?\\d{4}$").matcher(phone).find();
   }

   /**
    * Compares Calendar fields 1, 2 and 6 (YEAR, MONTH, DAY_OF_YEAR) of both instants in the
    * default time zone, so two times count as the same day only in that zone's calendar; with the
    * year equal, a matching day of year already implies a matching month.
    */
   public static boolean isSameDay(final long firstMillis, final long secondMillis) {
      Calendar first = Calendar.getInstance();
      Calendar second = Calendar.getInstance();
      first.setTimeInMillis(firstMillis);
      second.setTimeInMillis(secondMillis);
      return first.get(1) == second.get(1) && first.get(2) == second.get(2)
            && first.get(6) == second.get(6);
   }

   /**
    * Creates the iterator first so it can be handed to AppUtils.createCoroutine, and stores the
    * resulting continuation in nextStep before the iterator is returned.
    */
   public static SequenceIterator buildIterator(Function2 block) {
      SequenceIterator iterator = new SequenceIterator();
      iterator.nextStep = AppUtils.createCoroutine(iterator, iterator, block);
      return iterator;
   }

   /**
    * Applies locale process-wide and to the resources of both the given context and the
    * application context. It then rebuilds the shared SimpleDateFormat fields in DateFormats for
    * either the American or the default layout; a null americanFormat counts as false.
    */
   public static void setAppLocale(Context context, Locale locale, Boolean americanFormat) {
      Intrinsics.checkNotNullParameter(context, "context");
      locale.getLanguage();
      // Locale.setDefault must run before the formats below, because each SimpleDateFormat is
      // built with Locale.getDefault() and so picks up the new locale's month and weekday names.
      Locale.setDefault(locale);
      Configuration configuration = new Configuration();
      configuration.setLocale(locale);
      context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
      // Updating the application context as well keeps resources looked up through it in the same
      // locale; both calls use the given context's display metrics.
      context.getApplicationContext().getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
      boolean useAmerican;
      if (americanFormat != null) {
         useAmerican = americanFormat;
      } else {
         useAmerican = false;
      }

      DateFormats.americanFormat = useAmerican;
      // American mode uses month-day-year with a 12-hour clock and an AM/PM marker, the default
      // mode year-month-day with a 24-hour clock, and each field below follows the same switch.
      DateFormats.dateTimeShort = new SimpleDateFormat(useAmerican ? "MM-dd-yyyy hh:mm a" : "yyyy-MM-dd, HH:mm", Locale.getDefault());
      DateFormats.dateTimeLong = new SimpleDateFormat(!useAmerican ? "d MMMM yyyy, HH:mm" : "MM-dd-yyyy hh:mm a", Locale.getDefault());
      DateFormats.dateTimeSeconds = new SimpleDateFormat(useAmerican ? "MM-dd-yyyy hh:mm:ss a" : "yyyy-MM-dd, HH:mm:ss", Locale.getDefault());
      new SimpleDateFormat(useAmerican ? "MMMM dd yyyy hh:mm:ss a" : "d MMMM yyyy, HH:mm:ss", Locale.getDefault());
      DateFormats.dayMonthTime = new SimpleDateFormat(useAmerican ? "d MMMM, hh:mm a" : "d MMMM, HH:mm", Locale.getDefault());
      DateFormats.dateOnly = new SimpleDateFormat(useAmerican ? "MM-dd-yyyy" : "yyyy-MM-dd", Locale.getDefault());
      new SimpleDateFormat(!useAmerican ? "d MMMM yyyy" : "MM-dd-yyyy", Locale.getDefault());
      // dayMonthYear and weekdayDateShort use the same pattern in both modes, so only the locale
      // changes them.
      DateFormats.dayMonthYear = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
      DateFormats.timeOnly = new SimpleDateFormat(useAmerican ? "hh:mm a" : "HH:mm", Locale.getDefault());
      DateFormats.dayShortTime = new SimpleDateFormat(useAmerican ? "d MMM, hh:mm a" : "d MMM, HH:mm", Locale.getDefault());
      DateFormats.weekdayDateShort = new SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault());
      DateFormats.dayMonth = new SimpleDateFormat(useAmerican ? "MMMM dd" : "d MMMM", Locale.getDefault());
   }

   /**
    * For a context holding just this element, removing its own key leaves the empty context, and
    * any other key leaves the element unchanged.
    */
   public static CoroutineContext removeKey(kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext.Key key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
   }

   /**
    * Parses an HTTP/1.x or ICY status line into protocol, code and message, throwing
    * ProtocolException on any other shape. For HTTP/1.1 200 OK the prefix matches, char 8 is a
    * space and char 7 is 1, so the protocol is HTTP_1_1; the code comes from indices 9 to 12 and
    * the message OK from index 13. ICY 200 OK reads the code from indices 4 to 7 and keeps
    * HTTP_1_0.
    */
   public static TypedHolder parseStatusLine(final String statusLine) throws ProtocolException {
      Intrinsics.checkNotNullParameter(statusLine, "statusLine");
      boolean isHttp = StringsKt.startsWith(statusLine, "HTTP/1.", false);
      Protocol protocol = Protocol.HTTP_1_0;
      int codeStart;
      if (isHttp) {
         codeStart = 9;
         // Needs at least nine characters and a space after the version digit, so a bare HTTP/1.1
         // or HTTP/1.1x fails here.
         if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
         }

         // Turns the digit character into its numeric value; only 0 and 1 are accepted, and 0
         // keeps HTTP_1_0.
         int minorVersion = statusLine.charAt(7) - 48;
         if (minorVersion != 0) {
            if (minorVersion != 1) {
               throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }

            protocol = Protocol.HTTP_1_1;
         }
      } else {
         if (!StringsKt.startsWith(statusLine, "ICY ", false)) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
         }

         codeStart = 4;
      }

      // The code is always three characters. A line that ends before them, such as HTTP/1.1 20,
      // throws, and a non-numeric slice throws through the NumberFormatException handler.
      int codeEnd = codeStart + 3;
      if (statusLine.length() < codeEnd) {
         throw new ProtocolException("Unexpected status line: ".concat(statusLine));
      }

      int code;
      try {
         String codeText = statusLine.substring(codeStart, codeEnd);
         Intrinsics.checkNotNullExpressionValue(codeText, "this as java.lang.String…ing(startIndex, endIndex)");
         code = Integer.parseInt(codeText);
      } catch (NumberFormatException e) {
         throw new ProtocolException("Unexpected status line: ".concat(statusLine));
      }

      String message;
      // A line that stops right after the code yields an empty message. Otherwise the code must be
      // followed by a space and the message is everything after it, which is empty for HTTP/1.1
      // 200 with one trailing space.
      if (statusLine.length() > codeEnd) {
         if (statusLine.charAt(codeEnd) != ' ') {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
         }

         message = statusLine.substring(codeStart + 4);
         Intrinsics.checkNotNullExpressionValue(message, "this as java.lang.String).substring(startIndex)");
      } else {
         message = "";
      }

      return new TypedHolder(protocol, code, message);
   }

   /**
    * Adding the empty context returns this element unchanged; anything else goes through the
    * CoroutineContext.plus default.
    */
   public static CoroutineContext mergeContext(kotlin.coroutines.CoroutineContext.Element element, CoroutineContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      if (context == EmptyCoroutineContext.INSTANCE) {
         return element;
      }

      return CoroutineContext.DefaultImpls.plus(element, context);
   }

   /**
    * Resets maxSize to -Float.MAX_VALUE and maxLines to Integer.MIN_VALUE, then strips every
    * AbsoluteSizeSpan and RelativeSizeSpan from the text. Other spans stay, and text that is not
    * Spanned is left untouched.
    */
   public static void clearSizeSpans(TextState state) {
      state.maxSize = -3.4028235E38F;
      state.maxLines = Integer.MIN_VALUE;
      CharSequence text = state.text;
      if (text instanceof Spanned) {
         // A Spanned that cannot be edited is replaced by a SpannableString copy so removeSpan can
         // run; the state then holds that copy instead of the caller's object.
         if (!(text instanceof Spannable)) {
            state.text = SpannableString.valueOf(text);
         }

         Spannable spannable = (Spannable) state.text;
         int length = spannable.length();
         for (Object span : spannable.getSpans(0, length, Object.class)) {
            if (span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan) {
               spannable.removeSpan(span);
            }
         }
      }

   }

   /**
    * Starts from the defaults in Json.Default, so configure only overrides what it sets.
    */
   public static Json buildJsonMapper(Function1 configure) {
      return JsonKt.Json(Json.Default, configure);
   }

   /**
    * Index 0 scales amount by height, 1 by width, and 2 returns amount as is; any other index
    * returns -Float.MAX_VALUE. An amount already equal to -Float.MAX_VALUE is passed through
    * without scaling. With amount 0.5, index 1 and width 800 the result is 400.
    */
   public static float scaleDimension(final int index, final float amount, final int width, final int height) {
      if (amount == -3.4028235E38F) {
         return -3.4028235E38F;
      } else {
         final float n;
         if (index != 0) {
            if (index != 1) {
               if (index != 2) {
                  return -3.4028235E38F;
               }

               return amount;
            }

            n = (float)width;
         } else {
            n = (float)height;
         }

         return amount * n;
      }
   }

   /**
    * Suspends until a MutableFlag task finishes and yields its result. A task that is already
    * complete is answered at once: its exception is thrown, a canceled task throws
    * CancellationException, and otherwise the result is returned without suspending.
    */
   public static final Object awaitTask(MutableFlag task, Continuation continuation) {
      try {
         if (task.isComplete()) {
            Exception exception = task.getException();
            if (exception != null) {
               throw exception;
            }
            if (task.canceled) {
               throw new CancellationException("Task " + task + " was cancelled normally.");
            }
            return task.getResult();
         }
         // For an unfinished task a cancellable continuation wraps the intercepted caller
         // continuation. The steps follow the suspendCancellableCoroutine order:
         // initCancellability, then register the listener, then getResult, which returns the
         // suspension marker unless the continuation was already resumed.
         CancellableContinuationImpl cancellable = new CancellableContinuationImpl(AppUtils.getIntercepted(continuation), 1);
         cancellable.initCancellability();
         task.addOnCompleteListener(DirectExecutor.INSTANCE, new ContentInfoHolder(6, cancellable));
         return cancellable.getResult();
      } catch (Throwable thrown) {
         // Every throwable, including those raised above for a finished task, leaves through
         // sneakyThrow unchanged, so checked exceptions from getException reach the caller without
         // a throws clause.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * True only when Flags.enabled is set and width times height reaches 160000, as with 400 by
    * 400. The product is int arithmetic, so it wraps if it exceeds Integer.MAX_VALUE.
    */
   public static boolean isLargeImage(final ImageSize image) {
      final int n = image.width * image.height;
      return Flags.enabled && n >= 160000;
   }

   /**
    * Chooses the UI language and applies it through setAppLocale. When the session has no language
    * but has a slug and a config exists, the config's lang entry is copied into the session. If
    * that entry is absent, a code derived from the device locale is stored in the session and
    * config, then load() is called. The locale comes from the session language, falling back to
    * the device default.
    */
   public static void applyStoredLanguage(final Context context) {
      MKApp.Companion.getClass();
      final MKApp instance = MKApp.di;
      // MKApp.di is read again for every access and each read is null-checked, so the method
      // throws whenever the instance is not set.
      Intrinsics.checkNotNull(instance);
      String s = (String)instance.getSession().language;
      if (s == null) {
         final MKApp instance2 = MKApp.di;
         Intrinsics.checkNotNull(instance2);
         if ((String)instance2.getSession().slug != null) {
            final MKApp instance3 = MKApp.di;
            Intrinsics.checkNotNull(instance3);
            final String s2 = (String)instance3.getSession().slug;
            final MKApp instance4 = MKApp.di;
            Intrinsics.checkNotNull(instance4);
            final AppConfig config = instance4.getConfig();
            if (config != null) {
               final String stringOrDefault = config.getStringOrDefault("lang", null);
               if (stringOrDefault == null) {
                  final Locale default1 = Locale.getDefault();
                  Intrinsics.checkNotNullExpressionValue(default1, "getDefault(...)");
                  final String languageCode = config.getLanguageCode(default1);
                  final MKApp instance5 = MKApp.di;
                  Intrinsics.checkNotNull(instance5);
                  instance5.getSession().language = languageCode;
                  if (s2 != null) {
                     final MKApp instance6 = MKApp.di;
                     Intrinsics.checkNotNull(instance6);
                     config.putString("lang", (String)instance6.getSession().language);
                     config.load();
                  }
               } else {
                  final MKApp instance7 = MKApp.di;
                  Intrinsics.checkNotNull(instance7);
                  instance7.getSession().language = stringOrDefault;
               }
            }
         }
      }
      final MKApp instance8 = MKApp.di;
      Intrinsics.checkNotNull(instance8);
      String s3;
      if ((String)instance8.getSession().language != null) {
         final MKApp instance9 = MKApp.di;
         Intrinsics.checkNotNull(instance9);
         s3 = (String)instance9.getSession().language;
      }
      else {
         s3 = Locale.getDefault().getLanguage();
      }
      final Locale locale = new Locale(s3);
      final MKApp instance10 = MKApp.di;
      Intrinsics.checkNotNull(instance10);
      final AppConfig config2 = instance10.getConfig();
      // American formatting is on only when config.localeCode equals en_US; a missing config
      // passes null, which setAppLocale treats as false.
      setAppLocale(context, locale, (config2 != null) ? Boolean.valueOf(Intrinsics.areEqual(config2.localeCode, "en_US")) : null);
   }

   /**
    * Hashes the UTF-8 bytes with SHA-512 and writes each of the 64 digest bytes as two uppercase
    * hex digits, giving 128 characters. For byte -81 (0xAF), b >> 4 sign-extends but the mask
    * leaves 10, picking A, and b & 0xF gives 15, picking F.
    */
   public static final String sha512Hex(final String s) {
      try {
         Intrinsics.checkNotNullParameter(s, "<this>");
         final MessageDigest instance = MessageDigest.getInstance("SHA-512");
         final byte[] value = s.toString().getBytes(Charsets.UTF_8);
         Intrinsics.checkNotNullExpressionValue(value, "getBytes(...)");
         final byte[] digest = instance.digest(value);
         final StringBuilder sb = new StringBuilder(digest.length * 2);
         for (byte b : digest) {
            sb.append("0123456789ABCDEF".charAt(b >> 4 & 0xF));
            sb.append("0123456789ABCDEF".charAt(b & 0xF));
         }
         final String string = sb.toString();
         Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
         return string;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Builds a border object for an image class, with the branch chosen by BorderType.ordinalOf(2).
    * Results 0 and 2 throw, 1, 3 and 4 choose an axis provider for a per-type function object, 5
    * returns a constant border with value 0, and any other value throws.
    */
   public static Border createBorderHandler(final Class clazz) {
      final int ordinalOf = BorderType.ordinalOf(2);
      if (ordinalOf == 0) {
         throw new IllegalArgumentException("Skip border can't be implemented here and has to be done externally. Instead pass in EXTENDED and manually skip over the in a pixel by pixel basis.");
      }
      AxisProvider axisProvider;
      if (ordinalOf != 1) {
         if (ordinalOf == 2) {
            throw new IllegalArgumentException("Normalized can't be supported by this border interface");
         }
         if (ordinalOf != 3) {
            if (ordinalOf != 4) {
               // Constant borders match FloatImage and DoubleImage exactly but accept IntImage and
               // any subclass of it; other classes throw.
               if (ordinalOf == 5) {
                  if (clazz == FloatImage.class) {
                     final FloatBorder floatBorder = new FloatBorder();
                     floatBorder.value = (float) 0.0;
                     return floatBorder;
                  }
                  if (clazz == DoubleImage.class) {
                     return new DoubleBorder();
                  }
                  if (!IntImage.class.isAssignableFrom(clazz)) {
                     throw new IllegalArgumentException("Unknown image type: ".concat(clazz.getSimpleName()));
                  }
                  final IntBorder intBorder = new IntBorder();
                  intBorder.value = (int) 0.0;
                  return intBorder;
               }
               String string;
               // The switch is on the literal 2, so the message always names EXTENDED whatever
               // ordinal reached this line.
               switch (2) {
                  case 1:
                     string = "SKIP";
                     break;
                  case 2:
                     string = "EXTENDED";
                     break;
                  case 3:
                     string = "NORMALIZED";
                     break;
                  case 4:
                     string = "REFLECT";
                     break;
                  case 5:
                     string = "WRAP";
                     break;
                  case 6:
                     string = "ZERO";
                     break;
                  default:
                     string = "null";
                     break;
               }
               throw new IllegalArgumentException("Border type not supported: ".concat(string));
            }
            axisProvider = new PixelAxisProvider(0);
         } else {
            axisProvider = new IntAxisProvider(28);
         }
      } else {
         axisProvider = new IntAxisProvider(29);
      }
      // Each function object gets two separate getAxis() results, one for x and one for y. Float
      // and double images must match exactly, IntImage accepts subclasses, CompositeImage must
      // match exactly, and any other class throws.
      if (clazz == FloatImage.class) {
         final FloatFunction floatFunction = new FloatFunction();
         floatFunction.xAxis = axisProvider.getAxis();
         floatFunction.yAxis = axisProvider.getAxis();
         return floatFunction;
      }
      if (clazz == DoubleImage.class) {
         final DoubleFunction doubleFunction = new DoubleFunction();
         doubleFunction.xAxis = axisProvider.getAxis();
         doubleFunction.yAxis = axisProvider.getAxis();
         return doubleFunction;
      }
      if (IntImage.class.isAssignableFrom(clazz)) {
         final IntFunction intFunction = new IntFunction();
         intFunction.xAxis = axisProvider.getAxis();
         intFunction.yAxis = axisProvider.getAxis();
         return intFunction;
      }
      if (clazz != CompositeImage.class) {
         throw new IllegalArgumentException("Unknown image type: ".concat(clazz.getSimpleName()));
      }
      final CompositeFunction compositeFunction = new CompositeFunction();
      compositeFunction.xAxis = axisProvider.getAxis();
      compositeFunction.yAxis = axisProvider.getAxis();
      return compositeFunction;
   }

   /**
    * Centers html by wrapping it in a styled paragraph and converting it with no color; null input
    * returns null. The wrapper's tag has an attribute, so htmlToSpannable's split on the literal
    * <p> does not see it, and only <p> tags inside html count toward its single-paragraph
    * stripping.
    */
   public static final SpannableString centeredHtml(String html) {
      if (html != null) {
         SpannableString result = htmlToSpannable(null, StringsKt.trim("<p style=\"text-align:center\">" + html + "</p>").toString());
         if (result != null) {
            return result;
         }
      }

      return null;
   }

   /**
    * Reuses the given state or creates one bound to pool, and in both cases resets count to 0; a
    * non-null state keeps its own pool and the pool argument is ignored.
    */
   public static ElementState ensureState(ElementState state, Pool pool) {
      if (state == null) {
         state = new ElementState(pool);
      }

      state.count = 0;
      return state;
   }

   /**
    * Returns the backing array of the buffer after ensureCapacity(capacity). When buffer is null a
    * new one is made, and since only its array is returned, the caller cannot keep that new buffer
    * for reuse.
    */
   public static int[] obtainIntBuffer(IntArrayBuffer buffer, int capacity, boolean clear) {
      if (buffer == null) {
         buffer = new IntArrayBuffer(capacity);
      }

      buffer.ensureCapacity(capacity);
      if (clear) {
         // Clearing zeroes only the first buffer.size entries, not capacity entries or the whole
         // array.
         Arrays.fill(buffer.data, 0, buffer.size, 0);
      }

      return buffer.data;
   }

   // line through two points as a * x + b * y + c = 0
   public static Plane computePlaneEquation(Point first, Point second, Plane plane) {
      // A supplied plane is overwritten and returned; null makes a new one.
      if (plane == null) {
         plane = new Plane();
      }

      double firstX = first.x;
      double dx = plane.b = firstX - second.x;
      double secondY = second.y;
      double firstY = first.y;
      // Sets a = y2 - y1, b = x1 - x2 and c = -(a x1 + b y1), so both points satisfy the equation
      // and a and b scale with the distance between them. For (1, 0) and (1, 3) this gives a = 3,
      // b = 0, c = -3, which is 3x - 3 = 0, the line x = 1.
      plane.c = -((plane.a = secondY - firstY) * firstX + dx * firstY);
      return plane;
   }

   /**
    * Behaves like Arrays.copyOf: a shorter length truncates and a longer one pads with zeros, so
    * [1, 2, 3] becomes [1, 2] for 2 and [1, 2, 3, 0, 0] for 5. A negative length throws
    * IllegalArgumentException.
    */
   public static float[] resizeFloatArray(float[] source, int newLength) {
      if (newLength < 0) {
         throw new IllegalArgumentException();
      }
      int length = source.length;
      if (length < 0) {
         throw new ArrayIndexOutOfBoundsException();
      }
      int copyLength = Math.min(newLength, length);
      float[] result = new float[newLength];
      System.arraycopy(source, 0, result, 0, copyLength);
      return result;
   }

   /**
    * Parses SVG-style path data into segments of one command letter plus its numbers. The path is
    * cut before each letter other than e or E, each piece is split into floats, and z or Z pieces
    * get no numbers. M10-20.5.3 yields M with 10, -20.5 and 0.3, and M1 1z yields M with 1 and 1,
    * then z.
    */
   public static PathSegment[] parsePathData(String path) {
      ArrayList segments = new ArrayList<>();
      int segmentStart = 0;
      int end;

      // end starts at 1 so the letter at segmentStart is not taken for the next boundary; after
      // each piece, the loop's end++ likewise steps past the letter that begins the next one.
      for (end = 1; end < path.length(); end++) {
         // advance to the next command letter
         for (; end < path.length(); end++) {
            char c = path.charAt(end);
            // The products are zero or negative exactly when c lies between A and Z or between a
            // and z, so the scan stops at any ASCII letter except the exponent marker e or E.
            if (((c - 90) * (c - 65) <= 0 || (c - 122) * (c - 97) <= 0) && c != 'e' && c != 'E') {
               break;
            }
         }

         // A piece made only of whitespace trims to empty and is skipped.
         String segment = path.substring(segmentStart, end).trim();
         if (!segment.isEmpty()) {
            float[] values;
            if (segment.charAt(0) != 'z' && segment.charAt(0) != 'Z') {
               try {
                  // A piece cannot hold more numbers than characters, so its length bounds the
                  // buffer, and resizeFloatArray later cuts it to count.
                  float[] results = new float[segment.length()];
                  int length = segment.length();
                  int count = 0;
                  // Scanning starts at 1 to skip the command letter.
                  int numberStart = 1;

                  while (numberStart < length) {
                     boolean afterExponent = false;
                     boolean seenDot = false;
                     boolean foundEnd = false;
                     boolean keepSeparator = false;
                     int numberEnd;

                     for (numberEnd = numberStart; numberEnd < segment.length(); numberEnd++) {
                        char c = segment.charAt(numberEnd);
                        if (c != ' ') {
                           if (c != 'E' && c != 'e') {
                              switch (c) {
                                 case ',':
                                    afterExponent = false;
                                    foundEnd = true;
                                    break;
                                 case '-':
                                    // a minus not following an exponent starts the next number
                                    if (numberEnd != numberStart && !afterExponent) {
                                       afterExponent = false;
                                       foundEnd = true;
                                       keepSeparator = true;
                                       break;
                                    }
                                    afterExponent = false;
                                    break;
                                 case '.':
                                    if (!seenDot) {
                                       afterExponent = false;
                                       seenDot = true;
                                       break;
                                    }
                                    // a second dot starts the next number
                                    afterExponent = false;
                                    foundEnd = true;
                                    keepSeparator = true;
                                    break;
                                 default:
                                    afterExponent = false;
                                    break;
                              }
                           } else {
                              // An exponent marker lets a following minus stay inside the number,
                              // so 1e-5 is read as one value.
                              afterExponent = true;
                           }
                        } else {
                           // A space or comma ends the number and is consumed, unlike the minus
                           // and second-dot cases, which keep their character for the next number.
                           afterExponent = false;
                           foundEnd = true;
                        }

                        if (foundEnd) {
                           break;
                        }
                     }

                     // An empty stretch, as between the comma and the space in 1, 2, adds nothing.
                     if (numberStart < numberEnd) {
                        results[count] = Float.parseFloat(segment.substring(numberStart, numberEnd));
                        ++count;
                     }

                     if (keepSeparator) {
                        numberStart = numberEnd;
                     } else {
                        numberStart = numberEnd + 1;
                     }
                  }

                  values = resizeFloatArray(results, count);
               } catch (NumberFormatException e) {
                  // A malformed number such as a lone minus aborts the whole parse, with the piece
                  // text in the message.
                  throw new RuntimeException(StringFormatter.join("error in parsing \"", segment, "\""), e);
               }
            } else {
               // Close commands carry no numbers, so any text after z in the same piece is
               // discarded.
               values = new float[0];
            }

            char command = segment.charAt(0);
            segments.add(new PathSegment(command, values));
         }

         segmentStart = end;
      }

      // When the path ends in a letter, the outer loop exits right after stepping past it without
      // emitting it. So a final lone letter, such as the z in M1 1z or a path that is just z, is
      // added here with no numbers. An empty path fails segmentStart < length and yields an empty
      // array.
      if (end - segmentStart == 1 && segmentStart < path.length()) {
         char command = path.charAt(segmentStart);
         float[] values = new float[0];
         segments.add(new PathSegment(command, values));
      }

      return (PathSegment[]) segments.toArray(new PathSegment[0]);
   }

   /**
    * Builds a new array of the same length, with each element passed through the PathSegment copy
    * constructor, so no element object is shared with source.
    */
   public static PathSegment[] deepCopyPathData(final PathSegment[] source) {
      final PathSegment[] destination = new PathSegment[source.length];
      for (int i = 0; i < source.length; ++i) {
         destination[i] = new PathSegment(source[i]);
      }
      return destination;
   }

   /**
    * True only when display 0, the default display, reports HDR and lists type constant 1 among
    * its supported HDR types; a missing DisplayManager or display gives false.
    */
   public static boolean isHdrSupported(Context context) {
      DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
      Display display;
      if (displayManager != null) {
         display = displayManager.getDisplay(0);
      } else {
         display = null;
      }

      if (display != null && display.isHdr()) {
         int[] supportedHdrTypes = display.getHdrCapabilities().getSupportedHdrTypes();

         for (int hdrType : supportedHdrTypes) {
            if (hdrType == 1) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Builds an okhttp3 Handshake from an established SSLSession. A null cipher suite or protocol
    * throws IllegalStateException, while the null cipher suites and protocol NONE throw
    * IOException. Certificates are copied into immutable lists, with empty lists when they are
    * missing.
    */
   public static Handshake parseHandshake(final SSLSession sslSession) throws IOException {
      final List emptyList = EmptyList.INSTANCE;
      final String cipherSuite = sslSession.getCipherSuite();
      if (cipherSuite == null) {
         throw new IllegalStateException("cipherSuite == null");
      }
      if (cipherSuite.equals("TLS_NULL_WITH_NULL_NULL") || cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
         throw new IOException("cipherSuite == ".concat(cipherSuite));
      }
      final CipherSuite forJavaName = CipherSuite.Companion.forJavaName(cipherSuite);
      final String protocol = sslSession.getProtocol();
      if (protocol == null) {
         throw new IllegalStateException("tlsVersion == null");
      }
      if ("NONE".equals(protocol)) {
         throw new IOException("tlsVersion == NONE");
      }
      final TlsVersion parseTlsVersion = TlsVersion.forJavaName(protocol);
      List immutableList;
      try {
         // An unverified peer makes getPeerCertificates throw SSLPeerUnverifiedException, which is
         // mapped to an empty peer list rather than failing the handshake parse.
         final Certificate[] peerCertificates = sslSession.getPeerCertificates();
         if (peerCertificates != null) {
            immutableList = CertificateUtils.immutableList(Arrays.copyOf(peerCertificates, peerCertificates.length));
         }
         else {
            immutableList = emptyList;
         }
      }
      catch (final SSLPeerUnverifiedException ex) {
         immutableList = emptyList;
      }
      final Certificate[] localCertificates = sslSession.getLocalCertificates();
      List immutableList2;
      if (localCertificates != null) {
         immutableList2 = CertificateUtils.immutableList(Arrays.copyOf(localCertificates, localCertificates.length));
      }
      else {
         immutableList2 = emptyList;
      }
      // Local certificates go into the Handshake directly, while the peer list is handed over
      // wrapped in a CertificateSupplier.
      return new Handshake(parseTlsVersion, forJavaName, immutableList2, new CertificateSupplier(5, immutableList));
   }

   /**
    * Returns this element only when its key equals key, otherwise null.
    */
   public static kotlin.coroutines.CoroutineContext.Element getElement(kotlin.coroutines.CoroutineContext.Element element, kotlin.coroutines.CoroutineContext.Key key) {
      Intrinsics.checkNotNullParameter(key, "key");
      if (Intrinsics.areEqual(element.getKey(), key)) {
         return element;
      }

      return null;
   }

   public static final String wrapInHtmlDocument(final String s) {
      Intrinsics.checkNotNullParameter(s, "<this>");
      return "<header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'></header><html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/regular.ttf\")}body {font-family: MyFont;} img {max-width: 100% !important;height: auto !important; }</style></head><body>" + s + "</body></html>";
   }

   public abstract int getHiddenOffset();

   public int getViewDragRange(final View view) {
      return 0;
   }

   public int getExtraOffset() {
      return 0;
   }

   public abstract boolean isMovingOutwards(final float p0);

   public abstract boolean isViewCapturable(final View child);

   public abstract boolean isSwipeSignificant(final float p0, final float p1);

   public void onEdgeDragStarted(final int n, final int n2) {
   }

   public void onSettled() {
   }

   public void onViewCaptured(final View view, final int n) {
   }

   public abstract void onViewDragStateChanged(final int p0);

   public abstract void onViewPositionChanged(final View changedView, final int left, final int top);

   public abstract void onViewReleased(final View releasedChild, final float xvel, final float yvel);

   /**
    * Forwards to buildClient, casting both callback objects to Listener; an argument that does not
    * implement Listener throws ClassCastException here.
    */
   public BaseClient createClient(final Context context, final Looper looper, final SessionState sessionState, final Object o, final ConnectionCallbacks connectionCallbacks, final ConnectionFailedListener connectionFailedListener) {
      return this.buildClient(context, looper, sessionState, o, (Listener)connectionCallbacks, (Listener)connectionFailedListener);
   }

   public BaseClient buildClient(final Context context, final Looper looper, final SessionState sessionState, final Object o, final Listener listener, final Listener listener2) {
      // The default has no client to build, so any subclass reached through createClient must
      // override this.
      throw new UnsupportedOperationException("buildClient must be implemented");
   }

   public abstract int getAdjacentMargin(final ViewGroup.MarginLayoutParams p0);

   public abstract boolean canSwipeView(final View p0, final float p1);

   public abstract float getDragWeight(final int index);

   public abstract boolean tryCaptureView(final View child, final int pointerId);

   public abstract void setChildMargin(final ViewGroup.MarginLayoutParams p0, final int p1);

   public abstract void setChildMargins(final ViewGroup.MarginLayoutParams p0, final int p1, final int p2);

   public abstract int clampViewPositionHorizontal(final View child, final int left);

   public abstract int clampViewPositionVertical(final View child, final int top);

   public abstract int getOppositeMargin(final ViewGroup.MarginLayoutParams p0);

   public abstract int getMinScrollRange();

   public abstract int getMaxScrollRange();

   public abstract int getExpandedOffset();

   public abstract int getEdgeOffset();

   public abstract int getViewHeight(final View p0);

   public abstract int getLayoutHeight(final CoordinatorLayout p0);

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call sites and the cast is erased at runtime, so
      // the original throwable is thrown unchanged. The RuntimeException return type only lets
      // callers write throw sneakyThrow(t); no value is ever returned.
      throw (T) thrown;
   }
}
