package rte.bl.underwrite.datarequest.internal;

/**
 * <b>File:</b> SelectPrintindTCunderwrite.java<br>
 * 
 */
public class SelectPrintindTCunderwrite {
	/**
	 * <b>Method Name:</b>main<br>
	 *
	 * @param args
	 */
	public static void main(String[] args) {
	}

}
