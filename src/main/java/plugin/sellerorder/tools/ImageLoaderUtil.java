package plugin.sellerorder.tools;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import plugin.sellerorder.R;

public class ImageLoaderUtil {

    /**
     * Sets up the shared ImageLoader once. Later calls leave it as it is.
     */
    public static void initImageLoader(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    /**
     * Goods images: the sample picture while loading, for an empty URL and on failure.
     */
    public static DisplayImageOptions getNormalImgOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_seller_sample)
                .showImageForEmptyUri(R.drawable.ic_seller_sample)
                .showImageOnFail(R.drawable.ic_seller_sample)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }
}
