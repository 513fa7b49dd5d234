/*
 * Contract for report makers that build a report from string arguments.
 */
package rte.bl.underwrite;

public interface UnwRpt {
	public abstract void makeReport ( String [] as )throws Exception;
}
