package unnamed;

/**
 * A screen that asks for a relogin and hears the answer of the relogin dialog (see Logger3).
 */
public interface ReloginDialogListener extends Logger3 {
}
