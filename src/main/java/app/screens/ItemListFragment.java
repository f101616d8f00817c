/*
 * Shows a list of cards in a RecyclerView, with a text view that serves as the empty-state
 * message. onCreateView builds the binding by hand. onViewCreated styles the list and creates a
 * CardListAdapter from app-wide colours and session settings. setItems pushes a list into that
 * adapter with a computed diff and toggles the message. The items field keeps the last list so
 * that onViewCreated can replay it into a fresh adapter, and emptyStateShown chooses between the
 * filter-empty title and the general empty text.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.adapters.CardListAdapter;
import app.adapters.DiffCallback;
import app.base.BaseFragment;
import app.databinding.FragmentItemsCardsBinding;
import app.dispatch2.ActionHandler;
import app.sync.AppConfig;
import app.ui2.ViewBinder;
import app.ui3.DividerDecoration;
import app.util.AppHelpers;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;

public final class ItemListFragment extends BaseFragment<FragmentItemsCardsBinding> {
    public static final ItemListFragmentCompanion Companion = new ItemListFragmentCompanion();
    /**
     * Created in onViewCreated; until then setItems stores the list without touching any adapter.
     */
    public CardListAdapter adapter;
    public ArrayList items;
    /**
     * When true, an empty list shows the filters_empty_title string instead of the pending or
     * default message.
     */
    public boolean emptyStateShown;
    /**
     * Passed by value to the adapter only when the adapter is created, so changing it later does
     * not reach an existing adapter.
     */
    public int selectedId;
    /**
     * Attached to each new adapter as its viewBinder right after the adapter is created.
     */
    public final ViewBinder clickListener = new ViewBinder(28, this);

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_items_cards, viewGroup, false);
        // n tracks the id currently being checked, so the exception below names the first view
        // whose lookup returned null.
        int n = R.id.error_message;
        View errorMessage = com.bumptech.glide.c_2.s(view, R.id.error_message);
        if (errorMessage != null) {
            ViewBinder errorBinder = new ViewBinder(20, (TextView) errorMessage);
            n = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.s(view, R.id.recycler_view);
            if (recyclerView != null) {
                n = R.id.swipe_container;
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) com.bumptech.glide.c_2.s(view, R.id.swipe_container);
                if (swipeRefresh != null) {
                    RelativeLayout itemsFragmentRoot = (RelativeLayout) view;
                    this.viewRef = new FragmentItemsCardsBinding(itemsFragmentRoot, errorBinder, recyclerView, swipeRefresh);
                    return itemsFragmentRoot;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentItemsCardsBinding binding = (FragmentItemsCardsBinding) this.viewRef;
        if (binding != null) {
            // Pull gestures are disabled, but setItems still resets the refreshing state.
            binding.swipeContainer.setEnabled(false);
        }
        FragmentItemsCardsBinding binding2 = (FragmentItemsCardsBinding) this.viewRef;
        if (binding2 != null) {
            TextView errorMessage = (TextView) binding2.errorMessage.target;
            SpannableString messageText = AppHelpers.htmlToSpannable(null, pendingMessage);
            if (messageText == null) {
                messageText = AppHelpers.centeredHtml(getString(R.string.empty_items_message));
            }
            errorMessage.setText(messageText);
        }
        FragmentItemsCardsBinding binding3 = (FragmentItemsCardsBinding) this.viewRef;
        if (binding3 != null) {
            binding3.recyclerView.setHasFixedSize(false);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), 1, false);
        FragmentItemsCardsBinding binding4 = (FragmentItemsCardsBinding) this.viewRef;
        if (binding4 != null) {
            binding4.recyclerView.setLayoutManager(manager);
        }
        FragmentItemsCardsBinding binding5 = (FragmentItemsCardsBinding) this.viewRef;
        if (binding5 != null) {
            RecyclerView recyclerView = binding5.recyclerView;
            FragmentActivity fragmentActivity = getActivity();
            recyclerView.addItemDecoration(new DividerDecoration(fragmentActivity));
        }
        // Primary and accent colours come from the app-wide config and fall back to the saturated
        // colour resources when no config is loaded; the agenda type and locale come from the
        // fragment's session instead.
        MKApp di = MKApp.instance;
        u9.h.b(di);
        AppConfig config = di.getAppConfig();
        int defaultPrimaryColor;
        if (config != null) {
            defaultPrimaryColor = config.colorPrimary;
        } else {
            Context context = MKApp.instance;
            u9.h.b(context);
            defaultPrimaryColor = context.getColor(R.color.primaryColorSaturated);
        }
        MKApp companionDi = MKApp.instance;
        u9.h.b(companionDi);
        AppConfig appConfig = companionDi.getAppConfig();
        int defaultAccentColor;
        if (appConfig != null) {
            defaultAccentColor = appConfig.colorAccent;
        } else {
            Context context2 = MKApp.instance;
            u9.h.b(context2);
            defaultAccentColor = context2.getColor(R.color.primaryAccentSaturated);
        }
        AppConfig config5 = getSession();
        // Without a session, the agenda type is 0 and isEnglish is false.
        int agendaType = config5 != null ? config5.agendaType : 0;
        int selected = selectedId;
        AppConfig config6 = getSession();
        boolean isEnglish = config6 != null ? u9.h.a(config6.localeCode, "en_US") : false;
        ActionHandler actionHandler = new ActionHandler(16, this);
        // The adapter is rebuilt each time the view is created, and it gets its rows from the
        // setItems call at the end of this method.
        CardListAdapter cardListAdapter2 = adapter = new CardListAdapter(defaultPrimaryColor, defaultAccentColor, agendaType, selected, isEnglish, actionHandler);
        FragmentItemsCardsBinding binding6 = (FragmentItemsCardsBinding) this.viewRef;
        if (binding6 != null) {
            binding6.recyclerView.setAdapter(cardListAdapter2);
        }
        // Replaces the text set above with the filter-empty title when emptyStateShown is set.
        if (emptyStateShown) {
            FragmentItemsCardsBinding binding7 = (FragmentItemsCardsBinding) this.viewRef;
            if (binding7 != null) {
                TextView textView = (TextView) binding7.errorMessage.target;

                textView.setText(getString(R.string.filters_empty_title));
            }
        }
        CardListAdapter cardListAdapter3 = adapter;
        if (cardListAdapter3 != null) {
            cardListAdapter3.viewBinder = clickListener;
        }

        // Replays the stored list into the new adapter; a null items field becomes an empty list
        // there.
        setItems(items);
    }

    /**
     * Does nothing at all when the fragment has no activity, not even storing the list. Example:
     * with three cards shown and a new list of two, the diff is computed against the three, the
     * adapter list becomes the two, the updates are dispatched, and the message is hidden because
     * the size is 2.
     */
    public final void setItems(ArrayList list) {
        if (getActivity() != null) {
            if (list == null) {
                // A null list is treated as empty, so any call that gets past the activity check
                // leaves items non-null.
                list = new ArrayList();
            }
            items = list;
            final CardListAdapter cardListAdapter4 = adapter;
            if (cardListAdapter4 != null) {
                // The diff is built from the adapter's current list before that list is cleared
                // and refilled, so it still sees the old rows.
                final DiffCallback diffCallback = new DiffCallback(cardListAdapter4.items, list, 1);
                androidx.recyclerview.widget.DiffUtil.DiffResult diffHelper = C2.u_2.c(diffCallback);
                cardListAdapter4.items.clear();
                cardListAdapter4.items.addAll(list);
                // Updates are dispatched after the adapter holds the new list, so any rebinding
                // reads the new rows.
                diffHelper.dispatchUpdatesTo(cardListAdapter4);
            }
            // For an empty list, the message is made visible and then given either the
            // filter-empty title or the pending or default text, the same choice onViewCreated
            // makes.
            if ((items != null ? items.size() : 0) == 0) {
                FragmentItemsCardsBinding binding = (FragmentItemsCardsBinding) this.viewRef;
                if (binding != null) {
                    ((TextView) binding.errorMessage.target).setVisibility(View.VISIBLE);
                }
                if (emptyStateShown) {
                    FragmentItemsCardsBinding binding2 = (FragmentItemsCardsBinding) this.viewRef;
                    if (binding2 != null) {
                        TextView textView = (TextView) binding2.errorMessage.target;

                        textView.setText(getString(R.string.filters_empty_title));
                    }
                } else {
                    FragmentItemsCardsBinding binding3 = (FragmentItemsCardsBinding) this.viewRef;
                    if (binding3 != null) {
                        TextView errorMessage = (TextView) binding3.errorMessage.target;
                        SpannableString messageText = AppHelpers.htmlToSpannable(null, pendingMessage);
                        if (messageText == null) {
                            messageText = AppHelpers.centeredHtml(getString(R.string.empty_items_message));
                        }
                        errorMessage.setText(messageText);
                    }
                }
            } else {
                // A non-empty list hides the message with GONE, so the message takes no space.
                FragmentItemsCardsBinding binding4 = (FragmentItemsCardsBinding) this.viewRef;
                if (binding4 != null) {
                    ((TextView) binding4.errorMessage.target).setVisibility(View.GONE);
                }
            }
            FragmentItemsCardsBinding binding5 = (FragmentItemsCardsBinding) this.viewRef;
            if (binding5 != null) {
                // The spinner is reset on every path that gets past the activity check.
                binding5.swipeContainer.setRefreshing(false);
            }
        }
    }
}
