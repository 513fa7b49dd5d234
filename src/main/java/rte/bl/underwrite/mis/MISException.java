/*
 * Checked exception that carries only a message.
 */
package rte.bl.underwrite.mis;

public class MISException extends Exception {
	public MISException (String msg) {
		super (msg) ;
	}
}
