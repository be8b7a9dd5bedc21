/*
 * Holds one role card's data and carries it between screens as a Parcelable: writeToParcel and
 * CREATOR must read and write the same four fields in the same order. Only the image's resource id
 * is stored, and getImage turns it into a Bitmap. CREATOR passes the shared static context back
 * into the constructor, so a Card must have been built in this process before one can be read from
 * a Parcel.
 */
package at.ixdelio.werwolf_karten;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A role card: name, rules text, front image and side. Cards travel between activities as
 * Parcelables; the image is decoded from the application's resources when asked for.
 */
public class Card implements Parcelable {

	// Kept from the last constructor call, so cards read back from a Parcel can load their image.
	private static Context appContext;
	private String name;
	private String description;
	private int imageId;
	private boolean isWerewolf;

	public Card(Context context, String name, String description, int imageId, boolean isWerewolf) {
		Card.appContext = context.getApplicationContext();
		this.name = name;
		this.description = description;
		this.imageId = imageId;
		this.isWerewolf = isWerewolf;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public int getImageId() {
		return imageId;
	}

	public boolean isWerewolf() {
		return isWerewolf;
	}

	public Bitmap getImage() {
		// Decodes the resource again on every call; nothing is cached, so callers that show the
		// image often pay for a decode each time.
		return BitmapFactory.decodeResource(appContext.getResources(), imageId);
	}

	@Override
	public int describeContents() {
		// Zero: no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The order here is the order createFromParcel reads: name, description, image id, then
		// the side as 1 or 0.
		out.writeString(name);
		out.writeString(description);
		out.writeInt(imageId);
		out.writeInt(isWerewolf ? 1 : 0);
	}

	public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {
		public Card createFromParcel(Parcel in) {
			// Java evaluates arguments left to right, so the four reads happen in the order
			// writeToParcel wrote them.
			return new Card(appContext, in.readString(), in.readString(), in.readInt(), in.readInt() == 1);
		}

		public Card[] newArray(int size) {
			return new Card[size];
		}
	};
}
