package unnamed;

import android.os.Binder;
import android.os.IInterface;

public class ServiceBinder
    extends Binder
    implements IInterface
{

}
