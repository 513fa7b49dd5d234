/*
 * Reads every row that the selector layer returns for table freezelog in schema amlo. selectAll
 * builds an empty ByKey with key number 0, wraps it in a Where and returns the XTempList from a
 * SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/*
*
* Table Name  : freezelog
* Schema Name : amlo
*/
public class SelectFreezelog {
    private final String SCHEMA = "amlo";
    private final String TABLE  = "freezelog";
	
    public XTempList selectAll() throws Exception
    {
		// 0
        ByKey byKey = new ByKey();
        byKey.setKeyNumber(0);
        SelectorOneTable selecter = new SelectorOneTable(TABLE ,SCHEMA
                                 ,new Where(byKey));
        return selecter.select();
    }
}
