/*
 * Reads papolicymain rows in the cunderwrite schema that match both a sequenceNo and a useFlag.
 * Both fields go into one ByKey in that order with no key number set, and the XTempList from
 * SelectorOneTable.select is returned unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPapolicymainCunderwrite {
    private final String TABLE = "papolicymain";
    private final String SCHEMA = "cunderwrite";
                
    public SelectPapolicymainCunderwrite(){}
    
    public XTempList selectBySequenceNoUseFlag(String sequenceNo, String useFlag) throws Exception{
           ByKey key = new ByKey();
           key.addKey("sequenceNo", sequenceNo);
           key.addKey("useFlag", useFlag);
           Where where = new Where(key);
           SelectorOneTable selector = new SelectorOneTable(TABLE,SCHEMA,where);
           return selector.select();
    }

}
