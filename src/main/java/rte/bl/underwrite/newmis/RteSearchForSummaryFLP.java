/*
 * Runs an FLPSummaryMoneyTransfer search for the string in the first vector element. result opens
 * the search object's files, delegates to its searchData, and closes the files before returning
 * the rows.
 */
package rte.bl.underwrite.newmis;

import java.util.ArrayList;
import java.util.Vector;

import rte.Mrte;

public class RteSearchForSummaryFLP extends Mrte{
	
	FLPSummaryMoneyTransfer flp;
    public boolean paramOK(Object obj){
        return ( obj instanceof Vector);
    }
    
    public Object result(Object obj)throws Exception{
    	System.out.println("--------- RteSearchForSummaryFLP ---------");
    	Vector param = (Vector)obj;
    	String param1 = (String)param.get(0); 
    	ArrayList resultArrayList = new ArrayList();
    	flp = new  FLPSummaryMoneyTransfer();
    	flp.openFile();
        resultArrayList = searchData(param1);
        flp.closeFile();
        return resultArrayList;
    }
    
    /**
     * Relies on flp having been created and opened by result first.
     */
    public ArrayList<String[]> searchData(String yyyy)throws Exception{
    	System.out.println("====>>searchData "+yyyy); 
    	return flp.searchData(yyyy);
    }
}
