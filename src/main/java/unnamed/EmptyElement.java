/*
 * Stands for a type with no mapped content: a TypeScanner whose labels, name, text, version,
 * order, format, substitution and decorator lookups all return null, whose parameter map and
 * element list are new and empty, and whose only real data is the class taken from the given
 * TypeSource. isPrimitive, isRequired and isEmpty all return true. Its mapping is an EmptyMapping
 * that builds LabelMaps over this element, returns null for every lookup and iterates an empty
 * name list. createConverter pairs this element with a ConversionContext in a ScannerConverter.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;


public class EmptyElement implements TypeScanner {

   public final SectionMapping elementMap;
   public final TypeSource source;


   /**
    * The mapping receives this before source is assigned; EmptyMapping only stores the reference,
    * so this order does not change what it sees later.
    */
   public EmptyElement(TypeSource source) {
      this.elementMap = new EmptyMapping(this);
      this.source = source;
   }

   public ScannerConverter createConverter(ConversionContext context) {
      return new ScannerConverter(this, context);
   }

   public SectionMapping getMapping() {
      return this.elementMap;
   }

   public Label getText() {
      return null;
   }

   public ValueExtractor getExtractor() {
      return null;
   }

   public NameFormat getFormat() {
      return null;
   }

   public SubstitutionEntry getSubstitution() {
      return null;
   }

   public CallbackFunction getTextLabel() {
      return null;
   }

   public Class getType() {
      return this.source.getType();
   }

   /**
    * A new empty map is made on each call, so a caller that fills it does not affect later calls.
    */
   public ParameterMap getParameters() {
      return new ParameterMap();
   }

   public CallbackFunction getAttributeLabel() {
      return null;
   }

   public CallbackFunction getElementLabel() {
      return null;
   }

   public String getName() {
      return null;
   }

   public NamespaceDecorator getDecorator() {
      return null;
   }

   /**
    * As with getParameters, a new empty list is returned each time rather than a shared one.
    */
   public List<SubstitutionEntry> listElements() {
      return new LinkedList();
   }

   public Label getVersion() {
      return null;
   }

   public ElementOrder getOrder() {
      return null;
   }

   public boolean isPrimitive() {
      return true;
   }

   public boolean isRequired() {
      return true;
   }

   public boolean isEmpty() {
      return true;
   }

   public CallbackFunction getListLabel() {
      return null;
   }

   public CallbackFunction getMapLabel() {
      return null;
   }

   public CallbackFunction getUnionLabel() {
      return null;
   }

   /**
    * The names list is created empty and never filled in this class, so iterator yields no names.
    */
   private static class EmptyMapping implements SectionMapping {
      public final TypeScanner element;
      public final List<String> names;


      public EmptyMapping(TypeScanner element) {
         this.names = new LinkedList();
         this.element = element;
      }

      /**
       * Each call returns a new LabelMap tied to the owning element, for attributes and elements
       * alike.
       */
      public LabelMap getAttributes() {
         return new LabelMap(this.element);
      }

      public LabelMap getElements() {
         return new LabelMap(this.element);
      }

      public Label getText() {
         return null;
      }

      public Label getLabel(String name) {
         return null;
      }

      public SectionMapping getMap(String prefix) {
         return null;
      }

      public String getPrefix() {
         return null;
      }

      public String getAttribute(String name) {
         return null;
      }

      public String resolveName(String name) {
         return null;
      }

      public Iterator<String> iterator() {
         return this.names.iterator();
      }
   }
}
