/*
 * Shows the list of conference materials and lets the user open, play or share each one,
 * downloading the file first when it is not yet on the device. onViewCreated builds the adapter
 * over the items list with three action handlers and puts it after the inherited loader in one
 * RecyclerView. On a fresh start it then refreshes and subscribes to material updates from the
 * server. Opening and sharing both go through the same login check for restricted materials. A
 * missing file is fetched by MaterialLoader behind a progress dialog, and a stored file opens
 * either in the audio player dialog or in another app through a FileProvider URI.
 */
package app.screens;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.ArrayList;

import app.adapters.MaterialAdapter;
import app.alerts.Alerts;
import app.base.BaseFragment;
import app.base.ProgressDialog;
import app.base.ProgressDialogFactory;
import app.callback.EmptyStateBinding;
import app.core.UserApi;
import app.dialogs.AudioPlayerDialog;
import app.events.MaterialDownloadListener;
import app.sync.AppConfig;
import app.sync.ConferenceSync;
import app.sync.MaterialFiles;
import app.sync.MaterialLoader;
import app.ui2.LoaderCancelCallback;
import app.ui2.CheckedChangeListener;
import app.ui2.RequestCallback;
import app.ui2.ViewBinder;
import app.ui3.DividerDecoration;
import app.util.AppHelpers;
import app.view.DeferredTask;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.model.Material;

public final class MaterialListFragment extends BaseFragment<EmptyStateBinding> {
    public static final MaterialListCompanion Companion = new MaterialListCompanion();
    public MaterialAdapter adapter;
    /**
     * This list is shared with the adapter and lives as long as the fragment instance. If it is
     * already set when onViewCreated runs, the view is marked as restored.
     */
    public ArrayList items;
    /**
     * True when the view is recreated with an existing items list. A restored view does not
     * refresh or subscribe, and its pull-to-refresh is disabled.
     */
    public boolean restored;

    /**
     * The flag z is passed unchanged to MaterialDownloadListener. shareMaterial passes true when
     * it must download the file before sharing.
     */
    public final void downloadAndOpen(Material material, boolean z) {
        Context context = getContext();
        Looper mainLooper = Looper.getMainLooper();
        new Handler(mainLooper);
        context.getApplicationContext();
        MKApp.Companion.getClass();
        u9.h.b(MKApp.di);
        Integer num = material.onlyLogged;
        // Restricted materials (access type 1) need a signed-in user.
        if (num == null || num.intValue() != 1 || UserApi.isLoggedIn()) {
            MaterialFiles companion = MaterialLoader.Companion;
            Context requireContext = requireContext();
            u9.h.d(requireContext, "requireContext(...)");
            String fileName = material.fileName;
            companion.getClass();
            // A file already on the device opens at once, with no download and no dialog.
            if (MaterialFiles.hasMaterialFile(requireContext, fileName)) {
                openFile(material);
                return;
            }
            // The loader takes a list, so the single material is wrapped in a one-element list.
            ArrayList arrayList = new ArrayList();
            arrayList.add(material);
            Context requireContext2 = requireContext();
            u9.h.d(requireContext2, "requireContext(...)");
            MaterialLoader materialLoader = new MaterialLoader(requireContext2);
            ProgressDialogFactory companion1 = ProgressDialog.Companion;
            String materialName = material.name;
            // A material without a name gets an empty dialog title.
            String title = materialName == null ? "" : materialName;
            String message = getString(R.string.action_cancel_dialog);
            LoaderCancelCallback actionCallback = new LoaderCancelCallback(materialLoader, 1);
            companion1.getClass();
            ProgressDialog createProgressDialog = ProgressDialogFactory.createProgressDialog(title, message, actionCallback);
            // The dialog cannot be cancelled, and its action goes to a LoaderCancelCallback that
            // wraps this loader.
            createProgressDialog.setCancelable(false);
            try {
                // An exception while showing the dialog is ignored, and the download below still
                // starts.
                createProgressDialog.show(getChildFragmentManager(), "ProgressDialog");
            } catch (Exception unused) {
            }
            // The listener receives the dialog, the flag, this fragment and the material, and
            // handles what happens once loading ends.
            materialLoader.loadMaterials(new MaterialDownloadListener(createProgressDialog, z, this, material), arrayList);
            return;
        }
        String message = getString(R.string.login_required_for_materials);
        u9.h.d(message, "getString(...)");
        // A user who is not signed in gets this message and no download.
        Alerts.showMessage(this, message, null, null, 14);
    }

    /**
     * Does nothing when the fragment has no context.
     */
    public final void openFile(Material material) {
        if (getContext() != null) {
            String fileName = material.fileName;
            File materialFile = null;
            // Without a file name there is no file. An mp3 name then returns at once, and any
            // other material returns after the tracking call below.
            if (fileName != null) {
                MaterialFiles companion = MaterialLoader.Companion;
                Context requireContext = requireContext();
                u9.h.d(requireContext, "requireContext(...)");
                companion.getClass();
                materialFile = MaterialFiles.materialFile(requireContext, fileName);
            }
            String str = material.fileName;
            // Files ending in .mp3 play in an in-app audio dialog that receives the local path.
            // The extension check is case-sensitive.
            if (str != null && str.endsWith(".mp3")) {
                if (materialFile == null) {
                    return;
                }
                String path = materialFile.getPath();
                u9.h.d(path, "getPath(...)");
                AudioPlayerDialog.Companion.getClass();
                AudioPlayerDialog audioPlayerDialog = new AudioPlayerDialog();
                audioPlayerDialog.filePath = path;
                audioPlayerDialog.show(getParentFragmentManager(), "AudioPlayerDialogFragment");
                return;
            }
            MKApp.Companion.getClass();
            MKApp mKApp = MKApp.di;
            u9.h.b(mKApp);
            // The open is recorded with the tracker, using the material id, before the file is
            // checked, so it is logged even when nothing opens.
            mKApp.getTracker().track(15, 3, 2, material.id);
            Intent intent = new Intent("android.intent.action.VIEW");
            MimeTypeMap singleton = MimeTypeMap.getSingleton();
            u9.h.d(singleton, "getSingleton(...)");
            String extension = material.getExtension();
            if (materialFile == null) {
                return;
            }
            // The file is exposed through the app's FileProvider authority. Flag 1,
            // FLAG_GRANT_READ_URI_PERMISSION, lets the receiving app read it.
            Uri uri = FileProvider.getUriForFile(requireActivity(), "pl.mkonferencja.dni_betonu_app.fileprovider", materialFile);
            intent.setFlags(1);
            // The MIME type comes from the material's extension, and an unknown extension gives a
            // null type.
            intent.setDataAndType(uri, singleton.getMimeTypeFromExtension(extension));
            try {
                startActivity(intent);
                return;
            } catch (ActivityNotFoundException unused) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    String message = getString(R.string.no_app_to_open_file);
                    u9.h.d(message, "getString(...)");
                    Toast.makeText(activity, message, 1).show();
                }
                return;
            }
        }
    }

    /**
     * Does nothing for a null material or when the fragment has no context.
     */
    public final void shareMaterial(Material material) {
        if (material != null && getContext() != null) {
            Context context = getContext();
            new Handler(Looper.getMainLooper());
            context.getApplicationContext();
            MKApp.Companion.getClass();
            u9.h.b(MKApp.di);
            Integer num = material.onlyLogged;
            if (num != null && num.intValue() == 1 && !UserApi.isLoggedIn()) {
                String message = getString(R.string.login_required_for_materials);
                u9.h.d(message, "getString(...)");
                Alerts.showMessage(this, message, null, null, 14);
                return;
            }
            MaterialFiles companion = MaterialLoader.Companion;
            Context requireContext = requireContext();
            u9.h.d(requireContext, "requireContext(...)");
            String fileName = material.fileName;
            companion.getClass();
            // A material that is not on the device yet is downloaded through downloadAndOpen with
            // the flag set to true, instead of being shared now.
            if (!MaterialFiles.hasMaterialFile(requireContext, fileName)) {
                downloadAndOpen(material, true);
                return;
            }
            String fileName2 = material.fileName;
            if (fileName2 != null) {
                Context requireContext2 = requireContext();
                u9.h.d(requireContext2, "requireContext(...)");
                File materialFile = MaterialFiles.materialFile(requireContext2, fileName2);
                // The file is sent as EXTRA_STREAM with a FileProvider URI and a MIME type from
                // the extension. The user picks the target app from a chooser.
                Intent intent = new Intent("android.intent.action.SEND");
                Uri uri = FileProvider.getUriForFile(requireContext(), "pl.mkonferencja.dni_betonu_app.fileprovider", materialFile);
                intent.putExtra("android.intent.extra.STREAM", uri);
                MimeTypeMap singleton = MimeTypeMap.getSingleton();
                u9.h.d(singleton, "getSingleton(...)");
                intent.setDataAndType(uri, singleton.getMimeTypeFromExtension(material.getExtension()));
                startActivity(Intent.createChooser(intent, getString(R.string.share_file_with)));
            }
        }
    }

    /**
     * The DeferredTask is posted to the refresh layout, so it runs later on the UI thread. The
     * server request uses the user's groups, and its handle is kept in firstSubscription.
     */
    public final void subscribeUpdates() {
        EmptyStateBinding emptyStateBinding = (EmptyStateBinding) this.viewRef;
        if (emptyStateBinding != null) {
            emptyStateBinding.swipeRefresh.post(new DeferredTask(9, this));
        }
        this.firstSubscription = new ConferenceSync(requireActivity()).fetchMaterials(UserApi.getUserGroups(), new RequestCallback(15, this));
    }

    /**
     * Returns the job that runs EmptyStateUpdate for this fragment.
     */
    @Override
    public final kotlinx.coroutines.Job launchJob() {
        return G9.B_2.w(androidx.lifecycle.S_2.f(this), null, new EmptyStateUpdate(this, null), 3);
    }

    /**
     * Looks up each required view by id in the inflated layout. i always holds the id being looked
     * up, so the exception names the first view that is missing. The empty view is wrapped in a
     * ViewBinder, and all the views go into the EmptyStateBinding kept in viewRef.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        u9.h.e(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_material_list, viewGroup, false);
        int i = R.id.empty_view;
        View emptyStateView = com.bumptech.glide.c_2.s(inflate, R.id.empty_view);
        if (emptyStateView != null) {
            ViewBinder viewBinder = new ViewBinder(20, (TextView) emptyStateView);
            i = R.id.material_list;
            RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.s(inflate, R.id.material_list);
            if (recyclerView != null) {
                i = R.id.material_refresh;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) com.bumptech.glide.c_2.s(inflate, R.id.material_refresh);
                if (swipeRefreshLayout != null) {
                    FrameLayout rootView = (FrameLayout) inflate;
                    this.viewRef = new EmptyStateBinding(rootView, viewBinder, recyclerView, swipeRefreshLayout);
                    return rootView;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        u9.h.e(view, "view");
        super.onViewCreated(view, bundle);
        EmptyStateBinding emptyStateBinding = (EmptyStateBinding) this.viewRef;
        if (emptyStateBinding != null) {
            TextView textView = (TextView) emptyStateBinding.emptyState.target;
            // The pending message, when it converts to text, replaces the default centred
            // empty-list text.
            SpannableString htmlToSpannable = AppHelpers.htmlToSpannable(null, pendingMessage);
            textView.setText(htmlToSpannable == null ? AppHelpers.centeredHtml(getString(R.string.empty_list)) : htmlToSpannable);
        }
        if (this.items == null) {
            this.items = new ArrayList();
        } else {
            this.restored = true;
        }
        ArrayList arrayList = this.items;
        MaterialActionHandler materialActionHandler = new MaterialActionHandler(this, 0);
        // Three MaterialActionHandler instances, with types 0, 1 and 2, give the adapter its
        // per-row actions.
        this.adapter = new MaterialAdapter(arrayList, materialActionHandler, new MaterialActionHandler(this, 1), new MaterialActionHandler(this, 2));
        EmptyStateBinding emptyStateBinding2 = (EmptyStateBinding) this.viewRef;
        if (emptyStateBinding2 != null) {
            emptyStateBinding2.recyclerView.setHasFixedSize(true);
        }
        EmptyStateBinding emptyStateBinding3 = (EmptyStateBinding) this.viewRef;
        if (emptyStateBinding3 != null) {
            emptyStateBinding3.recyclerView.addItemDecoration(new DividerDecoration(requireContext()));
        }
        EmptyStateBinding emptyStateBinding4 = (EmptyStateBinding) this.viewRef;
        if (emptyStateBinding4 != null) {
            getContext();
            emptyStateBinding4.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        }
        EmptyStateBinding emptyStateBinding5 = (EmptyStateBinding) this.viewRef;
        if (emptyStateBinding5 != null) {
            // The loader adapter comes first, so its rows appear above the materials.
            RecyclerView.Adapter[] adapters = {this.loader, this.adapter};
            emptyStateBinding5.recyclerView.setAdapter(new androidx.recyclerview.widget.ConcatAdapter(adapters));
        }
        EmptyStateBinding emptyStateBinding6 = (EmptyStateBinding) this.viewRef;
        if (emptyStateBinding6 != null) {
            AppConfig session = getSession();
            // The refresh spinner uses the accent colour when a session config exists, and a fixed
            // colour otherwise.
            emptyStateBinding6.swipeRefresh.setColorSchemeColors(session != null ? session.colorAccent : -16777216);
        }
        EmptyStateBinding emptyStateBinding7 = (EmptyStateBinding) this.viewRef;
        if (emptyStateBinding7 != null) {
            emptyStateBinding7.swipeRefresh.setOnRefreshListener(new CheckedChangeListener(13, this));
        }
        // Only a fresh list triggers loading. A restored list keeps its items, and pull-to-refresh
        // is switched off.
        if (!this.restored) {
            refreshJob();
            subscribeUpdates();
            return;
        }
        EmptyStateBinding emptyStateBinding8 = (EmptyStateBinding) this.viewRef;
        if (emptyStateBinding8 != null) {
            emptyStateBinding8.swipeRefresh.setEnabled(false);
        }
    }
}
