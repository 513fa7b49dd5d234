/*
 * Runs a select on the region_doclist table of the cunderwrite schema and returns the XTempList
 * unchanged. The Where is built from an empty ByKey, with no field added and no key number set.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRegion_doclistCunderwrite {

    private final String TABLE = "region_doclist";
    private final String SCHEMA = "cunderwrite";
    public SelectRegion_doclistCunderwrite(){
        
    }

    public XTempList selectAll() throws Exception{
        ByKey key = new ByKey();
        SelectorOneTable sel=new SelectorOneTable(TABLE,SCHEMA,new Where(key));
        XTempList out=sel.select();
        return out;
    }

}
