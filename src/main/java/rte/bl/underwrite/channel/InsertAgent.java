/*
 * Returns the sequence number of a distributor agent for an employee, reusing an existing record
 * when one matches, or inserting a new one with the next free sequence. result() maps six or seven
 * strings onto insertAgent, where a missing seventh value becomes branch code "034". The
 * existing-record search and the new record's strID and parentStrID share one layout, so the
 * positions tested in the search are the ones the insert writes.
 */
package rte.bl.underwrite.channel;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.BankAssure;

public class InsertAgent extends Mrte
{
  public boolean paramOK(Object param)
  {
    return CheckParam.checkStringArray(param,6);
  }
  public Object result(Object param) throws Exception
  {
  	String[] array = (String[]) ((String[])param);
  	String strid = array[0];
  	String employeeid = array[1];
  	String prename = array[2];
  	String firstname = array[3];
  	String lastname = array[4];
  	String uobcode = array[5];
  	
  	// The branch code is optional; only the first six values are required.
  	String branchcode = array.length>6?array[6]:"034";
  	return this.insertAgent(branchcode,strid,employeeid,prename,firstname,lastname,uobcode);
  }
  public String insertAgent(String branchcode,String strid,String employeeid,String prename,String firstname,String lastname,String uobcode) throws Exception
  {
  	String seq = "00000";
  	String startkey;
  	Mrecord distributor = CFile.opens("distributor@cunderwrite");

  	System.out.println("EMP ID : " + employeeid);
  	
  	distributor.start(2);
  	// The agent branch code to match is found by BankAssure.codeOfBranch for today's system date.
  	String tlbranch = BankAssure.codeOfBranch(branchcode,DateInfo.sysDate());
  	System.out.println("tlbranch" + tlbranch);
  	boolean sw = distributor.equal(employeeid);
  	// An existing agent matches when strID starts with 'A', its characters 1 to 3 equal that
  	// branch, and parentStrID carries "00" at 4 to 5 and uobcode at 6 to 8; its sequence is the
  	// salesID from position 5.
  	while (sw && distributor.get("employeeID").compareTo(employeeid)==0){
  		
  		if (distributor.get("strID").charAt(0)=='A'){  			
  			if (distributor.get("strID").substring(1,4).compareTo(tlbranch)==0){

  					if (distributor.get("parentStrID").substring(6,9).compareTo(uobcode)==0){
  						if (distributor.get("parentStrID").substring(4,6).compareTo("00")==0){
  						
  							return distributor.get("salesID").substring(5);
  						}
  					}
  			}
  		}		
  		sw=distributor.next();
  	}// end while
 
  	distributor.start(0);
  	// The key after the last possible salesID for this strid; great then previous lands on the
  	// highest salesID at or below it.
  	startkey = "C" + strid + "999999";
  	
  	if (distributor.great(startkey)){
  		
  		// M.match checks that three characters of strid equal salesID from position 1, so the
  		// neighbour belongs to the same strid; for strid "123" and salesID "C123000042" the suffix
  		// "00042" goes to M.inc, otherwise numbering starts at "00001".
  		if (distributor.previous() && M.match(3,strid,0,distributor.get("salesID"),1)){
  			seq = M.inc(distributor.get("salesID").substring(5));
  		}else seq = "00001";
  		
  	}else{
  		
  		// With nothing past the key, the last record in the file is the only candidate for the
  		// highest salesID.
  		if (distributor.last()){
  			if (M.match(3,strid,0,distributor.get("salesID"),1)) seq = M.inc(distributor.get("salesID").substring(5));
  			else seq = "00001";
  		}else
  			seq = "00001";
  	}
  
  	distributor.set(' ');
  	distributor.set("salesID","C" + strid + "0" + seq);
  	distributor.set("preName",prename);
  	distributor.set("firstName",firstname);
  	distributor.set("lastName",lastname);
  	distributor.set("license","0000000000");
  	distributor.set("validDate","99999999");
  	distributor.set("employeeID",employeeid);
  	// strID is "A", strid, seq, "Z", and parentStrID is "B", branch, "00", uobcode, "V"; these are
  	// the positions the search above tests.
  	distributor.set("strID","A" + strid + seq + "Z");
  	distributor.set("parentStrID","B" + branchcode + "00" + uobcode + "V");
  	distributor.set("type","A");
  	// A failed insert raises an exception carrying the file's last error instead of returning a
  	// sequence.
  	if (!distributor.insert()) throw new Exception("Insert Fail Distributor Error : "+ distributor.lastError());
  	return seq;
  }
}//end class
