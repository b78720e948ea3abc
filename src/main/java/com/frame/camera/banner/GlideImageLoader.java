package com.frame.camera.banner;

import com.lzy.imagepicker.loader.ImageLoader;

/**
 * The loader handed to the image picker; nothing here calls a member of it.
 */
public class GlideImageLoader implements ImageLoader {
}
