package unnamed;

/**
 * Produces newline-plus-spaces strings for each markup depth and caches one string per depth. With
 * an indent size of zero or less, every line is an empty string.
 */
public class Indenter {

   /**
    * This is used to sever as a simple stack storage for the lines.
    */
   public LineStack lines;
   
   /**
    * This is the current indent level of the line.
    */
   public int indent;
   
   /**
    * This is the current line depth for the markup.
    */
   public int depth;
   
   /**
    * This is the number of spaces added for each level of depth.
    */
   public int size;
   
   /**
    * Constructor for the <code>Indenter</code> object. This 
    * is used to create an indenter object using the provided
    * settings.
    *  
    * @param format this is the format to be used
    */
   public Indenter(Format format) {
      // 16 is only the starting capacity; the line stack grows for deeper documents.
      this(format, 16);
   }
 
   /**
    * Constructor for the <code>Indenter</code> object. This 
    * is used to create an indenter object using the provided
    * settings.
    * 
    * @param format this is the format to be used
    * @param depth this is the initial capacity of the line stack
    */
   public Indenter(Format format, int depth) {
      this.size = format.getIndent();
      this.lines = new LineStack(depth);      
   }

   /**
    * This is the line for the current depth in the XML document.
    * 
    * @return returns the line for the current depth
    */
   public String current() {
      return getLine(depth);
   }
   
   /**
    * This will move the line depth to the next level deeper. To 
    * add a line in the document the current depth must be known,
    * once the line has been added the line depth must be moved to
    * the next level. This is used to ensure the lines positioned
    * with the correct scope within the document, moving the line
    * depth increases its indentation so that its easier to read.
    * 
    * @return this will return the new line with correct indent
    */
   public String next() {
      // The line is looked up before depth and indent advance, so the returned line belongs to the
      // level being opened. With size 2, depth 0 gives "\n" and depth 1 then gives "\n" followed
      // by two spaces.
      String line = getLine(depth++);

      if(size > 0) {
         // Indent changes only for a positive size, so with no indenting it stays 0.
         indent += size;
      }
      return line;
   }
   
   /**
    * This will move the line depth to the previous level shallower.
    * To add a line in the document the current depth must be known,
    * once the line has been added the line depth must be moved to
    * the next level. This is used to ensure the lines positioned
    * with the correct scope within the document, moving the line
    * depth decreases its indentation so that its easier to read.
    * 
    * @return this will return the new line with correct indent
    */
   public String previous(){
      // Depth is decreased before the lookup, so a previous() after a next() returns the same
      // cached line that next() returned.
      String line = getLine(--depth);

      if(size > 0) {
         indent -= size;
      }
      return line;
   }

   /**
    * This is used to create a new line for the document. The line
    * consists of a newline character and a number of spaces. The
    * number of spaces is determined by the current indent.
    *
    * @return this returns the newline with its indentation
    */
   public final String newlineIndent() {
      // One newline followed by indent spaces. An indent of 4 gives a 5-character string.
      char text[] = new char[indent + 1];
      char line = '\n';

      if(indent > 0) {
         text[0] = line;

         for(int i = 1; i <= indent; i++) {
            text[i] = ' ';         
         }
         return new String(text);
      }
      // An indent of zero or less produces a lone newline.
      return "\n";
   }

   /**
    * If the indenter has a size set then a new line will
    * be created for the given line depth. If a line already
    * exists for the depth specified then it is reused. An
    * empty string is returned while no line above depth zero
    * has been stored.
    * 
    * @param depth this is the depth for the line to create
    * 
    * @return a string containing the newline character
    */
   public final String getLine(int depth) {
      String line = null;

      if(size > 0) {
         // A cached line is reused whatever the current indent is. The string for a depth is fixed
         // by the indent at the moment it was first built.
         line = lines.get(depth);
         if(line == null) {
            line = newlineIndent();
            lines.set(depth, line);
         }
         if(lines.size() > 0) {
            return line;
         }
      }
      return "";
   }

   /**
    * This is used as a simple stack storage for the line 
    * containing a newline character and indentation. With 
    * this a line can be retrieved for the depth in the 
    * document and the stack is expanded after it grows.
    */
   private static class LineStack {
      
      /**
       * This is the maximum stack index used in the stack.
       */
      public int max;
      
      /**
       * This is the storage array for the stack entries.
       */
      public String[] list;

      /**
       * Constructor for the <code>LineStack</code> object. 
       * 
       * @param capacity this is the initial capacity for stack
       */
      public LineStack(int capacity) {
         this.list = new String[capacity];
      }
      
      /**
       * This returns the highest index that has been set.
       * 
       * @return this provides the maximum stack index used
       */
      public int size() {
         return max;
      }
      
      /**
       * This pushes a line onto an instance variable stack. If there
       * are not enough levels to push the line onto the stack then
       * the stack is expanded to handle the depth required.
       * 
       * @param depth this is the depth the line is stored at
       * @param data this is the line to be pushed onto this stack
       */
      public void set(int depth, String data) {
         if(depth >= list.length) {
            // Doubling the requested depth always leaves room for it. Depth 16 at capacity 16
            // grows the stack to 32.
            grow(depth * 2);
         }
         // max only ever rises; it records the deepest level set so far, not the current depth.
         if(depth > max) {
            max = depth;
         }
         list[depth] = data;        
      }
      
      /**
       * This is used to expand the stack when it has not enough
       * available levels to push lines onto. To push a line onto
       * the stack the depth must be within the capacity of the 
       * stack. Once it has been expanded it can be then pushed
       * onto the stack for later reference.   
       * 
       * @param size this is the size the new stack should be
       */
      public final void grow(int size) {
         String copy[] = new String[size];
         
         // Old entries are copied over. New slots start as null, which get treats as not yet
         // built.
         for(int i = 0; i < list.length; i++) {
            copy[i] = list[i];
         }
         list = copy;
      }
      
      /**
       * This retrieves the line stored for the given depth, or
       * null if the depth is beyond the capacity of the stack.
       * 
       * @param depth this is the depth of the line to retrieve
       * 
       * @return this provides the line stored for the depth
       */
      public String get(int depth) {
         if(depth < list.length) {
            return list[depth];
         }
         return null; 
      }
   }
}
