/*
 * Dispatches one of three SearchULIPNewBusiness queries over a start and end value and returns its
 * rows. result reads three strings from the vector, opens the search object's files, picks the
 * query by the first character of the first string, then closes the files.
 */
package rte.bl.underwrite.newmis;

import java.util.ArrayList;
import java.util.Vector;

import rte.Mrte;

public class RteSearchForULIPNewBusiness extends Mrte{
	
    SearchULIPNewBusiness unb;
    public boolean paramOK(Object obj){
        return ( obj instanceof Vector);
    }
    
    public Object result(Object obj)throws Exception{
    	System.out.println("--------- RteSearchForULIPNewBusiness ---------");
    	Vector param = (Vector)obj;
    	String param1 = (String)param.get(0);
    	String param2 = (String)param.get(1);
    	String param3 = (String)param.get(2);
    	ArrayList resultArrayList = new ArrayList();
    	unb = new  SearchULIPNewBusiness();
    	unb.openFile();
        // '1' selects the approve-premium search, '2' the reconcile search and '3' the
        // cancel-policy search; any other character returns an empty list. The first string must
        // be non-empty, since charAt(0) throws otherwise.
        if(param1.charAt(0)  == '1'){
        	resultArrayList = searchApprovePremium(param2,param3);
        }else if(param1.charAt(0)  == '2'){
        	resultArrayList = searchReconcile(param2,param3);
        }else if(param1.charAt(0)  == '3'){
        	resultArrayList = searchCancelPolicy(param2,param3);
        }
        unb.closeFile();
        return resultArrayList;
    }
    
    /**
     * These helpers rely on unb having been created and opened by result; the second and third
     * strings are passed through unchanged.
     */
    public ArrayList<String[]> searchApprovePremium(String mmyyyyStart , String mmyyyyEnd )throws Exception{
    	System.out.println("====>>searchAppPre startDate : "+mmyyyyStart +", endDate : "+mmyyyyEnd); 
     	return unb.searchApprovePremium(mmyyyyStart,mmyyyyEnd);
    }
    
    public ArrayList<String[]> searchReconcile(String mmyyyyStart , String mmyyyyEnd )throws Exception{
    	System.out.println("====>>searchReconcile startDate : "+mmyyyyStart +", endDate : "+mmyyyyEnd); 
     	return unb.searchReconcile(mmyyyyStart,mmyyyyEnd);
    }
    
    public ArrayList<String[]> searchCancelPolicy(String mmyyyyStart , String mmyyyyEnd )throws Exception{
    	System.out.println("====>>searchCancelPolicy startDate : "+mmyyyyStart +", endDate : "+mmyyyyEnd); 
     	return unb.searchCancelPolicy(mmyyyyStart,mmyyyyEnd);
    }
}
