/*
 * Updates one invworkemployee record chosen by key. A String argument increments that record's
 * reserve counter, and a five-element String array sets its start and return dates and times and
 * resets reserve to "0". A key with no match leaves the table unchanged and still returns "ok",
 * while any other argument type gives -1.
 */
package rte.bl.underwrite.investigation;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteUpdateFileWorkEmployee implements Task {

	Mrecord workemp;
	
	public Result execute(Object object) {
		
		String[] str = null;
		if (object instanceof String){ 
		}else if(object instanceof String[]){
			str = (String[])object;
		}else return new Result(M.stou("Parameter must be String or String [] "),-1);

		
		try {
			
			workemp = CFile.opens("invworkemployee@unwinvestigation"); 
			
			if(object instanceof String){
				updateTimeToPrintPlan((String)object);
			}else{
				// The array order is key, startDate, startTime, returnDate, arrivalDate. Fewer
				// than five elements throws, and the catch returns code -1.
				updateDateTime(str[0],str[1],str[2],str[3],str[4]);
			}
		}catch (Exception e) {
		
			return new Result(e.getMessage(),-1);
		}
		
		return new Result( "ok", 0);

	}
	
	private void updateTimeToPrintPlan(String str) throws Exception{
		// increments the "reserve" counter of the record
		
		if(workemp.equal(str)){
			
			workemp.set("reserve",M.inc(workemp.get("reserve")));
			
			workemp.update();
		}
	}
	
	private void updateDateTime(String key,String startDate,String startTime,String returnDate,String arrivalDate){
		
		if(workemp.equal(key)){
			workemp.set("startDate",startDate);
			workemp.set("startTime",startTime);
			workemp.set("returnDate",returnDate);
			workemp.set("arrivalDate",arrivalDate);
			// Resetting reserve to "0" restarts the count that updateTimeToPrintPlan increments.
			workemp.set("reserve","0");
			workemp.update();
		}
	}
}
