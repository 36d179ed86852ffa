/*
 * Parcelable holder of a view's four int edges. writeToParcel writes left, top, right, bottom, and
 * the Parcel constructor reads them back in that same order, so the two must change together.
 */
package app.picture.anim;

import android.os.Parcel;
import android.os.Parcelable;

public final class ViewBounds implements Parcelable
{
	public static final Parcelable.Creator<ViewBounds> CREATOR = new android.support.v4.media.u62cu637u644u645u627u638u62au633_2(26);
	
	public int left;
	
	public int top;
	
	public int right;
	
	public int bottom;
	
	public ViewBounds()
	{
		
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		parcel.writeInt(left);
		parcel.writeInt(top);
		parcel.writeInt(right);
		parcel.writeInt(bottom);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public ViewBounds(Parcel parcel)
	{
		left = parcel.readInt();
		top = parcel.readInt();
		right = parcel.readInt();
		bottom = parcel.readInt();
	}
}
