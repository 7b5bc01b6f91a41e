/*
 * Consumer that logs, then ends the JavascriptSession it receives; an argument of any other type
 * throws ClassCastException.
 */
package unnamed;

public final class JsSessionEndListener implements ValueConsumer {
    @Override
    public final void accept(Object obj) {
        AdLog.debug("Ending javascript session.");
        ((JavascriptSession) obj).end();
    }

    public JsSessionEndListener(JavascriptEngine engine) {

    }
}
