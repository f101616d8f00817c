/*
 * Shows the details of one EventData: title, description, photo, optional link and location rows,
 * and a row of eight floating action buttons. onCreateView inflates the layout and binds each
 * required child into an EventDetailBinding stored in viewRef, failing as soon as one is missing.
 * onViewCreated then fills those views from the event field, so that field must be set before the
 * view is created. Buttons whose event value is empty are hidden, and their container is hidden
 * too when all eight are. Clicks are routed to EventDetailClickListener by index, and two loaders
 * are started for the event at the end.
 */
package app.screens;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Arrays;
import java.util.Locale;

import app.base.BaseFragment;
import app.callback.EventDetailBinding;
import app.sync.ImageLoader;
import theme.ThemeColors;
import app.model.EventData;
import pl.elnobex.mkonferencja.view.CustomListView;
import app.view.DeferredTask;
import views.ViewUtils;

public final class EventDetailFragment extends BaseFragment<EventDetailBinding> {
    public static final EventDetailCompanion Companion = new EventDetailCompanion();
    /**
     * Read only in onViewCreated. A null event is tolerated: the title text is set to null, the
     * description, every button and their container are hidden, and the link, location and loading
     * steps are skipped.
     */
    public EventData event;

    // Returns 1 when the button had to be hidden, 0 otherwise.
    public static int hideButtonIfEmpty(String value, FloatingActionButton button) {
        // Null and the empty string both count as empty. A null button is skipped, but the value
        // still counts, so the tally in onViewCreated is the same with or without a binding.
        if (value == null || value.length() == 0) {
            if (button != null) {
                button.setVisibility(View.GONE);
            }
            return 1;
        }
        return 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the returned view is attached by
        // the fragment machinery.
        View root = inflater.inflate(2131558559, container, false);
        // idx always holds the id of the view about to be looked up. When a lookup returns null,
        // the nested ifs fall through to the throw below carrying the id of exactly that view.
        int idx = 2131361937;
        TextView textView3 = (TextView) com.bumptech.glide.c_2.s(root, 2131361937);
        if (textView3 != null) {
            idx = 2131362351;
            FloatingActionButton fab1 = (FloatingActionButton) com.bumptech.glide.c_2.s(root, 2131362351);
            if (fab1 != null) {
                idx = 2131362353;
                FloatingActionButton fab2 = (FloatingActionButton) com.bumptech.glide.c_2.s(root, 2131362353);
                if (fab2 != null) {
                    idx = 2131362359;
                    FloatingActionButton fab3 = (FloatingActionButton) com.bumptech.glide.c_2.s(root, 2131362359);
                    if (fab3 != null) {
                        idx = 2131362360;
                        FloatingActionButton fab4 = (FloatingActionButton) com.bumptech.glide.c_2.s(root, 2131362360);
                        if (fab4 != null) {
                            idx = 2131362361;
                            FloatingActionButton fab5 = (FloatingActionButton) com.bumptech.glide.c_2.s(root, 2131362361);
                            if (fab5 != null) {
                                idx = 2131362371;
                                FloatingActionButton fab6 = (FloatingActionButton) com.bumptech.glide.c_2.s(root, 2131362371);
                                if (fab6 != null) {
                                    idx = 2131362376;
                                    FloatingActionButton fab7 = (FloatingActionButton) com.bumptech.glide.c_2.s(root, 2131362376);
                                    if (fab7 != null) {
                                        idx = 2131362382;
                                        FloatingActionButton fab8 = (FloatingActionButton) com.bumptech.glide.c_2.s(root, 2131362382);
                                        if (fab8 != null) {
                                            idx = 2131362412;
                                            ImageView imageView = (ImageView) com.bumptech.glide.c_2.s(root, 2131362412);
                                            if (imageView != null) {
                                                idx = 2131362484;
                                                LinearLayout linearLayout2 = (LinearLayout) com.bumptech.glide.c_2.s(root, 2131362484);
                                                if (linearLayout2 != null) {
                                                    idx = 2131362504;
                                                    LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.c_2.s(root, 2131362504);
                                                    if (linearLayout != null) {
                                                        idx = 2131362515;
                                                        FlexboxLayout flexboxLayout = (FlexboxLayout) com.bumptech.glide.c_2.s(root, 2131362515);
                                                        if (flexboxLayout != null) {
                                                            idx = 2131362537;
                                                            CustomListView listView = (CustomListView) com.bumptech.glide.c_2.s(root, 2131362537);
                                                            if (listView != null) {
                                                                idx = 2131362538;
                                                                CustomListView listView2 = (CustomListView) com.bumptech.glide.c_2.s(root, 2131362538);
                                                                if (listView2 != null) {
                                                                    idx = 2131362539;
                                                                    CustomListView listView3 = (CustomListView) com.bumptech.glide.c_2.s(root, 2131362539);
                                                                    if (listView3 != null) {
                                                                        idx = 2131362773;
                                                                        // This view must exist for the binding to be built,
                                                                        // but it is not kept in the binding.
                                                                        if ((LinearLayout) com.bumptech.glide.c_2.s(root, 2131362773) != null) {
                                                                            idx = 2131362955;
                                                                            TextView textView = (TextView) com.bumptech.glide.c_2.s(root, 2131362955);
                                                                            if (textView != null) {
                                                                                idx = 2131362980;
                                                                                TextView textView2 = (TextView) com.bumptech.glide.c_2.s(root, 2131362980);
                                                                                if (textView2 != null) {
                                                                                    idx = 2131363063;
                                                                                    TextView textView4 = (TextView) com.bumptech.glide.c_2.s(root, 2131363063);
                                                                                    if (textView4 != null) {
                                                                                        idx = 2131363158;
                                                                                        TextView textView5 = (TextView) com.bumptech.glide.c_2.s(root, 2131363158);
                                                                                        if (textView5 != null) {
                                                                                            idx = 2131363159;
                                                                                            TextView textView6 = (TextView) com.bumptech.glide.c_2.s(root, 2131363159);
                                                                                            if (textView6 != null) {
                                                                                                // The root is cast to ScrollView, so the layout's
                                                                                                // top-level element must be one or this line throws
                                                                                                // ClassCastException.
                                                                                                this.viewRef = new EventDetailBinding((ScrollView) root, textView3, fab1, fab2, fab3, fab4, fab5, fab6, fab7, fab8, imageView, linearLayout2, linearLayout, flexboxLayout, listView, listView2, listView3, textView, textView2, textView4, textView5, textView6);
                                                                                                // Asks the host to call this fragment's options-menu
                                                                                                // callbacks.
                                                                                                setHasOptionsMenu(true);
                                                                                                EventDetailBinding binding = (EventDetailBinding) this.viewRef;
                                                                                                if (binding != null) {
                                                                                                    // viewRef was set on the line before, so binding is
                                                                                                    // non-null here and the root view is returned.
                                                                                                    return binding.root;
                                                                                                }
                                                                                                return null;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns the numeric id into its
        // resource name for the exception message.
        String packageName = root.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(packageName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every later use of binding and of event is null-checked on its own, so the method runs
        // to the end when either is missing, apart from the early return for a null event.
        EventDetailBinding binding = (EventDetailBinding) this.viewRef;
        EventData event = this.event;
        if (binding != null) {
            binding.titleText.setText(event != null ? event.name : null);
        }
        String descHtml = event != null ? event.description : null;
        // An absent description hides the text view. Otherwise a DeferredTask built with code 11
        // and this fragment is posted to the view to run 100 ms later, and this method does not
        // set the description text itself.
        if (descHtml == null || descHtml.length() == 0) {
            if (binding != null) {
                binding.descriptionText.setVisibility(View.GONE);
            }
        } else if (binding != null) {
            binding.descriptionText.postDelayed(new DeferredTask(11, this), 100);
        }
        // Each call returns 1 when its value is empty, so the sum counts the hidden buttons, and
        // the eighth call is added in the condition below. Example: an event with only link and
        // phone set gives 5 here, plus 1 for the missing youtube value, 6 in all, so the container
        // stays visible.
        int hidden = 0
                + hideButtonIfEmpty(event != null ? event.facebook : null, binding != null ? binding.datetimeButton : null)
                + hideButtonIfEmpty(event != null ? event.twitter : null, binding != null ? binding.phoneButton : null)
                + hideButtonIfEmpty(event != null ? event.link : null, binding != null ? binding.linkButton : null)
                + hideButtonIfEmpty(event != null ? event.email : null, binding != null ? binding.areaMapsButton : null)
                + hideButtonIfEmpty(event != null ? event.phone : null, binding != null ? binding.twitterButton : null)
                + hideButtonIfEmpty(event != null ? event.linkedIn : null, binding != null ? binding.tagsButton : null)
                + hideButtonIfEmpty(event != null ? event.instagram : null, binding != null ? binding.gmapsButton : null);
        // All eight action buttons hidden: hide their container as well.
        if (hideButtonIfEmpty(event != null ? event.youtube : null, binding != null ? binding.websiteButton : null) + hidden == 8 && binding != null) {
            // A null event makes every value null, which also sums to 8, so the container is
            // hidden in that case too.
            binding.buttonsLayout.setVisibility(View.GONE);
        }
        if (binding != null) {
            // Listeners, link handling and tints are set up only when the binding exists, and
            // hidden buttons still receive listeners and tints.
            FloatingActionButton datetime = binding.datetimeButton;
            FloatingActionButton phone = binding.phoneButton;
            FloatingActionButton facebook = binding.linkButton;
            FloatingActionButton areaMaps = binding.areaMapsButton;
            FloatingActionButton twitter = binding.twitterButton;
            FloatingActionButton tags = binding.tagsButton;
            FloatingActionButton gmaps = binding.gmapsButton;
            FloatingActionButton website = binding.websiteButton;
            TextView textView = binding.titleText;
            TextView textView2 = binding.descriptionText;

            // Each target gets an EventDetailClickListener holding this fragment and a distinct
            // index from 0 to 8. Index 3 goes to the link row rather than a button, and the
            // listener decides what each index does.
            datetime.setOnClickListener(new EventDetailClickListener(this, 0));
            phone.setOnClickListener(new EventDetailClickListener(this, 1));
            facebook.setOnClickListener(new EventDetailClickListener(this, 2));
            binding.linkLayout.setOnClickListener(new EventDetailClickListener(this, 3));
            areaMaps.setOnClickListener(new EventDetailClickListener(this, 4));
            tags.setOnClickListener(new EventDetailClickListener(this, 5));
            gmaps.setOnClickListener(new EventDetailClickListener(this, 6));
            website.setOnClickListener(new EventDetailClickListener(this, 7));
            twitter.setOnClickListener(new EventDetailClickListener(this, 8));

            ImageView imageView = binding.image;
            // The event photo, or null when there is no event, goes to ImageLoader.loadSizedImage
            // together with a drawable resource id and the values 0 and 60.
            ImageLoader.loadSizedImage(imageView, event != null ? event.photo : null, 2131231302, 0, 60);

            // LinkMovementMethod makes links inside the title and description respond to taps, and
            // setClickable keeps both views taking the touch events this needs.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setClickable(true);
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
            textView2.setClickable(true);

            // All eight buttons are tinted with the accent colour, which is read afresh for each
            // call. The link row is not a button and is left untinted.
            ViewUtils.applyTint(datetime, ThemeColors.getAccentColor());
            ViewUtils.applyTint(phone, ThemeColors.getAccentColor());
            ViewUtils.applyTint(facebook, ThemeColors.getAccentColor());
            ViewUtils.applyTint(areaMaps, ThemeColors.getAccentColor());
            ViewUtils.applyTint(tags, ThemeColors.getAccentColor());
            ViewUtils.applyTint(gmaps, ThemeColors.getAccentColor());
            ViewUtils.applyTint(website, ThemeColors.getAccentColor());
            ViewUtils.applyTint(twitter, ThemeColors.getAccentColor());
        }

        // Everything below needs event data, so a null event stops here after the views have been
        // prepared.
        if (event == null) {
            return;
        }

        String website = event.link;
        // The link row is made visible only for a non-empty link, and nothing in this method hides
        // it otherwise.
        if (website != null && website.length() != 0) {
            // Show only the host part of the link, without scheme or path.
            String stripped = D9.p.R(D9.p.R(event.link, "https://", ""), "http://", "");
            // substring keeps the text before slashIdx when slashIdx is above 0. When it is 0 or
            // negative, the whole stripped string is shown.
            int slashIdx = D9.h.e0(stripped, "/", 0, false, 6);
            String domain = stripped.substring(0, slashIdx > 0 ? slashIdx : stripped.length());
            if (binding != null) {
                binding.domainText.setText(domain);
            }
            if (binding != null) {
                binding.linkLayout.setVisibility(View.VISIBLE);
            }
        }

        String address = event.booth;
        // The location row is made visible only for a non-empty booth value.
        if (address != null && address.length() != 0) {
            if (binding != null) {
                TextView textView3 = binding.locationText;
                String string = getString(2131951770);
                String lowerCase = string.toLowerCase(Locale.ROOT);
                String text = String.format("%s %s", Arrays.copyOf(new Object[]{lowerCase, event.booth}, 2));
                textView3.setText(text);
            }
            if (binding != null) {
                binding.locationLayout.setVisibility(View.VISIBLE);
            }
        }

        // Both loaders start only for a non-null event, after all views are filled, and each
        // receives this fragment and the event.
        G9.B_2.w(androidx.lifecycle.S_2.f(this), null, new LoadEventContinuation(this, null, event), 3);
        G9.B_2.w(androidx.lifecycle.S_2.f(this), null, new LoadMediaContinuation(this, null, event), 3);
    }
}
