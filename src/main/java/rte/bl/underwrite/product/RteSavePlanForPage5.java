/*
 * Fills temporary files with one plan's data for a screen page. execute reads an operation name
 * and a plan code from the Object[] parameter and opens the determineforsales and totalplantype
 * files. It then dispatches to searchProcess or searchDetail, and each copies every record for
 * that plan code into a new TempMasicFile. The result carries the temp file's name with its field
 * names and widths so the caller can read it back. Any exception becomes a Result with the message
 * and code -1, and an unknown operation returns null.
 */
package rte.bl.underwrite.product;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;

public class RteSavePlanForPage5 implements Task  {
	
    Mrecord dms;
    Mrecord tpt;

    TempMasicFile tmp1; // Determine For Sales
    TempMasicFile tmp2; // Total Plan Type
    Result result;
	
    public Result execute(Object objPara) {
        System.out.println("-------------------- class RteSavePlanForPage5 -------------------");
        result = null;
        try {
            dms = CFile.opens("determineforsales@cunderwrite");
            tpt = CFile.opens("totalplantype@cunderwrite");
            
            Object strManipulation;       	
        	Object[] objAll = (Object[]) objPara;
        	strManipulation = objAll[0];			// operation to run
        	if((strManipulation.equals("searchProcess"))){	// search List of Process Date And Right
        		result = searchProcess((String) objAll[1]);
        	}else if ((strManipulation.equals("searchDetail"))){ 
        		result = searchDetail((String) objAll[1]);
        	}
        }catch(Exception err) {
            result	= new Result(err.getMessage(), -1);
        }
        return result;
           
	}
	
	public Result searchProcess(String planCode) throws Exception {
        System.out.println("====>> searchProcess");

        String[] fieldName = {"planCode","salesNo","startDate","endDate","type","max",
        "maxstartDate","maxendDate","employeeID"};       
        // Widths pair with fieldName by position, e.g. planCode 4 and employeeID 7; both arrays
        // are returned to the caller, so they must keep the same length and order.
        int[] fieldDesc = {4,2,8,8,1,10,8,8,7};
       	  
        tmp1 = new TempMasicFile("rptcunw", fieldName, fieldDesc);        
        tmp1.keyField(false,false,new String[]{"planCode","type"});        
                      
    	tmp1.buildTemp();
        System.out.println("==>> buildTemp");
        String lastPlan = "";
        // Positions on the first key at or after planCode and stops at the first record of another
        // plan, which relies on planCode leading the file's key order.
        boolean found = dms.equalGreat(planCode);

        while (found) {
        	if (!dms.get("planCode").equals(planCode)){
        		break;
        	}
        	tmp1.set("planCode", dms.get("planCode"));
        	tmp1.set("salesNo", dms.get("salesNo"));
        	tmp1.set("startDate", dms.get("startDate"));
        	tmp1.set("endDate", dms.get("endDate"));
        	tmp1.set("type",dms.get("type"));
        	tmp1.set("max", dms.get("max"));
        	tmp1.set("maxstartDate", dms.get("maxstartDate"));
        	tmp1.set("maxendDate", dms.get("maxendDate"));
        	tmp1.set("employeeID", dms.get("employeeID"));
        	tmp1.insert();
        	System.out.println("insert planCode : "+dms.get("planCode")+", type : "+dms.get("type"));
            found = dms.next();
        }     
        // Code 0 marks success; the temp file stays open under its name for the caller to read.
        result = new Result(new Object[]{tmp1.name(),fieldName,fieldDesc},0);
        return result;
    }
	
	public Result searchDetail(String planCode) throws Exception {
		System.out.println("====>> searchDetail");

	    String[] fieldName = {"planCode","additem","type"};        
	    int[] fieldDesc = {4,4,1};
	    
	    tmp2 = new TempMasicFile("rptcunw", fieldName, fieldDesc);        
	    // Unlike searchProcess, these rows are ordered by type then additem.
	    tmp2.keyField(false,false,new String[]{"type","additem"});
	    tmp2.buildTemp();
	    System.out.println("==>> buildTemp");
	    boolean found = tpt.equalGreat(planCode);
	    
	    while (found) {
        	if (!tpt.get("planCode").equals(planCode)){
        		break;
	    	}
        	System.out.println("planCode : "+tpt.get("planCode")+", item : "+tpt.get("additem")+", type : "
        			+tpt.get("type"));
	        tmp2.set("planCode", tpt.get("planCode"));
	        tmp2.set("additem", tpt.get("additem"));
	        tmp2.set("type",tpt.get("type"));
	        tmp2.insert();	        
	        found = tpt.next();
	    }

	    result = new Result(new Object[]{tmp2.name(),fieldName,fieldDesc},0);
	    return result;
        
	}


}
