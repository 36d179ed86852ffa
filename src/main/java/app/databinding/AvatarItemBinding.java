/*
 * Abstract binding base that holds six views of an avatar row, supplied by subclasses after their
 * view lookup, and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarItemBinding extends androidx.databinding.ViewDataBinding {
	public AvatarItemBinding(View _root, CircleImageView avatar, ImageView currentUserAvatar
	,TextView nameText
	, TextView timeText
	, TextView messageText
	, TextView secondText
	) {
		super(null, _root, 0);
		this.avatar = avatar;
		// Parameters map to fields by position, not by name: currentUserAvatar becomes badge,
		// messageText becomes contentText and secondText becomes countText, so callers must pass
		// views in that order.
		this.badge = currentUserAvatar;
		
		this.nameText = nameText;
		this.timeText = timeText;
		this.contentText = messageText;
		this.countText = secondText;
	}
	
	
	public final CircleImageView avatar;
	
	public final ImageView badge;
	
	public final TextView nameText;
	
	public final TextView timeText;
	
	public final TextView contentText;
	
	public final TextView countText;
	
}
