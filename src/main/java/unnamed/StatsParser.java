/*
 * Parses per-tag notification statistics from a JSON object and stores them through a
 * NotificationDisplayResolver. Each top-level key is a tag. Its "outapp" section yields pressure,
 * period, a remaining total and push display records with absolute dates. Its "inapp" section
 * yields pressure and period. Tags are handled one after another: their displays are bulk-inserted
 * if any were found, then the tag record is saved.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatsParser {
    public void parse(NotificationDisplayResolver notificationDisplayResolver, JSONObject json) throws JSONException {
        Iterator<String> keys = json.keys();

        while (keys.hasNext()) {
            String tag = keys.next();
            // Every value must be a JSON object, or getJSONObject throws JSONException and parsing
            // stops, with the earlier tags already saved.
            JSONObject data = json.getJSONObject(tag);
            List<NotificationDisplay> notificationDisplayList = new ArrayList<>();
            NotificationTag notificationTag = new NotificationTag(tag);

            if (!data.isNull("outapp")) {
                long outAppTotal = 0;
                JSONObject outapp = data.getJSONObject("outapp");

                // Pressure and period are stored only as a pair, so a pressure without a period is
                // read but not kept.
                if (!outapp.isNull("pressure")) {
                    long pressure = outapp.getLong("pressure");
                    if (!outapp.isNull("pressurePeriod")) {
                        notificationTag.setOutAppPressure(pressure);
                        long pressurePeriod = outapp.getLong("pressurePeriod");
                        notificationTag.setOutAppPeriod(pressurePeriod);
                    }
                }

                if (!outapp.isNull("total")) {
                    outAppTotal = outapp.getLong("total");
                }

                if (!outapp.isNull("push")) {
                    JSONObject push = outapp.getJSONObject("push");
                    if (!push.isNull("start")) {
                        long start = push.getLong("start");
                        if (!push.isNull("list")) {
                            JSONArray list = push.getJSONArray("list");
                            // Listed pushes are stored as displays, so they are not part of the remaining total
                            outAppTotal -= list.length();
                            for (int i = 0; i < list.length(); i++) {
                                // With start 1000 and offset 60, the date is (1000 + 60) * 1000 =
                                // 1,060,000 milliseconds after the epoch.
                                long time = list.getLong(i);
                                // Offsets are in seconds relative to the start
                                Date date = new Date((start + time) * 1000L);

                                NotificationDisplay notification = new NotificationDisplay(tag, date, "PUSH");
                                notification.setTags(Arrays.asList(new String[]{tag}));
                                notificationDisplayList.add(notification);
                            }
                        }

                    }
                }


                // A total of 10 with a list of 3 pushes stores 7. Without "total" the count starts
                // at 0, so the same list stores -3.
                notificationTag.setOutAppTotal(outAppTotal);
            }

            if (!data.isNull("inapp")) {
                JSONObject inapp = data.getJSONObject("inapp");
                if (!inapp.isNull("pressure")) {
                    long pressure = inapp.getLong("pressure");
                    if (!inapp.isNull("pressurePeriod")) {
                        notificationTag.setInAppPressure(pressure);
                        long pressurePeriod = inapp.getLong("pressurePeriod");
                        notificationTag.setInAppPeriod(pressurePeriod);
                    }
                }
            }

            // The insert is skipped for an empty list, but the tag is saved either way.
            if (!notificationDisplayList.isEmpty()) {
                notificationDisplayResolver.bulkInsertDisplays(notificationDisplayList);
            }

            notificationDisplayResolver.saveTag(notificationTag);
        }
    }
}
