/*
 * Builds the table for report code "10" with 25 zero-filled rows keyed "01" to "25" under
 * "premium". It adds matching DMGetDataNew rows into them and appends a grand-total row keyed
 * "99". Unlike the report-"9" builder, the number of seeded rows here does not depend on op, which
 * is only passed on to DMGetDataNew. makeReport records status 2 for an empty table. Otherwise it
 * copies the rows to the id through RteRpt and records status 1.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

public class RteDMGetData2 implements UnwRpt{
	TempMasicFile temp;
	String op = "";
	DMGetDataNew dm;
	/**
	 * param[0] is the report name, param[1] the id used for both the status and the copy, and
	 * param[2] the op code. Fewer than three entries throws ArrayIndexOutOfBoundsException.
	 */
	public void makeReport(String[] param) throws Exception{
		String reportName = param[0];
		String id = param[1];
		op = param[2];
		System.out.println("op =" + op);
		// Created before setTemp, which iterates dm.tData.
		dm = new DMGetDataNew("10",op,"","");
		setTemp();
		if (temp.fileSize() == 0){
			RteRpt.insertReportStatus(reportName,id,2);
			return;
		}
		RteRpt.recToTemp(temp,id);
		RteRpt.insertReportStatus(reportName,id,1);
	}
	private void setTemp() throws Exception{
		String field[] = new String[]{
			"premium","01","02","03","04","05","06","07","08","09","10","Total"};
		int format[] = new int[]{
			20,9,9,9,9,9,9,9,9,9,9,9};
		String key[] = new String[]{"premium"};
		temp = new TempMasicFile("rptcunw",field,format);
		temp.keyField(false,false,key);
		temp.buildTemp();
		String p = "";
		// Two-digit keys for 1 to 25: "0" + 10 gives "010", which is cut to "10", while "05" is
		// kept as is.
		for (int i=1;i<26;i++){
			p = "0" + i;
			if(i>9){
				p = p.substring(1,3);
			}
			temp.set("premium",p);
			temp.set("01","0");
			temp.set("02","0");
			temp.set("03","0");
			temp.set("04","0");
			temp.set("05","0");
			temp.set("06","0");
			temp.set("07","0");
			temp.set("08","0");
			temp.set("09","0");
			temp.set("10","0");
			temp.set("Total","0");
			temp.insert();
		}
		// dm rows whose group has no seeded key are skipped.
		for (boolean b = dm.tData.first();b;b = dm.tData.next()){
			if (temp.equal(dm.tData.get("group"))){
				temp.set(dm.tData.get("noPolicy"),M.addnum(temp.get(dm.tData.get("noPolicy")),dm.tData.get("noPolicy")));
				// A group's Total is the running sum of noPolicy over all dm rows matching that
				// group.
				temp.set("Total",M.addnum(temp.get("Total"),dm.tData.get("noPolicy")));
				temp.update();
			}
		}
		String sum[] = new String[11];
		for (int i=0;i<sum.length;i++) sum[i] = "0";
		// Sums cover the 25 group rows only, since the "99" row is inserted afterwards.
		for (boolean b = temp.first();b;b = temp.next()){
			sum[0] = M.addnum(sum[0],temp.get("01"));
			sum[1] = M.addnum(sum[1],temp.get("02"));
			sum[2] = M.addnum(sum[2],temp.get("03"));
			sum[3] = M.addnum(sum[3],temp.get("04"));
			sum[4] = M.addnum(sum[4],temp.get("05"));
			sum[5] = M.addnum(sum[5],temp.get("06"));
			sum[6] = M.addnum(sum[6],temp.get("07"));
			sum[7] = M.addnum(sum[7],temp.get("08"));
			sum[8] = M.addnum(sum[8],temp.get("09"));
			sum[9] = M.addnum(sum[9],temp.get("10"));
			sum[10] = M.addnum(sum[10],temp.get("Total"));
		}
		// grand total row
		temp.set("premium","99");
		temp.set("01",sum[0]);
		temp.set("02",sum[1]);
		temp.set("03",sum[2]);
		temp.set("04",sum[3]);
		temp.set("05",sum[4]);
		temp.set("06",sum[5]);
		temp.set("07",sum[6]);
		temp.set("08",sum[7]);
		temp.set("09",sum[8]);
		temp.set("10",sum[9]);
		temp.set("Total",sum[10]);
		temp.insert();
	}
}
