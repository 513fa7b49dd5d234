/*
 * Reads papolrange rows in the cunderwrite schema that match a portBranch and a useFlag, the same
 * query that SelectPapolrange.selectByKey0 builds.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPapolrangeCunderwrite {
    
    private final String TABLE = "papolrange";
    private final String SCHEMA = "cunderwrite";
              
    public SelectPapolrangeCunderwrite(){}
    
    /**
     * This shares the class name but declares a return type, so Java treats it as an ordinary
     * method, not a constructor. Callers invoke it on an instance made with the no-argument
     * constructor above.
     */
    public XTempList SelectPapolrangeCunderwrite(String portBranch,String useFlag) throws Exception{
           ByKey key = new ByKey();
           key.addKey("portBranch", portBranch);        
           key.addKey("useFlag", useFlag);                     
           Where where = new Where(key);
           SelectorOneTable selector = new SelectorOneTable(TABLE,SCHEMA,where);
           return selector.select();
    }
}
