/*
 * Undoes the application-number assignment of a branch application. It finds the nbapplication
 * record by the first argument and requires status 'U' and a stored applicationNo equal to the
 * second argument. If the matching record exists in the appln file named by its yymm, it resets
 * yymm to "0000", clears the application number, sets status 'C', updates the record and deletes
 * the appln record. A missing record is not an error; the result is always an empty vector.
 */
package rte.bl.underwrite.queue;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class ClearApp extends Mrte
{
  public boolean paramOK(Object input)
  {
	return CheckParam.checkStringArray(input, 2);
  }

  public Object result(Object input) throws Exception
  {  
	  return clearApp((String[])input);
  }

  Vector  clearApp(String [] s) throws Exception
  { 
	  String applicationNo = s[0];
	  String applicationNo2 = s[1];
	  Mrecord nb = Masic.opens("nbapplication@cbranch");
	  if(nb.equal(applicationNo)){
	   	System.out.println("NB : "+nb.get("applicationStatus")+" "+nb.get("applicationNo"));
		if(nb.get("applicationStatus").charAt(0) != 'U' || nb.get("applicationNo").compareTo(applicationNo2) != 0) 
			throw new Exception("applicationStatus != U &&  appNo not match");
		Mrecord appln = Masic.opens("appln"+nb.get("yymm")+"@cunderwrite");
		if(appln.equal(nb.get("applicationNo"))){
		  nb.set("yymm", "0000");
		  nb.set("applicationNo", M.clears('0', 9));
		  nb.set("applicationStatus", "C");
		  System.out.println("Update nb = "+nb.update()+" Delete App - "+appln.delete());
		}
		appln.close();
	  }
	  nb.close();
	  return new Vector();
  }
  public static void main(String []args) 
  {
	  try{
		  new ClearApp().clearApp(args);
	  }catch(Exception e){
		  System.out.println("Err-"+e.getMessage());
	  }
  }
}
