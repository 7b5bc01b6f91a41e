/*
 * Function with no arguments that returns the app's package name, read from the held Context, as a
 * StringValue.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

public final class PackageNameFunction implements Function
{
    public final Context context;

    public PackageNameFunction(Context context)
    {
        this.context = context;
    }

    @Override
    public final Value<?> invoke(SymbolScope scope, Value<?>... arguments)
    {
        boolean flag;
        if(arguments != null)
        {
            flag = true;
        }
        else
        {
            flag = false;
        }
        // A null arguments array fails here with IllegalArgumentException before its length is
        // read. Passing any argument at all fails the second check.
        Preconditions.checkArgument(flag);
        if(arguments.length == 0)
        {
            flag = true;
        }
        else
        {
            flag = false;
        }
        Preconditions.checkArgument(flag);
        return new StringValue(context.getPackageName());
    }
}
