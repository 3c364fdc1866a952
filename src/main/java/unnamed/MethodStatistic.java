/*
 * A MemberStatistic whose type name is "method"; everything else is inherited.
 */
package unnamed;

public final class MethodStatistic extends MemberStatistic {
    public MethodStatistic(FieldReference ref, ClassRecord clz) {
        super(ref, clz);
    }

    @Override
    public String getTypeName() {
        return "method";
    }
}
