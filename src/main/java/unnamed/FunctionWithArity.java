package unnamed;

public interface FunctionWithArity extends FunctionType {

    /**
     * Number of parameters the function accepts.
     */
    int getArity();
}
