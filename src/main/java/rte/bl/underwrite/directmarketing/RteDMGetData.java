/*
 * Builds a table for report code "9". It seeds zero-filled group rows keyed on "premium" and fills
 * them from the rows of DMGetDataNew. It then appends a grand-total row and hands the table to
 * RteRpt. makeReport sets op before calling setTemp, and setTemp both creates temp and uses op to
 * choose how many group rows to seed, so the file-size check can only come after it. Each group
 * row holds ten columns, "01" to "10", plus Total.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

public class RteDMGetData implements UnwRpt{
	TempMasicFile temp;
	String op = "";
	DMGetDataNew dm;
	/**
	 * param needs at least three entries: report name, request id and op code. id is the key for
	 * the status entry and also the target of RteRpt.recToTemp. Status 2 is recorded for an empty
	 * table; otherwise the rows are copied and status 1 is recorded.
	 */
	public void makeReport(String[] param) throws Exception{
		String reportName = param[0];
		String id = param[1];
		op = param[2];
		// dm must exist before setTemp runs, because setTemp walks dm.tData; op becomes its second
		// argument.
		dm = new DMGetDataNew("9",op,"","");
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
		// The key on "premium" is what temp.equal uses to position on a group row when a dm row's
		// group is matched.
		temp = new TempMasicFile("rptcunw",field,format);
		temp.keyField(false,false,key);
		temp.buildTemp();
		String p = "";
		// op decides how many groups are seeded: "O" gives 25 rows ("01" to "25"), "P" gives 7 and
		// any other value gives 8.
		if (op.equals("O")){
			for (int i=1;i<26;i++){
				p = "0" + i;
				// Keeps keys two characters wide: for i = 12, "0" + 12 is "012" and substring(1,3)
				// gives "12"; for i = 7 the key stays "07".
				if(i>9){
					p = p.substring(1,3);
				}
				System.out.println("p =" + p);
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
		}
		else if (op.equals("P")){
			for (int i=1;i<8;i++){
				p = "0" + i;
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
		}
		else{
			for (int i=1;i<9;i++){
				p = "0" + i;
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
		}
		String sum[] = new String[11];
		for (int i=0;i<sum.length;i++) sum[i] = "0";
		// A dm row is used only when its group matches a seeded key, so groups outside the seeded
		// range never reach the report.
		for (boolean b = dm.tData.first();b;b = dm.tData.next()){
			if (temp.equal(dm.tData.get("group"))){
				// The column whose name equals policyAge is assigned noPolicy, while Total adds
				// noPolicy to what the row already holds. update then saves both on the row that
				// equal positioned.
				temp.set(dm.tData.get("policyAge"),dm.tData.get("noPolicy"));
				temp.set("Total",M.addnum(temp.get("Total"),dm.tData.get("noPolicy")));
				temp.update();
			}
		}
		// Column sums are taken before the "99" row is inserted, so the grand total does not count
		// itself.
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
