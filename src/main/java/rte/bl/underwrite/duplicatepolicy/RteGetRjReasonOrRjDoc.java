/*
 * Returns reject information for a registration number as a String array with status 0. Type 'R'
 * gives all reject reasons joined with newlines, and type 'D' gives each reject document message.
 * Both helpers read the shared trec cursor that execute opens, walking records from the first key
 * at or past the number while registerNo still matches.
 */
package rte.bl.underwrite.duplicatepolicy;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteGetRjReasonOrRjDoc implements Task{
	Mrecord trec;
	public Result execute(Object obj) {
		
		if(!(obj instanceof String[])){
			return new Result(M.stou("Parameter must be String []"),-1);
		}
		
		String[] param = (String[])obj;
		String type = param[0];
		String regNo = param[1];
		try{
			if(type.charAt(0) == 'R'){
				trec = CFile.opens("duppolicyreject@unwduplicatedpolicy");
				String str = getRejectReason(regNo);
				String [] result = new String []{str};
				return   new Result(result,0);
			}else if(type.charAt(0) == 'D'){
				trec = CFile.opens("duppolicyrjdocument@unwduplicatedpolicy");
				String [] result = getRejectDocument(regNo);
				return new Result(result,0);
			}
		}catch(Exception ex){
			return new Result(ex.getMessage(),-1);
		}
		// Any other type letter gives a single empty string with status 0.
		return new Result(new String [] {""},0);
	}

	private String getRejectReason(String regNo) throws Exception{
		String rjreason = "" ;
		boolean found = trec.great(regNo);
		int count = 1;
		// count marks the first record so that newlines go only between reasons; two reasons "A"
		// and "B" give "A\nB", and no records give "".
		while(found && regNo.compareTo(trec.get("registerNo"))==0){
			if(count != 1) rjreason += "\n";
			rjreason += trec.get("rjReason");
			found = trec.next();
			count++;
		}
		return rjreason;
	}
	
	private String[] getRejectDocument(String regNo) throws Exception {
		boolean found = trec.great(regNo);
		int count = 0;
		// The first pass only counts matching records so the array can be sized; the second pass
		// repositions with great and fills it.
		while(found && regNo.compareTo(trec.get("registerNo"))==0){
			count++;
			found = trec.next();
		}
		if(count == 0){
			return new String[]{""};
		}else{
			// One extra slot holds a trailing empty string, so three messages produce a
			// four-element array ending in "".
			String [] mess = new String[count+1];
			found = trec.great(regNo);
			int i = 0;
			while(found && regNo.compareTo(trec.get("registerNo"))==0){
				mess[i] = trec.get("message"); 
				i++;
				found = trec.next();
			}
			mess[i] = "";
			return mess;
		}
	}
}
