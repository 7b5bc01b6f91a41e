package unnamed;

/**
 * Implementação de EventCallback que registra na sessão o timestamp de cada evento.
 */
public class TimestampListener implements EventCallback {

    /**
     * Referência para o ServiceHolder que contém a sessão.
     */
    public final ServiceHolder tracker;

    /**
     * Construtor que recebe o ServiceHolder usado por este listener.
     */
    public TimestampListener (ServiceHolder tracker) {
        this.tracker = tracker;
    }

    /**
     *  Método chamado a cada evento, com o seu timestamp.
     */
    @Override
    public void onEvent (long timestamp, String[] values) {
        // Sem sessão, lista de timestamps ou atividade não há nada a fazer
        if (ServiceHolder.getSession (tracker) == null || ServiceHolder.getSession (tracker).getTimestamps () == null
                || ServiceHolder.getActivity (tracker) == null) {
            return;
        }

        // Adiciona o timestamp à lista da sessão
        ServiceHolder.getSession (tracker).getTimestamps ().add (Long.valueOf (timestamp));

        // Atualiza o estado da sessão a partir do estado da atividade
        ServiceHolder.getSession (tracker).setState (ActivityStateManager.fromStatus (ServiceHolder.getActivity (tracker).getStatus ()));

        // Runs last, after the timestamp is added and the state is copied from the activity. The
        // state is copied again on every event, not only on the first.
        ServiceHolder.onSessionUpdated (tracker);
    }
}
