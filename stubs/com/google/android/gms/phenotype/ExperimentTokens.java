// Stand-in for Play services' phenotype ExperimentTokens: the experiment tokens of a log event; a is the interface of their builders.
package com.google.android.gms.phenotype;

public final class ExperimentTokens {
    public interface a {
    }
}
