/*
 * Collects type-P investigation cases with a given request date, together with the names of their
 * underwriting employees, and returns them as rows of strings. execute scans the whole
 * investigation file on index 3 and copies each match into a temp file keyed on underwritor. It
 * fills in each row from the employee file, then reads the temp file back through its key into the
 * foundRecords vector. The result code is -1 for a non-String parameter, 2 with the exception
 * message on any failure, and 0 with the vector otherwise.
 */
package rte.bl.underwrite.investigation;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class SearchEmployee implements Task{
	Vector foundRecords;
    public Result execute(Object parameter){
        
        if (!(parameter instanceof String)) return new Result(M.stou("parameter not be string"),-1);
        try{ 
        	System.out.println("**************>8888888888888888");
        	//parameter is requestDate YYMM
        	String searchStr = (String)parameter;
        	System.out.println("**************>YYMM"+searchStr); 
            	
    	    Mrecord Inv=CFile.opens("investigation@unwinvestigation");
    	    Mrecord emp=CFile.opens("employee@unwtable");
    	    Inv.start(3); 
    	    String [] tmpField={"referenceNo","preName","firstName","lastName","underwritor","preNameE","firstNameE","lastNameE"};
    	    int [] tmpSize={9,20,30,30,7,20,30,30};
    	    String []key={"underwritor"}; 
    	    TempFile tmp = new TempFile(tmpField,tmpSize);
    	    tmp.setNoOfKey(1);
    	    tmp.setKey(0, key);
    	    boolean more = Inv.first();
    	    while(more){
    	    	// The request date must equal the parameter exactly; no prefix matching is done.
    	    	if(Inv.get("requestDate").equals(searchStr)){
    	    		System.out.println("**************>L12");
    	    		if (Inv.get("caseType").compareTo("P")==0){
    	    		System.out.println("**************>L13"+Inv.get("caseType")); 
    	    		System.out.println("**************>referrence*"+Inv.get("referenceNo")); 
    	    		System.out.println("**************>firstName*"+Inv.get("firstName")); 
    	    		System.out.println("**************>underwritor*"+Inv.get("underwritor")); 
    	    			tmp.newRecord();
    	    			tmp.set("referenceNo", Inv.get("referenceNo"));
    		        	tmp.set("preName", Inv.get("preName"));
    		        	tmp.set("firstName", Inv.get("firstName"));
    		        	tmp.set("lastName", Inv.get("lastName"));
    		        	tmp.set("underwritor", Inv.get("underwritor"));
    		        	System.out.println("**************>1underwritor*"+Inv.get("underwritor"));
    		        	// The three employee name fields are set only when the underwritor code is
    		        	// found in the employee file.
    		        	if(emp.equal(Inv.get("underwritor"))){
    		        		System.out.println("**************>2underwritor*"+Inv.get("underwritor"));
    		        		System.out.println("**************>L14"); 
    		        		tmp.set("preNameE", emp.get("preName"));
    		        		tmp.set("firstNameE", emp.get("firstName"));
    		        		tmp.set("lastNameE", emp.get("lastName"));
    		        	}
    		        	tmp.add();
    		        	
    	    		} 
    	    	} 
    	    	more=Inv.next();
    	    }	    	    
    	    // The vector is rebuilt on every call, so a scan with no matches returns an empty
    	    // vector.
    	    foundRecords=new Vector();
    	    more=tmp.first();
    	    while(more){
    	    	System.out.println("**************>L15");
    	    	// Each row holds seven strings: the reference number, the case's three name parts,
    	    	// then the employee's three name parts; the underwritor code itself is left out.
    	    	String[] st ={tmp.get("referenceNo"),tmp.get("preName"),
    	    	tmp.get("firstName"),tmp.get("lastName"),
    	    	tmp.get("preNameE"),tmp.get("firstNameE"),tmp.get("lastNameE")};
    	    	foundRecords.add(st);
    	    	System.out.println("**************>success");
    	        more=tmp.next();
    	    }    		    	    		  	
    	    
        }catch(Exception e){
            return new Result(e.getMessage(),2);
        }
        return new Result(foundRecords,0);
    } 
}
