/*
 * Lists in-force policies whose numbers start with '8' into fileNumInsured.txt. search collects,
 * for each ordmast row with policyStatus1 'I', its branch, plan, name, id number and a pay-period
 * mark into a temp file keyed by policyNo. showFileoutput then writes each record as one
 * unseparated, padded CR LF line. The constructor sets up the temp file before search runs, and
 * prints errors from search instead of throwing them.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.TextUtility;

class SearchNumInsured {
	Mrecord ord;
	TempFile tmp;
	FileOutputStream fout = null;

	String fields[] = { "policyNo", "branch", "planCode", "planPA", "idNo",
			"firstName", "lastName", "payPeriod" };
	/**
	 * Widths match fields by position; a full record is 8+3+4+1+13+30+30+1 = 90 characters.
	 */
	int lengths[] = { 8, 3, 4, 1, 13, 30, 30, 1 };
	String keys[] = { "policyNo" };

	SearchNumInsured() throws Exception {
		tmp = new TempFile(fields, lengths);
		tmp.setNoOfKey(1);
		tmp.setKey(0, keys);

		try{
			search();
		}catch (Exception e){
			System.out.println("err --> "+e.getMessage());
		}
		
	}

	void search() throws Exception {
		int count=0;
		Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		Mrecord name = CFile.opens("name@mstperson");
		Mrecord person = CFile.opens("person@mstperson");
		// Positions at the first policy number at or after "8"; the loop ends at the first number
		// not starting with '8'.
		boolean  great = ordmast.great("8");
		while(great && ordmast.get("policyNo").charAt(0)=='8'){
			if(ordmast.get("policyStatus1").charAt(0)!='I'){
				// The cursor must advance before continue, or the same row would be read again
				// forever.
				great = ordmast.next();	
				continue;
			}
			tmp.newRecord();
			tmp.initRecord('0');
			tmp.set("policyNo",ordmast.get("policyNo"));
			tmp.set("branch",ordmast.get("branch"));
			tmp.set("planCode",ordmast.get("planCode"));
			tmp.set("planPA",ordmast.get("planPA"));
			// Names and id number are set only when the name row, and then the person row, are
			// found.
			if(name.equal(ordmast.get("nameID"))){
				tmp.set("firstName",TextUtility.fillString(name.get("firstName"),30,false));
				tmp.set("lastName",TextUtility.fillString(name.get("lastName"),30,false));
				if(person.equal(name.get("personID"))){
					tmp.set("idNo",person.get("referenceID"));
				}
			}
			// A payPeriod of "0101" gives an empty mark; any other value gives "*".
			if(M.cmps(ordmast.get("payPeriod"),"0101") == 0 ){
				tmp.set("payPeriod","");
			}else{
				tmp.set("payPeriod","*");
			}
			count++;
			tmp.add();
			great = ordmast.next();
		}
		showFileoutput();
	}

	public void showFileoutput() throws Exception {

			fout = new FileOutputStream("fileNumInsured.txt");
			System.out.println("size() tmp = " + tmp.fileSize());
			String ch = "0";
			boolean first = tmp.first();
			while (first) {
				Record newtmp = tmp.tempRecord();
				String recordField[] = newtmp.layout().fieldName();
				String str = "";
				for (int item = 0; item < recordField.length; item++) {
					// Padding follows field positions: index 2 (planCode) is padded to 4 and
					// indexes 5 and 6 (names) to 30, so reordering fields changes the layout.
					if (item == 2) {
						 str = str+
						 TextUtility.fillString(newtmp.get(recordField[item]), 4,false);
					} else if ((item == 5) || (item == 6)) {
						str = str
								+ TextUtility.fillString(newtmp.get(recordField[item]), 30,false);
					} else {
						str = str + newtmp.get(recordField[item]);
					}

				}
				fout.write(M.utos(str));
				fout.write(13);
				fout.write(10);
				first = tmp.next();
			}
		
	}

	public static void main(String[] args) {

		try {

			new SearchNumInsured();
   		}catch (Exception e) {
			System.out.println("error = " + e.getMessage());
		}

	}
}
