/*
 * Fixed-size byte array with a writer over it. Callers write through getOutput; build then calls b
 * on the writer and passes the same array to a zzdv.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzdl;
import com.google.android.gms.internal.firebase_perf.zzdv;
import com.google.android.gms.internal.firebase_perf.zzec;

public final class ProtoBuffer {
  public final byte[] bytes;
  public final zzec output;

  public ProtoBuffer(int size) {
    this.bytes = new byte[size];
    this.output = zzec.a(this.bytes);
  }

  /**
   * The marker is ignored; this only delegates to the size constructor.
   */
  public ProtoBuffer(int size, AccessMarker marker) {
    this(size);
  }

  public final zzec getOutput() {
    return this.output;
  }

  public final zzdl build() {
    this.output.b();
    return new zzdv(this.bytes);
  }
}
