/*
 * Replaces every reject reason or every reject-document message stored for one register number.
 * The Vector parameter holds a type string, the register number and a String array of texts. A
 * type starting with 'R' targets duppolicyreject and 'D' targets duppolicyrjdocument. Any other
 * first character touches neither file and still returns success. Both update methods first delete
 * all rows for the register number and then insert one row per array element, numbered from 1.
 */
package rte.bl.underwrite.duplicatepolicy;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

/*===========================================================
					F I L E   N A M E 
duppolicyreject  = Mrecord("registerNo sequenceNo rjReason") 
duppolicyrjdocument  = Mrecord("registerNo sequenceNo message") 
================================================================*/						
/*
 type = 'R' update duppolicyreject
	  = 'D' update duppolicyrjdocument
 key        	= registerNo
 s [] = String[] of  rjreason , message		
*/	
public class RteUpdateRjReasonOrRjDoc implements Task {

	Mrecord trec;

	public Result execute(Object parameter) {
		if ( !(parameter instanceof Vector))
			return new Result(M.stou("Parameter must be Vector "),-1);
			Vector key = (  Vector ) parameter;
			String type1 = (String )key.elementAt(0);
			String registerNo = (String ) key.elementAt(1);
			String [] s =( String []) key.elementAt(2);
			
			try{				
				// An empty type string throws here, and the catch reports it as code -1.
				if (type1.charAt(0) == 'R')
		  		{									//-- update duppolicyreject			
					// trec is reopened on each call, so both update methods work on whichever file
					// was opened last.
					trec = CFile.opens("duppolicyreject@unwduplicatedpolicy");	
					this.updateRejectReason(registerNo,s);					
				}
				else
				if (type1.charAt(0) == 'D'){
					trec = CFile.opens("duppolicyrjdocument@unwduplicatedpolicy");		
					this.updateRejectDocument(registerNo,s);  //-- update duppolicyrjdocument
			 	   	}
						
				}	
			 catch (Exception e) {
				return new Result(e.getMessage(),-1);
			}
			
	return new Result("",0);
	}

	private void updateRejectReason(String registerNo,String s[])throws Exception{	
		// great plus the registerNo check deletes exactly the rows for this register and stops at
		// the first row of another one.
		boolean next = trec.great(registerNo);		
		while ( next && registerNo.compareTo(trec.get("registerNo")) == 0)
		{     														//-- delete all details of registerNo in duppolicyreject		
    		trec.delete();
	    	next = trec.next();
    	}   //----------------- insert rejectReason ----------------------------------
    	// An empty array just removes all existing reasons.
    	for (int i = 0 ; i < s.length ;i++) {
    		trec.set("registerNo",registerNo);
    		// Sequence numbers start at 1: element 0 gets M.itoc(1), fitted to two characters by
    		// M.setlen.
    		trec.set("sequenceNo",M.setlen(M.itoc(i+1),2));
    		trec.set("rjReason",s[i]);
    		// A failed insert stops the loop; the deletes and earlier inserts are not undone here.
    		if (!trec.insert())
      			throw new Exception("Insert duppolicyreject Failed lastError = "
					+trec.lastError());
		}
	}
	/**
	 * Same delete-then-insert order as updateRejectReason, but the text goes into the message
	 * field.
	 */
	private void updateRejectDocument(String registerNo,String s[] )throws Exception {
		boolean next = trec.great(registerNo);
		while (next && (registerNo.compareTo(trec.get("registerNo")) == 0)){
			trec.delete();
			next = trec.next();
		}
		for (int i = 0 ; i < s.length ; i++) {
			trec.set("registerNo",registerNo);
			trec.set("sequenceNo",M.setlen(M.itoc(i+1),2));
			trec.set("message",s[i]);
			if (!trec.insert())
				throw new Exception("Insert duppolicyrjdocument "+
					" Failed lastError = "+trec.lastError());
		}

	}
}
