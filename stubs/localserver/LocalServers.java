// Local replacement of the app's servers (SOAP service, autocompletion, update check, deals, pictures), which can't be had here: the entry that starts them on the loopback address and points the app at them.
package localserver;

import android.content.Context;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/**
 * Local replacements of the app's servers, which can't be had here: the SOAP service (search,
 * details, booking, reservations, accounts, profiles, reviews, legal texts, company features),
 * the autocompletion service, the update check, the deals feed and the picture host, on one HTTP
 * server on the loopback address and a free port, answering from data.json and the state they
 * keep. start(Context) starts them once and points the app at them through its default
 * preferences: dev_option_soap_endpoint = CUSTOM, dev_option_soap_custom_endpoint (the SOAP URL),
 * dev_option_autocompletion_endpoint, dev_option_update_custom_endpoint and
 * dev_option_deals_endpoint.
 */
public final class LocalServers {

    private static String baseUrl;

    private LocalServers() {
    }

    /** Starts the servers (once a process) and writes the settings; returns their base URL. */
    public static synchronized String start(Context context) throws Exception {
        if (baseUrl == null) {
            InetAddress loopback = InetAddress.getLoopbackAddress();
            final HttpServer server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            String host = loopback instanceof Inet6Address ? "[" + loopback.getHostAddress() + "]" : loopback.getHostAddress();
            String url = "http://" + host + ":" + server.getAddress().getPort() + "/";
            DataSet data = DataSet.load();
            ReservationBook book = new ReservationBook(data.firstReservationNumber);
            HotelInventory hotels = new HotelInventory(data, url, book);
            server.createContext("/ws/soap", new SoapService(data, hotels, book, new Accounts(data)));
            server.createContext("/SearchBridge/", new JsonServices.AutoCompletion(data));
            server.createContext("/app/", new JsonServices.UpdateCheck(data));
            server.createContext("/media/", new JsonServices.Media(data));
            server.createContext("/feed/", new JsonServices.Deals(hotels));
            server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "local-server");
                thread.setDaemon(true);
                return thread;
            }));
            // the server's dispatcher thread takes its daemon flag from the thread that starts it
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            baseUrl = url;
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("dev_option_soap_endpoint", "CUSTOM")
                .putString("dev_option_soap_custom_endpoint", baseUrl + "ws/soap")
                .putString("dev_option_autocompletion_endpoint", baseUrl + "SearchBridge/")
                .putString("dev_option_update_custom_endpoint", baseUrl + "app/")
                .putString("dev_option_deals_endpoint", baseUrl + "feed/")
                .commit();
        return baseUrl;
    }
}
