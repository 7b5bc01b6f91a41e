/*
 * Binder stub that unpacks incoming transactions for a custom evaluator and forwards them to the
 * abstract execute and getValue methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CustomEvaluatorStub extends BinderStub implements CustomEvaluator {

    public CustomEvaluatorStub() {
        super("com.google.android.gms.tagmanager.ICustomEvaluatorProxy");
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Code 1 reads a string and a map and calls execute without a reply value; code 2 reads
        // the same and writes getValue's string back. Other codes return false.
        switch (i) {
            case 1:
                execute(parcel.readString(), TagParcelUtils.readMap(parcel));
                parcel2.writeNoException();
                return true;
            case 2:
                String value = getValue(parcel.readString(), TagParcelUtils.readMap(parcel));
                parcel2.writeNoException();
                parcel2.writeString(value);
                return true;
            default:
                return false;
        }
    }
}
