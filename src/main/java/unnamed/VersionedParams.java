/*
 * Value object made of a version, a tag and a map of string parameters, with equality and hashing
 * over all three.
 */
package unnamed;

import java.util.Map;

public class VersionedParams {

  public final int version;
  public final String tag;
  public final Map<String, String> parameters;

  public VersionedParams(int version, String tag,
      Map<String, String> parameters) {
    this.tag = tag;
    this.version = version;
    this.parameters = parameters;
  }

  public Map<String, String> getParameters() {
    return parameters;
  }

  public String getTag() {
    return tag;
  }

  public int getVersion() {
    return version;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // VersionedParams.
    if (obj == null || VersionedParams.class != obj.getClass()) {
      return false;
    }

    VersionedParams comparedParams = (VersionedParams) obj;

    // tag and parameters must be non-null, or equals and hashCode throw NullPointerException.
    return version == comparedParams.version
        && tag.equals(comparedParams.tag)
        && parameters.equals(comparedParams.parameters);
  }

  @Override
  public int hashCode() {
    // Folds the three fields with a multiplier of 31, consistent with equals. For version 2,
    // result starts at 2, then becomes 62 plus the tag's hash, then 31 times that plus the map's
    // hash.
    int result = version;
    result = 31 * result + tag.hashCode();
    result = 31 * result + parameters.hashCode();
    return result;
  }
}
