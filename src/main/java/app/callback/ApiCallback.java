/*
 * Bundles several unrelated roles into one class, selected by the integer kind that each
 * constructor sets, with the untyped fields first, second and third holding whatever that role
 * needs. As an OkHttp Callback it handles agenda, notification, stream, contact, registration,
 * survey, chat, statistics and user requests: onResponse reads the body, writes synced rows inside
 * SQLite transactions and notifies the caller's callback, and onFailure routes network errors to
 * the owning API object. As a RequestHandler (kind 2) it converts incoming messages to the
 * delegate's input type before forwarding them. Other kinds keep a reference-queued resource map,
 * a pooled-item list, a Choreographer frame hook, location services, or an emoji trie matcher that
 * scans text and checks glyph support. Every method casts the fields to the types its own role
 * stores there, so callers must use only the methods that match the kind they built.
 */
package app.callback;

import app.animation.FrameCallbackAdapter;
import app.buffers.BufferTable;
import app.cache.CachePolicy;
import app.cache.CachedResource;
import app.cache.ResourceData;
import app.cache.ResourceManager;
import app.cache.ResourceReference;
import app.cache.key.ResourceKey;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import app.chat.ChatDatabase;
import app.chat.ChatMessage;
import app.chat.ChatRoom;
import app.compat.PaintSupport;
import app.conference.query.ProductQueryFunction;
import app.core.ResultCallback;
import app.core.UserApi;
import app.database.ConfigHolder;
import app.database.Event;
import app.database.LogDaos;
import app.database.LogWriteAction;
import app.database.Session;
import app.database.StatisticsManager;
import app.database.StatisticsTransaction;
import app.dispatch2.ServiceFactory;
import app.emoji.EmojiInfo;
import app.emoji.EmojiMatcher;
import app.emoji.GlyphSpan;
import app.emoji.GlyphTester;
import app.emoji.MatchHandler;
import app.emoji.PaintGlyphTester;
import app.emoji.TrieNode;
import app.emoji.marks.ExclusionMarker;
import app.events.TaskRunner;
import app.text.StringUtils;
import okhttp3.Call;
import app.versioning.JsonParser;
import kotlin.LazyKt;
import app.location.LocationCallbacks;
import app.model.ContactRecord;
import app.model.NotificationItem;
import pl.elnobex.mkonferencja.model.NotificationTag;
import okhttp3.Callback;
import okhttp3.Response;
import app.pipeline.RequestHandler;
import app.pipeline.message.Message;
import app.pipeline.message.MessageType;
import app.pipeline.message.MutableMessage;
import app.pipeline.message.Reply;
import app.pool.PoolItem;
import app.screens.AnimatedView;
import app.screens.ArrayCallback;
import app.screens.ResponseCallback2;
import app.screens.ResponseHandler2;
import kotlinx.serialization.json.Json;
import app.store.AuthStore;
import app.keys.KeyBuilder;
import app.sync.AgendaDatabase;
import app.sync.ApiClient;
import app.sync.AppConfig;
import app.sync.ConferenceSync;
import app.sync.RegistrationApi;
import app.sync.SurveySyncRepository;
import app.sync.WallChatSync;
import app.tasks.IndexedTask;
import app.text.SpanProvider;
import app.threading.SimpleThreadFactory;
import app.ui2.AgendaCallback;
import app.ui2.PaymentResponseHandler;
import app.ui2.RequestCallback;
import app.util.AppHelpers;
import app.util2.AppUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Choreographer;
import android.view.KeyEvent;

import com.bumptech.glide.JsonArrayUtils;
import com.google.android.material.datepicker.d_2;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlinx.serialization.KSerializer;

import org.json.JSONArray;
import org.json.JSONObject;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.manager.log.LogDatabase;
import pl.elnobex.mkonferencja.model.Material;
import pl.elnobex.mkonferencja.model.Stream;
import pl.elnobex.mkonferencja.model.StreamResponse;

/**
 * Multi-purpose object whose behaviour is selected by {@code kind}.
 */
public final class ApiCallback implements RequestHandler, Callback {
    public static ApiCallback instance;
    /**
     * Selects the role. The two switch statements in onFailure and onResponse branch on it, and
     * any value they do not list falls into their default branch, which treats third as a UserApi
     * and first as a RequestCallback.
     */
    public int kind;
    /**
     * Meaning depends on kind: for the HTTP kinds it holds the caller's result callback, for kind
     * 2 the accepted MessageType, for kind 3 the key-to-reference map, and for kind 24 the
     * StatisticsManager.
     */
    public Object first;
    /**
     * For most HTTP kinds this is the request payload (a JSONArray of groups, a String key or a
     * ChatMessage) that is passed on to TaskRunner when the request fails; for kind 3 it is the
     * ReferenceQueue, for kind 2 the delegate.
     */
    public Object second;
    /**
     * For most HTTP kinds this is the API object (ApiClient, ConferenceSync, RegistrationApi,
     * SurveySyncRepository, WallChatSync or UserApi) whose notify methods deliver results; for
     * kind 2 it is the reusable conversion target, which may stay null.
     */
    public Object third;

    /**
     * Sets only the kind; all three fields stay null, so whoever uses this constructor must assign
     * them before calling any method that casts them.
     */
    public ApiCallback(int x) {
        this.kind = x;
    }

    /**
     * The parameter order differs from the field order: the ApiClient comes first but is stored in
     * third, while first and second keep their own names. Kinds built here must therefore have an
     * ApiClient in third for onFailure and onResponse.
     */
    public ApiCallback(ApiClient third, Object first, Object second, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Stores the three values in the same order they are passed; onFailure and onResponse then
     * cast them according to kind.
     */
    public ApiCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds the kind-3 role: first is a HashMap from ResourceKey to ResourceReference and second
     * the ReferenceQueue every reference is registered with. Both fields are assigned before
     * execute, so the IndexedTask started on its own single-thread executor sees them once it runs
     * with this object.
     */
    public ApiCallback() {
        this.kind = 3;
        Executor executor =
            Executors.newSingleThreadExecutor(new SimpleThreadFactory(1));
        this.first = new HashMap();
        ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
        this.second = referenceQueue;
        executor.execute(new IndexedTask(15, this));
    }

    /**
     * Builds the kind-2 adapter. first records the MessageType for Reply and second the delegate.
     * Only when the delegate's input type differs from it in category, subtype or variant is a
     * MutableMessage of the delegate's type created in third; if all three match, third stays null
     * and handleRequest forwards messages unchanged.
     */
    public ApiCallback(RequestHandler delegate) {
        this.kind = 2;
        this.second = delegate;
        MessageType targetType = MessageType.of(Reply.class);
        this.first = targetType;
        MessageType actualInputType = delegate.getInputType();
        if (actualInputType.category != targetType.category || actualInputType.subtype != targetType.subtype || actualInputType.variant != targetType.variant) {
            this.third = (MutableMessage) delegate.getInputType()
                .create();
        }
    }

    /**
     * Kind 22 keeps the context in first, the LocationManager in second and a fresh
     * LocationCallbacks in third; none of the methods here read them.
     */
    public ApiCallback(Context context, LocationManager locationManager) {
        this.kind = 22;
        this.third = new LocationCallbacks();
        this.first = context;
        this.second = locationManager;
    }

    /**
     * Kind 23 sets up emoji matching: second must hold the AuthStore before the loop, because
     * processEmojiSequence reads its rootNode as the trie root, and third is the PaintGlyphTester
     * used by hasGlyphAt. Each int array is turned into a string of code points and scanned once
     * with maxSpans 1 and checkExistence true, so every trie match is handed to its
     * ExclusionMarker whether or not a glyph exists. An array holding an invalid code point makes
     * the String constructor throw IllegalArgumentException, and an empty array gives an empty
     * string whose first code point processEmojiSequence reads before any bounds check.
     */
    public ApiCallback(AuthStore authStore, SpanProvider databaseHelper, PaintGlyphTester textPaint, Set<int[]> sequences) {
        this.kind = 23;
        this.first = databaseHelper;
        this.second = authStore;
        this.third = textPaint;
        if (!sequences.isEmpty()) {
            for (int[] seq: sequences) {
                String s = new String(seq, 0, seq.length);
                ExclusionMarker marker = new ExclusionMarker(s, 8, false);
                processEmojiSequence(s, 0, s.length(), 1, true, marker);
            }
        }
    }

    /**
     * Kind 18 pairs the AnimatedView in first with the thread's Choreographer in second and a
     * FrameCallbackAdapter wrapping this object in third. Choreographer.getInstance needs a thread
     * with a Looper, so this constructor must run on such a thread.
     */
    public ApiCallback(AnimatedView view) {
        this.kind = 18;
        this.kind = 18;
        this.first = view;
        this.second = Choreographer.getInstance();
        this.third = new FrameCallbackAdapter(this);
    }

    /**
     * Kind 6 keeps the CachePolicy in first, the MemoryCache in second and the ResourceManager in
     * third; the parameter order differs from the field order.
     */
    public ApiCallback(ResourceManager lifecycle, MemoryCache memoryCache, CachePolicy cacheStrategy) {
        this.kind = 6;
        this.third = lifecycle;
        this.second = memoryCache;
        this.first = cacheStrategy;
    }

    /**
     * Deletes a whole GlyphSpan with one key press so that an emoji is never half removed. It acts
     * only when no modifier key is held and the selection is a collapsed cursor (both ends equal
     * and not -1). A span found at the cursor is deleted when deleting forward and it starts at
     * the cursor, when deleting backward and it ends at the cursor, or when the cursor lies
     * strictly inside it. Example: span 3..5 with the cursor at 5 is removed by a backward delete,
     * but a forward delete skips it because 5 is neither its start nor strictly inside it. Only
     * the first qualifying span is removed; the method returns true then and false otherwise.
     */
    public static boolean deleteSpanOnKey(Editable editable, KeyEvent keyEvent, boolean isForward) {
        if (KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            int selStart = Selection.getSelectionStart(editable);
            int selEnd = Selection.getSelectionEnd(editable);
            if (selStart != -1 && selEnd != -1 && selStart == selEnd) {
                GlyphSpan[] emojiSpans = editable.getSpans(selStart, selEnd, GlyphSpan.class);
                if (emojiSpans != null && emojiSpans.length > 0) {
                    for (GlyphSpan span : emojiSpans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        if (((!isForward) || spanStart != selStart) && ((isForward) || spanEnd != selStart) && (selStart <= spanStart || selStart >= spanEnd)) {
                            continue;
                        }
                        editable.delete(spanStart, spanEnd);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Synchronized because the map in first is shared with removeEntry. Each new entry is
     * registered with the queue in second. When the key already had an entry, the old one's
     * resource is nulled and its reference cleared; Reference.clear does not enqueue it, and a
     * later removeEntry on that old entry exits early because its resource is null.
     */
    public synchronized void putEntry(ResourceKey key, CachedResource resource) {
        ResourceReference entry = new ResourceReference(key, resource, (ReferenceQueue) this.second);
        ResourceReference previous = (ResourceReference) ((HashMap) this.first).put(key, entry);
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    /**
     * Removes the key from the map under the lock and reads entry.resource inside the same block,
     * so the value cannot change between the check and its use. Non-cacheable entries and entries
     * whose resource was nulled by putEntry end here. Otherwise the data is wrapped in a new
     * CachedResource with flags true and false and handed to the ResourceManager's release outside
     * the lock, so the manager runs without this object's monitor held.
     */
    public void removeEntry(ResourceReference entry) {
        ResourceData cached;
        synchronized (this) {
            ((HashMap) this.first).remove(entry.key);
            if (!entry.isCacheable || (cached = entry.resource) == null) {
                return;
            }
        }
        CachedResource resource = new CachedResource(cached, true, false, entry.key, (ResourceManager) this.third);
        ((ResourceManager) this.third).release(entry.key, resource);
    }

    /**
     * Returns whether the paint can draw the characters start..end as one glyph, checking the
     * paint at most once per EmojiInfo. Bit 4 of glyphState is carried over unchanged. Example:
     * glyphState 4 (unchecked) with a drawable glyph becomes 2 | 4 = 6, so this call and every
     * later one return true because 6 & 3 is 2, and later calls skip the paint entirely.
     */
    public boolean hasGlyphAt(CharSequence charSequence, int start, int end, EmojiInfo emoji) {
        // The two low bits cache the glyph check: 1 = no glyph, 2 = glyph present.
        if ((emoji.glyphState & 3) == 0) {
            GlyphTester textPaintUtil = (GlyphTester) this.third;
            BufferTable bitmapTable = emoji.getMetadata();
            int offset = bitmapTable.offsetOf(8);
            if (offset != 0) {
                ((ByteBuffer) bitmapTable.buffer).getShort(offset + bitmapTable.position);
            }
            PaintGlyphTester textPaint = (PaintGlyphTester) textPaintUtil;
            // One StringBuilder per thread, created on first use, so concurrent callers never
            // share a buffer and repeated checks allocate no new builder; setLength(0) clears the
            // text left over from the previous call.
            ThreadLocal threadLocal = PaintGlyphTester.builderCache;
            if (threadLocal.get() == null) {
                threadLocal.set(new StringBuilder());
            }
            StringBuilder queryCache = (StringBuilder) threadLocal.get();
            queryCache.setLength(0);
            // Copies the UTF-16 units start..end-1; start is a local copy, so the caller's index
            // is unaffected.
            while (start < end) {
                queryCache.append(charSequence.charAt(start));
                start++;
            }
            Paint paint = textPaint.paint;
            String seq = queryCache.toString();
            int level = PaintSupport.level;
            // Paint.hasGlyph reports whether the paint's font can render the whole string as a
            // single glyph, which decides whether an emoji sequence is natively supported.
            boolean hasGlyph = paint.hasGlyph(seq);
            int preservedBits = emoji.glyphState & 4;
            emoji.glyphState = hasGlyph ? 2 | preservedBits : preservedBits | 1;
        }
        return (emoji.glyphState & 3) == 2;
    }

    /**
     * Walks the trie rooted at the AuthStore's rootNode over the code points of start..end and
     * reports each complete emoji sequence to callback.handleMatch, stopping once maxSpans matches
     * were reported or handleMatch returns false. With checkExistence false, a match is reported
     * only when hasGlyphAt says the paint cannot draw it; with checkExistence true every match is
     * reported. The result is callback.getResult(). start must be a valid index, because the first
     * code point is read before any bounds check.
     */
    public Object processEmojiSequence(CharSequence charSequence, int start, int end, int maxSpans, boolean checkExistence, MatchHandler callback) {
        TrieNode defaultEmoji = (TrieNode) ((AuthStore) this.second).rootNode;
        EmojiMatcher matcher = new EmojiMatcher();
        // State 1 means no sequence is being matched and state 2 means at least one code point has
        // matched a trie child.
        matcher.state = 1;
        matcher.root = defaultEmoji;
        matcher.current = defaultEmoji;
        int codePoint = Character.codePointAt(charSequence, start);
        int cursor = start;
        int spanCount = 0;
        boolean shouldContinue = true;
        // Each pass of the outer loop starts a new match attempt at the current cursor; a continue
        // to this label moves the attempt start to wherever the cursor stands.
        scan:
        while (true) {
            // Start of the sequence that is currently being matched.
            int currentSurrogateLen = cursor;
            // Within an attempt, action 1 means no match (rewind), 2 means consume this code
            // point, and 3 means the sequence ending just before cursor is a complete emoji.
            while (cursor < end && spanCount < maxSpans && shouldContinue) {
                SparseArray children = ((TrieNode) matcher.current).children;
                TrieNode nextState = children == null ? null : (TrieNode) children.get(codePoint);
                int action;
                // Outside a match, a code point with no trie child is rejected at once; one with a
                // child begins a match with matchCount 1.
                if (matcher.state != 2) {
                    if (nextState == null) {
                        matcher.reset();
                        action = 1;
                    } else {
                        matcher.state = 2;
                        matcher.current = nextState;
                        matcher.matchCount = 1;
                        action = 2;
                    }
                } else if (nextState != null) {
                    matcher.current = nextState;
                    matcher.matchCount++;
                    action = 2;
                } else if (codePoint == 65038) {
                    // text presentation selector
                    matcher.reset();
                    action = 1;
                } else if (codePoint != 65039) {
                    TrieNode currentNode = (TrieNode) matcher.current;
                    if (currentNode.emoji != null) {
                        if (matcher.matchCount == 1) {
                            if (!matcher.prefersEmojiStyle()) {
                                matcher.reset();
                                action = 1;
                            } else {
                                matcher.matched = (TrieNode) matcher.current;
                                matcher.reset();
                                action = 3;
                            }
                        } else {
                            matcher.matched = currentNode;
                            matcher.reset();
                            action = 3;
                        }
                    } else {
                        matcher.reset();
                        action = 1;
                    }
                } else {
                    // emoji presentation selector
                    action = 2;
                }
                // Kept for the matcher, which reads it through prefersEmojiStyle; it is updated
                // for every action.
                matcher.lastCodePoint = codePoint;
                if (action != 1) {
                    // For action 3 the cursor is deliberately not advanced: the code point that
                    // ended the match is re-examined as the start of the next attempt.
                    if (action != 2) {
                        if (action != 3) {
                            continue;
                        }
                        // Skipping a match whose glyph exists still restarts at the cursor, so
                        // that text is consumed and is not counted toward maxSpans.
                        if (!checkExistence && hasGlyphAt(charSequence, currentSurrogateLen, cursor, ((TrieNode) matcher.matched).emoji)) {
                            continue scan;
                        }
                        shouldContinue = callback.handleMatch(charSequence, currentSurrogateLen, cursor, ((TrieNode) matcher.matched).emoji);
                        spanCount++;
                        continue scan;
                    }
                    // Action 2 steps past the whole code point, two units for a surrogate pair,
                    // and loads the next one only while inside the range.
                    cursor += Character.charCount(codePoint);
                    if (cursor < end) {
                        codePoint = Character.codePointAt(charSequence, cursor);
                    }
                    continue;
                }
                // Action 1 rewinds to one code point past the start of the failed attempt, so
                // every position is tried as a possible sequence start. Example: an attempt that
                // began at index 4 on a surrogate pair resumes at index 6, however far the failed
                // match had advanced. Past the end, codePoint keeps its old value but the loop
                // condition stops the scan.
                cursor = Character.charCount(Character.codePointAt(charSequence, currentSurrogateLen)) + currentSurrogateLen;
                if (cursor < end) {
                    codePoint = Character.codePointAt(charSequence, cursor);
                }
                continue scan;
            }
            // When the range ends in the middle of a match, the sequence reaching the end is
            // reported under the same rules as action 3: the node needs an emoji, a single code
            // point needs emoji style, the span limit and handler flag must allow it, and the
            // glyph test must agree. The handler's return value is not used here.
            if (matcher.state == 2 && ((TrieNode) matcher.current).emoji != null && (matcher.matchCount > 1 || matcher.prefersEmojiStyle()) && spanCount < maxSpans && shouldContinue && (checkExistence || !hasGlyphAt(charSequence, currentSurrogateLen, cursor, ((TrieNode) matcher.current).emoji))) {
                callback.handleMatch(charSequence, currentSurrogateLen, cursor, ((TrieNode) matcher.current).emoji);
            }
            return callback.getResult();
        }
    }

    /**
     * Treats first as an ArrayList stack of spare items: taking the last element removes it
     * without shifting the list. When the pool is empty, a new item with index -1 is returned. The
     * method is not synchronized, so the list must be used from one thread.
     */
    public PoolItem obtainPoolItem() {
        ArrayList pool = (ArrayList) this.first;
        if (!pool.isEmpty()) {
            return (PoolItem) pool.remove(pool.size() - 1);
        }
        else {
            PoolItem item = new PoolItem();
            item.index = -1;
            return item;
        }
    }

    /**
     * OkHttp calls this when the request could not be executed or got no response. Each HTTP kind
     * passes its stored callback to the owner's notifyFailure; the cast of first must match the
     * callback type that kind stored. Kinds 8, 9 and 13 share the same call.
     */
    @Override
    public void onFailure(Call request, IOException e) {
        switch(this.kind) {
            case(7):
                 ((ApiClient) this.third).notifyFailure((ResultCallback) this.first);
                 break;
            case(9):
                 ((ConferenceSync) this.third).notifyFailure((RequestCallback) this.first);
                 break;
            case(8):
                 ((ConferenceSync) this.third).notifyFailure((RequestCallback) this.first);
                 break;
            case(10):
                 ((ConferenceSync) this.third).notifyFailure((AgendaCallback) this.first);
                 break;
            case(11):
                 ((ConferenceSync) this.third).notifyFailure((ResponseCallback2) this.first);
                 break;
            case(12):
                 ((ConferenceSync) this.third).notifyFailure((ArrayCallback) this.first);
                 break;
            case(13):
                 ((ConferenceSync) this.third).notifyFailure((RequestCallback) this.first);
                 break;
            case(14):
                ((RegistrationApi) this.third).notifyFailure(
                    (ResponseHandler2) this.first);
                break;
            case(15):
                ((RegistrationApi) this.third).notifyFailure((PaymentResponseHandler) this.first);
                break;
            case(16):
                 ((SurveySyncRepository) this.third).notifyFailure((ResultCallback) this.first);
                 break;
            case(17):
                 ((SurveySyncRepository) this.third).notifyFailure((RequestCallback) this.first);
                 break;
            case(20):
                 ((WallChatSync) this.third).notifyFailure((ResultCallback) this.first);
                 break;
            case(21):
                 ((WallChatSync) this.third).notifyFailure((ResultCallback) this.first);
                 break;
            // Statistics upload: nothing is reported, but the in-progress flag is cleared so that
            // a later sync can start.
            case(24):
                ((StatisticsManager) this.first).syncInProgress = false;
                break;
            case(27):
                ((UserApi) this.third).notifyFailure((ResultCallback) this.first);
                break;
            case(28):
                ((UserApi) this.third).notifyFailure((ResultCallback) this.first);
                break;
            // Reached by kind 19 and any other unlisted kind, which must therefore have a UserApi
            // in third and a RequestCallback in first.
            default:
                ((UserApi) this.third).notifyFailure((RequestCallback) this.first);
                break;

        }

        }

    /**
     * Reports the type stored in first by the kind-2 constructor, that is, the Reply type this
     * adapter accepts in front of its delegate.
     */
    @Override
    public MessageType getInputType() {
        return (MessageType) this.first;
    }

    @Override
    public void handleRequest(Message handlerId, Reply reply) {
        MutableMessage message = (MutableMessage) handlerId;
        RequestHandler delegate = (RequestHandler) this.second;
        reply.attach(message);
        MutableMessage transformed = (MutableMessage) this.third;
        if (transformed == null) {
            delegate.handleRequest(message, reply);
        }
        else {
            transformed.setSize(message.width, message.height);
            AppUtils.convertImage(message, transformed);
            delegate.handleRequest(transformed, reply);
        }
    }

    /**
     * OkHttp calls this once per completed HTTP exchange, including error statuses. Every branch
     * reads the body once up front, because an OkHttp response body can be consumed only once and
     * both the success and the error path need it. Non-success statuses go to
     * ApiClient.handleResponse with a TaskRunner built from this callback, its request data and
     * the caller's callback.
     */
    @Override
    public void onResponse(Call request, Response httpResponse) {
        switch(this.kind) {
            case(7): {
                ResultCallback completionCallback = (ResultCallback) this.first;
                ApiClient actionApi = (ApiClient) this.third;
                JSONObject responseText = ApiClient.readResponseBody(httpResponse);
                if (httpResponse.isSuccessful()) {
                    // Only a 200 calls notifyCompleted. Other success codes are passed to
                    // notifyResult as an ApiResponse.
                    if (httpResponse.code() == 200) {
                        actionApi.notifyCompleted(completionCallback);
                    } else {
                        actionApi.notifyResult(completionCallback,
                            ApiClient.toApiResponse(httpResponse, responseText));
                    }
                } else {
                    // The String key stored in second travels with the TaskRunner for the error
                    // path.
                    String key = (String) this.second;
                    ApiClient.handleResponse(httpResponse, responseText,
                        completionCallback, new TaskRunner(this, key,
                            completionCallback, 6));
                }
                break;
            }
            // Material sync: second is the JSONArray of groups that was sent. applyGroupChanges
            // runs before and outside the transaction, so its effects remain even if the material
            // writes roll back.
            case(9): {
                RequestCallback callbackset = (RequestCallback) this.first;
                JSONArray update = (JSONArray) this.second;
                ConferenceSync conferenceSync = (ConferenceSync) this.third;
                JSONObject responseText = ApiClient.readResponseBody(httpResponse);
                if (httpResponse.isSuccessful()) {
                    // A success code other than 200 notifies the callback with null and writes
                    // nothing; a 200 without material_items passes the full response on without
                    // touching the Material table.
                    if (httpResponse.code() == 200) {

                        JSONArray subUpdate = responseText.optJSONArray(
                            "material_items");
                        if (subUpdate != null) {
                            MKApp instance = MKApp.instance;
                            final AgendaDatabase agendaDatabase = instance.getDatabase();
                            ConferenceSync.applyGroupChanges(conferenceSync.context, update,
                                responseText, agendaDatabase);
                            // All material rows are written in one transaction. Any exception
                            // ends the transaction unmarked, so the whole batch rolls back, and
                            // the callback is notified of the failure.
                            try {
                                agendaDatabase.getWritableDatabase().beginTransaction();
                                Material material = null;
                                JsonParser parser = new JsonParser();
                                for (int i = 0; i < subUpdate.length(); i++) {
                                    material =
                                        ConferenceSync.parseMaterial(conferenceSync,
                                            subUpdate.optJSONObject(i),
                                            parser);
                                    // Status "d" marks a deleted row, so it is removed by id; any
                                    // other status upserts it. A null status makes compareTo
                                    // throw, which rolls the batch back through the catch below.
                                    if (material.status.compareTo("d") == 0) {
                                        int id = material.id;
                                        agendaDatabase.getWritableDatabase().delete(
                                            "Material", "id = ?",
                                            new String[]{"" + id});
                                    } else {
                                        agendaDatabase.saveMaterial(material);
                                    }
                                }
                                // The parser that read every item is handed to saveIfNewer inside
                                // the transaction, before it is marked successful.
                                ApiClient.saveIfNewer(parser);
                                agendaDatabase.getWritableDatabase().setTransactionSuccessful();
                            } catch (Exception e) {
                                conferenceSync.notifyFailure(callbackset);
                                // The return skips notifyWithValue, so the callback hears only
                                // about the failure; finally still ends the transaction.
                                return;
                            } finally {
                                agendaDatabase.getWritableDatabase().endTransaction();
                            }
                        }
                    } else {
                        responseText = null;
                    }
                    conferenceSync.notifyWithValue(callbackset, responseText);
                } else {
                    ApiClient.handleResponse(httpResponse, responseText,
                        callbackset, new TaskRunner(this, update,
                            callbackset, 11));
                }
                break;
            }
            // Notification sync: items and tags are written in one transaction, each group with
            // its own JsonParser, and saveIfNewer runs only for a group that actually had rows.
            // When both arrays are null or empty, or the success code is not 200, the callback
            // receives null and the database is untouched.
            case(8): {
                RequestCallback callbackstring = (RequestCallback) this.first;
                JSONArray first = (JSONArray) this.second;
                ConferenceSync conferenceSync = (ConferenceSync) this.third;
                JSONObject responseText = ApiClient.readResponseBody(httpResponse);
                if (httpResponse.isSuccessful()) {

                    JSONObject update = null;
                    if (httpResponse.code() == 200) {
                        JSONArray notificationItems = responseText.optJSONArray("notification_items");

                        JSONArray notificationTags = responseText.optJSONArray(
                            "notification_tags");
                        if (JsonArrayUtils.isNullOrEmpty(notificationItems) &&
                            JsonArrayUtils.isNullOrEmpty(notificationTags)) {
                            update = null;
                        } else {
                            update = responseText;

                            MKApp application = MKApp.instance;
                            AgendaDatabase agendaDatabase = application.getDatabase();
                            ConferenceSync.applyGroupChanges(conferenceSync.context, first,
                                update, agendaDatabase);
                            // Unlike the material branch, an exception here is swallowed: the
                            // transaction ends unmarked and rolls back, and the callback is still
                            // notified with the response.
                            try {
                                agendaDatabase.getWritableDatabase()
                                    .beginTransaction();
                                JsonParser parser = new JsonParser();

                                if (!(JsonArrayUtils.isNullOrEmpty(notificationItems))) {
                                    NotificationItem notification = null;
                                    for (int i = 0;
                                         i < notificationItems.length();
                                         i++) {
                                        notification =
                                            ConferenceSync.parseNotification(conferenceSync,
                                                notificationItems.optJSONObject(i),
                                                parser);
                                        if (notification.status.compareTo("d") == 0) {
                                            long id = notification.id;

                                            agendaDatabase.getWritableDatabase()
                                                .delete(
                                                    "Notification",
                                                    "id = ?",
                                                    new String[]{KeyBuilder.fromLong(id, "")});
                                        } else {
                                            agendaDatabase.saveNotification(notification);
                                        }
                                    }
                                }
                                JsonParser tagParser = new JsonParser();

                                if (!(JsonArrayUtils.isNullOrEmpty(
                                    notificationTags))) {
                                    NotificationTag tag = null;
                                    for (int j = 0;
                                         j < notificationTags.length();
                                         j++) {
                                        tag =
                                            ConferenceSync.parseNotificationTag(conferenceSync,
                                                notificationTags.optJSONObject(
                                                    j), tagParser);
                                        if (tag.status.compareTo("d") ==
                                            0) {
                                            long id =
                                                tag.id;

                                            agendaDatabase.getWritableDatabase()
                                                .delete(
                                                    "NotificationTag",
                                                    "id = ?",
                                                    new String[]{KeyBuilder.fromLong(id, "")});
                                        } else {
                                            agendaDatabase.saveNotificationTag(tag);
                                        }
                                    }
                                }
                                if (!(JsonArrayUtils.isNullOrEmpty(notificationItems))) {
                                    ApiClient.saveIfNewer(parser);
                                }
                                if (!(JsonArrayUtils.isNullOrEmpty(
                                    notificationTags))) {
                                    ApiClient.saveIfNewer(
                                        tagParser);
                                }
                                agendaDatabase.getWritableDatabase()
                                    .setTransactionSuccessful();
                            } catch (Exception ignored) {
                            } finally {
                                agendaDatabase.getWritableDatabase()
                                    .endTransaction();
                            }
                        }
                    }
                    conferenceSync.notifyWithValue(callbackstring, update);
                } else {
                    ApiClient.handleResponse(httpResponse, responseText,
                        callbackstring, new TaskRunner(this, first,
                            callbackstring, 8));
                }
                break;
            }
            // Kind 10 passes the parsed body of any 2xx response straight to the callback, without
            // writing anything.
            case(10): {
                AgendaCallback callbackarray = (AgendaCallback) this.first;
                ConferenceSync conferenceSync = (ConferenceSync) this.third;
                JSONObject responseText = ApiClient.readResponseBody(httpResponse);
                if (httpResponse.isSuccessful()) {
                    conferenceSync.notifyWithValue(callbackarray, responseText);
                } else {
                    ApiClient.handleResponse(httpResponse, responseText,
                        callbackarray, new TaskRunner(this, (String) this.second,
                            callbackarray, 12));
                }
                break;
            }
            // Kind 11 works the same way as kind 10: on any 2xx status the body goes to the
            // callback unchanged.
            case(11): {
                ResponseCallback2 callback3set = (ResponseCallback2) this.first;
                ConferenceSync conferenceSync = (ConferenceSync) this.third;
                JSONObject responseText = ApiClient.readResponseBody(httpResponse);
                if (httpResponse.isSuccessful()) {
                    conferenceSync.notifyWithValue(callback3set, responseText);
                } else {
                    ApiClient.handleResponse(httpResponse, responseText,
                        callback3set, new TaskRunner(this, (String) this.second,
                            callback3set, 13));
                }
                break;
            }
            // Stream sync decodes the body with kotlinx.serialization into a StreamResponse; a
            // decode failure throws out of onResponse before the callback is notified. The
            // callback gets the full response on any 2xx status, even when the stream list is
            // empty.
            case(12): {
                ArrayCallback callback3string = (ArrayCallback) this.first;
                JSONArray groups = (JSONArray) this.second;
                ConferenceSync conferenceSync = (ConferenceSync) this.third;
                JSONObject responseText = ApiClient.readResponseBody(httpResponse);
                if (httpResponse.isSuccessful()) {
                    Context context =
                        conferenceSync.context;
                    new Handler(
                        Looper.getMainLooper());
                    context.getApplicationContext();
                    Json json = AppHelpers.buildJsonMapper(
                        new ProductQueryFunction(19));
                    LazyKt.lazy(new ServiceFactory(21));
                    LazyKt.lazy(new ServiceFactory(22));
                    final String responseJson =
                        responseText.toString();
                    List streamList = ((StreamResponse) json.decodeFromString(
                        (KSerializer) StreamResponse.Companion.serializer(), responseJson)).streamItems;
                    if (streamList != null && streamList.size() > 0) {
                        MKApp application = MKApp.instance;
                        final AgendaDatabase agendaDatabase =
                            application.getDatabase();
                        ConferenceSync.applyGroupChanges(conferenceSync.context,
                            groups, responseText,
                            agendaDatabase);
                        try {
                            agendaDatabase.getWritableDatabase()
                                .beginTransaction();
                            Stream stream = null;
                            JsonParser parser =
                                new JsonParser();
                            // STREAM_VERSION names the setting that saveIfNewer compares against.
                            parser.versionKey =
                                "STREAM_VERSION";
                            int size = streamList.size();
                            for (int i = 0;
                                 i < size;
                                 i++) {
                                stream = (Stream) streamList.get(
                                    i);
                                // Tracks the largest version in this batch. Example: streams with
                                // versions 3, 7 and 5 leave maxVersion at 7, which saveIfNewer
                                // then stores if it is newer than the saved value.
                                if (parser.maxVersion <
                                    stream.version) {
                                    parser.maxVersion =
                                        stream.version;
                                }
                                // TextUtils.equals accepts a null status, so such a stream is
                                // saved rather than throwing.
                                if (TextUtils.equals(
                                    stream.status, "d")) {
                                    int streamId =
                                        stream.id;
                                    agendaDatabase.getWritableDatabase()
                                        .delete("Stream",
                                            "id = ?",
                                            new String[]{"" +
                                                streamId});
                                } else {
                                    agendaDatabase.saveStream(stream);
                                }
                            }
                            ApiClient.saveIfNewer(parser);
                            agendaDatabase.getWritableDatabase()
                                .setTransactionSuccessful();
                        } catch (Exception ignored) {
                        } finally {
                            agendaDatabase.getWritableDatabase().endTransaction();
                        }
                    }
                    conferenceSync.notifyWithValue(callback3string, responseText);
                } else {
                    ApiClient.handleResponse(httpResponse, responseText,
                        callback3string, new TaskRunner(this, groups,
                            callback3string, 14));
                }
                break;
            }
            // Contact sync: users are saved through saveParticipants while the database
            // transaction is open, and the contact_persons rows are then upserted or deleted by
            // status.
            case(13): {
                RequestCallback callback2set = (RequestCallback) this.first;
                JSONArray groups = (JSONArray) this.second;
                ConferenceSync conferenceSync = (ConferenceSync) this.third;
                JSONObject responseText = ApiClient.readResponseBody(httpResponse);
                if (httpResponse.isSuccessful()) {
                    JSONObject update = null;
                    if (httpResponse.code() == 200) {
                        MKApp application = MKApp.instance;
                        final AgendaDatabase agendaDatabase = application.getDatabase();
                        ConferenceSync.applyGroupChanges(conferenceSync.context, groups,
                            responseText, agendaDatabase);
                        try {
                            agendaDatabase.getWritableDatabase()
                                .beginTransaction();
                            JSONArray participants = responseText.optJSONArray("users");
                            ConferenceSync.saveParticipants(conferenceSync, participants);

                            JSONArray contactPersons = responseText.optJSONArray("contact_persons");
                            JsonParser parser = new JsonParser();
                            if (contactPersons != null) {
                                ContactRecord contact = null;
                                for (int k = 0; k < contactPersons.length(); k++) {
                                    contact =
                                        ConferenceSync.parseContact(conferenceSync,
                                            contactPersons.optJSONObject(k), parser);
                                    if (contact.status.compareTo("d") == 0) {
                                        int id =
                                            contact.id;
                                        agendaDatabase.getWritableDatabase()
                                            .delete("Contact",
                                                "id = ?",
                                                new String[]{
                                                    KeyBuilder.fromInt(id, "")});
                                    } else {
                                        agendaDatabase.saveContact(contact);
                                    }
                                }
                            }
                            // A missing or empty contact list makes the callback receive null,
                            // even though users and groups may have been saved. The same happens
                            // for a success code other than 200.
                            if (JsonArrayUtils.isNullOrEmpty(
                                contactPersons)) {
                                responseText = null;
                            }
                            ApiClient.saveIfNewer(parser);
                            agendaDatabase.getWritableDatabase()
                                .setTransactionSuccessful();
                        } catch (Exception ignored) {
                        } finally {
                            agendaDatabase.getWritableDatabase().endTransaction();
                        }
                        update = responseText;
                    }
                    conferenceSync.notifyWithValue(callback2set, update);
                } else {
                    ApiClient.handleResponse(httpResponse, responseText,
                        callback2set, new TaskRunner(this, groups,
                            callback2set, 16));
                }
                break;
            }
            // Kind 14 treats any 2xx status as completion and ignores the body.
            case(14): {
                ResponseHandler2 callback1set = (ResponseHandler2) this.first;
                RegistrationApi registrationApi = (RegistrationApi) this.third;
                JSONObject responseText = ApiClient.readResponseBody(httpResponse);
                if (httpResponse.isSuccessful()) {
                    registrationApi.notifyCompleted(callback1set);
                } else {
                    ApiClient.handleResponse(httpResponse, responseText,
                        callback1set, new TaskRunner(this, (String) this.second,
                            callback1set, 18));
                }
                break;
            }
            // Agenda upload during registration: second is the JSONArray of items and first the
            // payment handler.
            case(15): {
                JSONArray callbackstring2 = (JSONArray) this.second;
                final PaymentResponseHandler paymentHandler =
                    (PaymentResponseHandler) this.first;
                RegistrationApi registrationApi = (RegistrationApi) this.third;
                JSONObject responseText = ApiClient.readResponseBody(httpResponse);
                // counter grows on every response of this kind, successful or not, and is not
                // reset here. If it starts at zero, matching responses one to four are retried and
                // the fifth is passed on, so the upload is sent at most five times.
                ++(registrationApi.counter);
                // Retries up to five times on a 503 response containing "910".
                if(httpResponse.code() == 503 &&
                    responseText.toString().contains("910") &&
                    (registrationApi.counter) < 5) {
                        // The pause is 40 to 99 ms, since nextInt(60) yields 0 to 59. Thread.sleep
                        // blocks the thread running this callback. An interrupt is only printed,
                        // and the retry is still sent.
                        Random random =
                            new SecureRandom();
                    try {
                            Thread.sleep(random.nextInt(60) + 40);
                        } catch (InterruptedException interrupted) {
                            interrupted.printStackTrace();
                        }
                        // Sends the same items and handler again; this response is not passed to
                        // the handler.
                        registrationApi.uploadAgendaItems(callbackstring2,
                            paymentHandler);
                    } else {
                    if (httpResponse.isSuccessful()) {
                        registrationApi.notifyWithValue(paymentHandler, responseText);
                    } else {
                        ApiClient.handleResponse(httpResponse, responseText,
                            paymentHandler, new TaskRunner(this, callbackstring2,
                                paymentHandler, 19));
                    }
                }
                break;
            }
            // Survey sync by groups: on 200 the group changes and survey updates are applied and
            // the callback gets the response; any other 2xx status delivers null.
            case(16): {
                ResultCallback callback3set = (ResultCallback) this.first;
                JSONArray groups = (JSONArray) this.second;
                SurveySyncRepository repository = (SurveySyncRepository) this.third;
                JSONObject responseText = ApiClient.readResponseBody(httpResponse);
                if (httpResponse.isSuccessful()) {
                    if (httpResponse.code() == 200) {
                        MKApp instance = MKApp.instance;
                        AgendaDatabase agendaDatabase = instance.getDatabase();
                        ConferenceSync.applyGroupChanges(repository.context,
                            groups, responseText, agendaDatabase);
                        repository.applySurveyUpdates(responseText);
                    } else {
                        responseText = null;
                    }
                    repository.notifyWithValue(callback3set, responseText);
                } else {
                    ApiClient.handleResponse(httpResponse, responseText,
                        callback3set, new TaskRunner(this, groups,
                            callback3set, 20));
                }
                break;
            }
            // Single survey refresh: on 200 the updates are applied and passed on, and other 2xx
            // statuses deliver null.
            case(17): {
                RequestCallback callback4set = (RequestCallback) this.first;
                SurveySyncRepository repository = (SurveySyncRepository) this.third;
                JSONObject responseText = ApiClient.readResponseBody(httpResponse);
                if (httpResponse.isSuccessful()) {
                    JSONObject result = null;
                    if (httpResponse.code() == 200) {
                        repository.applySurveyUpdates(responseText);
                        result = responseText;
                    }
                    repository.notifyWithValue(callback4set, result);
                } else {
                    ApiClient.handleResponse(httpResponse, responseText,
                        callback4set, new TaskRunner(this, (String) this.second,
                            callback4set, 21));
                }
                break;
            }
            // Chat room sync: users are saved, then group changes are applied, and their boolean
            // result decides whether the room list is rebuilt.
            case(20): {
                ResultCallback callback2string = (ResultCallback) this.first;
                JSONArray groups = (JSONArray) this.second;
                WallChatSync chatSync = (WallChatSync) this.third;
                final ChatDatabase database = (ChatDatabase) chatSync.database;
                JSONObject responseText = ApiClient.readResponseBody(httpResponse);
                if (httpResponse.isSuccessful()) {
                    ConferenceSync.saveParticipants(chatSync,
                        responseText.optJSONArray("users"));

                    JSONArray rooms = responseText.optJSONArray("rooms");

                    MKApp application = MKApp.instance;
                    AgendaDatabase agendaDatabase = application.getDatabase();
                    boolean applied = ConferenceSync.applyGroupChanges(
                        chatSync.context,
                        groups, responseText, agendaDatabase);

                    if (!JsonArrayUtils.isNullOrEmpty(rooms)) {
                        SQLiteDatabase writableDatabase = database.getWritableDatabase();
                        writableDatabase.beginTransaction();

                        // When group membership changed, every ChatRoom row and this scope's
                        // CHAT_ROOMS_VERSION setting are removed inside the transaction, so the
                        // rooms in this response rebuild the table from scratch.
                        if (applied) {

                            database.getWritableDatabase()
                                .delete("ChatRoom", null, null);

                            ApiClient.removeConfig(
                                "CHAT_ROOMS_VERSION" + (String) chatSync.scope);
                        }

                        try {
                            JsonParser parser = new JsonParser();

                            for (int i = 0; i < rooms.length(); i++) {
                                ChatRoom room =
                                    WallChatSync.parseChatRoom(chatSync, rooms.optJSONObject(i), parser);
                                if (TextUtils.equals(
                                    room.status, "d")) {
                                    ChatDatabase.deleteRoom(database, room);
                                } else {
                                    ChatDatabase.saveRoom(database, room);
                                }
                            }
                            // The transaction is marked successful before saveIfNewer runs, so a
                            // failure there is swallowed without rolling back the room writes.
                            writableDatabase.setTransactionSuccessful();
                            ApiClient.saveIfNewer(parser);
                        } catch (Exception ignored) {
                        } finally {
                            writableDatabase.endTransaction();
                        }
                    }
                    // Tags are saved on every successful response, even when no rooms came back;
                    // the callback gets null when rooms is null or empty.
                    JSONArray subUpdate = responseText.optJSONArray("tags");
                    ConferenceSync.saveTags(subUpdate);

                    chatSync.notifyWithValue(callback2string,
                        JsonArrayUtils.isNullOrEmpty(rooms) ? null
                            : responseText);
                } else {
                    ApiClient.handleResponse(httpResponse, responseText,
                        callback2string, new TaskRunner(this, groups,
                            callback2string, 22));
                }
                break;
            }
            // Once the server accepts the message, the stored ChatMessage is deleted from the chat
            // database and the callback is told the request completed.
            case(21): {
                ResultCallback callbackstring3 =
                    (ResultCallback) this.first;
                final ChatMessage chatMessage = (ChatMessage) this.second;
                WallChatSync chatSync = (WallChatSync) this.third;
                JSONObject responseText = ApiClient.readResponseBody(httpResponse);
                if (httpResponse.isSuccessful()) {
                    ChatDatabase.deleteMessage((ChatDatabase) chatSync.database, chatMessage);
                    chatSync.notifyCompleted(callbackstring3);
                } else {
                    ApiClient.handleResponse(httpResponse, responseText,
                        callbackstring3, new TaskRunner(this, chatMessage,
                            callbackstring3, 23));
                }
                break;
            }
            // Statistics upload: second is the List of Session and third the List of Event that
            // were sent. On success lastSync is set to the current time, then both arrays are
            // copied and handed to executeBlocking with a StatisticsTransaction and a
            // LogWriteAction.
            case(24): {
                StatisticsManager statisticsManager =
                    (StatisticsManager) this.first;
                LogDatabase database = statisticsManager.logDatabase;
                ApiClient.readResponseBody(httpResponse);
                if (httpResponse.isSuccessful()) {
                    statisticsManager.publicPrefs.putLong(
                        System.currentTimeMillis(), "lastSync");

                    try {
                        ConfigHolder sessionHolder = database.sessionDao();
                        // toArray requires every element to be a Session (and below, an Event),
                        // otherwise ArrayStoreException is thrown and caught by the catch below.
                        Session[] tempSessions =
                            (Session[]) ((List) this.second).toArray(
                                new Session[0]);
                        Session[] sessionsCopy = Arrays.copyOf(tempSessions, tempSessions.length);
                        StringUtils.executeBlocking(sessionHolder.config,
                            false,
                            true,
                            new StatisticsTransaction(
                                sessionHolder, sessionsCopy, 0));

                        LogDaos eventHolder = database.eventDao();
                        Event[] tempEvents =
                            (Event[]) ((List) this.third).toArray(
                                new Event[0]);
                        Event[] eventsCopy = Arrays.copyOf(tempEvents, tempEvents.length);
                        StringUtils.executeBlocking(eventHolder.db,
                            false, true, new LogWriteAction(
                                eventHolder, eventsCopy, 1));

                    } catch (Exception ignored) {
                    }
                }
                // The flag is cleared on every response, successful or not and even after a
                // swallowed exception, matching the onFailure path, so a later sync is never
                // blocked.
                statisticsManager.syncInProgress = false;
                break;
            }
            // User configuration refresh: tags are saved, and when the body has a user object, the
            // stored groups are read before saveUserConfig stores the new response. Those groups,
            // or an empty array if none were stored, are then compared with the new user object in
            // applyGroupChanges.
            case(27): {
                ResultCallback callbackarray1 = (ResultCallback) this.first;
                UserApi userApi = (UserApi) this.third;
                JSONObject responseText = ApiClient.readResponseBody(httpResponse);
                if (httpResponse.isSuccessful()) {
                    JSONArray arr = responseText.optJSONArray("tags");
                    ConferenceSync.saveTags(arr);
                    if (responseText.has("user")) {
                        JSONArray userGroups = UserApi.getUserGroups();
                        if (userGroups == null) {
                            userGroups = new JSONArray();
                        }

                        UserApi.saveUserConfig(responseText.toString());

                        MKApp application = MKApp.instance;

                        AgendaDatabase agendaDatabase = application.getDatabase();
                        ConferenceSync.applyGroupChanges(
                            userApi.context,
                            userGroups, responseText.optJSONObject("user"), agendaDatabase);
                    }
                    // The refresh time is stored under userConfLastRefresh in the preferences
                    // named by the String in second, on every successful response, with or without
                    // a user object.
                    AppConfig publicPrefs = new AppConfig(
                        userApi.context, (String) this.second);

                    publicPrefs.putLong(System.currentTimeMillis(),
                        "userConfLastRefresh");

                    userApi.notifyWithValue(callbackarray1,
                        responseText);
                } else {
                    ApiClient.handleResponse(httpResponse, responseText,
                        callbackarray1, new d_2(
                        this, 24, callbackarray1));
                }
                break;
            }
            // On an error status the callback first receives the error as an ApiResponse through
            // notifyResult, and the response is then also passed to handleResponse together with
            // the JSONArray from second.
            case(28): {
                ResultCallback callbacksentries = (ResultCallback) this.first;
                UserApi userApi = (UserApi) this.third;
                JSONObject responseText = ApiClient.readResponseBody(httpResponse);
                if (httpResponse.isSuccessful()) {
                    userApi.notifyCompleted(callbacksentries);
                } else {
                    userApi.notifyResult(callbacksentries,
                        ApiClient.toApiResponse(httpResponse, responseText));
                    ApiClient.handleResponse(httpResponse, responseText,
                        callbacksentries, new TaskRunner(this, (JSONArray) this.second,
                            callbacksentries, 26));
                }
                break;
            }
            // Covers kind 19 and any other unlisted kind: any 2xx status passes the parsed body to
            // the RequestCallback, and errors go to handleResponse with the String key from
            // second.
            default: {
                RequestCallback callbackjson = (RequestCallback) this.first;
                UserApi userApi = (UserApi) this.third;
                JSONObject responseText = ApiClient.readResponseBody(httpResponse);
                if (httpResponse.isSuccessful()) {
                    userApi.notifyWithValue(callbackjson, responseText);
                } else {
                    ApiClient.handleResponse(httpResponse, responseText,
                        callbackjson, new TaskRunner(this, (String) this.second,
                            callbackjson, 27));
                }
                break;
            }
        }
    }
}
