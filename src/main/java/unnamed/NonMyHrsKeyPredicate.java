/*
 * Answers, for a process key, whether the content provider holds no matching row. convert checks
 * login state first, then runs queryByProcessKey and asks only whether the cursor has a first row.
 * The cursor goes to closeFinally on both the normal path and the failing path.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;

import com.garnolor.android.common.myhrs.MyHrsContentProvider;

public final class NonMyHrsKeyPredicate implements Converter<String, Boolean> {
   public final MyHrsAccountManager accountManager;
   public final ContentResolver resolver;

   public NonMyHrsKeyPredicate(MyHrsAccountManager myHrsAccountManager, ContentResolver resolver) {
      Preconditions2.checkParameterNotNull(myHrsAccountManager, "myHrsAccountManager");
      Preconditions2.checkParameterNotNull(resolver, "resolver");
      this.accountManager = myHrsAccountManager;
      this.resolver = resolver;
   }

   // True when the user is logged in and no MyHRS entry is stored for the process key.
   @Override
   public Boolean convert(String processKey) {
      boolean result = false;
      // If the user is logged out or the key is null, the result is false and the provider is
      // never queried.
      if(this.accountManager.isLoggedIn() && processKey != null) {
         Cursor cursor = this.queryByProcessKey(processKey);
         Boolean hasRow = null;
         if(cursor != null) {
            boolean moved;
            try {
               moved = cursor.moveToFirst();
            } catch (Throwable error) {
               CursorUtils.closeFinally(cursor, error);
               // The same error from moveToFirst is rethrown once the cursor has been handed off.
               throw error;
            }
            CursorUtils.closeFinally(cursor, null);
            hasRow = moved;
         }

         // A null cursor leaves hasRow null, which differs from true, so the result is true; only
         // a found row gives false.
         result = !Preconditions2.areEqual(hasRow, Boolean.valueOf(true));
      }

      return result;
   }

   public final Cursor queryByProcessKey(String processKey) {
      CursorQuery.QueryBuilder builder = CursorQuery.newBuilder();
      builder.select("*");
      // Both conditions must hold: process_key equals the argument and the second column equals
      // the number 0.
      return builder.where("process_key").equalTo(processKey).and().where("is_non_myhrs").equalToNumber(Integer.valueOf(0)).build().query(this.resolver, MyHrsContentProvider.CONTENT_URI);
   }
}
