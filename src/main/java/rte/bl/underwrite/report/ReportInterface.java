/*
 * Contract that ReportMain relies on: doReport gets the output file name plus any extra
 * command-line arguments.
 */
package rte.bl.underwrite.report;

public interface ReportInterface {

public void doReport( String filename, String[] param ) throws Exception;

}
