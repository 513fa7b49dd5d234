/*
 * Runs as a Task that receives an Object[] whose first element is a Vector of String[] entries
 * holding key, sequence and host. Each entry's letterpool record is switched from printStatus N to
 * Y. On success execute returns a Result with the number of updates and code 0; on an exception it
 * returns the exception message with code -1.
 */
package rte.bl.underwrite.content;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class UpdateLetterStatus implements Task {

Mrecord _flett;

	public Result execute(Object request) {
		Result result = new Result("Update letter status fail.",2);
		try{
		Object[] tmp = (Object[])request;
		Vector letterSavedVec = (Vector)tmp[0];
		
		int updatedCount = 0;
		
		updatedCount = updateLetterStatus(letterSavedVec);
		result = new Result("Update print status : "+String.valueOf(updatedCount)+" record(s).",0);
		
		}catch(Exception e){
			result = new Result(e.getMessage(),-1);
		}
		return result;
	}
	
	/**
	 * update status เป็น Y
	 * @param letter
	 * @throws Exception
	 */
	public int updateLetterStatus(Vector letter) throws Exception{
		// Entries from hosts 03, 06 and 07 drop the first character of seq, so seq "0012" becomes
		// "012", and the lookup key is key + seq.trim(). Only records found with printStatus N are
		// updated and counted, so entries already Y or not found leave the count unchanged.
		_flett = CFile.opens("letterpool@unwhbo");
		String[] f = null;
		int count = 0;
		int size  = letter.size();
		for(int i = 0; i < size; i++){
			String key = "";
			f = (String[])(String[]) letter.elementAt(i);
			key = f[0];
			String seq = f[1];
			String host = f[2];
			if(host.compareTo("03") == 0 || host.compareTo("06") == 0 || host.compareTo("07") == 0){
				seq = seq.substring(1);
			}
			System.out.println("key : "+key+seq);
			
			if(_flett.equal(key+seq.trim())){
				if(_flett.get("printStatus").compareTo("N") == 0){
					_flett.set("printStatus","Y");
					_flett.update();
					count++;
				}
			}	
		}
		
		return count;
	}
	
}
