/*
 * Wraps an InputStream in a reusable object drawn from a shared queue: obtain reuses a queued
 * wrapper or makes a new one, and release clears it and queues it again. Reads and skips catch
 * IOException and store it for getException, returning -1 or 0 instead, so a caller must check
 * getException to tell a failure from a real end. Other calls go straight to the wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public class PooledInputStream extends InputStream {
  /**
   * Every access goes through synchronized (POOL) in obtain and release, so threads can share the
   * queue.
   */
  public static final Queue<PooledInputStream> POOL = Pools.createQueue(0);

  public InputStream stream;
  public IOException exception;

  public static PooledInputStream obtain(InputStream fileStream) {
    PooledInputStream result;
    synchronized (POOL) {
      result = POOL.poll();
    }
    if (result == null) {
      result = new PooledInputStream();
    }
    
    result.setStream(fileStream);
    return result;
  }

  @Override
  public int available() throws IOException {
    return stream.available();
  }

  public void setStream(InputStream stream) {
    this.stream = stream;
  }

  public IOException getException() {
    return exception;
  }

  @Override
  public void close() throws IOException {
    stream.close();
  }

  /**
   * Call this only when done with the wrapper: it drops the stream and the error, and the next
   * obtain may hand the same instance out again. It does not close the wrapped stream; close does
   * that and does not queue the wrapper.
   */
  public void release() {
    exception = null;
    stream = null;
    synchronized (POOL) {
      POOL.offer(this);
    }
  }

  @Override
  public void mark(int readLimit) {
    stream.mark(readLimit);
  }

  @Override
  public boolean markSupported() {
    return stream.markSupported();
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    int toRead;
    try {
      toRead = stream.read(buffer);
    } catch (IOException e) {
      this.exception = e;
      toRead = -1;
    }
    return toRead;
  }

  @Override
  public synchronized void reset() throws IOException {
    stream.reset();
  }

  /**
   * A failed skip returns 0, which is also a legal result, so only getException tells the two
   * apart.
   */
  @Override
  public long skip(long byteCount) throws IOException {
    long toSkip;
    try {
      toSkip = stream.skip(byteCount);
    } catch (IOException e) {
      this.exception = e;
      toSkip = 0;
    }
    return toSkip;
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    int toRead;
    try {
      toRead = stream.read(buffer, byteOffset, byteCount);
    } catch (IOException e) {
      this.exception = e;
      toRead = -1;
    }
    return toRead;
  }

  @Override
  public int read() throws IOException {
    int toRead;
    try {
      toRead = stream.read();
    } catch (IOException e) {
      this.exception = e;
      toRead = -1;
    }
    return toRead;
  }
}
