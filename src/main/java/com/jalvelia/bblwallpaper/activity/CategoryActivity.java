/*
 * Shows the categories from AppController in a vertical list, and makes that list visible only
 * once both read and write storage permissions are granted, either at start or in
 * onRequestPermissionsResult. Every permission request uses code 100, which the result callback
 * matches. Only the first category opens WallpaperListActivity. Back asks for confirmation before
 * finishing.
 */
package com.jalvelia.bblwallpaper.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvelia.bblwallpaper.AppController;
import com.jalvelia.bblwallpaper.adapter.CategoryAdapter;
import com.jalvelia.bblwallpaper.listener.OnItemClickListener;
import com.jalvelia.oppowallpaper.R;

/**
 * Home page with a list of categories
 */
public class CategoryActivity extends AppCompatActivity {

    @BindView(R.id.recycler_category)
    RecyclerView categoryRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        // Mandatory for butterknife
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // checkStoragePermissions may call setVisibility on categoryRecyclerView, which is only
        // set by ButterKnife.bind above, so this call must stay after the bind.
        checkStoragePermissions();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // RecyclerView
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Only position 0 is handled; taps on positions 1 to 3 fall through the switch and do
        // nothing.
        CategoryAdapter adapter = new CategoryAdapter(categoryRecyclerView,
                ((AppController) getApplication()).getCategories(),
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        switch (position) {
                            case 0:
                                startActivity(new Intent(CategoryActivity.this, WallpaperListActivity.class));
                                break;
                        }
                    }
                });
        categoryRecyclerView.setAdapter(adapter);
    }

    /**
     * Summing the two checks works because PERMISSION_GRANTED is 0 and a denial is -1. Both
     * granted gives 0, one denied gives -1 and both denied gives -2, so any nonzero sum means at
     * least one permission is missing.
     */
    private void checkStoragePermissions() {
        // check if both of WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE
        // permissions have been granted
        int storagePermission =
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) +
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // If because of skipping the initial dialog,
        // or because of 'any time' simply denying the grant
        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            // If shouldShowRequestPermissionRationale returns true for either permission, the
            // snackbar is shown before asking; otherwise the request goes out directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showPermissionSnackbar();
            } else {
                requestStoragePermissions();
            }
        } else {
            // App already had 'storage' permission
            categoryRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * LENGTH_INDEFINITE keeps the bar on screen until it is dismissed or its action is tapped. The
     * action re-requests both permissions with code 100, so the outcome comes back to
     * onRequestPermissionsResult.
     */
    private void showPermissionSnackbar() {
        // Ask the user to grant the permissions, with an action to request them again
        Snackbar.make(this.findViewById(android.R.id.content),
                getResources().getString(R.string.grant_permission), Snackbar.LENGTH_INDEFINITE)
                .setAction(getResources().getString(R.string.enable), new View.OnClickListener() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    public void onClick(View v) {
                        ActivityCompat.requestPermissions(CategoryActivity.this, new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    }
                }).show();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void requestStoragePermissions() {
        ActivityCompat.requestPermissions(CategoryActivity.this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                100);
    }

    /**
     * Only request code 100 is handled. grantResults follows the order in which the permissions
     * were requested, so [0] is read and [1] is write. An empty array, which Android delivers when
     * the request is interrupted, is skipped.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100: {
                if (grantResults.length > 0) {
                    boolean read = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean write = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    if (read && write) {
                        categoryRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        // On a denial the snackbar is shown again, so the user can retry from its
                        // action.
                        showPermissionSnackbar();
                    }

                }
            }
        }
    }

    /**
     * Back does not finish the activity directly: the dialog's positive button calls finish(), and
     * the negative button only dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(getResources().getString(R.string.sure_exit));
        builder.setPositiveButton(getResources().getString(R.string.exit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
