/*
 * Marks a set of refuse-store rows as borrowed. result opens the cumis refusestore table and, for
 * each row of the Vector, finds the stored row for the given refuseID. A stored status of Y aborts
 * with an exception. Any other status is set to N, with today's borrow date and a zeroed receive
 * date.
 */
package rte.bl.underwrite.refuse;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.support.DateInfo;

public class RteCheckForUpdate extends Mrte{
	static final long serialVersionUID=25550720001L;
	
	public boolean paramOK(Object param){
		return CheckParam.checkObjectArray(param,2);
	}

	/**
	 * chk is a field, so it keeps the last update's outcome. After a call in which no row is
	 * found, it still holds whatever an earlier call on this instance left, or false on a new
	 * instance.
	 */
	boolean chk =false;
	String refuseID="";
	String type="";
	String runningID="";
	String status="";
	
	public Object result(Object param)throws Exception{
		System.out.println("===== RteCheckForUpdate =====");
		Mrecord refusestore =Masic.opens("refusestore@cumis");
		
		Object[] obj=(Object[])param;
		// Each Vector element is a String[] of runningID, status and type. The second parameter is
		// the refuseID shared by every row.
		Vector ve=(Vector)(obj[0]);
		refuseID=(String)(obj[1]);
		
		
		System.out.println("size : "+ve.size());
		
		for(int i=0;i<ve.size();i++){
			String []str=(String [])ve.elementAt(i);
			runningID=str[0];
			// The incoming status is only logged; the decision uses the stored status.
			status=str[1];
			type=str[2];
			
			System.out.println("refuseID : "+refuseID);
			System.out.println("runningID : "+runningID);
			System.out.println("status : "+status);
			System.out.println("type : "+type);
			
			// The lookup key is type, refuseID and the runningID given in each row, so the row it
			// names is found among the rows of one type and refuseID.
			if(refusestore.equal(type+refuseID+runningID)){
				System.out.println("---------- EQUAL UPDATE ----------");
				if(refusestore.get("status").compareTo("Y")==0){
					throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00cd\u00d1\u00be\u00e0\u00b4\u00b7\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00b4\u00e9"));
				}else{
					refusestore.set("status","N");
					refusestore.set("borrowDate",DateInfo.sysDate());
					refusestore.set("receiveDate","00000000");
					chk=refusestore.update();
				}
				
			}
		System.out.println("Boolean chk = "+chk);	
		}
		return new Boolean(chk);
		
	}
}
