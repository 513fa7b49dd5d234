/*
 * Returns the bytes of the refuse record that `RefuseRecord` builds from a year-month and
 * application number. `execute` wraps the bytes in a Result with code 0, and any exception in a
 * Result with its message and -1.
 */
package rte.bl.underwrite.postunderwrite;

import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.preunderwrite.RefuseRecord;

/*
 * refuseRecord for Postunderwrite
 * yymm,applicationno
 */
public class GetRefuseRecordPost implements Task{

	public Result execute(Object obj) {
		Result result = null;
		byte[] bResult = null;
		try{
			// The input is not checked first: a wrong type or a short array throws inside the try
			// and becomes a -1 Result.
			String[] str = (String[]) obj;		
			bResult = getRefuseRecordPost(str[0],str[1]);
		}catch(Exception e){
			result = new Result(e.getMessage(),-1);
		}
		if(result == null)
			result = new Result(bResult,0);
		return result;
	}

	public byte[] getRefuseRecordPost(String yymm,String applicationNo)throws Exception{
		RefuseRecord refRec = new RefuseRecord(yymm,applicationNo);
		return refRec.getRecord().getBytes();
	}
}
