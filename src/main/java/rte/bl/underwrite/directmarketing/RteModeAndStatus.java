/*
 * Counts policies by plan type, payment mode and status into a temporary report file, then hands
 * it to the shared report routines. setTemp inserts zeroed rows for plan types 0, 1 and 2.
 * startCreateFile fills them from three policy-number ranges, adds per-mode and grand totals, and
 * appends a type-3 row with the column sums. makeReport must open both master files before these
 * run, because startCreateFile reads them through the fields.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class RteModeAndStatus implements UnwRpt  {
	/**
	 * Opened by makeReport and scanned by startCreateFile for plan types 0 and 1.
	 */
	Mrecord ordmast;
	Mrecord indmast;
	/**
	 * The report table. It is keyed by planType and holds one 9-wide counter per mode-status
	 * column.
	 */
	TempMasicFile temp;


	@Override
	public void makeReport(String[] para)throws Exception{
		String appserv = para[0];
		String filename = para[1];
		ordmast = CFile.opens("ordmast@mstpolicy");
        indmast = CFile.opens("indmast@mstpolicy");
		setTemp();
		startCreateFile();
		// An empty temp file is recorded with status 2 and is not copied. Otherwise the file is
		// copied and recorded with status 1.
		if(temp.fileSize() == 0){
			RteRpt.insertReportStatus(appserv,filename, 2);
			return;
		}
		RteRpt.recToTemp(temp,filename);
		RteRpt.insertReportStatus(appserv,filename, 1);
	}
	private void setTemp() throws Exception {
		String[] fieldName = {"planType","0-1","0-2","0-3","0-4",
							             "4-1","4-2","4-3","4-4",
							             "2-1","2-2","2-3","2-4",
							             "1-1","1-2","1-3","1-4",
								     "g-1","g-2","g-3","g-4"};
		int[]lenField = {20,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9};
		String[]key = {"planType"};

		temp = new TempMasicFile("rptcunw",fieldName, lenField);
		temp.keyField(false,false,key);
		temp.buildTemp();
		// one zeroed row per plan type 0, 1 and 2
		for(int i=0; i<3; i++){
			temp.set("planType",""+i);
			temp.set("0-1","0");
			temp.set("0-2","0");
			temp.set("0-3","0");
			temp.set("0-4","0");
			temp.set("4-1","0");
			temp.set("4-2","0");
			temp.set("4-3","0");
			temp.set("4-4","0");
			temp.set("2-1","0");
			temp.set("2-2","0");
			temp.set("2-3","0");
			temp.set("2-4","0");
			temp.set("1-1","0");
			temp.set("1-2","0");
			temp.set("1-3","0");
			temp.set("1-4","0");
			temp.set("g-1","0");
			temp.set("g-2","0");
			temp.set("g-3","0");
			temp.set("g-4","0");

			temp.insert();
		}
	}
	private void startCreateFile() throws Exception{
		// Policies 90000000 to 90999999 are counted into row 0, and 91000000 to 91999999 into row
		// 1. cmps returning -1 means the policy number sorts before the upper bound.
		boolean eof = ordmast.equalGreat("90000000");
		while(eof && M.cmps(ordmast.get("policyNo"),"91000000") == -1){
			String fill = getFill(ordmast.get("mode"),ordmast.get("policyStatus1"));
			if(!fill.equals("N")){
				if(temp.equal("0")){
					// Counts are strings, so addnum with "1" adds one to the column chosen by
					// getFill.
					temp.set(fill,M.addnum("1",temp.get(fill)));
					temp.update();
				}else{
					System.out.println("no eq temp O" );
				}
			}
			eof = ordmast.next();
		}
		eof = ordmast.equalGreat("91000000");
		while(eof && M.cmps(ordmast.get("policyNo"),"92000000") == -1){
			String fill = getFill(ordmast.get("mode"),ordmast.get("policyStatus1"));
			if(!fill.equals("N")){
				if(temp.equal("1")){
					temp.set(fill,M.addnum("1",temp.get(fill)));
					temp.update();
				}else{
					System.out.println("no eq temp PA " );
				}
			}
			eof = ordmast.next();
		}
		eof = indmast.equalGreat("92000000");
		while(eof && M.cmps(indmast.get("policyNo"),"93000000") == -1){
			// Individual policies have no mode read here and are always counted as mode 0, so row
			// 2 only fills 0-n columns.
			String fill = getFill("0",indmast.get("policyStatus1"));
			if(!fill.equals("N")){
				if(temp.equal("2")){
					temp.set(fill,M.addnum("1",temp.get(fill)));
					temp.update();
				}else{
					System.out.println("no eq temp I " );
				}
			}
			eof = indmast.next();
		}
		String s01 = "0";String s02 = "0";String s03 = "0";String s04 = "0";
		String s41 = "0";String s42 = "0";String s43 = "0";String s44 = "0";
		String s21 = "0";String s22 = "0";String s23 = "0";String s24 = "0";
		String s11 = "0";String s12 = "0";String s13 = "0";String s14 = "0";
		String g1 = "0";String g2 = "0";String g3 = "0";String g4 = "0";
		// For a row with 0-1=5, 0-2=3 and 0-3=2, 0-4 becomes 10. Each g-n then adds that column
		// over modes 1, 2, 0 and 4. The running sums pick up only the rows already in the file,
		// before the type-3 row exists.
		for(boolean first = temp.first(); first; first = temp.next()){
			temp.set("0-4", M.addnum(temp.get("0-3"),
									 M.addnum(temp.get("0-1"),temp.get("0-2")) ));
			temp.set("4-4", M.addnum(temp.get("4-3"),
									 M.addnum(temp.get("4-1"),temp.get("4-2")) ));
			temp.set("2-4", M.addnum(temp.get("2-3"),
									 M.addnum(temp.get("2-1"),temp.get("2-2")) ));
			temp.set("1-4", M.addnum(temp.get("1-3"),
									 M.addnum(temp.get("1-1"),temp.get("1-2")) ));
			temp.update();
			temp.set("g-1",M.addnum(temp.get("1-1"),
									   M.addnum(temp.get("2-1"),
										   M.addnum(temp.get("0-1"),temp.get("4-1")))));
			temp.set("g-2",M.addnum(temp.get("1-2"),
									   M.addnum(temp.get("2-2"),
										   M.addnum(temp.get("0-2"),temp.get("4-2")))));
			temp.set("g-3",M.addnum(temp.get("1-3"),
									   M.addnum(temp.get("2-3"),
										   M.addnum(temp.get("0-3"),temp.get("4-3")))));
			temp.set("g-4",M.addnum(temp.get("1-4"),
									   M.addnum(temp.get("2-4"),
										   M.addnum(temp.get("0-4"),temp.get("4-4")))));
			temp.update();
			s01 = M.addnum(s01,temp.get("0-1"));
			s02 = M.addnum(s02,temp.get("0-2"));
			s03 = M.addnum(s03,temp.get("0-3"));
			s04 = M.addnum(s04,temp.get("0-4"));
			s41 = M.addnum(s41,temp.get("4-1"));
			s42 = M.addnum(s42,temp.get("4-2"));
			s43 = M.addnum(s43,temp.get("4-3"));
			s44 = M.addnum(s44,temp.get("4-4"));
			s21 = M.addnum(s21,temp.get("2-1"));
			s22 = M.addnum(s22,temp.get("2-2"));
			s23 = M.addnum(s23,temp.get("2-3"));
			s24 = M.addnum(s24,temp.get("2-4"));
			s11 = M.addnum(s11,temp.get("1-1"));
			s12 = M.addnum(s12,temp.get("1-2"));
			s13 = M.addnum(s13,temp.get("1-3"));
			s14 = M.addnum(s14,temp.get("1-4"));
			g1 = M.addnum(g1,temp.get("g-1"));
			g2 = M.addnum(g2,temp.get("g-2"));
			g3 = M.addnum(g3,temp.get("g-3"));
			g4 = M.addnum(g4,temp.get("g-4"));

		}
		// Every column is overwritten before the insert, so the row being built keeps nothing from
		// the last row visited.
		temp.set("planType","3");

		temp.set("0-1",s01);
		temp.set("0-2",s02);
		temp.set("0-3",s03);
		temp.set("0-4",s04);
		temp.set("4-1",s41);
		temp.set("4-2",s42);
		temp.set("4-3",s43);
		temp.set("4-4",s44);
		temp.set("2-1",s21);
		temp.set("2-2",s22);
		temp.set("2-3",s23);
		temp.set("2-4",s24);
		temp.set("1-1",s11);
		temp.set("1-2",s12);
		temp.set("1-3",s13);
		temp.set("1-4",s14);
		temp.set("g-1",g1);
		temp.set("g-2",g2);
		temp.set("g-3",g3);
		temp.set("g-4",g4);
		temp.insert();



	}
	/**
	 * Maps a mode and a status to a column name: mode "4" with status "A" gives "4-2". Modes other
	 * than 0, 4, 2 and 1 give "N", and the caller skips those.
	 */
	private String getFill(String mode,String status){
		if(mode.equals("0")){
			if(status.equals("I") || status.equals("J"))
				return "0-1";
			else if(status.equals("A"))
				return "0-2";
			else
				return "0-3";
		}else if(mode.equals("4")){
			if(status.equals("I") || status.equals("J"))
				return "4-1";
			else if(status.equals("A"))
				return "4-2";
			else
				return "4-3";
		}else if(mode.equals("2")){
			if(status.equals("I") || status.equals("J"))
				return "2-1";
			else if(status.equals("A"))
				return "2-2";
			else
				return "2-3";
		}else if(mode.equals("1")){
			if(status.equals("I") || status.equals("J"))
				return "1-1";
			else if(status.equals("A"))
				return "1-2";
			else
				return "1-3";
		}else
			return "N";
	}

}
