/*
 * A restructure step runs through execute, which may throw any exception.
 */
package rte.bl.underwrite.restructure;

public interface RestructureInterface {
    void execute() throws Exception;
}
