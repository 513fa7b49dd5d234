/*
 * Reads the amlo table named freezeun followed by the whole suffix the caller passes, selecting
 * with an empty ByKey on key number 0. The suffix is concatenated without any check of its length
 * or format.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/*
*
* Table Name  : freezeunTTTyymm
* Schema Name : amlo
*/
public class SelectFreezeunTTTYYMM {
    private final String SCHEMA = "amlo"; 
    private final String TABLE  = "freezeun";
	
    public XTempList selectAll(String TTTyyMM) throws Exception
    {
		// 0
        ByKey byKey = new ByKey();
        byKey.setKeyNumber(0);
        SelectorOneTable selecter = new SelectorOneTable(TABLE + TTTyyMM ,SCHEMA
                                 ,new Where(byKey));
        return selecter.select();
    }
}
