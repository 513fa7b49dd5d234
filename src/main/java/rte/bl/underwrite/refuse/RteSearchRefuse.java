/*
 * Looks up a refuse record by ID and returns it with its latest running number. result reads the
 * refuse row from cunderwrite and the refuse-store rows from cumis. It packs seven strings into an
 * array appended to v. An unknown refuse ID throws an exception with a fixed message.
 */
package rte.bl.underwrite.refuse;

import java.util.Vector;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectRefuseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRefusestoreCumis;

import utility.cfile.XTempList;

public class RteSearchRefuse extends MrteUsr{
	static final long serialVersionUID=25550720001L;
	
	public boolean paramOK(Object param){
		return CheckParam.checkStringArray(param,2);
	}

	Vector v=new Vector();
	
	public Object result(Object param)throws Exception{
		System.out.println("========== RTE SearchRefuse ==========");
		SelectRefuseCunderwrite refuse=new SelectRefuseCunderwrite();
		SelectRefusestoreCumis refusestore = new SelectRefusestoreCumis();
		
		String []str=(String [])(String [])param;
		String type=str[0];
		String refuseID=str[1];
		// Stays 00000000 when no refuse-store row has this refuseID.
		String runningID="00000000";
			System.out.println("param [0] type >>> "+type);
			System.out.println("param [1] refuseID >>> "+refuseID);
			
		XTempList rf = refuse.selectByRefuseID(refuseID);
		if(rf.first()){
			String []out ={"","","","","","",""};
			System.out.println("refuseID : "+rf.get("refuseId"));
			System.out.println("referenceNo : "+rf.get("referenceNo"));
			System.out.println("bookNo : "+rf.get("bookNo"));
		
			out[0]=type;
			out[1]=rf.get("refuseId");
			out[2]=rf.get("referenceNo");
			out[3]="0000000";
			out[5]=rf.get("yyyy");
			out[6]=rf.get("bookNo");
			
			
			XTempList n = refusestore.selectByRefuseID(refuseID);
			// keep the last runningID while the records still belong to this refuseID
			for(boolean y=n.first();y&&n.get("refuseID").compareTo(refuseID)==0;y=n.next()){
					runningID=n.get("runningID");
			}
			System.out.println("+++++++++++++++++++++"+runningID);
			
			out[4]=runningID;
				
		   // v is a field, so repeated calls on one instance append further arrays to the same
		   // Vector.
		   v.add(out);
		}else{
			throw new Exception(M.stou("เคสนี้ได้มีการทบทวนและออกกรมธรรม์เรียบร้อยแล้ว"));
		}
		return v;
		
	}
	/**
	 * Runs one sample search from the command line and prints any exception.
	 */
	public static void main(String[] args){
		RteSearchRefuse refuse=new RteSearchRefuse();
		try {
			refuse.result(new String[]{"Y","5024109"});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
