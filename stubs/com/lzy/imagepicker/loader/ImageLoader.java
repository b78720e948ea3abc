package com.lzy.imagepicker.loader;

/**
 * Stand-in for the image picker library's loader type, which no registry serves: the type that
 * {@code ImagePicker.setImageLoader} takes. Nothing here calls a member of it.
 */
public interface ImageLoader {
}
