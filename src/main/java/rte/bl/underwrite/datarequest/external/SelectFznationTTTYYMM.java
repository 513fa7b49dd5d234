/*
 * Reads the amlo table named fznation followed by the whole suffix the caller passes, using an
 * empty ByKey on key number 0. The suffix is concatenated without any check, so a null suffix
 * gives the name fznationnull.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/*
*
* Table Name  : fznationTTTyymm
* Schema Name : amlo
*/
public class SelectFznationTTTYYMM {
    private final String SCHEMA = "amlo"; 
    private final String TABLE  = "fznation";
	
    public XTempList selectAll(String TTTyymm) throws Exception
    {
		// 0
        ByKey byKey = new ByKey();
        byKey.setKeyNumber(0);
        SelectorOneTable selecter = new SelectorOneTable(TABLE + TTTyymm ,SCHEMA
                                 ,new Where(byKey));
        return selecter.select();
    }
}
