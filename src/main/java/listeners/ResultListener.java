package listeners;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * The picture picker's result for the avatar: the picked (and cropped) images, or a cancel.
 */
public interface ResultListener extends OnResultCallbackListener<LocalMedia> {
}
