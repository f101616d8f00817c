/*
 * Shows one photo album. The layout's container gets a fragment from FragmentFactory built with
 * the "order" and "albumId" extras, and the "title" extra becomes the screen title. finish plays a
 * custom transition.
 */
package pl.elnobex.mkonferencja.activities;

import app.base.BaseActivity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.screens.FragmentFactory;
import app.screens.GalleryFragment;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryAlbumActivity extends BaseActivity {
    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(2130772023, 2130772022);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558440);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setHomeButtonEnabled(true);
        }
        // -1 is used when no album id was passed.
        int intExtra = getIntent().getIntExtra("albumId", -1);
        String stringExtra = getIntent().getStringExtra("order");
        setTitle(getIntent().getStringExtra("title"));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        androidx.fragment.app.FragmentTransaction a_2Var = supportFragmentManager.beginTransaction();
        // replace puts the fragment in the container and removes any fragment already there;
        // commit schedules the change rather than running it at once.
        a_2Var.replace(2131362088, FragmentFactory.create(GalleryFragment.Companion, stringExtra, intExtra, null, null, null, 4), null);
        a_2Var.commit();
    }
}
