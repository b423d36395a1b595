/*
 * Rebuilds a ParcelBundle from a Parcel and makes arrays of nulls for parcel arrays.
 */
package app.bundle

class BundleCreator : android.os.Parcelable.Creator<ParcelBundle> {
  override fun createFromParcel(src: android.os.Parcel): ParcelBundle {
    return ParcelBundle(src)
  }

  override fun newArray(size: Int): Array<ParcelBundle?> {
    return arrayOfNulls(size)
  }
}
