/*
 * Loads the data for editing one plan's steps from [planCode, type, process, sequence, empID]. It
 * returns three Vectors: a header row echoing the first four inputs plus the employee's access
 * value, the distinct process codes, and 14-column detail rows. The detail rows are limited to the
 * step type the employee's section owns, found in a first pass over the plan's productcontrol
 * records and applied in a second pass.
 */
package rte.bl.underwrite.product;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteFrmEditControlTowerForUser extends Mrte{
	public RteFrmEditControlTowerForUser(){
	}//end constructor

	public boolean paramOK(Object param){
		return (param instanceof Vector);
	}//end paramOK

	public Object result(Object param) throws Exception{
		System.out.println("-------------------- class RteFrmEditControlTowerForUser --------------------");
		Vector vParam = (Vector) param;
		Vector[] vResult = new Vector[2];
		return searchProcess(vParam);
	}//end process

	public Vector[] searchProcess(Vector vParam) throws Exception{
		System.out.println("====>> search process");
		Vector vResult = new Vector();
		Vector vDetail = new Vector();
		
		String planCode = (String) vParam.get(0);
		String type = (String) vParam.get(1);
		String process = (String) vParam.get(2);
		String seq = (String) vParam.get(3);
		String empID = (String) vParam.get(4);
		String sectionCode = "";
		String access = "";
		String typeOwner = "";

		Mrecord productcontrol = CFile.opens("productcontrol@cunderwrite");
		Mrecord securable = CFile.opens("securable@cunderwrite");
		securable.start(1);
		Vector vProcess = new Vector();
		System.out.println("empID : "+empID);
		if(securable.equal(empID)){
			sectionCode = securable.get("sectionCode");
			access = securable.get("access");
		}//endif
		
		System.out.println("----section : "+sectionCode);
		System.out.println("----access : "+access);
		vResult.add(new String[]{planCode, type, process, seq, access});

		// Each match overwrites typeOwner, so with several owned types the last one read wins;
		// with none, typeOwner stays empty and only records with an empty type pass the next
		// filter.
		for(boolean flag = productcontrol.equalGreat(planCode); flag; flag = productcontrol.next()){
			if(!productcontrol.get("planCode").equals(planCode))break;
			if(productcontrol.get("owner").equals(sectionCode)){
				typeOwner = productcontrol.get("type");
			}//endif
		}//end loop

		// The type passed in is only echoed in the header row; this pass filters on typeOwner,
		// with vProcess keeping each process code once in first-seen order while every matching
		// record adds a detail row.
		for(boolean flag = productcontrol.equalGreat(planCode); flag; flag = productcontrol.next()){
			if(!productcontrol.get("planCode").equals(planCode))break;
			if(!productcontrol.get("type").equals(typeOwner))continue;
			if(!vProcess.contains(productcontrol.get("process")))vProcess.add(productcontrol.get("process"));			vDetail.add(new String[]{productcontrol.get("planCode")
																					, productcontrol.get("type")
																					, productcontrol.get("process")
																					, productcontrol.get("sequence")
																					, productcontrol.get("startExpect")
																					, productcontrol.get("startActual")
																					, productcontrol.get("startNewExpect")
																					, productcontrol.get("dueExpect")
																					, productcontrol.get("dueActual")
																					, productcontrol.get("dueNewExpect")
																					, productcontrol.get("owner")
																					, productcontrol.get("status")
																					, productcontrol.get("remark")
																					, productcontrol.get("employeeID")
																					}
																					);
		}//end loop
		return new Vector[]{vResult
							, vProcess
							, vDetail
							};
	}//end searchProcess
}
