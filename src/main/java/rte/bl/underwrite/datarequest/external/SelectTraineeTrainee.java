/*
 * Lists trainee rows in the trainee schema for one trainer. The method combines the trainerID key
 * in the Where with an extra Condition array passed to SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Condition;
import rte.bl.dataaccess.search.ConditionEqual;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTraineeTrainee {
    private final String TABLE = "trainee";
    private final String SCHEMA = "trainee";
    
    public SelectTraineeTrainee() {
    }
    
    public XTempList selectByTrainerID(String trainerID)throws Exception{
        XTempList out = null;
        
        // The status condition is fixed to "A" and built from its own ByKey, separate from the
        // Where, so callers cannot query other status values through this method.
        Condition con[] = new Condition[]{
            new ConditionEqual(new ByKey("status", "A"))};
        ByKey k1 = new ByKey();
        k1.addKey("trainerID", trainerID);
        
        Where wh = new Where(k1);
        SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh,con);
        out = sel.select();
        return out;
        
    }
}
