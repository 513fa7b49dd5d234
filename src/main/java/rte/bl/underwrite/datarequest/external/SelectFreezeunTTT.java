/*
 * Queries amlo tables whose name is freezeun plus a suffix the caller supplies; for example
 * "freezeun" + "A01" gives freezeunA01. Each method builds its own ByKey and Where, so calls share
 * no state and can run in any order. The methods differ only in the key column and the key number.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/*
*
* Table Name  : freezeunTTT
* Schema Name : amlo
*/
public class SelectFreezeunTTT {
    /**
     * Only a prefix: every method appends its TTT argument, and a null argument produces the
     * literal table name freezeunnull.
     */
    private final String TABLE  = "freezeun";
    private final String SCHEMA = "amlo";
	
    //  singleName
    public XTempList selectBySingleName(String TTT, String singleName )
            throws Exception
    {
        // No key number is set here, whereas selectByName80 uses 2 and selectAll uses 0.
        ByKey byKey = new ByKey("singleName", singleName);
        SelectorOneTable selecter = new SelectorOneTable(TABLE + TTT ,SCHEMA
                                 ,new Where(byKey));
        return selecter.select();
    }

    //  name80
    public XTempList selectByName80(String TTT, String name80 )
            throws Exception
    {
        ByKey byKey = new ByKey("name80", name80);
        byKey.setKeyNumber(2);		
        SelectorOneTable selecter = new SelectorOneTable(TABLE + TTT ,SCHEMA
                                 ,new Where(byKey));
        return selecter.select();
    }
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
