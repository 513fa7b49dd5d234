/*
 * Runs prefix searches on the profileemail table in the adc schema. Each method builds a start key
 * from the given text and an end key from that text plus Character.MAX_VALUE, then passes both to
 * a two-key Where. The email search keeps the default key number, and the prename search sets key
 * number 1 on both bounds.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * <b>File:</b> SelectProfileemailAdc.java<br>
  */

public class SelectProfileemailAdc {
	
	//==========================================================================
	// DECLARE LOCAL CONSTANT
	//==========================================================================
	private final String TABLE = "profileemail";
	private final String SCHEMA = "adc";
	
	//==========================================================================
	// SELECTOR METHODS
	//==========================================================================  
	/**
	 * <b>Method Name:</b>selectStartWithEmail<br>
	 *
	 * @param email
	 * @return
	 * @throws Exception
	 */
	public XTempList selectStartWithEmail(String email)
	throws Exception {
		ByKey startKey = new ByKey();//start
		startKey.addKey("email", email);
		
		// upper bound for the prefix range
		ByKey endKey = new ByKey();
		endKey.addKey("email", email+Character.MAX_VALUE);
		
		Where where = new Where(startKey,endKey);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select();
			return(result); 
	 } 
	
	/**
	 * <b>Method Name:</b>selectStartWithPrename<br>
	 *
	 * @param prename
	 * @return
	 * @throws Exception
	 */
	public XTempList selectStartWithPrename(String prename)
	throws Exception {
		ByKey startKey = new ByKey();//start
		startKey.addKey("prename", prename);
		// Both the start and end keys are given key number 1. Setting it on only one would leave
		// the two bounds with different key numbers.
		startKey.setKeyNumber(1);	
		ByKey endKey = new ByKey();
		endKey.addKey("prename", prename+Character.MAX_VALUE);
		endKey.setKeyNumber(1);
		
		Where where = new Where(startKey,endKey);
		SelectorOneTable selector = new SelectorOneTable(this.TABLE, this.SCHEMA, where);
		XTempList result = selector.select();
			return(result); 
	}
}
