/*
 * Reads or replaces the contact address of a policy. execute receives an Object array: element 0
 * selects the action, element 1 must be a Vector and element 2 is the policy number. Both paths
 * find the policy in ordmast and then its contact address in the address file by contactAddressID.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class SearchAndUpdateAddress implements Task {
    Mrecord addr;
    Mrecord ordmast;
	public SearchAndUpdateAddress() {
		super();
	}
	public Result execute(Object obj) {	
   System.out.println("Hello rte SearchAndUpdateAddress");
   	Result result = null;
     boolean chkBoolean=false;
     Object[] param=(Object[])obj;
     Vector info=new Vector();	
     Vector data=new Vector();
     String in="0";
	try{
		if(!(param[1] instanceof Vector))throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
		info=(Vector)param[1];
		in=(String)param[0];
		// "0" reads the address. Any other value writes the first String array in the Vector,
		// which must hold address, tumbon and zipCode in that order.
		if(in.equals("0")){
			data=getFile((String)param[2]);
		}else{
			chkBoolean=updateText(info,(String)param[2]);
		}
	}catch(Exception e){
		result = new Result(e.getMessage(), -1);
		return result;
	}
	// A read returns status 0 with the data, or status 1 with an empty Vector. A write returns
	// status 0 with TRUE, or status 0 with a message when the policy or address is missing or the
	// update reports false. Exceptions return status -1 with the exception message.
	if(in.equals("0")){
	    if(data.size()!=0) {
			 result = new Result(data,0);
			}else result = new Result(new Vector(), 1);
	}else{
	   if(chkBoolean) {
			result = new Result(new Boolean(true), 0);
		}else{
			result = new Result(M.stou("ไม่สามารถบันทึกข้อมูลได้"), 0);
		}
	}
   
  	return result; 
  }
	
	boolean updateText(Vector info,String policyNo) throws Exception{
	   boolean chk=false;	
	   addr=CFile.opens("address@mstperson");
	   ordmast=CFile.opens("ordmast@mstpolicy");
		String address[]=(String[])info.elementAt(0);
	   if(ordmast.equal(policyNo)){
 		if(addr.equal(ordmast.get("contactAddressID"))){
	  	 	addr.set("address",address[0].trim());
       		addr.set("tumbon",address[1].trim());
    		addr.set("zipCode",address[2].trim());
    		chk=addr.update();
		}
	   }
	    return chk;
  	}	

  	Vector getFile(String policyNo) throws Exception{
  		System.out.println("----getFile ");
  		Vector data=new Vector();
		addr=CFile.opens("address@mstperson");
		ordmast=CFile.opens("ordmast@mstpolicy");
	   if(ordmast.equal(policyNo)){
	   	System.out.println("   ordmast policyNo  ");
 		 if(addr.equal(ordmast.get("contactAddressID"))){
 		 		System.out.println("---address "+addr.get("address"));
	  	 	 String[] arr=new String[3];
	  	 	 arr[0]=addr.get("address");
       		 arr[1]=addr.get("tumbon");
    		 arr[2]=addr.get("zipCode");				
    		 data.addElement(arr);
		}
	   }
	    return data;
  	}	
}
