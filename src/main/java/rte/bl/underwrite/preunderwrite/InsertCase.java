/*
 * Command-line entry point that passes its first four arguments, in order, to
 * InsertOrDeleteCasePre.insertOldApplication and prints the message of any exception.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

class InsertCase {
	public static void main(String[] args) {
		try{
			Vector vPara = new Vector();
			vPara.add( args[0] );
			vPara.add( args[1] );
			vPara.add( args[2] );
			vPara.add( args[3] );
			new InsertOrDeleteCasePre().insertOldApplication(vPara);
		}catch(Exception ex){ System.out.println( "err --> " + ex.getMessage() ); }
	}
}
