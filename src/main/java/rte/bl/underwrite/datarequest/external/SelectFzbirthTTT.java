/*
 * Reads the amlo table whose name is fzbirth plus the caller's TTT suffix; for example fzbirth +
 * "A01" gives fzbirthA01. It uses an empty ByKey on key number 0 and returns the selector's
 * XTempList.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/*
*
* Table Name  : fzbirthTTT
* Schema Name : amlo
*/
public class SelectFzbirthTTT {
    private final String SCHEMA = "amlo"; 
    private final String TABLE  = "fzbirth";
	
    public XTempList selectAll(String TTT) throws Exception
    {
		// 0
        ByKey byKey = new ByKey();
        byKey.setKeyNumber(0);
        SelectorOneTable selecter = new SelectorOneTable(TABLE + TTT ,SCHEMA
                                 ,new Where(byKey));
        return selecter.select();
    }
}
