package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.contract.A4SContract;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Resolver used to handle notification display database part
 */
public class NotificationDisplayResolver extends AbstractResolver
{

    /**
     * The context is passed both to the ContentResolverBridge and to the base class.
     */
    public NotificationDisplayResolver(Context ctxt)
    {
        super(new ContentResolverBridge(ctxt), ctxt);
    }

    /**
     * Get the displays realized between 2 dates
     *
     * @param begin begin date
     * @param end   end date
     * @param type  type of the displayed notification
     * @return the number of display realized
     */
    public int countDisplaysBetween(Date begin, Date end, String type)
    {
        // Both bounds are strict, so displays stamped exactly at begin or end are not counted.
        String where = "displayed_time>? AND displayed_time<? AND type=?";
        String[] args = new String[] { AbstractResolver.convertDateToString(begin), AbstractResolver.convertDateToString(end), type };
        // Returns -1 when the query gives no cursor, and 0 when nothing matches.
        return countDisplays(where, args);
    }

    /**
     * Get the displays realized for a tag between 2 dates
     *
     * @param begin         begin date
     * @param end           end date
     * @param type          type of the displayed notification
     * @param notificationTagServerId tag's server id
     * @return the number of display realized
     */
    public int countDisplaysForTagBetween(Date begin, Date end, String type, String notificationTagServerId)
    {
        // The column is qualified by table because this query also reaches notif_tags columns
        // through the tag filter URI.
        String[] proj = new String[] { "notif_displays._id" };
        String where = "displayed_time>? AND displayed_time<? AND type=? AND notif_tags.server_id=?";
        String[] args = new String[] { AbstractResolver.convertDateToString(begin), AbstractResolver.convertDateToString(end), type, notificationTagServerId };
        Cursor c = this.mAcc.query(A4SContract.NotificationDisplays.getTagsContentFilterUri(mContext), proj, where, args, null);
        // -1 tells the caller the query gave no cursor, which is different from a count of 0.
        int count = -1;
        if (c != null)
        {
            count = c.getCount();
            c.close();
        }
        return count;
    }
    
    /**
     * Counts the notification displays based on the selection's query
     *
     * @param selection     where clause of the query
     * @param selectionArgs arguments of the where clause
     * @return the number of display which corresponds to the selection query
     */
    public int countDisplays(String selection, String[] selectionArgs)
    {
        String[] proj = new String[] { "_id" };
        Cursor c = mAcc.query(A4SContract.NotificationDisplays.getContentUri(mContext), proj, selection, selectionArgs, null);
        int count = -1;
        if (c != null)
        {
            count = c.getCount();
            c.close();
        }
        return count;
    }

    /**
     * Gets the db ID of NotificationDisplay based on the server's ID
     *
     * @param serverID server id of the notification display
     * @return the db ID of corresponding notification display, -1 if not found
     */
    public long getDisplayIdByServerId(String serverID)
    {
        String[] proj = new String[] { "_id" };
        String where = "server_id=?";
        String[] args = new String[] { serverID };
        Cursor c = mAcc.query(A4SContract.NotificationDisplays.getContentUri(mContext), proj, where, args, null);

        long displayId = -1;
        if (c != null)
        {
            // If several rows share the server id, the first row the cursor returns is used.
            if (c.getCount() > 0)
            {
                c.moveToFirst();
                displayId = c.getLong(0);
            }
            c.close();
        }
        return displayId;
    }

    /**
     * Gets the db ID of NotificationTag based on the server's ID
     *
     * @param serverID server id of the notification tag
     * @return the db ID of corresponding notification tag, -1 if not found
     */
    public long getTagIdByServerId(String serverID)
    {
        String[] proj = new String[] { "_id" };
        String where = "server_id=?";
        String[] args = new String[] { serverID };
        Cursor c = mAcc.query(A4SContract.NotificationTags.getContentUri(mContext), proj, where, args, null);

        // Stays -1 when no tag has this server id or the query gives no cursor.
        long tagId = -1;
        if (c != null)
        {
            if (c.getCount() > 0)
            {
                c.moveToFirst();
                tagId = c.getLong(0);
            }
            c.close();
        }
        return tagId;
    }

    /**
     * Deletes displays of the given type strictly older than the date, and returns the delete
     * call's result.
     */
    public int deleteDisplaysBefore(Date date, String type)
    {
        String[] args = new String[] { AbstractResolver.convertDateToString(date), type };
        String where = "displayed_time<? AND type=?;";
        return mAcc.delete(A4SContract.NotificationDisplays.getContentUri(mContext), where, args);
    }

    /**
     * Insert a notification display
     *
     * @param display notification to insert
     * @return Entity row ID
     */
    public long insertDisplay(NotificationDisplay display)
    {
        ContentValues values = new ContentValues();
        values.put("server_id", display.getServerId());
        // A missing display time is set to the offset clock's current date and written back to the
        // display, so the caller sees the stored value.
        if (display.getDisplayedTime() == null)
            display.setDisplayedTime(OffsetClock.getInstance().getDate());
        values.put("displayed_time", AbstractResolver.convertDateToString(display.getDisplayedTime()));
        values.put("type", display.getType());
        Uri retUri = this.mAcc.insert(A4SContract.NotificationDisplays.getContentUri(mContext), values);
        // -1 means the row was not inserted, and no tags are saved for it.
        if (retUri == null)
            return -1;
        // The second path segment of the returned URI is parsed as the new row id, and the display
        // takes that id.
        long insertedDisplayId = Long.valueOf(retUri.getPathSegments().get(1));
        display.setRowId(insertedDisplayId);

        // Save the Tags
        if (display.getTags() != null && !display.getTags().isEmpty())
        {
            // Only server ids are known here, so each tag is wrapped in a NotificationTag to be
            // looked up or created.
            List<NotificationTag> tags = new ArrayList<NotificationTag>(display.getTags().size());
            for (String tagServerId : display.getTags())
            {
                tags.add(new NotificationTag(tagServerId));
            }
            insertDisplayTags(insertedDisplayId, tags);
        }

        return insertedDisplayId;
    }

    /**
     * Inserts multiple notifications based on a list of NotificationDisplay
     *
     * @param displays list of NotificationDisplay to insert into database
     * @return 0 if no display given to insert, number of inserted notification records if all went ok, otherwise insert result
     */
    public long bulkInsertDisplays(final List<NotificationDisplay> displays)
    {
        // sanity checks
        if (displays == null || displays.size() == 0)
        {
            Log.warn("NotificationDisplayResolver|bulkInsert no displays");
            return 0;
        }

        // This counter is both the next free index in displaysToInsert and the number of rows
        // expected.
        int totalInserted = 0;

        // convert list of NotificationDisplay to array of ContentValues, that is expected by bulkInsert in content providers
        ContentValues[] displaysToInsert = new ContentValues[displays.size()];
        for (NotificationDisplay display : displays)
        {
            ContentValues values = new ContentValues();
            values.put("server_id", display.getServerId());
            // As in insertDisplay, a missing display time is filled from the offset clock and
            // written back to the display.
            if (display.getDisplayedTime() == null)
                display.setDisplayedTime(OffsetClock.getInstance().getDate());
            values.put("displayed_time", AbstractResolver.convertDateToString(display.getDisplayedTime()));
            values.put("type", display.getType());
            displaysToInsert[totalInserted] = values;
            totalInserted++;
        }

        // bulk insert the notifications
        int displayInsertResult = this.mAcc.bulkInsert(A4SContract.NotificationDisplays.getContentUri(mContext), displaysToInsert);

        // check if all displays have been inserted
        if (displayInsertResult != totalInserted)
        {
            // not all displays have been inserted
            Log.error("NotificationDisplayResolver|bulkInsert hasn't inserted all displays, needed=" + totalInserted + ", inserted=" + displayInsertResult);
            // On a partial insert the count is returned as it is, and no tags are written.
            return displayInsertResult;
        }

        // we need first row id. Rows ids are growing in our case
        long insertedDisplayId = -1;
        Cursor c = mAcc.query(A4SContract.NotificationDisplays.getContentUri(mContext), new String[] { "_id" }, "server_id=?",
            new String[] { displays.get(displays.size() - 1).getServerId() }, "_id DESC");
        if (c != null)
        {
            if (c.moveToFirst())
            {
                insertedDisplayId = c.getLong(0) - (displays.size() - 1);
            }
            c.close();
        }
        if (insertedDisplayId < 0)
        {
            // first row id not found
            Log.error("NotificationDisplayResolver|bulkInsert an ID of the first inserted display is not found");
            return displayInsertResult;
        }

        // 1 display has a row id now
        // now save tags for each display
        List<ContentValues> tagsToAddToDisplays = new ArrayList<ContentValues>();
        for (NotificationDisplay display : displays)
        {
            if (display.getTags() != null && display.getTags().size() > 0)
            {

                for (String tagServerId : display.getTags())
                {
                    final ContentValues tagContentValues = new ContentValues();
                    // Tag rows carry the tag server id, not a tag row id, and go through the
                    // custom tag URI.
                    tagContentValues.put("display_id", insertedDisplayId);
                    tagContentValues.put("server_id", tagServerId);
                    tagsToAddToDisplays.add(tagContentValues);
                }
            }
            // This runs for every display, even one without tags, so later ids stay lined up with
            // list positions.
            insertedDisplayId++;
        }

        // bulk insert the tags to the previously inserted displays
        if (tagsToAddToDisplays.size() > 0)
        {
            // The result of the tag bulk insert is not checked, and the return value counts
            // displays only.
            this.mAcc
                .bulkInsert(A4SContract.NotificationDisplayTags.getCustomContentUri(mContext), tagsToAddToDisplays.toArray(new ContentValues[tagsToAddToDisplays.size()]));
        }

        return displayInsertResult; // successfully inserted at least one display
    }

    /**
     * Insert NotificationTags
     *
     * @param insertedDisplayId notification display id
     * @param tags              tags associated with the notification
     */
    public final void insertDisplayTags(long insertedDisplayId, List<NotificationTag> tags)
    {
        // A tag that is not stored yet is created first. Each tag in the list adds one link row,
        // so a repeated server id gives a repeated link.
        for (NotificationTag tag : tags)
        {
            long tagId = getTagIdByServerId(tag.getServerId());
            if (tagId < 0)
            {
                tagId = insertTag(tag);
            }
            ContentValues values = new ContentValues();
            values.put("display_id", insertedDisplayId);
            values.put("tag_id", tagId);
            mAcc.insert(A4SContract.NotificationDisplayTags.getContentUri(mContext), values);
        }
    }

    /**
     * TAG SpecificPart
     */

    /**
     * Save Tag
     *
     * @param tag Tag to save
     */
    public long saveTag(NotificationTag tag)
    {
        long id = getTagIdByServerId(tag.getServerId());
        // A found id is copied onto the tag, so updateTag matches on _id.
        if (id > 0)
        {
            //Tag already exists in database
            tag.setRowId(id);
            return updateTag(tag);
        }
        else
        {
            //Tag doesn't exist in database
            return insertTag(tag);
        }
    }

    /**
     * Insert a Tag
     *
     * @param tag Tag to insert
     */
    public long insertTag(NotificationTag tag)
    {
        ContentValues tagValues = new ContentValues();
        tagValues.put("server_id", tag.getServerId());
        tagValues.put("inapp_pressure", tag.getInAppPressure());
        tagValues.put("inapp_period", tag.getInAppPeriod());
        tagValues.put("outapp_pressure", tag.getOutAppPressure());
        tagValues.put("outapp_period", tag.getOutAppPeriod());
        tagValues.put("outapp_total", tag.getOutAppTotal());
        // The new row id is parsed from the second path segment of the URI the insert returns.
        return Long.valueOf(mAcc.insert(A4SContract.NotificationTags.getContentUri(mContext), tagValues).getPathSegments().get(1));
    }

    /**
     * Update a Tag
     *
     * @param tag Tag to update
     */
    public long updateTag(NotificationTag tag)
    {
        String where = "";
        String[] args = null;
        // A positive row id is preferred as the key. Otherwise the server id selects the row.
        if (tag.getRowId() > 0)
        {
            where = "_id=?";
            args = new String[] { String.valueOf(tag.getRowId()) };
        }
        else
        {
            where = "server_id=?";
            args = new String[] { tag.getServerId() };
        }

        // server_id is never written here, so an update cannot change a tag's key.
        ContentValues values = new ContentValues();
        values.put("inapp_pressure", tag.getInAppPressure());
        values.put("inapp_period", tag.getInAppPeriod());
        values.put("outapp_pressure", tag.getOutAppPressure());
        values.put("outapp_period", tag.getOutAppPeriod());
        values.put("outapp_total", tag.getOutAppTotal());

        // Returns the number of rows updated, not a row id.
        return mAcc.update(A4SContract.NotificationTags.getContentUri(mContext), values, where, args);
    }

    /**
     * Get Tag based on its server id
     *
     * @param tagId tagId to get tag with
     * @return NotificationTag if found, otherwise null
     */
    public NotificationTag getTagByServerId(String tagId)
    {
        NotificationTag tag = null;
        // The order of these columns must match the NotificationTag constructor arguments read by
        // index below.
        String[] projection = { "_id", "server_id", "inapp_pressure", "inapp_period", "outapp_pressure",
                "outapp_period", "outapp_total"};
        String selection = "server_id=?";
        String[] selectionArgs = { tagId };
        Cursor cursor = mAcc.query(A4SContract.NotificationTags.getContentUri(mContext), projection, selection, selectionArgs, null);
        if (cursor != null)
        {
            if (cursor.getCount() > 0)
            {
                cursor.moveToFirst();
                tag = new NotificationTag(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3), cursor.getLong(4), cursor.getLong(5), cursor.getLong(6));
            }
            cursor.close();
        }
        return tag;
    }

    static
    {
        boolean assertsEnabled = !NotificationDisplayResolver.class.desiredAssertionStatus();
    }
}
