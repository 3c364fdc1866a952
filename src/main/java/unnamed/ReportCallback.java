/*
 * Marker interface that gives a LambdaFunction its own type and adds no members.
 */
package unnamed;

public interface ReportCallback extends LambdaFunction {
}
