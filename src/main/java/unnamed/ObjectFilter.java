package unnamed;

public interface ObjectFilter extends FunctionBase {
   /**
    * Returns true when the value passes the filter.
    */
   boolean accept(Object value);
}
