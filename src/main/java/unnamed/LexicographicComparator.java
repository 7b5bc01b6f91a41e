/*
 * Orders two zzdu values by walking their byte iterators in step and comparing each pair of bytes
 * after mapping them through zzdu.a. The first unequal pair decides, and otherwise the result
 * comes from comparing their zza() values.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzdu;

import java.util.Comparator;

public final class LexicographicComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        zzdu first = (zzdu) o1;
        zzdu second = (zzdu) o2;
        ByteReader firstIterator = (ByteReader) first.iterator();
        ByteReader secondIterator = (ByteReader) second.iterator();
        while (firstIterator.hasNext() && secondIterator.hasNext()) {
            int firstByte = zzdu.a(firstIterator.nextByte());
            int secondByte = zzdu.a(secondIterator.nextByte());
            int compare = Integer.compare(firstByte, secondByte);
            if (compare != 0) {
                return compare;
            }
        }
        // This is reached when either iterator runs out while every compared byte was equal.
        return Integer.compare(first.zza(), second.zza());
    }
}
