/*
 * Routes the results of many unrelated callback interfaces through one class. Each instance holds
 * a kind plus two untyped slots, owner and target, and most methods cast those slots to the types
 * they expect. The HTTP methods g and m switch on kind to pass a failure or a response to the
 * matching API object and the caller's callback; several kinds first write the JSON payload into
 * the local database inside one transaction. The remaining methods treat the slots as a grouped
 * linked map (put, get, removeLast and the kind 6 toString), a per-key lock table, a cached
 * digest-key builder, a Glide fetch relay, an action-mode wrapper, a span collector, a two-axis
 * median-split tree builder and a polygon fitter. The constructor that built an instance decides
 * what the slots hold, so each method expects an instance made for it.
 */
package app.callback;

import admin.callbacks.AdminPushCallback;
import admin.callbacks.NewsResponseCallback;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.ResultCallback;
import app.core.UserApi;
import app.dialogs.TextInputListener;
import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import app.model.PhotoItem;
import app.model.EventData;
import app.model.PartnerType;
import pl.elnobex.mkonferencja.model.WeatherDay;
import app.screens.ApiResultHandler;
import app.screens.ArrayCallback;
import app.screens.GroupsFragment;
import app.screens.ResponseHandler2;
import app.sync.AgendaDatabase;
import app.sync.ApiClient;
import app.sync.AppConfig;
import app.sync.ConferenceSync;
import app.sync.PushApi;
import app.sync.RegistrationApi;
import app.sync.SurveySyncRepository;
import app.sync.WallChatSync;
import app.ui2.ApiCallback;
import app.keys.KeyBuilder;
import app.ui2.PrivacyPolicyCallback;
import app.ui2.RequestCallback;
import app.version.SyncVersion;

import com.bumptech.glide.load.data.DataFetcher;
import com.google.android.material.appbar.MaterialToolbar;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;

// Shared callback whose behaviour is selected by kind.
public final class DataCallback implements s5.c_2, DataFetcher.DataCallback, TextInputListener, ba.d_2, f3.c_2, k.a_2, g1.o_2 {
    /**
     * Chooses the branch in g, m, toString and the single-int constructor; every other method
     * ignores it.
     */
    public final int kind;
    /**
     * Holds the object a method acts on or forwards to. Its type depends on the constructor and on
     * the method, and p() fills it on first use when it starts out null.
     */
    public Object target;
    /**
     * Second slot, usually the object that owns the work: the API object in g and m, the generator
     * in the Glide callbacks, or the map or pool in the map and lock methods. Kind 19 swaps the
     * roles, keeping the config in target and the callback here.
     */
    public Object owner;

    /**
     * Used for HTTP callbacks, such as the kind 14 instance that onTextEntered creates with the
     * API client as owner and the reply callback as target. The boolean is not stored.
     */
    public DataCallback(int kind, Object owner, Object target, boolean disposed) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    /**
     * Leaves both slots null, which p() relies on to create its span holder on the first call.
     */
    public DataCallback(int kind, boolean disposed) {
        this.kind = kind;
    }

    /**
     * The first argument ends up in target and the third in owner.
     */
    public DataCallback(Object owner, int kind, Object target) {
        this.kind = kind;
        this.target = owner;
        this.owner = target;
    }

    /**
     * Fills the slots for the method family that reads them. Kind 23 gets a key-to-lock map plus
     * the pool that releaseLock offers freed locks to. Kind 24 gets the cache and the owner that
     * getDigestKey calls j() and h() on. Every other kind gets the head entry and key map used by
     * put, get, removeLast and toString.
     */
    public DataCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 23:
                target = new HashMap<>();
                owner = new f4.c_2(0);
                return;
            case 24:
                target = new D1.B_2(1000L);
                owner = y4.d_2.a(10, new T5.e_2(17));
                return;
            default:
                target = new e4.c_2(null);
                owner = new HashMap<>();
                return;
        }
    }

    /**
     * Keeps the toolbar in target and the web view in owner, and fixes kind at 0; the layout
     * argument is not kept.
     */
    public DataCallback(ConstraintLayout layout, MaterialToolbar toolbar, WebView view) {
        kind = 0;
        this.target = toolbar;
        owner = view;
    }

    /**
     * Sets c to 4. f() treats c as the corner count below which it passes true as the last
     * argument of b(), and as the smallest side count it will accept; d() returns it.
     */
    @Override
    public void a() {
        ((A3.f_2) target).c = 4;
    }

    /**
     * Forwards the menu-item call to the wrapped target unchanged.
     */
    @Override
    public boolean b(androidx.appcompat.view.ActionMode mode, MenuItem item) {
        return ((k.a_2) target).b(mode, item);
    }

    /**
     * Reports the failure only when the generator's current load data is still this one, so a
     * failure from a load the generator has since replaced is ignored. The report carries the
     * generator's id as key and the fetcher's data source.
     */
    @Override
    public void onLoadFailed(Exception e) {
        d4.C_2 generator = (d4.C_2) owner;
        h4.p loadData = (h4.p) target;
        h4.p current = generator.A1;
        if (current != null && current == loadData) {
            d4.h callback = generator.r;
            d4.d_2 originalKey = generator.id;
            DataFetcher fetcher = loadData.c;
            callback.c(originalKey, e, fetcher, fetcher.getDataSource());
        }
    }

    /**
     * Returns c, the value that a() sets.
     */
    @Override
    public int d() {
        return ((A3.f_2) target).c;
    }

    /**
     * Always true, whatever the state.
     */
    @Override
    public boolean e() {
        return true;
    }

    /**
     * Fits a polygon to the closed point list in four stages: it seeds a triangle, splits the
     * sides that gain most, merges corners back down, then picks the stored candidate with the
     * lowest error. It returns true only when that candidate has enough sides, passes the per-side
     * error check, has been written into vertexes, and is accepted by the owner's check when one
     * is set. All working lists live on the target and are reset at the start, so calls on the
     * same instance must not overlap.
     */
    @Override
    public boolean f(List list, jb.g_2 vertexes) {
        A3.f_2 splitMerge = (A3.f_2) target;
        Q4.o_2 polygon = splitMerge.j;
        // The polygon, and the r counts of the corner store and the candidate list, are reset
        // before reuse. Clearing p means a run that exits early leaves no result from an earlier
        // call for the final check to pick up.
        polygon.e();
        ArrayDeque pool = (ArrayDeque) polygon.Z;
        jb.c_2 corners = splitMerge.k;
        corners.r = 0;
        jb.j_2 candidates = splitMerge.o;
        candidates.r = 0;
        splitMerge.p = null;
        int found;
        outer: {
            // With fewer than three points no triangle can be seeded, so found stays 0 and the
            // method returns false.
            if (list.size() < 3) {
                found = 0;
            } else {
                A3.e_2 backward = splitMerge.n;
                A3.e_2 forward = splitMerge.m;
                Y6.c_2 splitter = splitMerge.l;
                w8.c_2 first = (w8.c_2) list.get(0);
                // Picks the point farthest from the first one by squared distance, which ranks
                // points the same as true distance without a square root; ties keep the earlier
                // index. With the first point at (0,0), the point (3,4) scores 25 and (1,1) scores
                // 2, so (3,4) wins.
                double maxDistance = -1.7976931348623157E308;
                int farthest = -1;
                for (int i = 1; i < list.size(); i++) {
                    w8.c_2 point = (w8.c_2) list.get(i);
                    double dx = point.c - first.c;
                    double dy = point.r - first.r;
                    double distance = dy * dy + dx * dx;
                    if (distance > maxDistance) {
                        maxDistance = distance;
                        farthest = i;
                    }
                }
                int initialized;
                initDone: {
                    initFailed: {
                        // With flag a set, the seed is refused when either value the helper
                        // returns for the pair (0, farthest), taken in each direction, exceeds the
                        // rounded chord length times the constant. A chord of 10 gives a limit of
                        // 41. A refusal leads to initialized = 0.
                        if (splitMerge.a) {
                            w8.c_2 start = (w8.c_2) list.get(0);
                            w8.c_2 end = (w8.c_2) list.get(farthest);
                            double dx = end.c - start.c;
                            double dy = end.r - start.r;
                            int maxLength = (int) (Math.sqrt(dy * dy + dx * dx) * 4.141592653589793 + 0.5);
                            int lengthForward = com.bumptech.glide.c_2.p(0, farthest, list.size());
                            int lengthBackward = com.bumptech.glide.c_2.p(farthest, 0, list.size());
                            if (lengthForward > maxLength || lengthBackward > maxLength) {
                                break initFailed;
                            }
                        }
                        // Each direction around the list goes through the splitter, which leaves
                        // its result in forward or backward. The test is true when forward's b is
                        // at least backward's, or when either is NaN, so ties go to the forward
                        // split. forward.a is added before farthest, and backward.a is added after
                        // it.
                        splitter.s(list, 0, farthest, forward);
                        splitter.s(list, farthest, 0, backward);
                        double forwardScore = forward.b;
                        double backwardScore = backward.b;
                        if (forwardScore > backwardScore || !(forwardScore < backwardScore)) {
                            splitMerge.a(forward.a);
                            splitMerge.a(farthest);
                        } else {
                            splitMerge.a(farthest);
                            splitMerge.a(backward.a);
                        }
                        // The third seed is the point with the largest sum of Manhattan distances
                        // to the first two corners. With corners (0,0) and (10,0), the point (5,5)
                        // scores 5+5 plus 5+5, that is 20. Ties keep the earlier index.
                        jb.h head = (jb.h) polygon.X;
                        int indexA = ((A3.c_2) head.c).a;
                        int indexB = ((A3.c_2) head.a.c).a;
                        w8.c_2 pointA = (w8.c_2) list.get(indexA);
                        w8.c_2 pointB = (w8.c_2) list.get(indexB);
                        double maxSum = -1.7976931348623157E308;
                        int third = -1;
                        for (int i = 0; i < list.size(); i++) {
                            w8.c_2 point = (w8.c_2) list.get(i);
                            double dxA = point.c - pointA.c;
                            int dyA = point.r - pointA.r;
                            double absA = Math.abs(dxA);
                            double distanceA = Math.abs((double) dyA) + absA;
                            double dxB = point.c - pointB.c;
                            double dyB = point.r - pointB.r;
                            double absB = Math.abs(dxB);
                            double sum = Math.abs(dyB) + absB + distanceA;
                            if (sum > maxSum) {
                                maxSum = sum;
                                third = i;
                            }
                        }
                        splitMerge.a(third);
                        jb.h node = (jb.h) polygon.X;
                        A3.c_2 cornerA = (A3.c_2) node.c;
                        jb.h next = node.a;
                        A3.c_2 cornerB = (A3.c_2) next.c;
                        A3.c_2 cornerC = (A3.c_2) next.a.c;
                        // Keep the three initial corners in a consistent winding order.
                        if (com.bumptech.glide.c_2.p(cornerA.a, cornerB.a, list.size())
                                > com.bumptech.glide.c_2.p(cornerA.a, cornerC.a, list.size())) {
                            polygon.e();
                            polygon.c(cornerA);
                            polygon.c(cornerC);
                            polygon.c(cornerB);
                        }
                        Q4.o_2 sides = splitMerge.j;
                        sidesDone: {
                            jb.h following;
                            // Scores every side from a corner to the next one, with the last side
                            // wrapping to the head, and stores the score in the starting corner's
                            // b. With flag a set, a corner that fails d() ends seeding, and the
                            // run reports no result.
                            for (jb.h element = (jb.h) sides.X; element != null; element = following) {
                                if (splitMerge.a && !splitMerge.d(list, element)) {
                                    break sidesDone;
                                }
                                following = element.a;
                                double score = following == null
                                        ? splitMerge.c(list, ((A3.c_2) element.c).a, ((A3.c_2) ((jb.h) sides.X).c).a)
                                        : splitMerge.c(list, ((A3.c_2) element.c).a, ((A3.c_2) following.c).a);
                                ((A3.c_2) element.c).b = score;
                            }
                            // Each side then goes through b(), with true as the last argument
                            // while the polygon has fewer than c corners and false after that.
                            jb.h element = (jb.h) sides.X;
                            while (true) {
                                boolean mustSplit = true;
                                if (element == null) {
                                    break;
                                }
                                if (sides.r >= splitMerge.c) {
                                    mustSplit = false;
                                }
                                splitMerge.b(list, element, mustSplit);
                                element = element.a;
                            }
                            initialized = 1;
                            break initDone;
                        }
                    }
                    initialized = 0;
                }
                if (initialized != 0) {
                    // e() runs once on the seeded triangle before any split. The split limit is
                    // e.c(b) + b, and a limit of zero or less falls back to the number of points.
                    splitMerge.e();
                    A3.d_2 bestScore = splitMerge.q;
                    int minSides = splitMerge.b;
                    int limit = splitMerge.e.c(minSides) + minSides;
                    if (limit <= 0) {
                        limit = list.size();
                    }
                    // Split the side with the largest improvement until the limit is reached.
                    while (polygon.r < limit) {
                        // With flag a set, best starts at 0, so only a positive improvement can
                        // select a side; otherwise any side whose corner has f set is eligible.
                        // The improvement is |2b − d − e|: for example b = 5, d = 3, e = 4 gives
                        // 3. When no corner qualifies, splitting stops before the limit.
                        double best = splitMerge.a ? 0.0 : -1.7976931348623157E308;
                        jb.h element = (jb.h) polygon.X;
                        jb.h selected = null;
                        while (element != null) {
                            A3.c_2 corner = (A3.c_2) element.c;
                            if (!corner.f) {
                                element = element.a;
                                continue;
                            }
                            double improvement = corner.b * 2.0 - corner.d - corner.e;
                            if (improvement < 0.0) {
                                improvement = -improvement;
                            }
                            if (improvement > best) {
                                selected = element;
                                best = improvement;
                            }
                            element = element.a;
                        }
                        if (selected == null) {
                            break;
                        }
                        A3.c_2 selectedCorner = (A3.c_2) selected.c;
                        // The selected corner's score becomes its own d, and the new corner takes
                        // index c and score e from it. The new corner's other fields are reset to
                        // -1 and f is set, so it can be selected by a later split.
                        selectedCorner.b = selectedCorner.d;
                        A3.c_2 added = (A3.c_2) corners.d();
                        added.a = -1;
                        added.b = -1.0;
                        added.c = -1;
                        added.e = -1.0;
                        added.d = -1.0;
                        added.f = true;
                        A3.c_2 source = (A3.c_2) selected.c;
                        added.a = source.c;
                        added.b = source.e;
                        jb.h inserted;
                        // Nodes are reused from the pool that removed corners go back to; a new
                        // node is made only when the pool is empty.
                        if (pool.isEmpty()) {
                            inserted = new jb.h();
                        } else {
                            inserted = (jb.h) pool.pop();
                        }
                        inserted.c = added;
                        inserted.b = selected;
                        // The node is linked right after selected; when selected was the tail, Y
                        // moves to the new node.
                        jb.h after = selected.a;
                        inserted.a = after;
                        if (after != null) {
                            after.b = inserted;
                        } else {
                            polygon.Y = inserted;
                        }
                        selected.a = inserted;
                        polygon.r++;
                        // With flag a set, a failed d() on the selected corner ends splitting, and
                        // the corner just inserted stays in the polygon.
                        if (splitMerge.a && !splitMerge.d(list, selected)) {
                            break;
                        }
                        // Both sides are rescored using the same corner-count threshold as the
                        // seed sides, and e() runs after each split.
                        splitMerge.b(list, inserted, polygon.r < splitMerge.c);
                        splitMerge.b(list, selected, polygon.r < splitMerge.c);
                        splitMerge.e();
                    }
                    // Merge corners while that lowers the error.
                    while (true) {
                        // Each pass removes one corner, so once there are four or more corners
                        // this loop runs until three remain, calling e() after every removal.
                        jb.h removed;
                        if (polygon.r <= 3) {
                            removed = null;
                        } else {
                            jb.h element = (jb.h) polygon.X;
                            double best = -1.7976931348623157E308;
                            removed = null;
                            for (; element != null; element = element.a) {
                                // Neighbours wrap around: the head's previous is the tail Y, and
                                // the tail's next is the head X. The gain is the mean of the two
                                // side scores plus f, minus the score of the merged side. Scores 2
                                // and 4 with f = 1 and a merged score of 2.5 give 4 − 2.5 = 1.5.
                                jb.h previous = element.b;
                                if (previous == null) {
                                    previous = (jb.h) splitMerge.j.Y;
                                }
                                jb.h following = element.a;
                                if (following == null) {
                                    following = (jb.h) polygon.X;
                                }
                                A3.c_2 previousCorner = (A3.c_2) previous.c;
                                double merged = (previousCorner.b + ((A3.c_2) element.c).b) / 2.0 + splitMerge.f;
                                double mergedScore = splitMerge.c(list, previousCorner.a, ((A3.c_2) following.c).a);
                                double gain = merged - mergedScore;
                                if (gain > best) {
                                    bestScore.a = mergedScore;
                                    best = gain;
                                    removed = element;
                                }
                            }
                            // best starts at the lowest double, so with four or more corners a
                            // corner is always picked unless every gain is NaN, in which case
                            // requireNonNull throws.
                            Objects.requireNonNull(removed);
                        }
                        if (removed == null) {
                            break;
                        }
                        // The merged side's score goes to the corner before the removed one, or to
                        // the tail when the head is removed. The node is then unlinked, its fields
                        // are cleared, and it is added back to the pool.
                        double score = bestScore.a;
                        jb.h previous = removed.b;
                        ((A3.c_2) (previous == null ? (jb.h) splitMerge.j.Y : previous).c).b = score;
                        jb.h following = removed.a;
                        if (following == null) {
                            // Removing the tail makes previous the new tail, and removing the head
                            // makes following the new head.
                            polygon.Y = previous;
                        } else {
                            following.b = previous;
                        }
                        jb.h before = removed.b;
                        if (before == null) {
                            polygon.X = following;
                        } else {
                            before.a = following;
                        }
                        polygon.r--;
                        removed.a = null;
                        removed.b = null;
                        removed.c = null;
                        pool.add(removed);
                        splitMerge.e();
                    }
                    // Candidate i stands for a polygon of i + 3 sides, and only the first min(b −
                    // 2, r) candidates are compared; with b = 6 that is candidates 0 to 3, meaning
                    // 3 to 6 sides. The strict comparison keeps the smaller side count on a tie,
                    // and p ends up pointing at the winner.
                    double bestError = Double.MAX_VALUE;
                    int bestSides = -1;
                    for (int i = 0; i < Math.min(splitMerge.b - 2, candidates.r); i++) {
                        if (((A3.b_2) candidates.b(i)).b < bestError) {
                            bestError = (splitMerge.p = (A3.b_2) candidates.b(i)).b;
                            bestSides = i + 3;
                        }
                    }
                    validate: {
                        // A winner with fewer than c sides, or no winner at all, is rejected.
                        // Otherwise each side runs from corner previousIndex to corner i, starting
                        // with the wrap-around side from the last corner to corner 0. Each side's
                        // error must stay below the square of the length that h.b gives for the
                        // distance between its end points; otherwise p is cleared and the result
                        // is rejected.
                        if (bestSides >= splitMerge.c && splitMerge.p != null) {
                            int previousIndex = bestSides - 1;
                            int i = 0;
                            while (i < bestSides) {
                                double distance = ((w8.c_2) list.get(splitMerge.p.a.b(i)))
                                        .a((w8.c_2) list.get(splitMerge.p.a.b(previousIndex)));
                                double minLength = splitMerge.h.b(distance);
                                Ka.a_2 sideErrors = splitMerge.p.c;
                                if (i >= 0) {
                                    if (i < sideErrors.b) {
                                        if (sideErrors.a[i] >= minLength * minLength) {
                                            splitMerge.p = null;
                                            break validate;
                                        }
                                        previousIndex = i;
                                        i++;
                                        continue;
                                    }
                                }
                                // Reached only when i falls outside the size b of the per-side
                                // errors; the message gives both numbers.
                                throw new IndexOutOfBoundsException(app.keys.KeyBuilder.build(i, sideErrors.b, "index = ", "  size = "));
                            }
                            found = 1;
                            break outer;
                        }
                    }
                }
                found = 0;
            }
        }
        // The winner's corners go into vertexes before the owner's check runs, so vertexes is
        // filled even when that check then returns false.
        if (found != 0) {
            A3.b_2 best = splitMerge.p;
            if (best != null) {
                vertexes.d(best.a);
                d3.a_2 postCheck = (d3.a_2) owner;
                if (postCheck == null || postCheck.d(list, vertexes)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Routes a transport failure to the API object in owner, which notifies the callback in
     * target. Any kind not listed, including 0 and 22, lands in the default branch and treats
     * owner as a UserApi.
     */
    @Override
    public void g(okhttp3.Call call, IOException e) {
        switch (kind) {
            case 7:
                ((WallChatSync) owner).notifyFailure((RequestCallback) this.target);
                return;
            case 8:
                ((PushApi) owner).notifyFailure((NewsResponseCallback) this.target);
                return;
            case 9:
                ((PushApi) owner).notifyFailure((AdminPushCallback) this.target);
                return;
            case 10:
                ((ConferenceSync) owner).notifyFailure((RequestCallback) this.target);
                return;
            case 11:
                ((ConferenceSync) owner).notifyFailure((PrivacyPolicyCallback) this.target);
                return;
            case 12:
                ((ConferenceSync) owner).notifyFailure((PrivacyPolicyCallback) this.target);
                return;
            case 13:
                ((ConferenceSync) owner).notifyFailure((ArrayCallback) this.target);
                return;
            case 14:
                ((ConferenceSync) owner).notifyFailure((ApiCallback) this.target);
                return;
            case 15:
                ((ConferenceSync) owner).notifyFailure((RequestCallback) this.target);
                return;
            case 16:
                ((ConferenceSync) owner).notifyFailure((RequestCallback) this.target);
                return;
            case 17:
                ((ConferenceSync) owner).notifyFailure((RequestCallback) this.target);
                return;
            case 18:
                ((ConferenceSync) owner).notifyFailure((RequestCallback) this.target);
                return;
            // Kind 19 is the only one that prints the exception, and it keeps the config in target
            // and the callback in owner, the opposite of the other kinds.
            case 19:
                e.printStackTrace();
                ((AppConfig) this.target).notifyFailure((ResultCallback) owner);
                return;
            case 20:
                ((RegistrationApi) owner).notifyFailure((ResponseHandler2) this.target);
                return;
            case 21:
                ((SurveySyncRepository) owner).notifyFailure((RequestCallback) this.target);
                return;
            case 28:
                {
                    // The initialized flag is cleared on failure just as on success. An
                    // ApiError(0, null) is posted to the Handler kept in the sync's database
                    // field, so callback.second receives it on that handler's thread.
                    WallChatSync.initialized = false;
                    app.network.ApiError failure = new app.network.ApiError(0, null);
                    Handler handler = (Handler) ((WallChatSync) owner).database;
                    app.callback.ApiCallback callback = (app.callback.ApiCallback) this.target;
                    handler.post(new com.google.android.material.datepicker.d_2(callback.second, 21, failure));
                    return;
                }
            default:
                ((UserApi) owner).notifyFailure((ApiResultHandler) this.target);
                return;
        }
    }

    /**
     * Returns the span holder that p() builds, or null while p() has not added a span yet.
     */
    @Override
    public Object getResult() {
        return (g1.y_2) target;
    }

    /**
     * Sets flag a. This makes f() check the seed arcs against the chord, run d() on sides, and
     * accept only positive improvements when splitting.
     */
    @Override
    public void h() {
        ((A3.f_2) target).a = true;
    }

    /**
     * Forwards to the wrapped target unchanged.
     */
    @Override
    public boolean i(androidx.appcompat.view.ActionMode mode, Menu menu) {
        return ((k.a_2) target).i(mode, menu);
    }

    /**
     * Sets b to 4. f() uses b in the split limit e.c(b) + b and caps the candidates it compares at
     * b − 2, so with 4 only 3- and 4-sided candidates are considered.
     */
    @Override
    public void j() {
        ((A3.f_2) target).b = 4;
    }

    /**
     * Ignores data from a load the generator has since replaced. When the data is non-null and the
     * generator's strategy accepts its data source, the data is parked in Z and l(2) is called on
     * the callback instead of delivering it. Otherwise the data goes straight to the callback with
     * the source key and the generator's id.
     */
    @Override
    public void onDataReady(Object data) {
        d4.C_2 generator = (d4.C_2) owner;
        h4.p loadData = (h4.p) target;
        h4.p current = generator.A1;
        if (current != null && current == loadData) {
            d4.j_2 strategy = generator.c.p;
            if (data != null && strategy.a(loadData.c.getDataSource())) {
                generator.Z = data;
                generator.r.l(2);
                return;
            }
            d4.h callback = generator.r;
            b4.e_2 sourceKey = loadData.a;
            DataFetcher fetcher = loadData.c;
            callback.a(sourceKey, data, fetcher, fetcher.getDataSource(), generator.id);
        }
    }

    /**
     * Calls Q0.J_2.c on the sub-decor before delegating to the wrapped target.
     */
    @Override
    public boolean l(androidx.appcompat.view.ActionMode mode, Menu menu) {
        ViewGroup subDecor = ((g.z_2) owner).fi;
        WeakHashMap viewMap = Q0.V_2.a;
        Q0.J_2.c(subDecor);
        return ((k.a_2) target).l(mode, menu);
    }

    /**
     * Handles an HTTP reply according to kind. Every branch reads the body before checking the
     * status, so a failed reply's body is still available to handleResponse or toApiResponse.
     * Success usually ends in notifyWithValue, with the body or with null when the payload held
     * nothing to store.
     */
    @Override
    public void m(okhttp3.Call call, okhttp3.Response response) {
        switch (kind) {
            case 7:
                {
                    RequestCallback callback = (RequestCallback) this.target;
                    WallChatSync api = (WallChatSync) owner;
                    JSONObject body = ApiClient.readResponseBody(response);
                    if (response.isSuccessful()) {
                        // The activities are synced from the body before the callback is notified.
                        WallChatSync.syncActivities(api, body);
                        api.notifyWithValue(callback, body);
                    } else {
                        // A non-2xx reply goes to handleResponse with a d_2 built from this
                        // instance, a number and the callback; each kind passes a different
                        // number.
                        ApiClient.handleResponse(response, body, callback, new com.google.android.material.datepicker.d_2(this, 3, callback));
                    }
                    return;
                }
            case 8:
                {
                    NewsResponseCallback callback = (NewsResponseCallback) this.target;
                    ApiClient api = (PushApi) owner;
                    JSONObject body = ApiClient.readResponseBody(response);
                    if (response.isSuccessful()) {
                        api.notifyWithValue(callback, body);
                    } else {
                        ApiClient.handleResponse(response, body, callback, new com.google.android.material.datepicker.d_2(this, 4, callback));
                    }
                    return;
                }
            case 9:
                {
                    AdminPushCallback callback = (AdminPushCallback) this.target;
                    ApiClient api = (PushApi) owner;
                    JSONObject body = ApiClient.readResponseBody(response);
                    if (response.isSuccessful()) {
                        api.notifyWithValue(callback, body);
                    } else {
                        ApiClient.handleResponse(response, body, callback, new com.google.android.material.datepicker.d_2(this, 5, callback));
                    }
                    return;
                }
            case 10:
                {
                    RequestCallback callback = (RequestCallback) this.target;
                    ConferenceSync api = (ConferenceSync) owner;
                    JSONObject body = ApiClient.readResponseBody(response);
                    if (response.isSuccessful()) {
                        JSONArray partnerTypes = body.optJSONArray("partner_types");
                        JSONArray partners = body.optJSONArray("partners");
                        // When x() holds for both arrays, nothing is written and the callback
                        // receives null instead of the body.
                        if (com.bumptech.glide.d_2.x(partnerTypes) && com.bumptech.glide.d_2.x(partners)) {
                            body = null;
                        } else {
                            MKApp app = MKApp.instance;
                            AgendaDatabase database = app.getDatabase();
                            // Both arrays are written in one transaction, and both versions are
                            // saved after all rows. On any exception the transaction ends without
                            // setTransactionSuccessful, so its rows roll back, no version is
                            // saved, and the callback is notified of the failure instead of
                            // receiving the body.
                            try {
                                database.getWritableDatabase().beginTransaction();
                                // Rows whose status is "d" are deleted by id; rows with any other
                                // status are saved through the database.
                                boolean noPartnerTypes = com.bumptech.glide.d_2.x(partnerTypes);
                                int index = 0;
                                SyncVersion typeVersion = new SyncVersion();
                                if (!noPartnerTypes) {
                                    for (int i = 0; i < partnerTypes.length(); i++) {
                                        PartnerType partnerType = ConferenceSync.parsePartnerType(api, partnerTypes.optJSONObject(i), typeVersion);
                                        if (partnerType.status.compareTo("d") == 0) {
                                            String[] args = new String[1];
                                            int id = partnerType.id;
                                            SQLiteDatabase writableDatabase = database.getWritableDatabase();
                                            args[0] = KeyBuilder.concat(id, "");
                                            writableDatabase.delete("PartnerType", "id = ?", args);
                                        } else {
                                            database.savePartnerType(partnerType);
                                        }
                                    }
                                }
                                if (!com.bumptech.glide.d_2.x(partners)) {
                                    SyncVersion version = new SyncVersion();
                                    for (; index < partners.length(); index++) {
                                        EventData partner = ConferenceSync.parsePartner(api, partners.optJSONObject(index), version);
                                        if (partner.status.compareTo("d") == 0) {
                                            String[] args = new String[1];
                                            int id = partner.id;
                                            SQLiteDatabase writableDatabase = database.getWritableDatabase();
                                            args[0] = KeyBuilder.concat(id, "");
                                            writableDatabase.delete("Partner", "id = ?", args);
                                        } else {
                                            database.savePartner(partner);
                                        }
                                    }
                                    // The partner version is saved only when partners were
                                    // present, but the partner-type version is saved in every pass
                                    // that reaches this point, even when that array was absent.
                                    ApiClient.saveVersion(version);
                                }
                                ApiClient.saveVersion(typeVersion);
                                database.getWritableDatabase().setTransactionSuccessful();
                            } catch (Exception e) {
                                api.notifyFailure(callback);
                                return;
                            } finally {
                                database.getWritableDatabase().endTransaction();
                            }
                        }
                        api.notifyWithValue(callback, body);
                    } else {
                        ApiClient.handleResponse(response, body, callback, new com.google.android.material.datepicker.d_2(this, 7, callback));
                    }
                    return;
                }
            case 11:
                {
                    PrivacyPolicyCallback callback = (PrivacyPolicyCallback) this.target;
                    ApiClient api = (ConferenceSync) owner;
                    JSONObject body = ApiClient.readResponseBody(response);
                    if (response.isSuccessful()) {
                        // A reply without privacy_policy changes nothing stored, but the body
                        // still reaches the callback.
                        JSONObject policy = body.optJSONObject("privacy_policy");
                        if (policy != null) {
                            String text = com.bumptech.glide.d_2.G("policy", policy);
                            String status = com.bumptech.glide.d_2.G("status", policy);
                            SyncVersion version = new SyncVersion();
                            // The version is saved before the config check, so it advances even
                            // when no config is available. Status "d" stores an empty policy,
                            // non-empty text replaces the stored policy, and empty text with any
                            // other status keeps the stored one.
                            version.maxVersion = policy.optInt("version");
                            version.versionKey = "PRIVACY_POLICY_VERSION";
                            ApiClient.saveVersion(version);
                            MKApp app = MKApp.instance;
                            AppConfig config = app.getConfig();
                            if (config != null) {
                                if (status.compareTo("d") == 0) {
                                    config.putString("PrivacyPolicy", "");
                                } else if (!TextUtils.isEmpty(text)) {
                                    config.putString("PrivacyPolicy", text);
                                }
                            }
                        }
                        api.notifyWithValue(callback, body);
                    } else {
                        ApiClient.handleResponse(response, body, callback, new com.google.android.material.datepicker.d_2(this, 8, callback));
                    }
                    return;
                }
            case 12:
                {
                    PrivacyPolicyCallback callback = (PrivacyPolicyCallback) this.target;
                    ApiClient api = (ConferenceSync) owner;
                    JSONObject body = ApiClient.readResponseBody(response);
                    if (response.isSuccessful()) {
                        // Same steps as kind 11, but for the terms text, stored under Regulations
                        // with TERMS_VERSION.
                        JSONObject policy = body.optJSONObject("privacy_policy");
                        if (policy != null) {
                            String status = com.bumptech.glide.d_2.G("status", policy);
                            String terms = com.bumptech.glide.d_2.G("terms", policy);
                            SyncVersion version = new SyncVersion();
                            version.maxVersion = policy.optInt("version");
                            version.versionKey = "TERMS_VERSION";
                            ApiClient.saveVersion(version);
                            MKApp app = MKApp.instance;
                            AppConfig config = app.getConfig();
                            if (config != null) {
                                if (status.compareTo("d") == 0) {
                                    config.putString("Regulations", "");
                                } else if (!TextUtils.isEmpty(terms)) {
                                    config.putString("Regulations", terms);
                                }
                            }
                        }
                        api.notifyWithValue(callback, body);
                    } else {
                        ApiClient.handleResponse(response, body, callback, new com.google.android.material.datepicker.d_2(this, 9, callback));
                    }
                    return;
                }
            case 13:
                {
                    ArrayCallback callback = (ArrayCallback) this.target;
                    ConferenceSync api = (ConferenceSync) owner;
                    JSONObject body = ApiClient.readResponseBody(response);
                    if (response.isSuccessful()) {
                        // Without weather_items the callback gets null. An empty array still opens
                        // the transaction and saves the version.
                        JSONArray items = body.optJSONArray("weather_items");
                        if (items != null) {
                            MKApp app = MKApp.instance;
                            AgendaDatabase database = app.getDatabase();
                            try {
                                database.getWritableDatabase().beginTransaction();
                                SyncVersion version = new SyncVersion();
                                for (int i = 0; i < items.length(); i++) {
                                    WeatherDay weather = ConferenceSync.parseWeather(api, items.optJSONObject(i), version);
                                    if (weather.status.compareTo("d") == 0) {
                                        String[] args = new String[1];
                                        int id = weather.recordId;
                                        SQLiteDatabase writableDatabase = database.getWritableDatabase();
                                        args[0] = KeyBuilder.concat(id, "");
                                        writableDatabase.delete("Weather", "id = ?", args);
                                    } else {
                                        database.saveWeather(weather);
                                    }
                                }
                                ApiClient.saveVersion(version);
                                database.getWritableDatabase().setTransactionSuccessful();
                            } catch (Exception e) {
                                api.notifyFailure(callback);
                                return;
                            } finally {
                                database.getWritableDatabase().endTransaction();
                            }
                        } else {
                            body = null;
                        }
                        api.notifyWithValue(callback, body);
                    } else {
                        ApiClient.handleResponse(response, body, callback, new com.google.android.material.datepicker.d_2(this, 11, callback));
                    }
                    return;
                }
            case 14:
                {
                    // Kinds 14, 15 and 16 store nothing. A failed reply goes to notifyResult with
                    // the ApiError that toApiResponse builds, instead of through handleResponse.
                    ApiCallback callback = (ApiCallback) this.target;
                    ApiClient api = (ConferenceSync) owner;
                    JSONObject body = ApiClient.readResponseBody(response);
                    if (response.isSuccessful()) {
                        api.notifyWithValue(callback, body);
                    } else {
                        api.notifyResult(callback, ApiClient.toApiResponse(response, body));
                    }
                    return;
                }
            case 15:
                {
                    RequestCallback callback = (RequestCallback) this.target;
                    ApiClient api = (ConferenceSync) owner;
                    JSONObject body = ApiClient.readResponseBody(response);
                    if (response.isSuccessful()) {
                        api.notifyWithValue(callback, body);
                    } else {
                        api.notifyResult(callback, ApiClient.toApiResponse(response, body));
                    }
                    return;
                }
            case 16:
                {
                    RequestCallback callback = (RequestCallback) this.target;
                    ApiClient api = (ConferenceSync) owner;
                    JSONObject body = ApiClient.readResponseBody(response);
                    if (response.isSuccessful()) {
                        api.notifyWithValue(callback, body);
                    } else {
                        api.notifyResult(callback, ApiClient.toApiResponse(response, body));
                    }
                    return;
                }
            case 17:
                {
                    RequestCallback callback = (RequestCallback) this.target;
                    ConferenceSync api = (ConferenceSync) owner;
                    JSONObject body = ApiClient.readResponseBody(response);
                    if (response.isSuccessful()) {
                        // Only a 200 reply is stored; any other success code, such as 204, gives
                        // the callback null.
                        if (response.code() == 200) {
                            MKApp app = MKApp.instance;
                            AgendaDatabase database = app.getDatabase();
                            try {
                                database.getWritableDatabase().beginTransaction();
                                JSONArray photos = body.optJSONArray("photo_items");
                                SyncVersion photoVersion = new SyncVersion();
                                int index = 0;
                                if (photos != null) {
                                    for (int i = 0; i < photos.length(); i++) {
                                        PhotoItem photo = ConferenceSync.parsePhotos(photos.optJSONObject(i), photoVersion);
                                        if (photo.status.compareTo("d") == 0) {
                                            String[] args = new String[1];
                                            int id = photo.id;
                                            SQLiteDatabase writableDatabase = database.getWritableDatabase();
                                            args[0] = "" + id;
                                            writableDatabase.delete("Photo", "id = ?", args);
                                        } else {
                                            database.saveImage(photo);
                                        }
                                    }
                                }
                                // Albums go through saveImage into the same Photo table, and a
                                // deleted album removes the row with its id from that table.
                                JSONArray albums = body.optJSONArray("photo_albums");
                                SyncVersion albumVersion = new SyncVersion();
                                if (albums != null) {
                                    for (; index < albums.length(); index++) {
                                        PhotoItem album = ConferenceSync.parsePhotoAlbum(api, albums.optJSONObject(index), albumVersion);
                                        if (album.status.compareTo("d") == 0) {
                                            String[] args = new String[1];
                                            int id = album.id;
                                            SQLiteDatabase writableDatabase = database.getWritableDatabase();
                                            args[0] = "" + id;
                                            writableDatabase.delete("Photo", "id = ?", args);
                                        } else {
                                            database.saveImage(album);
                                        }
                                    }
                                }
                                // Each version is saved after all rows, even when its array is
                                // absent.
                                ApiClient.saveVersion(photoVersion);
                                ApiClient.saveVersion(albumVersion);
                                database.getWritableDatabase().setTransactionSuccessful();
                                // The body is replaced by null only after the transaction is
                                // marked successful, and only when x() holds for both arrays; the
                                // versions are saved either way.
                                if (com.bumptech.glide.d_2.x(photos) && com.bumptech.glide.d_2.x(albums)) {
                                    body = null;
                                }
                            } catch (Exception e) {
                                api.notifyFailure(callback);
                                return;
                            } finally {
                                database.getWritableDatabase().endTransaction();
                            }
                        } else {
                            body = null;
                        }
                        api.notifyWithValue(callback, body);
                    } else {
                        ApiClient.handleResponse(response, body, callback, new com.google.android.material.datepicker.d_2(this, 14, callback));
                    }
                    return;
                }
            case 18:
                {
                    RequestCallback callback = (RequestCallback) this.target;
                    ConferenceSync api = (ConferenceSync) owner;
                    JSONObject body = ApiClient.readResponseBody(response);
                    if (response.isSuccessful()) {
                        int code = response.code();
                        JSONObject result = null;
                        // result stays null for any success code other than 200, and also for a
                        // 200 reply whose floor_plan_items array x() reports as absent.
                        if (code == 200) {
                            JSONArray plans = body.optJSONArray("floor_plan_items");
                            if (!com.bumptech.glide.d_2.x(plans)) {
                                MKApp app = MKApp.instance;
                                AgendaDatabase database = app.getDatabase();
                                try {
                                    database.getWritableDatabase().beginTransaction();
                                    SyncVersion version = new SyncVersion();
                                    for (int i = 0; i < plans.length(); i++) {
                                        PhotoItem plan = ConferenceSync.parseMapPlan(api, plans.optJSONObject(i), version);
                                        if (plan.status.compareTo("d") == 0) {
                                            String[] args = new String[1];
                                            int id = plan.id;
                                            SQLiteDatabase writableDatabase = database.getWritableDatabase();
                                            args[0] = KeyBuilder.concat(id, "");
                                            writableDatabase.delete("MapPlan", "id = ?", args);
                                        } else {
                                            database.saveMapPlan(plan);
                                        }
                                    }
                                    ApiClient.saveVersion(version);
                                    database.getWritableDatabase().setTransactionSuccessful();
                                } catch (Exception e) {
                                    api.notifyFailure(callback);
                                    return;
                                } finally {
                                    database.getWritableDatabase().endTransaction();
                                }
                            } else {
                                body = null;
                            }
                            result = body;
                        }
                        api.notifyWithValue(callback, result);
                    } else {
                        ApiClient.handleResponse(response, body, callback, new com.google.android.material.datepicker.d_2(this, 15, callback));
                    }
                    return;
                }
            case 19:
                {
                    ResultCallback callback = (ResultCallback) owner;
                    AppConfig config = (AppConfig) this.target;
                    JSONObject body = ApiClient.readResponseBody(response);
                    if (response.isSuccessful()) {
                        // The raw config JSON is kept as a string and then parsed. The refresh
                        // time and the clearing of the wall caches happen even when the reply
                        // carries no config.
                        JSONObject configData = body.optJSONObject("config");
                        if (configData != null) {
                            config.preferences.putString("configData", configData.toString());
                            config.parseConfig(configData);
                        }
                        config.putLong(System.currentTimeMillis(), "refreshConfig");
                        config.clearWallCaches();
                        config.deliverSuccess(callback);
                    } else {
                        // Unlike the other kinds, the d_2 here is built from the config rather
                        // than from this instance.
                        ApiClient.handleResponse(response, body, callback, new com.google.android.material.datepicker.d_2(config, 16, callback));
                    }
                    return;
                }
            case 20:
                {
                    ResponseHandler2 callback = (ResponseHandler2) this.target;
                    ApiClient api = (RegistrationApi) owner;
                    JSONObject body = ApiClient.readResponseBody(response);
                    if (response.isSuccessful()) {
                        api.notifyWithValue(callback, body);
                    } else {
                        ApiClient.handleResponse(response, body, callback, new com.google.android.material.datepicker.d_2(this, 18, callback));
                    }
                    return;
                }
            case 21:
                {
                    RequestCallback callback = (RequestCallback) this.target;
                    ApiClient api = (SurveySyncRepository) owner;
                    JSONObject body = ApiClient.readResponseBody(response);
                    if (response.isSuccessful()) {
                        api.notifyWithValue(callback, body);
                    } else {
                        ApiClient.handleResponse(response, body, callback, new com.google.android.material.datepicker.d_2(this, 19, callback));
                    }
                    return;
                }
            case 28:
                {
                    app.callback.ApiCallback callback = (app.callback.ApiCallback) this.target;
                    // The initialized flag is cleared before the reply is read, for success and
                    // failure alike. Both outcomes are posted to the Handler kept in the sync's
                    // database field, so the callback runs on that handler's thread.
                    WallChatSync.initialized = false;
                    Handler handler = (Handler) ((WallChatSync) owner).database;
                    JSONObject body = ApiClient.readResponseBody(response);
                    if (response.isSuccessful()) {
                        // Success posts a TaskRunner carrying this instance, the body, the
                        // callback and 25.
                        handler.post(new app.events.TaskRunner(this, body, callback, 25));
                    } else {
                        app.network.ApiError failure = ApiClient.toApiResponse(response, body);
                        handler.post(new com.google.android.material.datepicker.d_2(callback.second, 21, failure));
                    }
                    return;
                }
            default:
                {
                    ApiResultHandler handler = (ApiResultHandler) this.target;
                    ApiClient api = (UserApi) owner;
                    JSONObject body = ApiClient.readResponseBody(response);
                    // The default branch reports success without passing the body on.
                    if (response.isSuccessful()) {
                        api.notifySuccess(handler);
                    } else {
                        api.notifyResult(handler, ApiClient.toApiResponse(response, body));
                    }
                    return;
                }
        }
    }

    /**
     * Shows a wait dialog, then posts the entered code as {"password": code} to the room's
     * password-check path, built from the room's slug plus the query from buildLangUuidQuery. The
     * reply is handled by a kind 14 DataCallback whose target is an ApiCallback for the fragment
     * and room. put throws JSONException only for a null key or a non-finite number, so with this
     * literal key and a string value the catch is not reached.
     */
    @Override
    public void onTextEntered(String code) {
        GroupsFragment fragment = (GroupsFragment) this.target;
        ChatMessageInfo room = (ChatMessageInfo) owner;
        String string = fragment.getString(R.string.progress_please_wait);
        fragment.showDialogMessage(string);
        ApiClient settings = fragment.getSettings();
        ApiCallback callback = new ApiCallback(fragment, 5, room);
        MKApp app = MKApp.instance;
        app.getSession();
        String roomId = room.groupGuid;
        String url = "https://conference.example/api/1/" + room.slug + "/check-general-password.json" + ApiClient.buildLangUuidQuery();
        JSONObject object = new JSONObject();
        try {
            object.put("password", code);
        } catch (JSONException e) {
        }
        settings.postJson(url, object).enqueue(new DataCallback(14, settings, callback, false));
    }

    /**
     * When the task completes, the completion source is removed from e while synchronized on f.
     */
    @Override
    public void o(com.google.android.gms.tasks.Task task) {
        c6.o_2 registry = (c6.o_2) this.target;
        com.google.android.gms.tasks.TaskCompletionSource source = (com.google.android.gms.tasks.TaskCompletionSource) owner;
        synchronized (registry.f) {
            registry.e.remove(source);
            return;
        }
    }

    /**
     * Cancelling does nothing.
     */
    @Override
    public void onCancel() {}

    /**
     * When bit 4 of the rasterizer's c is set, the text is left untouched. Otherwise target is
     * created on the first call, passing the text itself when it is Spannable and a
     * SpannableString copy when it is not; each later call adds one more span to that holder.
     * Flags 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow when text is
     * inserted at either end. Both paths return true.
     */
    @Override
    public boolean p(CharSequence text, int start, int end, g1.v_2 rasterizer) {
        if ((rasterizer.c & 4) > 0) {
            return true;
        }
        if (target == null) {
            target = new g1.y_2(text instanceof Spannable ? (Spannable) text : new SpannableString(text));
        }
        g1.w_2 span = new g1.w_2(rasterizer);
        ((g1.y_2) target).setSpan(span, start, end, 33);
        return true;
    }

    /**
     * The wrapped target is notified first. When bi is set, ci is removed from the decor view's
     * queue. Any running animator in di is stopped, and a fade to alpha 0 on ai is stored in di
     * with a g.r_2 listener. onSupportActionModeFinished receives Zh, which is set to null only
     * afterwards; then Q0.J_2.c runs on the sub-decor and K() is called.
     */
    @Override
    public void q(androidx.appcompat.view.ActionMode mode) {
        ((k.a_2) target).q(mode);
        g.z_2 delegate = (g.z_2) owner;
        if (delegate.bi != null) {
            delegate.Qh.getDecorView().removeCallbacks(delegate.ci);
        }
        if (delegate.ai != null) {
            Q0.c0 animator = delegate.di;
            if (animator != null) {
                animator.b();
            }
            Q0.c0 fade = Q0.V_2.b(delegate.ai);
            fade.a(0.0F);
            delegate.di = fade;
            fade.d(new g.r_2(2, this));
        }
        ((g.k_2) delegate.Sh).onSupportActionModeFinished(delegate.Zh);
        delegate.Zh = null;
        ViewGroup subDecor = delegate.fi;
        WeakHashMap viewMap = Q0.V_2.a;
        Q0.J_2.c(subDecor);
        delegate.K();
    }

    /**
     * Builds one level of a two-axis tree. The axis with the largest spread becomes the split
     * axis, the median point along it becomes the node, and the points on each side are built
     * recursively; a side with one point becomes a leaf with axis -1, and an empty side becomes
     * null. For (0,0), (10,1), (5,2) the x spread is 25+25+0 = 50 against 1+0+1 = 2 for y. So x is
     * split, (5,2) is the node, (0,0) goes left and (10,1) goes right.
     */
    public fb.a_2 buildTree(List list, jb.g_2 indexes) {
        R6.a_2 splitter = (R6.a_2) this.target;
        ArrayList left = new ArrayList<>(list.size() / 2);
        ArrayList right = new ArrayList<>(list.size() / 2);
        jb.g_2 leftIndexes;
        jb.g_2 rightIndexes;
        if (indexes == null) {
            leftIndexes = null;
            rightIndexes = null;
        } else {
            leftIndexes = new jb.g_2(list.size() / 2);
            rightIndexes = new jb.g_2(list.size() / 2);
        }
        // The mean and variance arrays belong to the target and are zeroed here, so every call,
        // recursive ones included, reuses them.
        double[] variance = (double[]) splitter.X;
        double[] mean = (double[]) splitter.c;
        int size = list.size();
        for (int i = 0; i < 2; i++) {
            mean[i] = 0.0;
            variance[i] = 0.0;
        }
        for (int i = 0; i < size; i++) {
            Object point = list.get(i);
            for (int axis = 0; axis < 2; axis++) {
                double sum = mean[axis];
                mean[axis] = N6.f_2.i(axis, point) + sum;
            }
        }
        for (int i = 0; i < 2; i++) {
            mean[i] /= (double) size;
        }
        for (int i = 0; i < size; i++) {
            Object point = list.get(i);
            for (int axis = 0; axis < 2; axis++) {
                double delta = mean[axis] - N6.f_2.i(axis, point);
                variance[axis] = delta * delta + variance[axis];
            }
        }
        // A NaN coordinate makes the variance NaN, and the build stops with an exception naming
        // the axis, its mean and the list size.
        for (int i = 0; i < 2; i++) {
            if (Double.isNaN(variance[i])) {
                throw new RuntimeException("Variance is NaN.  Bad input is the cause. mean[i]=" + mean[i] + " i=" + i
                        + " points.size=" + list.size());
            }
        }
        D6.b_2 distance = (D6.b_2) splitter.A1;
        double maxVariance = -1.0;
        int splitAxis = -1;
        // Only the first distance.c axes compete, and the strict comparison keeps the lower axis
        // on a tie.
        for (int axis = 0; axis < distance.c; axis++) {
            double value = variance[axis];
            if (value > maxVariance) {
                splitAxis = axis;
                maxVariance = value;
            }
        }
        splitter.r = splitAxis;
        // The median slot is size / 2. Four points put two in the left half, the median in the
        // node, and one in the right half.
        int median = list.size() / 2;
        int axis = splitter.r;
        int count = list.size();
        // The value and order buffers on the target grow only when they are too small, and
        // recursive calls share them. That is why the median and both halves are copied out of Z
        // before recursing.
        if (((double[]) splitter.Y).length < count) {
            splitter.Y = new double[count];
            splitter.Z = new int[count];
        }
        for (int i = 0; i < count; i++) {
            ((double[]) splitter.Y)[i] = N6.f_2.i(axis, list.get(i));
        }
        double[] values = (double[]) splitter.Y;
        int[] order = (int[]) splitter.Z;
        for (int i = 0; i < count; i++) {
            order[i] = i;
        }
        // Partial quickselect that moves the median along the split axis into place.
        int high = count - 1;
        int low = 0;
        select: while (true) {
            int next = low + 1;
            // When at most two slots remain, the range is settled, and the last pair is ordered if
            // there are two. For values 3, 1, 2 the first round leaves order as 1, 2, 0, which
            // places the median, value 2, at position 1.
            if (high <= next) {
                if (high == next) {
                    int upper = order[high];
                    double upperValue = values[upper];
                    int lower = order[low];
                    if (upperValue < values[lower]) {
                        order[low] = upper;
                        order[high] = lower;
                    }
                }
                int medianIndex = order[median];
                // The median point is stored in the target's id and becomes the node; it goes into
                // neither half.
                splitter.id = list.get(((int[]) splitter.Z)[median]);
                if (indexes == null) {
                    for (int i = 0; i < median; i++) {
                        left.add(list.get(((int[]) splitter.Z)[i]));
                    }
                    for (int i = median + 1; i < list.size(); i++) {
                        right.add(list.get(((int[]) splitter.Z)[i]));
                    }
                } else {
                    // When indexes is given, the same loops also fill leftIndexes and rightIndexes
                    // from indexes, after setting their b to 0.
                    Objects.requireNonNull(leftIndexes);
                    Objects.requireNonNull(rightIndexes);
                    leftIndexes.b = 0;
                    rightIndexes.b = 0;
                    for (int i = 0; i < median; i++) {
                        int index = ((int[]) splitter.Z)[i];
                        left.add(list.get(index));
                        leftIndexes.a(indexes.b(index));
                    }
                    for (int i = median + 1; i < list.size(); i++) {
                        int index = ((int[]) splitter.Z)[i];
                        right.add(list.get(index));
                        rightIndexes.a(indexes.b(index));
                    }
                    indexes.b(((int[]) splitter.Z)[median]);
                }
                // Nodes come from the MultiCallback in owner. Each node records the split axis and
                // the median point, then its left and right children.
                fb.a_2 node = ((MultiCallback) owner).createNode();
                node.b = splitter.r;
                node.a = splitter.id;
                fb.a_2 leftNode;
                if (left.size() == 0) {
                    leftNode = null;
                } else if (left.size() == 1) {
                    if (leftIndexes != null) {
                        leftIndexes.b(0);
                    }
                    MultiCallback memory = (MultiCallback) owner;
                    Object point = left.get(0);
                    leftNode = memory.createNode();
                    leftNode.a = point;
                    leftNode.b = -1;
                } else {
                    leftNode = buildTree(left, leftIndexes);
                }
                node.c = leftNode;
                fb.a_2 rightNode;
                if (right.size() == 0) {
                    rightNode = null;
                } else if (right.size() == 1) {
                    if (rightIndexes != null) {
                        rightIndexes.b(0);
                    }
                    MultiCallback memory = (MultiCallback) owner;
                    Object point = right.get(0);
                    rightNode = memory.createNode();
                    rightNode.a = point;
                    rightNode.b = -1;
                } else {
                    rightNode = buildTree(right, rightIndexes);
                }
                node.d = rightNode;
                return node;
            }
            // Median-of-three step: the middle slot is swapped into next, then low, next and high
            // are put in order. The values at low and high then stop the two scans below without
            // bounds checks.
            int middle = low + high >> 1;
            int swap = order[middle];
            order[middle] = order[next];
            order[next] = swap;
            int lowIndex = order[low];
            double lowValue = values[lowIndex];
            int highIndex = order[high];
            if (lowValue > values[highIndex]) {
                order[low] = highIndex;
                order[high] = lowIndex;
            }
            int nextIndex = order[next];
            double nextValue = values[nextIndex];
            int highIndex2 = order[high];
            if (nextValue > values[highIndex2]) {
                order[next] = highIndex2;
                order[high] = nextIndex;
            }
            int lowIndex2 = order[low];
            double lowValue2 = values[lowIndex2];
            int nextIndex2 = order[next];
            if (lowValue2 > values[nextIndex2]) {
                order[next] = lowIndex2;
                order[low] = nextIndex2;
            }
            int pivot = order[next];
            int j = high;
            int i = next;
            // i moves up past values below the pivot, and k moves down past values above it;
            // out-of-place pairs are swapped until the scans cross. The pivot then goes into slot
            // k, and the range shrinks to the side holding the median.
            while (true) {
                i++;
                if (!(values[order[i]] < values[pivot])) {
                    while (true) {
                        int k = j - 1;
                        int candidate = order[k];
                        if (!(values[candidate] > values[pivot])) {
                            if (k < i) {
                                order[next] = candidate;
                                order[k] = pivot;
                                if (k >= median) {
                                    j -= 2;
                                    high = j;
                                }
                                if (k <= median) {
                                    low = i;
                                }
                                continue select;
                            }
                            int temp = order[i];
                            order[i] = candidate;
                            order[k] = temp;
                            j = k;
                            break;
                        }
                        j = k;
                    }
                }
            }
        }
    }

    /**
     * Returns the value last put under the key and makes the key most recently used by moving its
     * entry to the front, right after head. A missing key gets a new, empty entry that stays in
     * the map, and the call returns null. For an existing key, a() is called on the key passed in.
     */
    public Object get(e4.h key) {
        HashMap map = (HashMap) owner;
        e4.c_2 entry = (e4.c_2) map.get(key);
        if (entry == null) {
            entry = new e4.c_2(key);
            map.put(key, entry);
        } else {
            key.a();
        }
        // Move the entry to the front of the list.
        e4.c_2 previous = entry.d;
        previous.c = entry.c;
        entry.c.d = previous;
        (entry.c = (entry.d = (e4.c_2) target).c).d = entry;
        entry.d.c = entry;
        // Values come out last in, first out. An entry emptied here stays linked until removeLast
        // reaches it.
        ArrayList values = entry.b;
        int size;
        if (values != null) {
            size = values.size();
        } else {
            size = 0;
        }
        if (size > 0) {
            ArrayList entryValues = entry.b;
            size--;
            return entryValues.remove(size);
        }
        return null;
    }

    /**
     * Looks the key up in the cache under the cache's own lock. On a miss the digest is computed
     * outside that lock, with a container obtained from owner through j() and handed back through
     * h() even if hashing throws. Two threads that miss on the same key can both compute it, and
     * the later store wins.
     */
    public String getDigestKey(b4.e_2 key) {
        String s;
        synchronized ((D1.B_2) target) {
            s = (String) ((D1.B_2) target).a(key);
        }
        if (s == null) {
            f4.g_2 container = (f4.g_2) ((k4.w_2) owner).j();
            try {
                key.b(container.c);
                byte[] bytes = container.c.digest();
                // Each byte becomes two characters from the digit table, high four bits first. The
                // char buffer is shared by all callers, so it is filled and copied into the String
                // under its own lock; a byte of -1 uses entry 15 twice.
                char[] hexChars = x4.m_2.b;
                synchronized (hexChars) {
                    for (int i = 0; i < bytes.length; i++) {
                        byte value = bytes[i];
                        int index = i * 2;
                        char[] digits = x4.m_2.a;
                        hexChars[index] = digits[(value & 0xff) >>> 4];
                        hexChars[index + 1] = digits[value & 0xf];
                    }
                    s = new String(hexChars);
                }
            } finally {
                ((k4.w_2) owner).h(container);
            }
        }
        // The result is stored whether it came from the cache or was just computed, and then
        // returned.
        synchronized ((D1.B_2) target) {
            ((D1.B_2) target).d(key, s);
            return s;
        }
    }

    @Override
    public String toString() {
        // For kind 6, entries are listed from front to back as {key:count}, and the trailing ", "
        // is removed. Two keys give something like GroupedLinkedMap( {a:2}, {b:0} ), and an empty
        // map gives GroupedLinkedMap(  ) with two spaces.
        switch (kind) {
            case 6:
                {
                    StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                    e4.c_2 head = (e4.c_2) this.target;
                    e4.c_2 current = head.c;
                    int hasEntries = 0;
                    while (!current.equals(head)) {
                        builder.append('{');
                        builder.append(current.a);
                        builder.append(':');
                        ArrayList values = current.b;
                        builder.append(values != null ? values.size() : 0);
                        builder.append("}, ");
                        current = current.c;
                        hasEntries = 1;
                    }
                    if (hasEntries != 0) {
                        builder.delete(builder.length() - 2, builder.length());
                    }
                    return builder.append(" )").toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * A new key's entry is linked at the tail, just before head, so removeLast reaches it first
     * until get moves it forward. For an existing key, a() is called on the key passed in. The
     * value is appended to the entry's list, which is created on first use.
     */
    public void put(e4.h key, Object value) {
        HashMap map = (HashMap) owner;
        e4.c_2 entry = (e4.c_2) map.get(key);
        if (entry == null) {
            entry = new e4.c_2(key);
            entry.d = entry;
            e4.c_2 head = (e4.c_2) this.target;
            entry.d = head.d;
            entry.c = head;
            head.d = entry;
            entry.d.c = entry;
            map.put(key, entry);
        } else {
            key.a();
        }
        if (entry.b == null) {
            entry.b = new ArrayList<>();
        }
        entry.b.add(value);
    }

    /**
     * Drops one holder of the lock for key. Releasing a key that has no entry, or whose holder
     * count b is below 1, fails. When the count reaches 0, the lock leaves the map and is offered
     * to the pool only while the pool holds fewer than 10. With b = 2 the lock stays mapped at 1;
     * with b = 1 it is removed and pooled.
     */
    public void releaseLock(String key) {
        f4.b_2 lock;
        synchronized (this) {
            Object value = ((HashMap) target).get(key);
            x4.f_2.c(value, "Argument must not be null");
            lock = (f4.b_2) value;
            int holders = lock.b;
            if (holders < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + key
                        + ", interestedThreads: " + lock.b);
            }
            if ((lock.b = holders - 1) == 0) {
                f4.b_2 removed = (f4.b_2) ((HashMap) target).remove(key);
                // The removed object must equal the one just looked up; otherwise the call throws
                // with both objects and the key in the message.
                if (!removed.equals(lock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock
                            + ", but actually removed: " + removed + ", safeKey: " + key);
                }
                f4.c_2 lockPool = (f4.c_2) owner;
                synchronized (lockPool.a) {
                    if (lockPool.a.size() < 10) {
                        lockPool.a.offer(removed);
                    }
                }
            }
        }
        // Unlocking happens after the monitor on this is released, including when the lock object
        // has just been offered back to the pool.
        lock.a.unlock();
    }

    /**
     * Removes and returns the most recently put value of the entry nearest the tail, walking
     * toward head past entries that hold no values. Each empty entry it passes is unlinked and
     * dropped from the map, and a() is called on its key. Returns null once the walk reaches head.
     */
    public Object removeLast() {
        e4.c_2 head = (e4.c_2) this.target;
        e4.c_2 last = head.d;
        while (true) {
            boolean isHead = last.equals(head);
            Object key = last.a;
            Object value = null;
            if (isHead) {
                return null;
            }
            ArrayList values = last.b;
            int size;
            if (values != null) {
                size = values.size();
            } else {
                size = 0;
            }
            if (size > 0) {
                ArrayList entryValues = last.b;
                size--;
                value = entryValues.remove(size);
            }
            if (value != null) {
                return value;
            }
            // Drop the empty entry and continue with the previous one.
            e4.c_2 previous = last.d;
            previous.c = last.c;
            last.c.d = previous;
            ((HashMap) owner).remove(key);
            ((e4.h) key).a();
            // Unlinking changes only the neighbours' links, so last's own d still leads to the
            // previous entry.
            last = last.d;
        }
    }
}
