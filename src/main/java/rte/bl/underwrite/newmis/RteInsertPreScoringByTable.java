/*
 * Stores one employee's monthly pre-scoring rows in the year's own prescoringindex file. The
 * Vector holds one String array per month: month, four extras, leave and remark. Each row is
 * looked up by employee ID plus its month and then updated or inserted with the same fields. The
 * month written back comes from the row's place in the Vector, not from the row's own month field.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteInsertPreScoringByTable extends Mrte{
	
	public boolean paramOK(Object o){
		// Expects three objects: the year string, the employee ID string and a Vector of String
		// arrays with at least seven entries each.
		return CheckParam.checkObjectArray(o,3);
	}
	
	Mrecord pScoring;
	boolean chk = false;

	public Object result(Object o) throws Exception{
		System.out.println("===== RteInsertPreScoringByTable =====");
		Object[] param = (Object[]) o;
		String yyyy = (String)param[0];
		System.out.println("yyyy : "+yyyy);
		String employeeID = (String)param[1];
		// The file name carries the year, e.g. prescoringindex2024@cumis for 2024.
		pScoring = (Mrecord) CFile.opens("prescoringindex"+yyyy+"@cumis");
		Vector vscoring = (Vector) param[2];
		for(int i=0;i<vscoring.size();i++){
			String[] ascoring = (String[]) vscoring.elementAt(i);
			String mm = ascoring[0];		//month
			String extra1 = ascoring[1];
			String extra2 = ascoring[2];
			String extra3 = ascoring[3];
			String extra4 = ascoring[4];
			String aleave = ascoring[5];
			String remark = ascoring[6];
			
			System.out.println("employeeID : "+employeeID);
			System.out.println("month : "+mm);
			System.out.println("extra1 : "+extra1);
			System.out.println("extra2 : "+extra2);
			System.out.println("extra3 : "+extra3);
			System.out.println("extra4 : "+extra4);
			System.out.println("leave : "+aleave);
			System.out.println("remark : "+remark);
			System.out.println("mm : "+M.itoc(i+1));
			
			pScoring.start(1);
			// The lookup uses the row's own month, but the stored mm is i+1 fitted to two
			// characters, so the two agree only when row i carries month i+1 in that same form.
			if(pScoring.equal(employeeID+mm)){
				System.out.println("========== EQUAL ==========");
				pScoring.set("employeeID",employeeID);
				pScoring.set("mm",M.setlen(M.itoc(i+1),2));
				// The four extras are fitted to three characters with M.setlen, while leave and
				// remark are stored as given.
				pScoring.set("extra1",M.setlen(ascoring[1],3));
				pScoring.set("extra2",M.setlen(ascoring[2],3));
				pScoring.set("extra3",M.setlen(ascoring[3],3));
				pScoring.set("extra4",M.setlen(ascoring[4],3));
				pScoring.set("leave",ascoring[5]);
				pScoring.set("remark",ascoring[6]);
				chk = pScoring.update();
			}else{
				System.out.println("========== NOT EQUAL ==========");
				pScoring.set("employeeID",employeeID);
				pScoring.set("mm",M.setlen(M.itoc(i+1),2));
				pScoring.set("extra1",M.setlen(ascoring[1],3));
				pScoring.set("extra2",M.setlen(ascoring[2],3));
				pScoring.set("extra3",M.setlen(ascoring[3],3));
				pScoring.set("extra4",M.setlen(ascoring[4],3));
				pScoring.set("leave",ascoring[5]);
				pScoring.set("remark",ascoring[6]);
				chk = pScoring.insert();
			}
			System.out.println("Boolean : "+chk);
		}	
		// An empty string is returned whatever the writes returned; chk is only printed.
		return "";
	}
	
}
