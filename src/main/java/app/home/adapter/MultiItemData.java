/*
 * Pairs any data object with an item type number so that a multi-type list can choose each item's
 * layout through getItemType.
 */
package app.home.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class MultiItemData implements MultiItemEntity {
    
    public int itemType;
    
    public final Object data;
    
    
    
    public MultiItemData(int i, Object obj) {
        this.itemType = 0;
        this.itemType = i;
        this.data = obj;
    }
    
    
    @Override
    public final int getItemType() {
        return this.itemType;
    }
}
