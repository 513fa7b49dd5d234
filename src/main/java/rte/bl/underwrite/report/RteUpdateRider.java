/*
 * Copies the premium and sum of a policy's ME riders into the rider master file through the
 * searchmaster service.
 */
package rte.bl.underwrite.report;

import insure.PlanSpec;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;

public class RteUpdateRider extends Mrte {
	public boolean paramOK(Object object) {
		return object instanceof String;//policyNo
	}
	
	/**
	 * Nothing happens unless the policy exists in ordmast. Riders come from the plan spec for the
	 * policy's plan code, insured age and planPA. Only rows with riderType ME and a premium or sum
	 * other than nine zeros are sent. Each update is keyed by policyNo plus the rider type, and a
	 * non-zero result status is printed rather than thrown, so the loop goes on to the next rider.
	 */
	public Object result(Object object) throws Exception {
		System.out.println("----------------- Update Rider -----------------");
		String policyNo = (String) object;
		String [] arrt = new String[5];
		Mrecord fmast = CFile.opens("ordmast@mstpolicy");
		if (fmast.equal(policyNo)){
			Vector vrider = PlanSpec.getPlan(fmast.get("planCode")).riderType("S",fmast.get("insuredAge"),"1",fmast.get("planPA"));
			for (int i = 0;i < vrider.size();i++) {
				Record r =(Record) vrider.elementAt(i);
				if (M.cmps((String) r.get("riderType"),"ME") == 0) {
					if(M.cmps((String) r.get("premium"),"000000000") != 0 || M.cmps((String) r.get("sum"),"000000000") != 0){
						Vector vfield = new Vector();
						vfield.addElement(new String[]{"riderPremium",r.get("premium")});
						vfield.addElement(new String[]{"riderSum",r.get("sum")});
						System.out.println("---->>> riderPremium "+r.get("riderType")+ "= "+r.get("premium").trim() +
						"  riderSum = " +r.get("sum"));
									
						Result res = PublicRte.getResult("searchmaster","rte.search.master.log.ProcessMasterAndLog"
								,new Object[] {"rider@mstpolicy",new  String[] {"O",policyNo,policyNo+r.get("riderType"),"C"}
								,"U" /*Update*/,vfield,"9000455","A"});
						if (res.status() != 0)
							System.out.println("rider Error! = "+ (String)res.value());
					}
				}
			}
		}
		return arrt;
	}
}
