/*
 * Reads refusestore rows from the cumis schema by refuseID alone, by type and refuseID, or by type
 * and runningID. Each method builds a ByKey, wraps it in a Where and selects through
 * SelectorOneTable. It then calls addKey on the result with two column names before returning it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRefusestoreCumis {

    private final String TABLE = "refusestore";
    private final String SCHEMA = "cumis";
    public SelectRefusestoreCumis(){
        
    }

    public XTempList selectByRefuseID(String refuseID) throws Exception{
        ByKey key = new ByKey();
        key.addKey("refuseID",refuseID);
        // Key number 1 is used for refuseID alone; the runningID lookup uses 2, and the
        // type-plus-refuseID lookup sets none.
        key.setKeyNumber(1);
        Where wh=new Where(key);
        SelectorOneTable sel =new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out=sel.select();
        // The single-field lookup passes runningID and refuseID to addKey, while both two-field
        // lookups pass refuseID and status.
        out.addKey(new String[]{"runningID","refuseID"});
        return out;
    }

    public XTempList selectByRefuseID(String type, String refuseID) throws Exception{
        ByKey key = new ByKey();
        key.addKey("type",type);
        key.addKey("refuseID",refuseID);
        Where wh=new Where(key);
        SelectorOneTable sel =new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out=sel.select();
        out.addKey(new String[]{"refuseID","status"});
        return out;
    }

    public XTempList selectByRunningID(String type, String runningID) throws Exception{
        ByKey key = new ByKey();
        key.addKey("type",type);
        key.addKey("runningID",runningID);
        key.setKeyNumber(2);
        Where wh=new Where(key);
        SelectorOneTable sel =new SelectorOneTable(TABLE,SCHEMA,wh);
        XTempList out=sel.select();
        out.addKey(new String[]{"refuseID","status"});
        return out;
    }

}
