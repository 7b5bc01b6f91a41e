/*
 * Declares a final class implementing ExperimentTokens.a with no members of its own.
 */
package unnamed;

import com.google.android.gms.phenotype.ExperimentTokens;

public final class ExperimentTokensBuilder implements ExperimentTokens.a {
}
