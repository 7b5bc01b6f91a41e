package unnamed;

public interface Condition {

    boolean isSatisfied();

}
