/*
 * A Task that returns the sysDate of an application's refuse record using index 1. Status 0
 * carries the date, status 1 means no record matched, and status -1 carries the exception message.
 * Close errors in the finally block are swallowed, including the case where the open failed and
 * ref is still null.
 */
package rte.bl.underwrite.application;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class GetRefuseDate implements Task {

  public Result execute(Object param) {
  	Result res = new Result("GetRefuseDate fail.",2);
  	Mrecord ref = null;
  	try{
		  String app = (String)param;
		  ref = CFile.opens("refuse@cunderwrite");
		  ref.start(1);
		  if(ref.equal(app))  {
		  	res = new Result(ref.get("sysDate"),0);
		  }else{
		    res = new Result("Cant not get refuse record.",1);
		  }
		}catch(Exception e){
			res = new Result(e.getMessage(),-1);
		}finally{
			try{ ref.close(); }catch(Exception e){}
		}
  	return res;
  }
}
