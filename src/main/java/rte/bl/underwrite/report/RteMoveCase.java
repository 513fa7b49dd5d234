/*
 * Reassigns an application to a new underwriter. The preunderwrt record found by branch plus
 * application number is copied with the new employeeID, deleted and reinserted. The appln table
 * for that record's inYYMM month then gets the same underwriter. After that, the remarks are
 * logged by calling RteInsertTransactionApp through PublicRte with the same five values, and a
 * nonzero status from that call is thrown as an error.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;

public class RteMoveCase extends Mrte {

	public RteMoveCase() {
	}

	public boolean paramOK(Object object) {
		return CheckParam.checkObjectArray(object,5);
	}

	public Object result(Object object) throws Exception {
		Object[] params = (Object[])object;
		String appno = (String)params[0];
		String branch = (String)params[1];
		String employee = (String)params[2]; //new underwriter
		String yymm = (String)params[3];
		Vector remark = (Vector)params[4];		
		   
		Mrecord preunderwrt = CFile.opens("preunderwrt@cunderwrite");	
		Record recInsert ; 
		
		Mrecord transactionapp = CFile.opens("transactionapp@cunderwrite");
		
		// The lookup key is branch followed by application number; a missing record throws before
		// anything changes.
		if(!preunderwrt.equal(branch+appno)){
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd ") + appno + M.stou(" \u00a2\u00cd\u00a7 ") + branch);
		}
		// The copy is taken before the delete, so the reinserted record keeps every original field
		// except employeeID.
		recInsert = preunderwrt.copy();
			recInsert.set("employeeID",employee);

		// Reinsert, appln update and logging happen only after the delete succeeds; a failed
		// delete throws.
		if(preunderwrt.delete())
		{
			
			System.out.println("newEmp : " + recInsert.get("employeeID"));
			preunderwrt.insert(recInsert);	
			String yymm1 = recInsert.get("inYYMM");
		
			// The table name uses inYYMM from its third character on: "256405" opens "appln6405".
			Mrecord appln = CFile.opens("appln"+yymm1.substring(2)+"@cunderwrite");

			// If the application is not in that month's appln table, the method returns without
			// updating it or logging remarks, and throws nothing.
			if(appln.equal(appno)){
				System.out.println("appln ok");

				appln.set("underwriter",employee);
				appln.update();
				
				Result result = PublicRte.getResult("blcunderwrite", "rte.bl.underwrite.report.RteInsertTransactionApp",
				 new Object[]{appno,branch,employee,yymm,remark});
					if(result.status()!=0) throw new Exception("delete error : " + appno + "  " + (String)result.value());
			}
		}
		else throw new Exception("delete error : " + appno);


		return null;
	}
}
