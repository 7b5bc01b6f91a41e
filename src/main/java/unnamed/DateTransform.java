/*
 * Serializer for Date subtypes: DateType parses and formats the text, and DateInstantiator
 * rebuilds the requested subclass from epoch milliseconds.
 */
package unnamed;

import java.util.Date;


public class DateTransform<T extends Date> implements Serializer<T>
{

    public final DateInstantiator<T> dateConverter;

    public DateTransform( Class<T> tClass ) throws Exception
    {
        dateConverter = new DateInstantiator<>( tClass );

    }

    @Override
    public synchronized T deserialize( final String input ) throws Exception
    {
        // The parsed value is reduced to milliseconds so that a plain Date can become the concrete
        // T.
        Long date = ( (DateType.getDate( input )).getTime() );
        return dateConverter.newInstance( date );
    }

    @Override
    public synchronized String serialize( final T value ) throws Exception
    {
        return DateType.getText( value );
    }
}
