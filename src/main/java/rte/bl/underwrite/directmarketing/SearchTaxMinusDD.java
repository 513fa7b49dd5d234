/*
 * Tallies direct-marketing applications of plan DD for one year and branch into three tables of
 * count, sum and premium, by payment mode, sex and age band, and returns the tables in a Vector.
 * execute reads the year and branch, opens that year's application file and the policy master,
 * then calls getValue. getValue clears the tables, scans the applications, links each one to its
 * master record by policyNo to filter by branch, and passes each kept row to calMode, calSex and
 * calAge. The tables, the file handles and fpay are instance fields shared by these methods, so
 * getValue must run only after execute has opened the files.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class SearchTaxMinusDD implements Task{

	/**
	 * Result payload; it is never cleared, so each execute call on the same instance appends three
	 * more table references.
	 */
	Vector info = new Vector();
	Mrecord dmapp, ordmast;
	String year = "", branch = "";
	public Result execute(Object Obj){
		if (!(Obj instanceof String[])){
			return new Result(M.stou("Parmameter must be String [] !! "), -1);
		}
		String[] parameter = (String[]) Obj;
		year = parameter[0];
		branch = parameter[1];

		try {

			System.out.println(" ----- Start SearchTaxMinus DD ----- ");
			// The application file is named by characters 2 to 5 of the year argument, so a
			// shorter string throws and is returned through the catch as an error Result with code
			// -1.
			dmapp = CFile.opens("dmapplication"+year.substring(2,6)+"@unwmarkettrans");
			ordmast = CFile.opens("ordmast@thailife");

			System.out.println(" step ==> 1 ");
			getValue();
			System.out.println(" step ==> 2 ");
			// The Vector holds the mode, sex and age tables in that order, and a caller reads them
			// by position.
			info.addElement(imode);
			info.addElement(isex);
			info.addElement(iage);
			System.out.println(" step ==> 3 ");

			System.out.println("### finished insert Vector info !!!###");
		}catch (Exception e){
			return new Result(M.stou("เกิดข้อผิดพลาดระหว่างการค้นหา : ")+e.getMessage(), -1);
		}

		return new Result((Object)info, 0);
	}


	/**
	 * Each row is one group, with columns for count, total lifeSum and total premium. imode rows 0
	 * to 3 take modes 0, 1, 2 and 4, and row 4 stays zero. iage rows 0 to 12 take the age bands,
	 * and row 13 stays zero.
	 */
	int[][] imode = new int[5][3], isex = new int[3][3], iage = new int[14][3];
	int fpay = 0;
	private void getValue() throws Exception {
		String status =  "", approve = "", premium = "";
		clearIntArray(imode, 0);
		clearIntArray(isex, 0);
		clearIntArray(iage, 0);

		dmapp.start(1);
		// Scans index 1 from the first key not below "90000000" to the end of the file; the
		// planCode test, not the key, limits the rows to DD.
		for (boolean ss = dmapp.equalGreat("90000000"); ss; ss = dmapp.next() ){
			status = dmapp.get("status");
			approve = dmapp.get("approve");
			if (dmapp.get("planCode").equals("DD")){
				// equal positions ordmast on this policy, so the branch read next belongs to this
				// application; rows without a master record are skipped.
				if (!ordmast.equal(dmapp.get("policyNo"))) continue;
				System.out.println("policyNo = "+dmapp.get("policyNo"));
				if (!ordmast.get("branch").equals(branch)) continue;
				// A row is skipped when its status is C or its approve value is R.
				if (status.compareTo("C") != 0 && approve.compareTo("R") != 0){
					premium = dmapp.get("lifePremium");
					if (dmapp.get("mode").compareTo("0") == 0){
						fpay = 2;
						/*
						 * fpay = 2 ==> report ใช้เบี้ยปี
						fpay = 1 ==> ใช้เบี้ยต่องวดไม่ต้องทำอะไร
						 */
					}else {
						fpay = 1;
					}
					// fpay multiplies the premium before tallying, so a mode 0 row with premium
					// 1500 adds 3000 to every table, while other modes add the premium as read.
					premium = M.itoc( M.ctoi(premium) * fpay );
					calMode( dmapp.get("mode"), dmapp.get("lifeSum"), premium);
					calSex( dmapp.get("sex"), dmapp.get("lifeSum"), premium);
					calAge( dmapp.get("insuredAge"), dmapp.get("lifeSum"), premium);
				}
			}
		}

	}




	/**
	 * Takes the column count from row 0, so it assumes a rectangular, non-empty array.
	 */
	private void clearIntArray(int[][] s, int value){
		int first = s.length, second = s[0].length;
		for (int i = 0; i < first; i++){
			for( int j = 0; j < second; j++){
				s[i][j] = value;
			}
		}
	}

	 /**
	  * Mode codes other than 0, 1, 2 and 4 fall through, so those rows reach the sex and age
	  * tables but not this one.
	  */
	 private void calMode(String mode, String sum, String premium) throws Exception{
		 if (mode.compareTo("0") == 0){
			 imode[0][0]++;
			 imode[0][1] += M.ctoi(sum);
			 imode[0][2] += M.ctoi(premium);
		 } else if (mode.compareTo("1")== 0){
			 imode[1][0]++;
			 imode[1][1] += M.ctoi(sum);
			 imode[1][2] += M.ctoi(premium);
		 } else if (mode.compareTo("2")== 0){
			 imode[2][0]++;
			 imode[2][1] += M.ctoi(sum);
			 imode[2][2] += M.ctoi(premium);
		 } else if (mode.compareTo("4")== 0){
			 imode[3][0]++;
			 imode[3][1] += M.ctoi(sum);
			 imode[3][2] += M.ctoi(premium);
		 }
	 }
	 /**
	  * Any sex value other than M, including blank, is counted in row 1.
	  */
	 private void calSex( String sex, String sum, String premium) throws Exception {
		 //no, sum, premium
		 if (sex.compareTo("M") == 0){
			 isex[0][0]++;
			 isex[0][1] += M.ctoi(sum);
			 isex[0][2] += M.ctoi(premium);
		 } else {
			 isex[1][0]++;
			 isex[1][1] += M.ctoi(sum);
			 isex[1][2] += M.ctoi(premium);
		 }

	 }

	 /**
	  * Bands are chosen by string comparison, which fits two-digit ages: "07" lands in row 0, "42"
	  * in row 5 and "80" in row 12.
	  */
	 private void calAge( String age, String sum, String premium) throws Exception{
		 if (age.compareTo("0") >= 0 && age.compareTo("19")<=0){
			 iage[0][0]++;
			 iage[0][1] += M.ctoi(sum);
			 iage[0][2] += M.ctoi(premium);
		 } else if (age.compareTo("20")>=0 && age.compareTo("24")<=0){
			 iage[1][0]++;
			 iage[1][1] += M.ctoi(sum);
			 iage[1][2] += M.ctoi(premium);
		 } else if (age.compareTo("25")>=0 && age.compareTo("29")<=0){
			 iage[2][0]++;
			 iage[2][1] += M.ctoi(sum);
			 iage[2][2] += M.ctoi(premium);
		 } else if (age.compareTo("30")>=0 && age.compareTo("34")<=0){
			 iage[3][0]++;
			 iage[3][1] += M.ctoi(sum);
			 iage[3][2] += M.ctoi(premium);
		 } else if (age.compareTo("35")>=0 && age.compareTo("39")<=0){
			 iage[4][0]++;
			 iage[4][1] += M.ctoi(sum);
			 iage[4][2] += M.ctoi(premium);
		 } else if (age.compareTo("40")>=0 && age.compareTo("44")<=0){
			 iage[5][0]++;
			 iage[5][1] += M.ctoi(sum);
			 iage[5][2] += M.ctoi(premium);
		 } else if (age.compareTo("45")>=0 && age.compareTo("49")<=0){
			 iage[6][0]++;
			 iage[6][1] += M.ctoi(sum);
			 iage[6][2] += M.ctoi(premium);
		 } else if (age.compareTo("50")>=0 && age.compareTo("54")<=0){
			 iage[7][0]++;
			 iage[7][1] += M.ctoi(sum);
			 iage[7][2] += M.ctoi(premium);
		 } else if (age.compareTo("55")>=0 && age.compareTo("59")<=0){
			 iage[8][0]++;
			 iage[8][1] += M.ctoi(sum);
			 iage[8][2] += M.ctoi(premium);
		 } else if (age.compareTo("60")>=0 && age.compareTo("64")<=0){
			 iage[9][0]++;
			 iage[9][1] += M.ctoi(sum);
			 iage[9][2] += M.ctoi(premium);
		 } else if (age.compareTo("65")>=0 && age.compareTo("69")<=0){
			 iage[10][0]++;
			 iage[10][1] += M.ctoi(sum);
			 iage[10][2] += M.ctoi(premium);
		 } else if (age.compareTo("70")>=0 && age.compareTo("74")<=0){
			 iage[11][0]++;
			 iage[11][1] += M.ctoi(sum);
			 iage[11][2] += M.ctoi(premium);
		 } else if (age.compareTo("75")>=0){
			 iage[12][0]++;
			 iage[12][1] += M.ctoi(sum);
			 iage[12][2] += M.ctoi(premium);
		 }

	 }



}
