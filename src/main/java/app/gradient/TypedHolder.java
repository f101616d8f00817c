/*
 * A holder whose `kind` field, set by its constructors, picks one of many unrelated roles, while
 * `first`, `second` and `count` are reused with a different meaning in each role. Roles include a
 * flat array of three-long entries linked by id, a gradient or selector XML resource turned into a
 * shader or color list, and a scan of 188-byte packets for a seek point. Others are a doubly
 * linked node list, key/value and header tables, an HTTP status line, and OkHttp callbacks that
 * pass responses to sync objects. Each method casts the slots to the types its role expects, so it
 * works only on a holder built for that role.
 */
package app.gradient;

import app.compare.ItemComparator;
import app.core.ResultCallback;
import app.database.QueryTask;
import app.meeting.MeetingActivityCallback;
import app.meeting.storage.MeetingRepository;
import app.meetings.InvitationsResponseHandler;
import pl.elnobex.mkonferencja.model.FileInfo;
import app.model.QuestionItem;
import app.retry.RetryTask;
import app.screens.ActivityDelegate;
import app.screens.ResponseCallback;
import app.sync.AgendaDatabase;
import app.sync.ApiClient;
import app.sync.ConferenceSync;
import app.sync.DateFormats;
import app.sync.WallChatSync;
import app.ui2.ActivityDetailCallback;
import app.ui2.AgendaQuestionsCallback;
import app.ui2.AgendaRequestCallback;
import app.ui2.ApiCallback;
import app.ui2.TimeSlotsCallback;
import app.ui2.ViewBinder;
import app.ui2.WallCallback;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;

import h6.A_2;
import h6.c0;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import pl.elnobex.mkonferencja.manager.wall.WallDatabase;

import y6.u0_2;

public final class TypedHolder implements ba.d_2, P1.h {
    /**
     * Chooses the branch taken in g, m and toString; it is final, so a holder never changes role
     * after construction.
     */
    public final int kind;
    /**
     * Role-dependent payload: long entry array, shader, linked-list head, callback, SparseArray,
     * pair array, header names or int index array, depending on the constructor used.
     */
    public Object first;
    public Object second;
    /**
     * Role-dependent integer: longs used in the entry array, node or pair count, HTTP status code,
     * request id, packet id or SparseArray cursor.
     */
    public int count;

    /**
     * Sets only the kind; `first` and `second` stay null and `count` zero until code elsewhere
     * fills them.
     */
    public TypedHolder(int kind, byte dummy) {
        this.kind = kind;
    }

    // Each entry occupies three longs: two packed int pairs and a word holding the ids and a link offset.
    public static void addEntry(TypedHolder holder, int n, int n2, int n3, int n4, int n5, int n6) {
        // `first` holds the entries and `count` the number of longs used; `second` is a parallel
        // long array resized in step with it.
        long[] values = (long[]) holder.first;
        int position = holder.count;
        int entrySize = 3;
        holder.count = position + entrySize;
        // Grows when the new entry would fill the array exactly or overflow it, so one spare slot
        // remains; with length 6 and position 3, 6 <= 6 triggers growth to max(12, 6) = 12.
        boolean isMoreValuesNeeded = (values.length <= position + entrySize);
        int currentIndex;
        if (isMoreValuesNeeded) {
            int minValues = Math.max(values.length * 2, position + 3);
            long[] newValues = Arrays.copyOf(values, minValues);
            u9.h.d(newValues, "copyOf(...)");
            holder.first = newValues;

            // The parallel array in `second` gets the same new length so the two arrays stay
            // index-aligned.
            long[] copiedValues = Arrays.copyOf((long[]) holder.second, minValues);
            u9.h.d(copiedValues, "copyOf(...)");
            holder.second = copiedValues;
        }

        values = (long[]) holder.first;
        int i = 0;
        // Puts n2 in the high 32 bits and n3 in the low 32; the 0xFFFFFFFF mask stops a negative
        // n3 from sign-extending over n2, so n2 = 1, n3 = -1 gives 0x00000001FFFFFFFF.
        long value = (long) n2 << 32 | (long) n3 & 4294967295L;
        currentIndex = position + 0;
        values[currentIndex] = value;
        value = (long) n4 << 32 | (long) n5 & 4294967295L;
        currentIndex = position + 1;
        values[currentIndex] = value;
        // Third word: bit 61 set, bits 52-60 a link distance starting at zero, bits 26-51 the low
        // 26 bits of n6 and bits 0-25 the low 26 bits of n.
        value = 0L << 63 | 0L << 62 | 1L << 61 | (long) 0 << 52 | ((long) (n6 & 0x3FFFFFF) << 26) | ((long) (n & 0x3FFFFFF));
        currentIndex = position + 2;
        values[currentIndex] = value;

        // A negative n6 skips linking, so the entry keeps a zero link distance.
        if (n6 >= 0) {
            // Link the new entry to the nearest earlier entry with the same id.
            currentIndex = position - 3;
            while (currentIndex >= 0) {
                i = currentIndex + 2;
                // Matches the earlier entry's low 26 bits (its own n field) against n6, not
                // against that entry's n6 field.
                if (((int) values[i] & 0x3FFFFFF) == (n6 & 0x3FFFFFF)) {
                    // Distance in longs from the matched entry to the new one; a match at 0 with
                    // the new entry at 6 stores 6. Only the low nine bits of the distance are
                    // kept.
                    long shiftedValue = (long) (position - currentIndex & 0x1FF) << 52;
                    // The mask clears bits 52-60 before the new distance is ORed in, leaving the
                    // top three bits and both 26-bit fields unchanged.
                    values[i] = values[i] & 0xE00FFFFFFFFFFFFFL | shiftedValue;
                    // Only the nearest match is updated, because the scan walks backward and stops
                    // at the first hit.
                    return;
                }
                currentIndex -= 3;
            }
        }
    }

    /**
     * Returns a kind-1 holder: for a gradient root the Shader is in `first`; for a selector root
     * the ColorStateList is in `second` and its default color in `count`.
     */
    public static TypedHolder parseGradientColor(Resources resources, int id, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        float cx;
        float cy;
        float sx;
        float sy;
        float ex;
        float ey;
        int r;
        Shader shader;
        XmlPullParser parser = resources.getXml(id);
        AttributeSet attrs = Xml.asAttributeSet(parser);
        int type;
        do {
            // Skips everything up to the first START_TAG (2) or END_DOCUMENT (1), so a file
            // without a start tag fails below.
            type = parser.next();
        } while (type != 2 && type != 1);
        if (type != 2) {
            throw new XmlPullParserException("No start tag found");
        } else {
            String name = parser.getName();
            String defaultColor;
            if (name.equals("gradient")) {
                defaultColor = parser.getName();
                if (defaultColor.equals("gradient")) {
                    // Typed attributes are read through the theme so themed references resolve;
                    // each value is used only when the raw attribute is present in the XML,
                    // otherwise it defaults to 0.
                    TypedArray array = H0.b_2.f(resources, theme, attrs, D0.a_2.d);
                    cx = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") == null ? 0.0F : array.getFloat(8, 0.0F);
                    cy = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") == null ? 0.0F : array.getFloat(9, 0.0F);
                    sx = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") == null ? 0.0F : array.getFloat(10, 0.0F);
                    sy = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") == null ? 0.0F : array.getFloat(11, 0.0F);
                    ex = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") == null ? 0.0F : array.getFloat(3, 0.0F);
                    ey = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") == null ? 0.0F : array.getFloat(4, 0.0F);
                    // Selects the shader type below: 1 gives radial, 2 gives sweep, and any other
                    // value gives linear.
                    r = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "type") == null ? 0 : array.getInt(2, 0);
                    int startColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") == null ? 0 : array.getColor(0, 0);
                    // A present centerColor selects the three-color constructor when no <item>
                    // children exist.
                    boolean hasCenterColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null;
                    int colorCount = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null ? array.getColor(7, 0) : 0;
                    int endColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null ? array.getColor(1, 0) : 0;
                    int tileMode = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null ? array.getInt(6, 0) : 0;
                    float centerRadius;
                    if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null) {
                        centerRadius = array.getFloat(5, 0.0F);
                    } else {
                        centerRadius = 0.0F;
                    }

                    // Recycled right after reading so the TypedArray is released before child
                    // parsing obtains new ones.
                    array.recycle();
                    // <item> tags count only at exactly one level below <gradient>.
                    int innerDepth = parser.getDepth() + 1;
                    ArrayList offsetList = new ArrayList(20);
                    ArrayList colorList = new ArrayList(20);

                    while (true) {
                        type = parser.next();
                        if (type == 1) {
                            break;
                        }

                        int currentDepth = parser.getDepth();
                        // An END_TAG above the item depth is the closing </gradient>, which ends
                        // child parsing.
                        if (currentDepth < innerDepth && type == 3) {
                            break;
                        }

                        // Deeper or differently named tags are passed over without error.
                        if (type == 2 && currentDepth <= innerDepth && parser.getName().equals("item")) {
                            TypedArray itemArray = H0.b_2.f(resources, theme, attrs, D0.a_2.e);
                            boolean hasColor = itemArray.hasValue(0);
                            boolean hasOffset = itemArray.hasValue(1);
                            // Both attributes are mandatory per item; a missing one aborts the
                            // whole parse with the parser position in the message.
                            if (!hasColor || !hasOffset) {
                                throw new XmlPullParserException(parser.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                            }

                            int itemColor = itemArray.getColor(0, 0);
                            float offset = itemArray.getFloat(1, 0.0F);
                            itemArray.recycle();
                            colorList.add(itemColor);
                            offsetList.add(offset);
                        }
                    }

                    Object gradientResult;
                    // Explicit <item> stops take precedence over the start/center/end attribute
                    // colors, which are used only when no item was found.
                    if (colorList.size() > 0) {
                        gradientResult = new H0.h(colorList, offsetList);
                    } else {
                        gradientResult = null;
                    }

                    if (gradientResult == null) {
                        if (hasCenterColor) {
                            gradientResult = new H0.h(startColor, colorCount, endColor);
                        } else {
                            gradientResult = new H0.h(startColor, endColor);
                        }
                    }

                    // Radial gradients need a positive gradientRadius; an absent attribute leaves
                    // 0.0 and fails here.
                    if (r == 1) {
                        if (centerRadius <= 0.0F) {
                            throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                        }

                        // tileMode 1 maps to REPEAT, 2 to MIRROR and any other value to CLAMP.
                        shader = new RadialGradient(ex, ey, centerRadius, ((H0.h) gradientResult).b,
                                ((H0.h) gradientResult).a, tileMode != 1 ? (tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR) : Shader.TileMode.REPEAT);
                    } else if (r != 2) {
                        shader = new LinearGradient(cx, cy, sx, sy, ((H0.h) gradientResult).b,
                                ((H0.h) gradientResult).a, tileMode != 1 ? (tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR) : Shader.TileMode.REPEAT);
                    } else {
                        // Sweep uses only the center point and colors; start/end coordinates,
                        // radius and tileMode are ignored.
                        shader = new SweepGradient(ex, ey, ((H0.h) gradientResult).b, ((H0.h) gradientResult).a);
                    }

                    return new TypedHolder(shader, (Object) null, 0, 1);
                } else {
                    throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag " + defaultColor);
                }
            } else {
                if (name.equals("selector")) {
                    ColorStateList colorStateList = H0.c_2.b(resources, parser, attrs, theme);
                    // The shader slot is null here, which is how isStateful tells the selector
                    // form from the gradient form.
                    return new TypedHolder((Object) null, colorStateList, colorStateList.getDefaultColor(), 1);
                } else {
                    // Any root other than gradient or selector is rejected.
                    StringBuilder errorMessage = new StringBuilder()
                            .append(parser.getPositionDescription())
                            .append(": unsupported complex color tag ")
                            .append(name);
                    throw new XmlPullParserException(errorMessage.toString());
                }
            }
        }
    }

    @Override
    public P1.g_2 a(P1.n_2 input, long targetTimestamp) {
        // Reads a window of at most 112800 bytes from the current input position (less if the
        // input ends sooner) into the buffer in `second`, then scans it packet by packet.
        long position = input.getPosition();
        int min = (int) Math.min(112800L, input.getLength() - position);
        x1.o_2 buffer = (x1.o_2) second;
        buffer.C(min);
        input.a(0, min, buffer.a);
        int c = buffer.c;

        // This long value serves as the "no timestamp yet" marker, the same value compared against
        // the result of M below.
        long lastTimestamp = -9223372036854775807L;
        long lastEnd = -1;
        long lastStart = -1;

        // Continues only while at least one full 188-byte packet remains unread.
        while (buffer.a() >= 188) {
            byte[] data = buffer.a;
            int i = buffer.b;
            // 71 is the sync byte that starts each 188-byte packet.
            while (i < c && data[i] != 71) {
                i++;
            }
            int i2 = i + 188;
            // A packet cut off by the window end stops the scan rather than being read partially.
            if (i2 > c) {
                break;
            }
            // `count` holds the packet id this holder was built with; `first` converts the raw
            // value into a comparable timestamp.
            long pcr = m6.b_2.M(buffer, i, this.count);
            if (pcr != -9223372036854775807L) {
                long timestamp = ((x1.t_2) this.first).b(pcr);
                if (timestamp > targetTimestamp) {
                    // If the first timestamp found is already past the target, the result has code
                    // -1 with that timestamp; otherwise it has code 0 with the start of the last
                    // packet found below the target.
                    return lastTimestamp == -9223372036854775807L ? new P1.g_2(-1, timestamp, position) : new P1.g_2(0, -9223372036854775807L, position + lastStart);
                }
                // Within 100000 below the target counts as close enough: timestamp 5000000 with
                // target 5050000 gives 5100000 > 5050000, so this packet's position is returned.
                if (100000 + timestamp > targetTimestamp) {
                    return new P1.g_2(0, -9223372036854775807L, position + i);
                }
                lastStart = i;
                lastTimestamp = timestamp;
            }
            // Moves the buffer's read position past this packet so the next search starts after
            // it.
            buffer.F(i2);
            lastEnd = i2;
        }

        // With every timestamp below the target, the result has code -2, the last timestamp and
        // the end of the last packet; with none found, P1.g_2.d is returned.
        return lastTimestamp != -9223372036854775807L ? new P1.g_2(-2, lastTimestamp, position + lastEnd) : P1.g_2.d;
    }

    /**
     * `second` is the HashMap made by the kind-16 constructor; a repeated key replaces the earlier
     * triple.
     */
    public void putEntry(i3.e_2 boxEntriesStartPositionSampler,
            int absoluteStartBit, int startBitBoxOffset, int startMinSampleNumber) {
        ((HashMap) this.second).put(boxEntriesStartPositionSampler,
                new i3.d_2(absoluteStartBit, startBitBoxOffset, startMinSampleNumber));
    }

    @Override
    public void c() {
        // Points the buffer held in `second` at the array x1.w_2.c, over its full length.
        x1.o_2 sliceReader = (x1.o_2) this.second;
        sliceReader.D(x1.w_2.c.length,
                x1.w_2.c);
    }

    /**
     * Adds at the tail: `first` is the head, `second` the tail, Y links toward the tail and X
     * toward the head, the direction toString walks.
     */
    public void pushNode(Object obj) {
        k4.w_2 newNode = new k4.w_2(15, false);
        newNode.Y = null;
        newNode.X = null;
        newNode.r = obj;
        int i = this.count;
        // An empty list makes the node both head and tail.
        if (i == 0) {
            this.first = newNode;
            this.second = newNode;
        } else {
            newNode.X = (k4.w_2) this.second;
            ((k4.w_2) this.second).Y = newNode;
            this.second = newNode;
        }
        this.count = i + 1;
    }

    public S6.b_2 build() {
        String missingFields = "";
        if (!missingFields.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missingFields);
        }
        // The String in `first`, the int `count` and the Long in `second` are passed in that
        // order.
        return new S6.b_2((String) this.first, this.count, (Long) this.second);
    }

    public c0 buildResult() {
        // `second` holds a pending h6.H_2; when one is set, a() produces the exception thrown
        // instead of returning a result.
        h6.H_2 throwable = (h6.H_2) this.second;
        if (throwable != null) throw throwable.a();

        c0 result = c0.b(this.count, (Object[]) this.first, this);
        // Read again after the build because this holder is passed into c0.b, so a value set only
        // by then is still thrown.
        throwable = (h6.H_2) this.second;
        if (throwable != null) throw throwable.a();
        return result;
    }

    @Override
    public void g(okhttp3.Call call, IOException e) {
        // Failure path of the OkHttp callback; each kind pairs one sync or repository object with
        // one callback type.
        switch (this.kind) {
            // Kinds 7-11 and 18 keep the callback in `first` and the sync object in `second`.
            case 7:
                ((WallChatSync) this.second).notifyFailure((ResultCallback) this.first);
                return;

            case 8:
                ((WallChatSync) this.second).notifyFailure((ActivityDetailCallback) this.first);
                return;

            case 9:
                ((ConferenceSync) this.second).notifyFailure((ApiCallback) this.first);
                return;

            case 10:
                ((ConferenceSync) this.second).notifyFailure((AgendaQuestionsCallback) this.first);
                return;

            case 11:
                ((ConferenceSync) this.second).notifyFailure((AgendaRequestCallback) this.first);
                return;

            // Here `first` is a WeakReference, so the callback passed on is null once it has been
            // collected.
            case 17:
                ((WallChatSync) this.second).notifyFailure((ResultCallback) ((WeakReference) this.first).get());
                return;

            case 18:
                ((WallChatSync) this.second).notifyFailure((WallCallback) this.first);
                return;

            // Kinds 19-22 and the default reverse the slots: the repository is in `first`, the
            // callback in `second`.
            case 19:
                ((MeetingRepository) this.first).notifyFailure((ResponseCallback) this.second);
                return;

            case 20:
                ((MeetingRepository) this.first).notifyFailure((MeetingActivityCallback) this.second);
                return;

            case 21:
                ((MeetingRepository) this.first).notifyFailure((TimeSlotsCallback) this.second);
                return;

            case 22:
                ((MeetingRepository) this.first).notifyFailure((InvitationsResponseHandler) this.second);
                return;

            // Any other kind lands here and casts `first` to MeetingRepository.
            default:
                ((MeetingRepository) this.first).notifyFailure((ResultCallback) this.second);
                return;
        }
    }

    /**
     * `first` is a SparseArray and `count` a cursor kept between calls, so nearby keys in
     * successive lookups take only a few steps.
     */
    public Object valueForKey(int key) {
        SparseArray sparseArray = (SparseArray) this.first;
        // -1 is the initial cursor set by the kind-2 constructor.
        if (this.count == -1) {
            this.count = 0;
        }

        // Steps back while the key is below the cursor's key.
        while (this.count > 0 && key < sparseArray.keyAt(this.count)) {
            this.count--;
        }

        // Steps forward while the next key is still <= key; with keys 0, 10, 20 and key 15 the
        // cursor stops at index 1, so the value for 10 is returned.
        for (; this.count < sparseArray.size() - 1 && key >= sparseArray.keyAt(this.count + 1); this.count++) {
        }

        // Returns the value for the greatest key <= key, or for the first key when key is below
        // all of them.
        return sparseArray.valueAt(this.count);
    }

    /**
     * `second` is a stack of path elements, `first` the current index at each level, and `count`
     * the top position, so count + 1 levels are printed.
     */
    public String toJsonPath() {
        StringBuilder sb = new StringBuilder("$");
        int i = 0;
        int n = this.count + 1;

        while (i < n) {
            Object element = ((Object[]) this.second)[i];
            if (element instanceof SerialDescriptor) {
                SerialDescriptor descriptor = (SerialDescriptor) element;
                // A descriptor whose kind equals V9.g_2.c prints as a bracketed index, which -1
                // suppresses; other descriptors print ".name" for a non-negative index. A class
                // level at index 1 named "items" followed by such a level at index 2 gives
                // "$.items[2]".
                if (u9.h.a(descriptor.getKind(), V9.g_2.c)) {
                    if (((int[]) this.first)[i] != -1) {
                        sb.append("[").append(((int[]) this.first)[i]).append("]");
                    }
                } else {
                    int index = ((int[]) this.first)[i];
                    if (index >= 0) {
                        String elementName = descriptor.getElementName(index);
                        sb.append(".").append(elementName);
                    }
                }
                i++;
            } else {
                // Non-descriptor elements print as quoted bracketed keys unless they are the
                // Z9.l_2.a marker.
                if (element != Z9.l_2.a) {
                    sb.append("['").append(element).append("']");
                }
                i++;
            }
        }
        return sb.toString();
    }

    /**
     * count 2 maps to 2048, count 3 to 512 and every other value to 0.
     */
    public int mapStateToFlags() {
        return this.count != 2 ?
                (this.count != 3 ? 0 : 512) :
                2048;
    }

    /**
     * Success path of the OkHttp callback. The body is read before the status check so it is
     * available on both paths; failures are passed to handleResponse with a RetryTask tagged 3
     * through 14 by kind.
     */
    @Override
    public void m(okhttp3.Call request, okhttp3.Response response) {
        switch (this.kind) {
            case 7: {
                ResultCallback callback = (ResultCallback) this.first;
                WallChatSync sync = (WallChatSync) this.second;
                JSONObject jsonObject = ApiClient.readResponseBody(response);
                if (response.isSuccessful()) {
                    // The stored activities are updated before the callback runs, so it sees the
                    // synced data.
                    WallChatSync.syncActivities(sync, jsonObject);
                    sync.deliverResult(callback, jsonObject);
                } else {
                    // The request id kept in `count` goes into the RetryTask so the request can be
                    // repeated.
                    int id = this.count;
                    ApiClient.handleResponse(response, jsonObject, callback,
                            new RetryTask(this, id, callback, 3));
                }
                return;
            }

            case 8: {
                ActivityDetailCallback callback = (ActivityDetailCallback) this.first;
                WallChatSync sync = (WallChatSync) this.second;
                JSONObject jsonObject = ApiClient.readResponseBody(response);
                if (response.isSuccessful()) {
                    WallChatSync.syncActivities(sync, jsonObject);
                    sync.deliverResult(callback, jsonObject);
                } else {
                    int id = this.count;
                    ApiClient.handleResponse(response, jsonObject, callback,
                            new RetryTask(this, id, callback, 4));
                }
                return;
            }

            case 9: {
                ApiCallback apiCallback = (ApiCallback) this.first;
                ApiClient apiClient = (ConferenceSync) this.second;
                JSONObject jsonObject = ApiClient.readResponseBody(response);
                if (response.isSuccessful()) {
                    apiClient.deliverResult(apiCallback, jsonObject);
                } else {
                    int id = this.count;
                    ApiClient.handleResponse(response, jsonObject, apiCallback,
                            new RetryTask(this, id, apiCallback, 5));
                }
                return;
            }

            case 10: {
                AgendaQuestionsCallback questionsCallback = (AgendaQuestionsCallback) this.first;
                ApiClient apiClient = (ConferenceSync) this.second;
                JSONObject jsonObject = ApiClient.readResponseBody(response);
                if (response.isSuccessful()) {
                    // A missing "questions" array delivers an empty list instead of failing.
                    JSONArray questionsArray = jsonObject.optJSONArray("questions");
                    ArrayList questionItems = new ArrayList();
                    if (questionsArray != null) {
                        for (int i = 0; i < questionsArray.length(); i++) {
                            JSONObject questionObject = questionsArray.optJSONObject(i);
                            QuestionItem questionItem = new QuestionItem();
                            questionItem.id = questionObject.optInt("id");
                            questionItem.question = questionObject.optString("question");
                            questionItem.createdAt = questionObject.optInt("createdAt");
                            questionItem.votes = questionObject.optInt("votes");
                            questionItem.status = questionObject.optInt("status");
                            // createdAt holds seconds; multiplying by 1000L in long arithmetic
                            // gives Date its milliseconds without int overflow.
                            questionItem.date = DateFormats.dateTimeSeconds.format(
                                    new Date(questionObject.optInt("createdAt") * 1000L)
                            );
                            questionItems.add(questionItem);
                        }
                        // Reversing after the sort delivers the questions in the opposite order
                        // from the comparator's.
                        Collections.sort(questionItems, new ItemComparator(18));
                        Collections.reverse(questionItems);
                    }
                    apiClient.deliverResult(questionsCallback, questionItems);
                } else {
                    int id = this.count;
                    ApiClient.handleResponse(response, jsonObject, questionsCallback,
                            new RetryTask(this, id, questionsCallback, 6));
                }
                return;
            }

            case 11: {
                AgendaRequestCallback requestCallback = (AgendaRequestCallback) this.first;
                ApiClient apiClient = (ConferenceSync) this.second;
                JSONObject jsonObject = ApiClient.readResponseBody(response);
                if (response.isSuccessful()) {
                    apiClient.deliverResult(requestCallback, jsonObject);
                } else {
                    int id = this.count;
                    ApiClient.handleResponse(response, jsonObject, requestCallback,
                            new RetryTask(this, id, requestCallback, 7));
                }
                return;
            }

            case 17: {
                Reference reference = (WeakReference) this.first;
                int id = this.count;
                WallChatSync sync = (WallChatSync) this.second;
                JSONObject jsonObject = ApiClient.readResponseBody(response);
                if (response.isSuccessful()) {
                    // The wall entry and its comments are stored first, so the query below reads
                    // the fresh row for this id.
                    WallChatSync.syncWallEntryAndComments(sync, id, jsonObject);
                    FileInfo fileInfo = (FileInfo) u0_2.y(((WallDatabase) sync.database).wallMessageDao().db,
                            true, false, new QueryTask(id, 7));
                    if (fileInfo != null) {
                        // A local path is resolved only when the file row exists; a null FileInfo
                        // is delivered as is.
                        fileInfo.resolvedPath = AgendaDatabase.resolvePath(sync.context, fileInfo.path);
                    }
                    sync.deliverResult((ResultCallback) reference.get(), fileInfo);
                } else {
                    ApiClient.handleResponse(response, jsonObject, (ResultCallback) reference.get(),
                            new RetryTask(this, id, reference, 8));
                }
                return;
            }

            case 18: {
                WallCallback wallCallback = (WallCallback) this.first;
                ApiClient apiClient = (WallChatSync) this.second;
                JSONObject jsonObject = ApiClient.readResponseBody(response);
                if (response.isSuccessful()) {
                    apiClient.deliverSuccess(wallCallback);
                } else {
                    int id = this.count;
                    ApiClient.handleResponse(response, jsonObject, wallCallback,
                            new RetryTask(this, id, wallCallback, 9));
                }
                return;
            }

            case 19: {
                ResponseCallback responseCallback = (ResponseCallback) this.second;
                ApiClient apiClient = (MeetingRepository) this.first;
                JSONObject jsonObject = ApiClient.readResponseBody(response);
                if (response.isSuccessful()) {
                    apiClient.deliverSuccess(responseCallback);
                } else {
                    int id = this.count;
                    ApiClient.handleResponse(response, jsonObject, responseCallback,
                            new RetryTask(apiClient, id, responseCallback, 10));
                }
                return;
            }

            case 20: {
                MeetingActivityCallback activityCallback = (MeetingActivityCallback) this.second;
                ApiClient apiClient = (MeetingRepository) this.first;
                JSONObject jsonObject = ApiClient.readResponseBody(response);
                if (response.isSuccessful()) {
                    apiClient.deliverResult(activityCallback, jsonObject);
                } else {
                    int id = this.count;
                    ApiClient.handleResponse(response, jsonObject, activityCallback,
                            new RetryTask(apiClient, id, activityCallback, 11));
                }
                return;
            }

            case 21: {
                TimeSlotsCallback timeSlotsCallback = (TimeSlotsCallback) this.second;
                ApiClient apiClient = (MeetingRepository) this.first;
                JSONObject jsonObject = ApiClient.readResponseBody(response);
                if (response.isSuccessful()) {
                    apiClient.deliverResult(timeSlotsCallback, jsonObject);
                } else {
                    int id = this.count;
                    ApiClient.handleResponse(response, jsonObject, timeSlotsCallback,
                            new RetryTask(apiClient, id, timeSlotsCallback, 12));
                }
                return;
            }

            case 22: {
                InvitationsResponseHandler invitationsHandler = (InvitationsResponseHandler) this.second;
                ApiClient apiClient = (MeetingRepository) this.first;
                JSONObject jsonObject = ApiClient.readResponseBody(response);
                if (response.isSuccessful()) {
                    apiClient.deliverSuccess(invitationsHandler);
                } else {
                    int id = this.count;
                    ApiClient.handleResponse(response, jsonObject, invitationsHandler,
                            new RetryTask(apiClient, id, invitationsHandler, 13));
                }
                return;
            }

            default: {
                ResultCallback callback = (ResultCallback) this.second;
                ApiClient apiClient = (MeetingRepository) this.first;
                JSONObject jsonObject = ApiClient.readResponseBody(response);
                if (response.isSuccessful()) {
                    apiClient.deliverSuccess(callback);
                } else {
                    int id = this.count;
                    ApiClient.handleResponse(response, jsonObject, callback,
                            new RetryTask(apiClient, id, callback, 14));
                }
                return;
            }
        }
    }

    /**
     * Only the selector form can report true; the gradient form, with a shader in `first`, always
     * returns false.
     */
    public boolean isStateful() {
        if (((Shader) this.first) == null) {
            ColorStateList colorStateList = (ColorStateList) this.second;
            if (colorStateList != null && colorStateList.isStateful()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds at the head: the new node's Y points to the old head and the old head's X back to it.
     */
    public void appendNode(Object obj) {
        k4.w_2 newNode = new k4.w_2(15, false);
        newNode.Y = null;
        newNode.X = null;
        newNode.r = obj;
        int i = this.count;
        if (i == 0) {
            this.first = newNode;
            this.second = newNode;
        } else {
            newNode.Y = (k4.w_2) this.first;
            ((k4.w_2) this.first).X = newNode;
            this.first = newNode;
        }
        this.count = i + 1;
    }

    /**
     * `first` stores keys and values alternately and `count` counts pairs; with count 3 the next
     * pair needs 8 slots.
     */
    public void putPair(Object key, Object value) {
        int newCapacity = (this.count + 1) * 2;
        Object[] array = (Object[]) this.first;
        // The new length comes from A_2.e, given the old length and the needed one.
        if (newCapacity > array.length) {
            this.first = Arrays.copyOf(array, A_2.e(array.length, newCapacity));
        }

        // The checks run after any growth, so a rejected pair can still enlarge the array, but
        // count stays unchanged.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }

        Object[] entries = (Object[]) this.first;
        int index = this.count * 2;
        entries[index] = key;
        entries[index + 1] = value;
        this.count++;
    }

    /**
     * The node must belong to this list; an empty list returns null without touching it.
     */
    public Object removeNode(k4.w_2 node) {
        if (this.count == 0) {
            return null;
        }

        Object returnValue = node.r;

        // Removing the head moves it to the next node; if none remains the tail is cleared too,
        // which also covers a single-node list.
        if (node == this.first) {
            this.first = (k4.w_2) ((k4.w_2) this.first).Y;
            if (this.first == null) {
                this.second = null;
            } else {
                ((k4.w_2) this.first).X = null;
            }
        } else if (node == this.second) {
            // Removing the tail moves it to the previous node, which is non-null here because a
            // one-node list took the head branch.
            this.second = (k4.w_2) ((k4.w_2) this.second).X;
            ((k4.w_2) this.second).Y = null;
        } else {
            ((k4.w_2) node.X).Y = (k4.w_2) node.Y;
            ((k4.w_2) node.Y).X = (k4.w_2) node.X;
        }

        this.count--;
        return returnValue;
    }

    public void grow() {
        // The new size is twice `count`; `count` itself is not changed here.
        int newSize = this.count * 2;

        Object[] newValues = Arrays.copyOf((Object[]) this.second, newSize);
        u9.h.d(newValues, "copyOf(...)");
        this.second = (Object) newValues;

        // Prefilled with -1, the value toJsonPath treats as "no index" at list levels; the old int
        // array is then handed with it to g9.l_2.Q.
        int[] newPositions = new int[newSize];

        for (int j = 0; j < newSize; j++) {
            newPositions[j] = -1;
        }

        int jPos = 0;
        g9.l_2.Q(0, jPos, 14, (int[]) this.first, newPositions);
        this.first = (Object) newPositions;
    }

    public void setHeader(String name, w7.a_2 value) {
        int i;

        // Names match case-insensitively, and a replaced entry keeps the spelling first stored:
        // setting "accept" after "Accept" changes only the value.
        for (i = 0; i < this.count; i++) {
            if (((String[]) this.first)[i].equalsIgnoreCase(name)) {
                ((w7.a_2[]) this.second)[i] = value;
                return;
            }
        }

        // When both arrays are full they are doubled together, so name i always pairs with value
        // i.
        if (this.count == ((String[]) this.first).length) {
            int newSize = this.count * 2;
            String[] newNameArray = new String[newSize];
            w7.a_2[] newValueArray = new w7.a_2[newSize];
            i = 0;

            for (; i < this.count; i++) {
                newNameArray[i] = ((String[]) this.first)[i];
                newValueArray[i] = ((w7.a_2[]) this.second)[i];
            }

            this.first = newNameArray;
            this.second = newValueArray;
        }

        ((String[]) this.first)[this.count] = name;
        ((w7.a_2[]) this.second)[this.count] = value;
        this.count++;
    }

    public List split(CharSequence charSequence) {
        // Calling getClass() makes a null sequence fail here, before any splitting starts.
        charSequence.getClass();
        // The iterator reads the strategy in `second` and this holder's settings.
        g6.g_2 splitIterator = new g6.g_2((ActivityDelegate) this.second, this, charSequence);
        ArrayList result = new ArrayList();
        while (splitIterator.hasNext()) {
            result.add((String) splitIterator.next());
        }
        // The caller gets a read-only list.
        List unmodifiableList = Collections.unmodifiableList(result);
        return unmodifiableList;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                return toJsonPath();

            // Status line like "HTTP/1.1 404 Not Found"; every protocol other than HTTP_1_0 prints
            // as HTTP/1.1.
            case 13:
                StringBuilder builder = new StringBuilder();
                if (this.first == okhttp3.Protocol.HTTP_1_0) {
                    builder.append("HTTP/1.0");
                } else {
                    builder.append("HTTP/1.1");
                }

                builder.append(' ');
                builder.append(this.count);
                builder.append(' ');
                builder.append(((String) this.second));

                String result = builder.toString();
                u9.h.d(result, "StringBuilder().apply(builderAction).toString()");
                return result;

            // Walks from the head through Y links, printing "[a, b]"; count * 6 only sizes the
            // initial buffer.
            case 27:
                StringBuffer buffer = new StringBuffer(this.count * 6);
                buffer.append("[");

                k4.w_2 node = (k4.w_2) this.first;
                if (node != null) {
                    buffer.append((Object) node.r);
                    node = (k4.w_2) node.Y;
                }

                while (node != null) {
                    buffer.append(", ");
                    buffer.append((Object) node.r);
                    node = (k4.w_2) node.Y;
                }

                buffer.append("]");
                return buffer.toString();

            default:
                return super.toString();
        }
    }

    public void dispatchMatch(int flags, t9.g_2 consumer) {
        // Uses the same 26-bit mask as addEntry, so only the low 26 bits of flags are compared.
        int targetClusterIndex = flags & 67108863;
        long[] entryList = (long[]) this.first;

        // Steps three longs at a time, bounded by both the array length and the longs in use.
        for (int i = 0; i < entryList.length - 2 && i < this.count; i += 3) {
            // Compares the n field of the entry's third word; only the first matching entry is
            // reported.
            if (((int) entryList[i + 2] & 67108863) == targetClusterIndex) {
                long flag = entryList[i];
                long newPointer = entryList[i + 1];
                // Unpacks the first two words the way addEntry packed them: the high and low
                // halves of word 0, then of word 1.
                consumer.f(
                        (int) (flag >> 32),
                        (int) flag,
                        (int) (newPointer >> 32),
                        (int) newPointer
                );
                return;
            }
        }
    }

    /**
     * Kind 6: `second` is built from y4.d_2.a with this holder wrapped in a ViewBinder.
     */
    public TypedHolder(d4.k_2 provider) {
        this.kind = 6;
        this.second = y4.d_2.a(150, new ViewBinder(26, this));
        this.first = provider;
    }

    /**
     * General constructor that stores the kind and all three slots as given.
     */
    public TypedHolder(Object obj, Object mHue, int flag, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = mHue;
        this.count = flag;
    }

    /**
     * Puts the callback in `first` and the client in `second`, the layout g and m read for kinds
     * 7-18.
     */
    public TypedHolder(ApiClient apiClient, Object callback, int id, int type) {
        this.kind = type;
        this.second = apiClient;
        this.first = callback;
        this.count = id;
    }

    public TypedHolder(okhttp3.Protocol protocol, int code, String message) {
        this.kind = 13;
        this.first = protocol;
        this.count = code;
        this.second = message;
    }

    /**
     * Kind 27: an empty linked list with no head or tail.
     */
    public TypedHolder() {
        this.kind = 27;
        this.first = null;
        this.second = null;
        this.count = 0;
    }

    /**
     * Kind 2: the cursor starts at -1, which valueForKey resets to 0 on its first call.
     */
    public TypedHolder(E3.b_2 listener) {
        this.kind = 2;
        this.first = new SparseArray();
        this.second = listener;
        this.count = -1;
    }

    /**
     * Kind 25: the packet id and timestamp converter used by a(), plus a fresh buffer.
     */
    public TypedHolder(int packetId, x1.t_2 timestampAdjuster) {
        this.kind = 25;
        this.count = packetId;
        this.first = timestampAdjuster;
        this.second = new x1.o_2();
    }

    public TypedHolder(ActivityDelegate strategy) {
        this.kind = 12;
        this.second = strategy;
        this.first = g6.c_2.c;
        // Kind 12 starts with count at Integer.MAX_VALUE and the strategy that split hands to its
        // iterator.
        this.count = Integer.MAX_VALUE;
    }

    /**
     * Kind 26 ignores the type and name arguments; a null list becomes the empty list, otherwise a
     * read-only view, and data is stored as passed.
     */
    public TypedHolder(int type, String name, int count, ArrayList list, byte[] data) {
        this.kind = 26;
        this.count = count;
        this.first = list == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(list);
        this.second = data;
    }

    /**
     * Kind 14: room for i key/value pairs in one alternating array.
     */
    public TypedHolder(int i) {
        this.kind = 14;
        this.first = new Object[i * 2];
        this.count = 0;
    }

    /**
     * Kind 16: the int array and count are stored as given, and an empty map is prepared for
     * putEntry.
     */
    public TypedHolder(int[] values, int i) {
        this.kind = 16;
        this.second = new HashMap();
        this.count = i;
        this.first = values;
    }
}
