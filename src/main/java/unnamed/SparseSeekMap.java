/*
 * Seek map over parallel time and byte-offset arrays held in SparseArrays, using the pair under
 * selectedKey. isSeekable always reports true. getSeekPoints returns one point used both before
 * and after the requested time.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseSeekMap implements SeekMap {

  public final SparseArray timesUs;
  public final SparseArray offsets;
  public final long durationUs;
  public final long streamOffset;
  public final int selectedKey;

  public SparseSeekMap(
      SparseArray timesUs,
      SparseArray offsets,
      long durationUs,
      long streamOffset,
      int selectedKey) {
    this.timesUs = timesUs;
    this.offsets = offsets;
    this.durationUs = durationUs;
    this.streamOffset = streamOffset;
    this.selectedKey = selectedKey;
  }

  @Override
  public final boolean isSeekable() {
    return true;
  }

  @Override
  public final long getDurationUs() {
    return durationUs;
  }

  @Override
  public final SeekPoints getSeekPoints(long timeUs) {
    long[] times = (long[]) timesUs.get(selectedKey);
    long[] positions = (long[]) offsets.get(selectedKey);

    if (times == null || positions == null) {
      times = (long[]) timesUs.get(selectedKey);
      positions = (long[]) offsets.get(selectedKey);
      if (times == null || positions == null) {
        // When selectedKey has no arrays, the first entry of each SparseArray is used instead.
        times = (long[]) timesUs.valueAt(0);
        positions = (long[]) offsets.valueAt(0);
      }
    }

    // Empty tables, or times before the first entry, seek to time 0 at streamOffset.
    if (times.length == 0 || timeUs < times[0]) {
      SeekPoint start = new SeekPoint(0L, streamOffset);
      return new SeekPoints(start, start);
    }

    // The index found in times also selects the byte position, so both arrays must be the same
    // length and paired by index.
    int index = ArrayUtil.binarySearchFloor(times, timeUs, true);
    SeekPoint point = new SeekPoint(times[index], positions[index]);
    return new SeekPoints(point, point);
  }
}
