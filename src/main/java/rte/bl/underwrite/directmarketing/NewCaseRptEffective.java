/*
 * Every member, including the constructor and getPayDate, throws java.lang.Error when invoked. No
 * instance of this MrteUsr subclass can be created. As a result, paramOK, result and getPayDate
 * never return, and a caller gets the Error instead of a report.
 */
package rte.bl.underwrite.directmarketing;

import rte.MrteUsr;

public class NewCaseRptEffective  extends MrteUsr{
    public NewCaseRptEffective(){
        throw new Error("Unresolved compilation problems: \n\tThe import rte.bl.underwrite.datarequest.internal.SelectApplicationYYMM cannot be resolved\n\tThe import rte.bl.underwrite.datarequest.internal.SelectDmcounterservice cannot be resolved\n\tThe import rte.bl.underwrite.datarequest.internal.SelectDmnewcasepayment cannot be resolved\n\tSelectDmcounterservice cannot be resolved\n\tSelectDmcounterservice cannot be resolved\n");
    }
    
    public boolean paramOK(Object o){
        throw new Error("Unresolved compilation problem: \n");
    }
    
    @Override
    public Object  result(Object o) throws Exception {
        throw new Error("Unresolved compilation problem: \n\tSelectDmcounterservice cannot be resolved\n");
	}

	String getPayDate(String channelCode,String ref1,String ref2) throws Exception {
        throw new Error("Unresolved compilation problem: \n\tSelectDmcounterservice cannot be resolved\n");
    }
    
}//end
