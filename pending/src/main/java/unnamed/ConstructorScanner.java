package unnamed;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.core.ConstructorException;

/**
 * Collects constructor candidates for one class. All candidates share one ParameterMap, so
 * parameter types are resolved together across every constructor.
 */
public class ConstructorScanner{

   /**
    * This is the zero length constructor candidate, if one was found.
    */
   public ConstructorCandidate defaultConstructor;

   /**
    * This is used to create the list of available instance constructors. 
    */
   public List<ConstructorCandidate> constructors;

   /**
    * This is used to perform type resolution between each parameter.
    */
   public ParameterMap parameters;

   /**
    * This is passed to the builder of each constructor's candidates.
    */
   public XmlSerializerImpl source;

   /**
    * Constructor for the scanner class. This scans the constructors
    * of the given class and collects the candidates they provide.
    * 
    * @param entry this is the class whose constructors are scanned
    * @param source this is passed to each candidate builder
    * 
    * @throws Exception thrown if the class can not be instantiated
    */
   public ConstructorScanner(ClassInfo entry, XmlSerializerImpl source) throws Exception {
      // The list and the map must exist before scan runs, because scanConstructor adds to them
      // while the object is still being constructed.
      this.constructors = new ArrayList<ConstructorCandidate>();
      this.parameters = new ParameterMap();
      this.source = source;
      this.scan(entry);
   }

   /**
    * This is the parameter map used by all the constructors. The
    * parameter map is used for parameter type resolution, its
    * a central structure to handle shared parameter types.
    * 
    * @return this returns the parameter map used by this type
    */
   public ParameterMap getParameters() {
      return parameters;
   }

   /**
    * This is the default constructor for the the entry value.
    * If yhere is no default constructor then this returns null.
    * 
    * @return this returns the default constructor candidate
    */
   public ConstructorCandidate getDefaultConstructor() {
      return defaultConstructor;
   }

   /**
    * This provides a copy of the list of all candidate constructors.
    * 
    * @return this returns all of the candidate constructors
    */
   public List<ConstructorCandidate> getConstructors() {
      // A copy is returned, so callers cannot change the scanner's own list.
      return new ArrayList<ConstructorCandidate>(constructors);
   }

   /**
    * This is used to scan the constructors of the class provided.
    * Constructors are only scanned if the class is not primitive.
    *
    * @param entry this is the class used to scan constructors
    *
    * @throws Exception if the object cannot be instantiated
    */
   public final void scan(ClassInfo entry) throws Exception {
      Constructor[] factories = entry.getConstructors();

      // This check runs before any constructor is looked at, so a class that is not instantiable
      // yields no candidates at all.
      if(!entry.isInstantiable()) {
         throw new ConstructorException("Can not construct inner %s", entry);
      }
      for(Constructor factory : factories) {
         // For a primitive class every constructor is skipped. The list stays empty and the
         // default constructor stays null.
         if(!entry.isPrimitive()) {
            scanConstructor(factory);
         }
      }
   }

   /**
    * Builds the list of constructor candidates from the constructor.
    * Each candidate of a valid constructor is added to the list. A
    * zero length candidate is marked as the default constructor.
    * 
    * @param factory this is the constructor to be searched
    * 
    * @throws Exception if the constructor fails to build
    */   
   public final void scanConstructor(Constructor factory) throws Exception {
      CandidateBuilder builder = new CandidateBuilder(factory, parameters, source);
    
      // A constructor whose builder is not valid adds nothing.
      if(builder.isValid()) {
         List<ConstructorCandidate> candidates = builder.getCandidates();

         for(ConstructorCandidate entry : candidates) {
            int size = entry.size();

            // If several candidates have size zero, the last one seen becomes the default. Every
            // candidate, the default included, is also added to the list.
            if(size == 0) {
               defaultConstructor = entry;
            }
            constructors.add(entry);
         }
      }
   }
}
