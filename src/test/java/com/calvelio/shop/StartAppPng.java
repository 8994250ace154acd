package com.calvelio.shop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.annotation.GraphicsMode;

/**
 * The start command with pictures: like StartApp, and it also writes each screen as a PNG under
 * target/start/. Real drawing needs Robolectric's native graphics, which it has on x86_64 Linux only.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppPng extends StartApp {

    @Override
    protected void show(AppDriver d, String step, int n) throws Exception {
        super.show(d, step, n);
        View root = d.root();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File png = new File("target/start/" + n + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (picture: " + png + ")");
    }
}
