package provider;

import com.luck.picture.lib.engine.CropFileEngine;

/**
 * The avatar picker's crop engine, as PictureSelector hands the picked image to it.
 */
public interface ContextSource extends CropFileEngine {
}
