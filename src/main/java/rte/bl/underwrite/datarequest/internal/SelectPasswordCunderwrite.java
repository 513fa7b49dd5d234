/*
 * Looks up password rows in the cunderwrite schema for one userName, which is passed through the
 * ByKey constructor with key number 1. The XTempList from SelectorOneTable.select is returned, and
 * exceptions reach the caller.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPasswordCunderwrite {
    private final String TABLE = "password";
    private final String SCHEMA = "cunderwrite";
                
    public SelectPasswordCunderwrite(){}
    
    public XTempList searchByUserName(String userName) throws Exception{
           ByKey k1 = new ByKey("userName", userName);
           k1.setKeyNumber(1);
           Where wh = new Where(k1);
           SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
           XTempList out = s.select();
           return out;        
    }

}
