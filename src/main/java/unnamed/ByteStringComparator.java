/*
 * Orders zzdl byte sequences by comparing bytes pairwise, each after passing through zzdl.b, and
 * on a shared prefix the shorter sequence sorts first.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzdl;

import java.util.Comparator;

public final class ByteStringComparator implements Comparator<zzdl> {
  @Override
  public final int compare(zzdl a, zzdl b) {
    ByteReader itA = (ByteReader) a.iterator();
    ByteReader itB = (ByteReader) b.iterator();

    while (itA.hasNext() && itB.hasNext()) {
      int cmp = Integer.compare(zzdl.b(itA.nextByte()), zzdl.b(itB.nextByte()));
      if (cmp != 0) return cmp;
    }
    // Reached only when one sequence is a prefix of the other, so sizes 2 and 3 give a negative
    // result.
    return Integer.compare(a.size(), b.size());
  }
}
