// Stand-in for the push/marketing SDK's device profile update com.ad4screen.sdk.service.modules.profile.DeviceInformation: operations by key.
package com.ad4screen.sdk.service.modules.profile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class DeviceInformation implements Parcelable {

    /** One pending operation on a key: its action (set, increment, decrement, delete) and value. */
    public static class b {

        private final String action;
        private final String value;

        b(String action, String value) {
            this.action = action;
            this.value = value;
        }

        public String a() {
            return action;
        }

        public String b() {
            return value;
        }
    }

    private final HashMap<String, b> udi = new HashMap<>();

    public DeviceInformation() {
    }

    public DeviceInformation(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            udi.put(key, new b(in.readString(), in.readString()));
        }
    }

    public void set(String key, String value) {
        udi.put(key, new b("set", value));
    }

    public void increment(String key, double value) {
        add(key, value);
    }

    public void decrement(String key, double value) {
        add(key, -value);
    }

    /** Increments and decrements of one key add up; the later one replaces a set or delete. */
    private void add(String key, double value) {
        b previous = udi.get(key);
        double total = value;
        if (previous != null && ("increment".equals(previous.action) || "decrement".equals(previous.action))) {
            double before = Double.parseDouble(previous.value);
            total += "decrement".equals(previous.action) ? -before : before;
        }
        if (total < 0) {
            udi.put(key, new b("decrement", String.valueOf(-total)));
        } else {
            udi.put(key, new b("increment", String.valueOf(total)));
        }
    }

    public void delete(String key) {
        udi.put(key, new b("delete", null));
    }

    public HashMap<String, b> getUdiMap() {
        return udi;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(udi.size());
        for (String key : udi.keySet()) {
            b item = udi.get(key);
            out.writeString(key);
            out.writeString(item.action);
            out.writeString(item.value);
        }
    }
}
