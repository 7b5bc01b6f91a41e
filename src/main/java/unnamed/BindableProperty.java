/*
 * Holds one value and links it to a view binder in two directions. setValue stores a new value and
 * hands it to the onChange callback. setValueAndNotifyBinder, which setBoundValue also uses,
 * stores the value and tells the binder that each bound property key changed. Both do nothing when
 * the new value equals the current one according to Preconditions2.areEqual, so assigning the same
 * value again fires no callback and no refresh.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BindableProperty<T extends Object> {

   public final void setValueAndNotifyBinder(T value){
      if(!Preconditions2.areEqual(this.value, value)) {
         this.value = value;
         // Each key in boundPropertyKeys is notified once per change, in array order.
         for(String key : this.boundPropertyKeys) {
            this.viewBinder.notifyPropertyChanged(key);
         }
      }

   }

   /**
    * Takes a value from the bound live data: the views are refreshed, but onChange is not called,
    * so the value is not written back to its source.
    */
   public final void setBoundValue(T value){
      setValueAndNotifyBinder(value);
   }

   public final T getValue(){
      return this.value;
   }

   public final void setValue(T value){
      if(!Preconditions2.areEqual(this.value, value)) {
         this.value = value;
         Function1<? super T, Unit> onChange = this.onChange;
         if(onChange != null) {
            onChange.invoke(value);
         }
      }
   }

   public final void setOnChange(Function1<? super T, Unit> onChange){
      this.onChange = onChange;
   }

   public BindableProperty(PropertyBinder<?> viewBinder, Function1<? super T, Unit> onChange, String[] boundPropertyKeys){
      Preconditions2.checkNotNullParameter(viewBinder, "viewBinder");
      Preconditions2.checkNotNullParameter(boundPropertyKeys, "boundPropertyKeys");
      this.viewBinder = viewBinder;
      this.onChange = onChange;
      this.boundPropertyKeys = boundPropertyKeys;
   }

   /**
    * Bit 2 of mask set means onChange was omitted and is replaced by null. For example, mask 2
    * gives a null callback, while mask 0 keeps the onChange that was passed.
    */
   public BindableProperty(PropertyBinder viewBinder, Function1 onChange, String[] boundPropertyKeys, int mask, DefaultConstructorMarker marker){
      this(viewBinder, (mask & 2) != 0 ? null : onChange, boundPropertyKeys);
   }


   private T value;
   public final PropertyBinder<?> viewBinder;
   public Function1<? super T, Unit> onChange;
   public final String[] boundPropertyKeys;
}
