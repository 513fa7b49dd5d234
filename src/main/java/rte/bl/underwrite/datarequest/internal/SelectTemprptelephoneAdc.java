/*
 * Finds "temprptelephone" rows in schema "adc" by the pair bankCode and tempRpNo, both added to
 * one ByKey at the default key number.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTemprptelephoneAdc {
    private final String TABLE = "temprptelephone";
    private final String SCHEMA = "adc";
    
	//start select
	public XTempList selectByTempRpNo(
    	String bankCode, 
		String tempRpNo
	)throws java.lang.Exception{

		// Although the method is named for tempRpNo alone, bankCode is matched as well, so callers
		// must supply both values.
		ByKey k = new ByKey(); 
		k.addKey("bankCode" , bankCode );
		k.addKey("tempRpNo" , tempRpNo );
		return new SelectorOneTable(TABLE , SCHEMA, new Where(k)).select();
	}
	//end select
}
