/*
 * Reads papolrange rows in the cunderwrite schema that match a portBranch and a useFlag, both
 * added to one ByKey with no key number set. It builds the same table, schema and fields as
 * SelectPapolrangeCunderwrite.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPapolrange {
    
    private final String TABLE = "papolrange";
    private final String SCHEMA = "cunderwrite";
              
    public SelectPapolrange(){}
    
    public XTempList selectByKey0(String portBranch,String useFlag) throws Exception{
           ByKey key = new ByKey();
           key.addKey("portBranch", portBranch);        
           key.addKey("useFlag", useFlag);                     
           Where where = new Where(key);
           SelectorOneTable selector = new SelectorOneTable(TABLE,SCHEMA,where);
           return selector.select();
    }

}
