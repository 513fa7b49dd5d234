/*
 * Returns the first-year premium of one agent from a premium file chosen by a date code. execute
 * reads the code and the agent id, openFile opens the matching SALESPMS file and the person file
 * on key 1, and PremDay looks up the agent and reads a premium, giving "nodata" when any step
 * fails.
 */
package rte.bl.underwrite.tlsales;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class GetPremDay implements Task{

  
  public Result execute(Object parameter){
     boolean tf = true;
     String sReturn = " ";
     dCheck=((String[])parameter)[0];
     perid=((String[])parameter)[1];
     tf=openFile();
     sReturn =(String)PremDay();
     if(!tf){
     	sReturn="nodata";
     }
     return new Result(sReturn,0);
  }
  
  public static void main(String arg[]) {
	  new GetPremDay().execute(new String[]{arg[0],arg[1]});
  }  
  
  String dCheck = "";
  String perid = "";
  
  Mrecord nbapp = null;
  Mrecord person =null;
  Mrecord ind = null;
  Mrecord ord = null;
  Mrecord whl = null;
  Mrecord spms = null;
  
  String prem = "";
  
  private String PremDay() {
  	boolean tf = true;
  	try {
  		tf = person.equal(perid);
  		if(!tf) return "nodata";
  		// highStrid from the person record positions spms, and previous steps back one record
  		// before firstYearPremium is read.
  		tf = spms.equalGreat(person.get("highStrid"));
  		if(!tf) return "nodata";
  		tf = spms.previous();
  		prem = spms.get("firstYearPremium");
  		return prem;
  		} catch (Exception e) {
  		return "nodata";
  		}
  }

  public boolean openFile(){
     try{
         spms = CFile.opens("SALESPMS"+dCheck+"@cagent");
         person = CFile.opens("person@sales");
         person.start(1);
         return true;
      }catch(Exception e){
         return false;
      }
   }
   

}
