/*
 * Fetches one refuse-store row by type and running number and returns it as a six-string array in
 * a Vector. When no row matches, it throws an exception with a fixed message.
 */
package rte.bl.underwrite.refuse;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class RteSearchRunning extends Mrte{
	static final long serialVersionUID=25550720001L;
	
	public boolean paramOK(Object param){
		return CheckParam.checkStringArray(param,2);
	}

	Vector v=new Vector();
	
	public Object result(Object param)throws Exception{
		System.out.println("========== RTE SearchRunning ==========");
		
		
		String []str=(String [])param;
		String type=str[0];
		String runningID=str[1];
			System.out.println("param [0] type >>> "+type);
			System.out.println("param [1] runningID >>> "+runningID);
		
		Mrecord refusestore=Masic.opens("refusestore@cumis");
		refusestore.start(2);
		if(refusestore.equal(type+runningID)){
			String[] out ={"","","","","",""};
			
			// out[0] echoes the requested type, while out[3] is the type stored in the row.
			out[0]=type;
			out[1]=refusestore.get("runningID");
			out[2]=refusestore.get("refuseID");
			out[3]=refusestore.get("type");
			out[4]=refusestore.get("status");
			out[5]=refusestore.get("borrowDate");
			
			// v is a field, so each call on the same instance appends another array to it.
			v.add(out);
		}else{
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"));
		}
		return v;
		
	}
}
