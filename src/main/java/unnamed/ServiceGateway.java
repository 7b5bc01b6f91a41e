/*
 * Gives callers access to the parts of an A4SService. Most accessors first block in waitForInit
 * until A4SService.j(service) returns true, then return a service field through the service's
 * static accessors. init stores the client and posts a GatewayInitializer to the service's main
 * looper. The two a(Runnable...) methods queue work on the service's handler, and the geolocation
 * methods create or drop the three location modules together. o and m return without waiting.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.ad4screen.sdk.A4SService;

public class ServiceGateway implements A4SService.a {

    public final A4SService service;
    
    public IAppClient initListener;

    public ServiceGateway(A4SService service) {
        this.service = service;
    }

    
    @Override
    public void init(IAppClient client) {
        this.initListener = client;
        new Handler(service.getMainLooper()).post(new GatewayInitializer(this));
    }

    @Override
    public void a(final Runnable runnable) {
    	
    	// Under the lock from A4SService.a, the pending callbacks from A4SService.s and
    	// A4SService.k are removed before the wrapped runnable is posted; when A4SService.b
    	// returns null, the runnable is dropped without any signal.
    	this.waitForInit();
        synchronized (A4SService.a(service)) {
            A4SService.n(service);
            if (A4SService.b(service) != null) {
                A4SService.b(service).removeCallbacks(A4SService.s(service));
                A4SService.b(service).removeCallbacks(A4SService.k(service));
                A4SService.b(service).post(service.new b(runnable));
            }
        }
    }

    public final void waitForInit() {
        synchronized (this.service) {
            // Looping on the flag while holding the service's monitor means a spurious wakeup just
            // rechecks. An interrupt is logged and waiting resumes, so the method returns only
            // once the flag reads true.
            while (!A4SService.j(this.service)) {
                try {
                    this.service.wait();
                } catch (InterruptedException e) {
                    Log.e("A4SService", "Service is not yet initialized: " + e.getMessage());
                }
            }
        }
    }

    @Override
    public Runnable h() {
        this.waitForInit();
        return A4SService.g(service);
    }
    
    
    @Override
    public AnalyticsModule a() {
        this.waitForInit();
        return A4SService.c(this.service);
    }
    
    @Override
    public SdkSettings c() {
    	this.waitForInit();
    	return A4SService.f(this.service);
    }

    @Override
    public Context o() {
    	//init not necessary.
    	return service;
    }

    @Override
    public void a(final Runnable runnable, final long time) {
        // Works like the immediate variant but uses postDelayed, so time is a delay in
        // milliseconds from now.
        this.waitForInit();
        synchronized (A4SService.a(service)) {
            A4SService.n(service);
            if (A4SService.b(service) != null) {
                A4SService.b(service).removeCallbacks(A4SService.s(service));
                A4SService.b(service).removeCallbacks(A4SService.k(service));
                A4SService.b(service).postDelayed(service.new b(runnable), time);
            }
        }
    }

    @Override
    public GeolocationManager n() {
        this.waitForInit();
        return A4SService.h(this.service);
    }

    @Override
    public void createGeolocationBasedModules() {
        this.waitForInit();
        com.ad4screen.sdk.Log.internal("createGeolocationBasedModules");

        // Create geolocation modules if needed
        if (A4SService.h(service) == null) {
        	 // Each module is built only when its slot is null, so repeated calls keep existing
        	 // instances; all three modules receive the same A4SService.r(service) argument.
        	 A4SService.a(service, new GeolocationManager(A4SService.r(service)));
        }
       
        if (A4SService.q(service) == null) {
        	A4SService.a(service, new GeofenceModule(A4SService.r(service)));
        }
       
        if (A4SService.i(service) == null) {
        	A4SService.a(service, new LocationTracker(A4SService.r(service)));
        }
        
    }

    @Override
    public void deleteGeolocationBasedModules() {
        this.waitForInit();
        com.ad4screen.sdk.Log.internal("deleteGeolocationBasedModules");

        // Drop geolocation modules
        A4SService.a(service, (GeolocationManager) null);
        A4SService.a(service, (LocationTracker) null);

        // The other two modules are cleared without a stop call, while the geofence module is
        // stopped before its reference is dropped; the provider connection is disconnected only if
        // it is currently connected.
        if (A4SService.q(service) != null) {
        	A4SService.q(service).stop();
        	A4SService.a(service, (GeofenceModule) null);
        }

        // Unbind provider
        if (ProviderConnection.getInstance(this.service).isConnected()) {
            ProviderConnection.getInstance(this.service).disconnect();
        }
    }

    @Override
    public ServiceHolder p() {
    	this.waitForInit();
    	return A4SService.p(service);
    }

    @Override
    public LocationTracker f() {
    	this.waitForInit();
    	return A4SService.i(service);
    }

    @Override
    public A4SListenerRegistry j() {
    	this.waitForInit();
    	return A4SService.e(service);
    }

    @Override
    public GeofenceModule k() {
    	this.waitForInit();
    	return A4SService.q(service);
    }

    @Override
    public PushClient l() {
    	this.waitForInit();
    	return A4SService.d(service);
    }


    @Override
    public IAppClient m() {
    	// Returns the client stored by init without waiting, so the result is null before init
    	// runs.
    	return this.initListener;
    }

}
