/*
 * Binds a fixed source onto each request by writing it into the request's details.
 */
package unnamed;

public final class SourceBinder implements RequestBinder {

  public final SourceInfo source;

  public SourceBinder(SourceInfo source){
    this.source = source;
  }

  public final void bindSource(BindingRequest request) {
    SourceInfo source1 = this.source;
    request.details.source = source1;
  }
}
