/*
 * Looks up rows of the cunderwrite dmblacklist table by first and last name, then marks
 * phoneNumber1 as the key of the returned list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmblacklistCunderwrite{
    private final String TABLE="dmblacklist";
    private final String SCHEMA="cunderwrite";
    public SelectDmblacklistCunderwrite(){}
    public XTempList selectByName(String firstName,String lastName)throws Exception{
        ByKey k1 = new ByKey();
        k1.addKey("firstName",firstName);
        k1.addKey("lastName",lastName);
        Where wh = new Where(k1);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out = sel.select();
        // The lookup is by name, but after the select the result's key is set to phoneNumber1
        // through XTempList.addKey.
        out.addKey(new String[]{"phoneNumber1"});
        return out;
    }
}
