/*
 * Builds a photo-collage page from an intent that carries a page-style string and a list of image
 * file paths. onCreate configures the image picker, requests permissions, reads both extras, and
 * picks one of eleven layouts by matching the style. The matching init method wires the back and
 * save buttons, then decodes and scales one to four files into that layout's image views. It also
 * hides the crop view and title bar, builds the frame's drawing cache and posts a task 100 ms
 * later that receives those three views. The field hasSnapshot gates the image-filling branch in
 * every init method except Romant, where it also gates the button wiring. captureWindow is a
 * static helper that returns the window content below the top edge of the visible display frame.
 */
package com.frame.camera.frament;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.frame.camera.R;
import com.frame.camera.StringDecoder;
import com.frame.camera.banner.GlideImageLoader;
import de.hdodenhof.circleimageview.CircleImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;

/**
 * Each init method looks up the same view ids (fra_pass, image_photo, title_top, image_back,
 * image_sava), so every layout it inflates must declare views with those ids and with the exact
 * types cast to, or findViewById returns null or the cast throws.
 */
public  class PotoActivity extends AppCompatActivity {
    /**
     * Picker instance set up by initImagePicker; initPassionLayout and initBrilliantLayout read
     * its settings, so initImagePicker must run before either of them.
     */
    ImagePicker imagePicker;
    Bitmap snapshot = null;
    /**
     * Read by every init method; onCreate runs before onResume, so during onCreate it still holds
     * its default false and the image-filling branch runs.
     */
    boolean hasSnapshot = false;
    /**
     * Created during construction on the main thread, so posted tasks run on that thread, where
     * touching views is allowed.
     */
    Handler handler = new Handler();
    Bitmap previewBitmap = null;
    String pageStyle = "";
    Context context;
    ArrayList<Parcelable> images = null;
    /**
     * These three mirror the picker settings copied in initPassionLayout; with the values set in
     * initImagePicker they become true, 1000 and 1000.
     */
    private boolean crop;
    private int outPutX;
    private int outPutY;
    /**
     * Raw list of file paths from the intent; elements are turned into paths with toString, and
     * each layout reads a fixed number of leading entries.
     */
    ArrayList imagePaths;

    /**
     * Single-image layout that needs at least one path in imagePaths.
     */
    private void initSysemLayout() {
        RelativeLayout fra_pass = (RelativeLayout)findViewById(R.id.fra_pass);
        CropImageView cropImageView = (CropImageView)findViewById(R.id.image_photo);
        RelativeLayout rly_title = (RelativeLayout)findViewById(R.id.title_top);

        ImageView imageBack = (ImageView)findViewById(R.id.image_back);
        imageBack.setOnClickListener(new CloseActivityFourthListener(this));
        ImageView imageSava = (ImageView) findViewById(R.id.image_sava);
        imageSava.setOnClickListener(new SaveAndExitListener(this));
        // Only on this branch are the images loaded and the delayed task posted; when hasSnapshot
        // is true, only the buttons are wired.
        if (!hasSnapshot) {
            fra_pass.setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) findViewById(R.id.image_one);
            cropImageView.setVisibility(View.GONE);
            rly_title.setVisibility(View.GONE);
            // decodeFile returns null for a file it cannot decode, and createScaledBitmap then
            // throws, so the path must point to a readable image.
            Bitmap source = BitmapFactory.decodeFile(imagePaths.get(0).toString());
            // The scale ignores aspect ratio: a 4000x3000 photo becomes exactly 600x600, squeezing
            // it horizontally.
            imageView.setImageBitmap(Bitmap.createScaledBitmap(source,600, 600, true));
            // The cache is built right after the bitmap is set, so the frame's rendering is ready
            // by the time the delayed task, which receives fra_pass, runs.
            fra_pass.setDrawingCacheEnabled(true);
            fra_pass.buildDrawingCache();
            // The 100 ms delay lets the queued layout and draw of the newly set bitmap happen
            // before the task handles the frame, crop view and title bar.
            handler.postDelayed(new ShowCropViewSecondTask(this,fra_pass,cropImageView,rly_title), 100);

        }

    }

    /**
     * Three-image layout at 800x600 each; imagePaths must hold at least three entries.
     */
    private void initPassionLayout() {
        // Copies the picker's output size and crop flag into fields before the layout is filled;
        // with the settings in initImagePicker these are 1000, 1000 and true.
        outPutX = imagePicker.getOutPutX();
        outPutY = imagePicker.getOutPutY();
        crop = imagePicker.isCrop();
        RelativeLayout fra_pass = (RelativeLayout)findViewById(R.id.fra_pass);
        CropImageView cropImageView = (CropImageView)findViewById(R.id.image_photo);
        RelativeLayout rly_title = (RelativeLayout)findViewById(R.id.title_top);

        ImageView imageBack = (ImageView)findViewById(R.id.image_back);
        imageBack.setOnClickListener(new CloseActivityFifthListener(this));
        ImageView imageSava = (ImageView) findViewById(R.id.image_sava);
        imageSava.setOnClickListener(new SaveOpenSixthClickListener(this));
        if (!hasSnapshot) {
            fra_pass.setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) findViewById(R.id.image_one);
            ImageView imageViewOne = (ImageView) findViewById(R.id.image_tow);
            ImageView imageViewTow = (ImageView) findViewById(R.id.image_tree);
            cropImageView.setVisibility(View.GONE);
            rly_title.setVisibility(View.GONE);
            Bitmap source = BitmapFactory.decodeFile(imagePaths.get(0).toString());
            // Every source is forced to 800x600 regardless of its own shape, a 4:3 landscape
            // frame.
            Bitmap bitmap = Bitmap.createScaledBitmap(source,800, 600, true);
            Bitmap source2 = BitmapFactory.decodeFile(imagePaths.get(1).toString());
            Bitmap bitmap2 = Bitmap.createScaledBitmap(source2,800, 600, true);
            Bitmap source3 = BitmapFactory.decodeFile(imagePaths.get(2).toString());
            Bitmap bitmap3 = Bitmap.createScaledBitmap(source3,800, 600, true);
            imageView.setImageBitmap(bitmap);
            imageViewOne.setImageBitmap(bitmap2);
            imageViewTow.setImageBitmap(bitmap3);
            fra_pass.setDrawingCacheEnabled(true);
            fra_pass.buildDrawingCache();
            handler.postDelayed(new ShowCropViewTask(this,fra_pass,cropImageView,rly_title), 100);
        }

    }

    /**
     * Three square 600x600 images; needs at least three paths.
     */
    private void initSummerLayout() {
        RelativeLayout fra_pass = (RelativeLayout)findViewById(R.id.fra_pass);
        CropImageView cropImageView = (CropImageView)findViewById(R.id.image_photo);
        RelativeLayout rly_title = (RelativeLayout)findViewById(R.id.title_top);

        ImageView imageBack = (ImageView)findViewById(R.id.image_back);
        imageBack.setOnClickListener(new CloseActivityEighthListener(this));
        ImageView imageSava = (ImageView) findViewById(R.id.image_sava);
        imageSava.setOnClickListener(new SaveOpenEighthClickListener(this));
        if (!hasSnapshot) {
            fra_pass.setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) findViewById(R.id.image_one);
            ImageView imageViewOne = (ImageView) findViewById(R.id.image_tow);
            ImageView imageViewTow = (ImageView) findViewById(R.id.image_tree);
            cropImageView.setVisibility(View.GONE);
            rly_title.setVisibility(View.GONE);
            Bitmap source = BitmapFactory.decodeFile(imagePaths.get(0).toString());
            Bitmap bitmap = Bitmap.createScaledBitmap(source,600, 600, true);
            Bitmap source2 = BitmapFactory.decodeFile(imagePaths.get(1).toString());
            Bitmap bitmap2 = Bitmap.createScaledBitmap(source2,600, 600, true);
            Bitmap source3 = BitmapFactory.decodeFile(imagePaths.get(2).toString());
            Bitmap bitmap3 = Bitmap.createScaledBitmap(source3,600, 600, true);
            imageView.setImageBitmap(bitmap);
            imageViewOne.setImageBitmap(bitmap2);
            imageViewTow.setImageBitmap(bitmap3);
            fra_pass.setDrawingCacheEnabled(true);
            fra_pass.buildDrawingCache();
            handler.postDelayed(new ShowCropViewDelayedTask(this,fra_pass,cropImageView,rly_title), 100);
        }

    }

    /**
     * Sets the image loader, the camera option, cropping and the crop-frame shape on the picker,
     * with sizes in pixels.
     */
    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                  //显示相机
        imagePicker.setCrop(true);                //允许裁剪
        imagePicker.setSaveRectangle(true);                 //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框形状
        // The focus frame is 800x800 while the saved output is 1000x1000, so a cropped region is
        // enlarged by 1000/800 = 1.25 when saved.
        imagePicker.setFocusWidth(800);  //裁剪框宽度
        imagePicker.setFocusHeight(800); //裁剪框高度
        imagePicker.setOutPutX(1000); //保存图片宽度
        imagePicker.setOutPutY(1000); //保存图片高度

    }
    /**
     * Asks at runtime for three permissions through AndPermission; the request completes
     * asynchronously, and the grant and denial callbacks take no action, so onCreate carries on
     * the same way in either case.
     */
    private void requestPermissions(){
        AndPermission.with(this).runtime()
                .permission(StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""))
                .onGranted( (permissions) -> {
                } )
                .onDenied( (permissions) -> {
                } )
                .start();
    }

    /**
     * Three square images placed into CircleImageView views; the sweet layout must declare
     * image_one, image_tow and image_tree as that type, or the casts throw.
     */
    private void initSweetLayout() {
        RelativeLayout fra_pass = (RelativeLayout)findViewById(R.id.fra_pass);
        CropImageView cropImageView = (CropImageView)findViewById(R.id.image_photo);
        RelativeLayout rly_title = (RelativeLayout)findViewById(R.id.title_top);

        ImageView imageBack = (ImageView)findViewById(R.id.image_back);
        imageBack.setOnClickListener(new CloseActivitySixthListener(this));
        ImageView imageSava = (ImageView) findViewById(R.id.image_sava);
        imageSava.setOnClickListener(new SaveOpenClickListener(this));
        if (!hasSnapshot) {
            fra_pass.setVisibility(View.VISIBLE);
            CircleImageView imageView = (CircleImageView) findViewById(R.id.image_one);
            CircleImageView imageViewOne = (CircleImageView) findViewById(R.id.image_tow);
            CircleImageView imageViewTow = (CircleImageView) findViewById(R.id.image_tree);

            cropImageView.setVisibility(View.GONE);

            rly_title.setVisibility(View.GONE);
            Bitmap source = BitmapFactory.decodeFile(imagePaths.get(0).toString());
            Bitmap bitmap = Bitmap.createScaledBitmap(source,600, 600, true);
            Bitmap source2 = BitmapFactory.decodeFile(imagePaths.get(1).toString());
            Bitmap bitmap2 = Bitmap.createScaledBitmap(source2,600, 600, true);
            Bitmap source3 = BitmapFactory.decodeFile(imagePaths.get(2).toString());
            Bitmap bitmap3 = Bitmap.createScaledBitmap(source3,600, 600, true);
            imageView.setImageBitmap(bitmap);
            imageViewOne.setImageBitmap(bitmap2);
            imageViewTow.setImageBitmap(bitmap3);

            fra_pass.setDrawingCacheEnabled(true);
            fra_pass.buildDrawingCache();

            handler.postDelayed(new ShowCropViewFinalTask(this,fra_pass,cropImageView,rly_title), 100);
        }
    }

    /**
     * Single-image layout scaled to 600x800, a 3:4 portrait shape; needs one path.
     */
    private void initElectiyLayout() {
        RelativeLayout fra_pass = (RelativeLayout)findViewById(R.id.fra_pass);
        CropImageView cropImageView = (CropImageView)findViewById(R.id.image_photo);
        RelativeLayout rly_title = (RelativeLayout)findViewById(R.id.title_top);

        ImageView imageBack = (ImageView)findViewById(R.id.image_back);
        imageBack.setOnClickListener(new CloseActivitySeventhListener(this));
        ImageView imageSava = (ImageView) findViewById(R.id.image_sava);
        imageSava.setOnClickListener(new SaveOpenThirdClickListener(this));
        if (!hasSnapshot) {
            fra_pass.setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) findViewById(R.id.image_one);
            cropImageView.setVisibility(View.GONE);
            rly_title.setVisibility(View.GONE);
            Bitmap source = BitmapFactory.decodeFile(imagePaths.get(0).toString());
            // Scaled inline without keeping the bitmap in a local, unlike the multi-image layouts.
            imageView.setImageBitmap(Bitmap.createScaledBitmap(source,600, 800, true));
            fra_pass.setDrawingCacheEnabled(true);
            fra_pass.buildDrawingCache();
            handler.postDelayed(new ShowCropViewLoadTask(this,fra_pass,cropImageView,rly_title), 100);
        }
    }

    /**
     * Four portrait images at 600x800 each; imagePaths must hold at least four entries.
     */
    private void initRetrotLayout() {
        RelativeLayout fra_pass = (RelativeLayout)findViewById(R.id.fra_pass);
        CropImageView cropImageView = (CropImageView)findViewById(R.id.image_photo);
        RelativeLayout rly_title = (RelativeLayout)findViewById(R.id.title_top);

        ImageView imageBack = (ImageView)findViewById(R.id.image_back);
        imageBack.setOnClickListener(new CloseActivityTenthListener(this));
        ImageView imageSava = (ImageView) findViewById(R.id.image_sava);
        imageSava.setOnClickListener(new SaveOpenFifthClickListener(this));
        if (!hasSnapshot) {
            fra_pass.setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) findViewById(R.id.image_one);
            ImageView imageViewOne = (ImageView) findViewById(R.id.image_tow);
            ImageView imageViewTow = (ImageView) findViewById(R.id.image_tree);
            ImageView imageViewFour = (ImageView) findViewById(R.id.image_four);
            cropImageView.setVisibility(View.GONE);
            rly_title.setVisibility(View.GONE);
            Bitmap source = BitmapFactory.decodeFile(imagePaths.get(0).toString());
            Bitmap bitmap = Bitmap.createScaledBitmap(source,600, 800, true);
            Bitmap source2 = BitmapFactory.decodeFile(imagePaths.get(1).toString());
            Bitmap bitmap2 = Bitmap.createScaledBitmap(source2,600, 800, true);
            Bitmap source3 = BitmapFactory.decodeFile(imagePaths.get(2).toString());
            Bitmap bitmap3 = Bitmap.createScaledBitmap(source3,600, 800, true);
            Bitmap source4 = BitmapFactory.decodeFile(imagePaths.get(3).toString());
            Bitmap bitmap4 = Bitmap.createScaledBitmap(source4,600, 800, true);
            imageView.setImageBitmap(bitmap);
            imageViewOne.setImageBitmap(bitmap2);
            imageViewTow.setImageBitmap(bitmap3);
            imageViewFour.setImageBitmap(bitmap4);
            fra_pass.setDrawingCacheEnabled(true);
            fra_pass.buildDrawingCache();
            handler.postDelayed(new ShowCropViewThirdTask(this,fra_pass,cropImageView,rly_title), 100);
        }
    }

    /**
     * Four square images; here the back and save listeners are attached inside the hasSnapshot
     * check, so with hasSnapshot true the buttons get no click handlers from this method.
     */
    private void initRomantLayout() {
        RelativeLayout fra_pass = (RelativeLayout)findViewById(R.id.fra_pass);
        CropImageView cropImageView = (CropImageView)findViewById(R.id.image_photo);
        RelativeLayout rly_title = (RelativeLayout)findViewById(R.id.title_top);
        if (!hasSnapshot) {

            fra_pass.setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) findViewById(R.id.image_one);
            ImageView imageViewOne = (ImageView) findViewById(R.id.image_tow);
            ImageView imageViewTow = (ImageView) findViewById(R.id.image_tree);
            ImageView imageViewThr = (ImageView) findViewById(R.id.image_four);

            ImageView imageBack = (ImageView)findViewById(R.id.image_back);
            imageBack.setOnClickListener(new CloseActivityNinthListener(this));
            ImageView imageSava = (ImageView) findViewById(R.id.image_sava);
            imageSava.setOnClickListener(new SaveOpenAltClickListener(this));

            cropImageView.setVisibility(View.GONE);
            rly_title.setVisibility(View.GONE);
            Bitmap source = BitmapFactory.decodeFile(imagePaths.get(0).toString());
            Bitmap bitmap = Bitmap.createScaledBitmap(source,600, 600, true);
            Bitmap source2 = BitmapFactory.decodeFile(imagePaths.get(1).toString());
            Bitmap bitmap2 = Bitmap.createScaledBitmap(source2,600, 600, true);
            Bitmap source3 = BitmapFactory.decodeFile(imagePaths.get(2).toString());
            Bitmap bitmap3 = Bitmap.createScaledBitmap(source3,600, 600, true);
            Bitmap source4 = BitmapFactory.decodeFile(imagePaths.get(3).toString());
            Bitmap bitmap4 = Bitmap.createScaledBitmap(source4,600, 600, true);
            imageView.setImageBitmap(bitmap);
            imageViewOne.setImageBitmap(bitmap2);
            imageViewTow.setImageBitmap(bitmap3);
            imageViewThr.setImageBitmap(bitmap4);
            fra_pass.setDrawingCacheEnabled(true);
            fra_pass.buildDrawingCache();
            handler.postDelayed(new ShowCropViewFourthTask(this,fra_pass,cropImageView,rly_title), 100);
        }


    }

    /**
     * Two tall images at 600x1000 each; needs two paths.
     */
    private void initTentdeLayout() {
        // The tentde layout must declare fra_pass as a FrameLayout, since this cast differs from
        // the RelativeLayout used by the other layouts.
        FrameLayout fra_pass = (FrameLayout)findViewById(R.id.fra_pass);
        CropImageView cropImageView = (CropImageView)findViewById(R.id.image_photo);
        RelativeLayout rly_title = (RelativeLayout)findViewById(R.id.title_top);

        ImageView imageBack = (ImageView)findViewById(R.id.image_back);
        imageBack.setOnClickListener(new CloseActivityEleventhListener(this));
        ImageView imageSava = (ImageView) findViewById(R.id.image_sava);
        imageSava.setOnClickListener(new SaveOpenSecondClickListener(this));
        if (!hasSnapshot) {
            fra_pass.setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) findViewById(R.id.image_one);
            ImageView imageViewOne = (ImageView) findViewById(R.id.image_tow);
            Bitmap source = BitmapFactory.decodeFile(imagePaths.get(0).toString());
            // The bitmaps are set before the crop view and title bar are hidden; both steps still
            // come before the cache is built and the task is posted.
            Bitmap bitmap = Bitmap.createScaledBitmap(source,600, 1000, true);
            Bitmap source2 = BitmapFactory.decodeFile(imagePaths.get(1).toString());
            Bitmap bitmap2 = Bitmap.createScaledBitmap(source2,600, 1000, true);
            imageView.setImageBitmap(bitmap);
            imageViewOne.setImageBitmap(bitmap2);

            cropImageView.setVisibility(View.GONE);
            rly_title.setVisibility(View.GONE);
            fra_pass.setDrawingCacheEnabled(true);
            fra_pass.buildDrawingCache();
            handler.postDelayed(new ShowCropViewSixthTask(this,fra_pass,cropImageView,rly_title), 100);
        }
    }
    /**
     * Two square 600x600 images; needs two paths.
     */
    private void initTulipLayout() {
        RelativeLayout fra_pass = (RelativeLayout)findViewById(R.id.fra_pass);
        CropImageView cropImageView = (CropImageView)findViewById(R.id.image_photo);
        RelativeLayout rly_title = (RelativeLayout)findViewById(R.id.title_top);

        ImageView imageBack = (ImageView)findViewById(R.id.image_back);
        imageBack.setOnClickListener(new CloseActivityListener(this));
        ImageView imageSava = (ImageView) findViewById(R.id.image_sava);
        imageSava.setOnClickListener(new SaveOpenSeventhClickListener(this));
        if (!hasSnapshot) {
            fra_pass.setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) findViewById(R.id.image_one);
            ImageView imageViewOne = (ImageView) findViewById(R.id.image_tow);
            Bitmap source = BitmapFactory.decodeFile(imagePaths.get(0).toString());
            Bitmap bitmap = Bitmap.createScaledBitmap(source,600, 600, true);
            Bitmap source2 = BitmapFactory.decodeFile(imagePaths.get(1).toString());
            Bitmap bitmap2 = Bitmap.createScaledBitmap(source2,600, 600, true);
            imageView.setImageBitmap(bitmap);
            imageViewOne.setImageBitmap(bitmap2);

            cropImageView.setVisibility(View.GONE);
            rly_title.setVisibility(View.GONE);
            fra_pass.setDrawingCacheEnabled(true);
            fra_pass.buildDrawingCache();
            handler.postDelayed(new ShowCropViewPreviewTask(this,fra_pass,cropImageView,rly_title), 100);
        }
    }

    /**
     * Four square images in CircleImageView views; needs four paths, and the brilliant layout must
     * declare those views with that type.
     */
    private void initBrilliantLayout() {
        RelativeLayout fra_pass = (RelativeLayout)findViewById(R.id.fra_pass);
        CropImageView cropImageView = (CropImageView)findViewById(R.id.image_photo);
        // Applies the picker's crop frame to the crop view before it is hidden: a rectangle of
        // 800x800 as set in initImagePicker.
        cropImageView.setFocusStyle(imagePicker.getFocusStyle());//设置裁剪框的形状
        cropImageView.setFocusWidth(imagePicker.getFocusWidth());//设置裁剪框宽高
        cropImageView.setFocusHeight(imagePicker.getFocusHeight());
        RelativeLayout rly_title = (RelativeLayout)findViewById(R.id.title_top);

        ImageView imageBack = (ImageView)findViewById(R.id.image_back);
        imageBack.setOnClickListener(new CloseActivityAltListener(this));
        ImageView imageSava = (ImageView) findViewById(R.id.image_sava);
        imageSava.setOnClickListener(new SaveOpenFourthClickListener(this));
        // The crop view and title bar are hidden before the images are loaded here, the reverse of
        // the order in the two-image layouts.
        if (!hasSnapshot) {
            fra_pass.setVisibility(View.VISIBLE);
            cropImageView.setVisibility(View.GONE);
            rly_title.setVisibility(View.GONE);
            CircleImageView imageView = (CircleImageView) findViewById(R.id.image_one);
            CircleImageView imageViewOne = (CircleImageView) findViewById(R.id.image_tow);
            CircleImageView imageViewTow = (CircleImageView) findViewById(R.id.image_tree);
            CircleImageView imageViewThr = (CircleImageView) findViewById(R.id.image_four);
            Bitmap source = BitmapFactory.decodeFile(imagePaths.get(0).toString());
            Bitmap bitmap = Bitmap.createScaledBitmap(source,600, 600, true);
            Bitmap source2 = BitmapFactory.decodeFile(imagePaths.get(1).toString());
            Bitmap bitmap2 = Bitmap.createScaledBitmap(source2,600, 600, true);
            Bitmap source3 = BitmapFactory.decodeFile(imagePaths.get(2).toString());
            Bitmap bitmap3 = Bitmap.createScaledBitmap(source3,600, 600, true);
            Bitmap source4 = BitmapFactory.decodeFile(imagePaths.get(3).toString());
            Bitmap bitmap4 = Bitmap.createScaledBitmap(source4,600, 600, true);
            imageView.setImageBitmap(bitmap);
            imageViewOne.setImageBitmap(bitmap2);
            imageViewTow.setImageBitmap(bitmap3);
            imageViewThr.setImageBitmap(bitmap4);
            fra_pass.setDrawingCacheEnabled(true);
            fra_pass.buildDrawingCache();
            handler.postDelayed(new ShowCropViewReapplyTask(this,fra_pass,cropImageView,rly_title), 100);
        }

    }
    /**
     * Two wide images at 1000x600 each; needs two paths.
     */
    private void initLovedayLayout() {
        RelativeLayout fra_pass = (RelativeLayout)findViewById(R.id.fra_pass);
        CropImageView cropImageView = (CropImageView)findViewById(R.id.image_photo);
        RelativeLayout rly_title = (RelativeLayout)findViewById(R.id.title_top);

        ImageView imageBack = (ImageView)findViewById(R.id.image_back);
        imageBack.setOnClickListener(new CloseActivityThirdListener(this));
        ImageView imageSava = (ImageView) findViewById(R.id.image_sava);
        imageSava.setOnClickListener(new SaveOpenSecondClickListener(this));
        if (!hasSnapshot) {
            fra_pass.setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) findViewById(R.id.image_one);
            ImageView imageViewOne = (ImageView) findViewById(R.id.image_tow);
            Bitmap source = BitmapFactory.decodeFile(imagePaths.get(0).toString());
            // A 1000x600 target gives a 5:3 landscape shape, so square or portrait photos are
            // stretched horizontally.
            Bitmap bitmap = Bitmap.createScaledBitmap(source,1000, 600, true);
            Bitmap source2 = BitmapFactory.decodeFile(imagePaths.get(1).toString());
            Bitmap bitmap2 = Bitmap.createScaledBitmap(source2,1000, 600, true);
            imageView.setImageBitmap(bitmap);
            imageViewOne.setImageBitmap(bitmap2);
            imageView.setImageBitmap(bitmap);
            imageViewOne.setImageBitmap(bitmap2);

            cropImageView.setVisibility(View.GONE);
            rly_title.setVisibility(View.GONE);
            fra_pass.setDrawingCacheEnabled(true);
            fra_pass.buildDrawingCache();
            handler.postDelayed(new ShowCropViewFifthTask(this,fra_pass,cropImageView,rly_title), 100);
        }
    }

    /**
     * The order of steps matters: the picker is set up before any init method reads it, and both
     * extras are read before the style is matched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // Must come before the layout dispatch, since initPassionLayout and initBrilliantLayout
        // read the picker.
        initImagePicker();
        //初始化权限
        context = this;
        // Starts the permission request without waiting for it; the layout below is built whether
        // or not the permissions are granted.
        requestPermissions();
         //设置沉浸式状态栏
        ui.statusbar.tint.StatusBarTint.setColor(this, getResources().getColor(R.color.main));
        // If the style matches none of the branches below, no content view is set and no init
        // method runs.
        pageStyle = getIntent().getStringExtra(StringDecoder.decode(""));
        // List of file paths whose length must cover the chosen layout: one for sysem and electiy,
        // two for loveday, tentde and tulip, three for passion, summer and sweet, four for romant,
        // retrot and brilliant.
        imagePaths = getIntent().getStringArrayListExtra(StringDecoder.decode(""));

        // the page style selects the layout and how the chosen images are placed in it
        if (pageStyle.equals(StringDecoder.decode(""))) {
            // Each branch sets its layout before calling its init method, because the init methods
            // look up views in the content just set.
            setContentView(R.layout.sysem);
            initSysemLayout();
        } else if (pageStyle.equals(StringDecoder.decode(""))) {
            setContentView(R.layout.passion);
            initPassionLayout();
        } else if (pageStyle.equals(StringDecoder.decode(""))) {
            setContentView(R.layout.romant);
            initRomantLayout();
        } else if (pageStyle.equals(StringDecoder.decode(""))) {
            setContentView(R.layout.sweet);
            initSweetLayout();
        } else if (pageStyle.equals(StringDecoder.decode(""))) {
            setContentView(R.layout.summer);
            initSummerLayout();
        } else if (pageStyle.equals(StringDecoder.decode(""))) {
            setContentView(R.layout.loveday);
            initLovedayLayout();
        } else if (pageStyle.equals(StringDecoder.decode(""))) {
            setContentView(R.layout.retrot);
            initRetrotLayout();
        } else if (pageStyle.equals(StringDecoder.decode(""))) {
            setContentView(R.layout.tentde);
            initTentdeLayout();
        } else if (pageStyle.equals(StringDecoder.decode(""))) {
            setContentView(R.layout.tulip);
            initTulipLayout();
        } else if (pageStyle.equals(StringDecoder.decode(""))) {
            setContentView(R.layout.electiy);
            initElectiyLayout();
        } else if (pageStyle.equals(StringDecoder.decode(""))) {
            setContentView(R.layout.brilliant);
            initBrilliantLayout();
        }
    }

    /**
     * Recomputes hasSnapshot from whether snapshot holds a bitmap; it runs after onCreate, so the
     * init methods called there never see this value.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A null snapshot means false and any bitmap means true.
        if (snapshot == null) {
            hasSnapshot = false;
        } else {
            hasSnapshot = true;
        }
    }

    /**
     * Returns a bitmap of the window's decor view, cut to start at the top of the visible display
     * frame and to span the full display width.
     */
    public static Bitmap captureWindow(Activity context) {
        View view = context.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // The drawing cache was just enabled and built, so this returns the decor view's current
        // rendering.
        Bitmap bmp = view.getDrawingCache();
        // 通过Rect确定要截取的区域
        Rect frame = new Rect();
        // 这一步获取当前活动的矩形
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // frame.top is the distance from the top of the window to the start of the visible area,
        // the height taken by system decorations above the content.
        int topHeight = frame.top;
        // Worked example: on a 1080x1920 display with frame.top 72, this cuts a 1080x1848 region
        // starting at y=72 out of the cached bitmap.
        bmp = Bitmap.createBitmap(bmp, 0, topHeight, context.getWindowManager().getDefaultDisplay().getWidth(),
                context.getWindowManager().getDefaultDisplay().getHeight() - topHeight);
        // 清除view的缓存
        view.destroyDrawingCache();

        // The drawing cache is destroyed before returning, so later calls rebuild it from the
        // window's state at that moment.
        return bmp;
    }

}
