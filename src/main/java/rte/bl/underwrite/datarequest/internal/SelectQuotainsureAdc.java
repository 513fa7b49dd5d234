/*
 * Looks up quotainsure rows in the adc schema by plan code on key number 1. A main method runs
 * that lookup and prints the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectQuotainsureAdc {
    public SelectQuotainsureAdc() {
    }
    public XTempList selectByPlanCode(String planCode) throws Exception{
       ByKey k = new ByKey();
       // Here the key number is set before the field is added, while the other classes in this
       // package set it afterwards.
       k.setKeyNumber(1);
       k.addKey("planCode",planCode);
       return new SelectorOneTable("quotainsure","adc",new Where(k)).select();
    }
    /**
     * Runs the lookup with plan code GI25 and prints the records through printAllRecord. Any
     * exception is printed as a stack trace and is not rethrown.
     */
    public static void main(String[] args) {
        try {
            SelectQuotainsureAdc ins = new SelectQuotainsureAdc();
            XTempList contlist = ins.selectByPlanCode("GI25");
            contlist.printAllRecord();
        }catch (Exception e ) {
            e.printStackTrace();
        }
    }
}
