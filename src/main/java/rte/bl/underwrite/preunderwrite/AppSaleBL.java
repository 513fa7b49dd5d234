/*
 * Collects the blacklist comment records for one sale code: execute passes the code to
 * searchComment, which gathers matching records as byte arrays. The Result status is 0 when any
 * were found, 1 when none were, and -1 with the exception message on failure.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

/**
 * Looks up the blacklist comments recorded for a sale code.
 **/
public class AppSaleBL implements Task{
public Result execute(Object obj) {
	String saleCode = (String)obj;
	Vector v=new Vector();	
	 try{
	  v = searchComment(saleCode);
	 }catch (Exception e){
	 	 return new Result(e.getMessage(),-1);	
	 }
	 if (v.size()!=0)	
	     return new Result(v,0);
	 else
	     return new Result(v,1);
}
Vector searchComment(String saleCode) throws Exception{
  Vector v = new Vector();
  Mrecord  black = CFile.opens("blacklistcomment@cunderwrite");
  boolean ok = black.equalGreat(saleCode);
  // The scan starts where equalGreat positions the file and stops at the first record whose
  // saleCode differs, so only a contiguous run of matching records is returned.
  while(ok&&black.get("saleCode").equals(saleCode)) {
	  v.add(black.copy().getBytes()); //comment data
	  ok = black.next();
  }
  return v;
}
}
