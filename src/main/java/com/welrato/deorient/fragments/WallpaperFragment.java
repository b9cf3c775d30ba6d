/*
 * Shows an image from a URL given in the arguments and sets it as the device wallpaper when the
 * button is pressed. newInstance stores the URL under ARG_IMAGE, and a(Bundle) reads it back into
 * imageUrl. onCreateView then loads that URL into the image view, and setWallpaper loads it as a
 * Bitmap for WallpaperManager, so both depend on imageUrl having been read first.
 */
package com.welrato.deorient.fragments;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.welrato.deorient.R;

import java.io.IOException;

public class WallpaperFragment extends Fragment {

    private ImageView imageView;
    private Button wallpaperButton;
    private String imageUrl;

    public static WallpaperFragment newInstance(String imgUrl) {
        WallpaperFragment fragment = new WallpaperFragment();
        Bundle args = new Bundle();
        // The key must match the one a(Bundle) reads back.
        args.putString("ARG_IMAGE", imgUrl);
        fragment.g(args);
        return fragment;
    }

    /**
     * The image is fetched again as a Bitmap rather than taken from the ImageView. On IOException
     * the user is told that the wallpaper was not set.
     */
    private void setWallpaper() {
        // Shown at once because the bitmap arrives later, in the callback below.
        Toast.makeText(p(), "Please wait...", Toast.LENGTH_SHORT).show();
        com.a.a.c_2.a(p()).f().a(imageUrl).a(new com.a.a.g.a.f<Bitmap>() {
            @Override
            public void a(Bitmap resource, com.a.a.g.b.b_2<? super Bitmap> transition) {
                try {
                    WallpaperManager.getInstance(n()).setBitmap(resource);
                    Toast.makeText(p(), "Wallpaper set successfully", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(p(), "Wallpaper not set", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean a(MenuItem item) {

        return super.a(item);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // Without arguments, imageUrl stays null.
        if (l() != null) {
            imageUrl = l().getString("ARG_IMAGE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);

        imageView = view.findViewById(R.id.imageView);

        wallpaperButton = view.findViewById(R.id.wallpaperBtn);
        wallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWallpaper();
            }
        });

        // Loads the image for display only; setWallpaper does not reuse what is loaded here.
        com.a.a.c_2.a(p()).a(imageUrl).a(imageView);

        return view;
    }
}
