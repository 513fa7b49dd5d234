/*
 * Reads rextended rows in the cunderwrite schema for a cession and a code. Before returning, it
 * calls addKey on the result with those same two field names.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRextendedCunderwrite
{
	private final String TABLE = "rextended";
	private final String SCHEMA ="cunderwrite";
	
	public XTempList selectByCode(String cession, String code)throws Exception{
		ByKey k1 = new ByKey();				
		// Cession is added before code, and both go into one ByKey that is passed as a single
		// Where.
		k1.addKey("cession",cession);
		k1.addKey("code",code);						
		Where wh = new Where(k1);				
		SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);		
		XTempList out = s.select(); 			
		out.addKey(new String[]{"cession", "code" });				
		return out;		
	} // END selectByCode 
} //	 END class SelectRextendedCunderwrite
