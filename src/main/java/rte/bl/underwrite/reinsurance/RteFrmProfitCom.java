/*
 * Handles a task call against the profcommission@cunderwrite file, whose records are keyed by year
 * plus company code plus account code, with both codes padded to width 4. execute reads a command
 * word from the first array element and passes the remaining elements to search, save,
 * deleteProcess or getProcess. Each of those methods opens the file itself, stores its Result in
 * the shared result field and returns it. Record fields always travel as 11 strings in one fixed
 * order: save reads its array in that order, and search and setVector return them in it.
 */
package rte.bl.underwrite.reinsurance;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteFrmProfitCom implements Task {

	/**
	 * Holds the last reply built. execute resets it to null first, so an unrecognised command word
	 * returns null.
	 */
	Result result;
	
	public RteFrmProfitCom() {
		super();
	}

	public Result execute(Object arg0) {
		System.out.println("=== RteFrmProfitCom ===");
		result = null;
		try {
			Object[] param = (Object[])arg0;
			
			if (param[0].equals("search")) {
				result = search((String)param[1],(String)param[2],(String)param[3]);
			} else if (param[0].equals("save")) {
				result = save((String)param[1],(String[])param[2]);
			} else if (param[0].equals("delete")) {
				result = deleteProcess((String)param[1],(String)param[2],(String)param[3]);
			} else if (param[0].equals("get")) {
				result = getProcess(
					(String)param[1],
					(String)param[2],
					(String)param[3],
					(String)param[4]);
			}
		} catch (Exception e) {
			// Any failure in a handler, including a bad cast or too short an array, becomes an
			// error Result with code -1 instead of propagating.
			result = new Result("error " + e.getMessage(),-1);
		}
		return result;
	}

	public Result search(String year, String company, String accode) throws Exception {
		System.out.println("=== search ===");
		System.out.println(
			"year == "+year+
			" company == "+company+
			" accode == "+accode);
		Mrecord profcomm = CFile.opens("profcommission@cunderwrite");
		
		Vector vrs = new Vector();
		String companyKey = TextUtility.fillString(company, 4, false);
		String accodeKey = TextUtility.fillString(accode, 4, false);
			
		// equalLess positions on the closest key not above year+company+account, so a row from an
		// earlier year can satisfy the search when the requested year has none for that pair.
		boolean found =
			profcomm.equalLess(
				new StringBuffer()
					.append(year)
					.append(companyKey)
					.append(accodeKey)
					.toString());
		// Walks backwards past rows of other company/account pairs until a match appears; with no
		// match the loop ends when previous() reports the start of the file.
		while (found) {
			// The stored fields are padded to the key width, so they are trimmed to compare with
			// the arguments.
			if (profcomm.get("companyCode").trim().equals(company)
				&& profcomm.get("accountCode").trim().equals(accode)) {
				String[] str = {
					profcomm.get("yyyy"),
					profcomm.get("companyCode"),
					profcomm.get("accountCode"),
					profcomm.get("totalPrem"),
					profcomm.get("beforeTotalPrems"),
					profcomm.get("claim"),
					profcomm.get("nbCommissions"),
					profcomm.get("payclaim"),
					profcomm.get("manage"),
					profcomm.get("notIncomePrems"),
					profcomm.get("beforeClaim")
				};
				for (int i = 0; i < str.length; i++) {
					System.out.println("vrs " + i + " == " + str[i]);
					vrs.add(str[i]);
				}
				break;
			} else {
				found = profcomm.previous();
			}
		}
		if (vrs.size()>0) {
			result = new Result(vrs,0);
		} else {
			result = new Result("No Data!!",1);
		}
		return result;
	}
	
	/**
	 * mode only matters when the key already exists. "insert" then leaves the file untouched and
	 * answers Duplicate Data with code 1, and any other word overwrites the record. A new key is
	 * inserted whatever the mode.
	 */
	public Result save(String mode, String[] param) throws Exception {
		System.out.println("=== save ===");
		Mrecord profcom = CFile.opens("profcommission@cunderwrite");
		Record rec = profcom.copy();
		String income = "";
  		String outgo = "";
  					
		// The copy is filled with '0' before any field is set, so fields this method never sets
		// keep that fill.
		rec.set('0');
		rec.set("yyyy", param[0]);
		rec.set("companyCode", param[1]);
		rec.set("accountCode", param[2]);
		rec.set("totalPrem", param[3]);
		rec.set("beforeTotalPrems", param[4]);
		rec.set("claim", param[5]);
		rec.set("nbCommissions", param[6]);
		rec.set("payclaim", param[7]);
		rec.set("manage", param[8]);
		rec.set("notIncomePrems", param[9]);
		rec.set("beforeClaim", param[10]);
		
  		// income chains M.addnum over totalPrem, beforeTotalPrems and claim (elements 3 to 5), and
  		// outgo chains it over elements 6 to 10; neither comes from the caller.
  		income = M.addnum(M.addnum(param[3], param[4]), param[5]);
  		outgo = M.addnum(M.addnum(M.addnum(M.addnum(param[6], param[7]), param[8]), param[9]), param[10]);
  				
  		rec.set("income", income);
  		rec.set("outgo", outgo);

		// Both the company and the account code parts of this key are padded to width 4.
		if (profcom.equal(param[0]+TextUtility.fillString(param[1], 4, false)+TextUtility.fillString(param[2], 4, false))){
			if (mode.equals("insert")){
				result = new Result("Duplicate Data",1);	
			}else{	
				profcom.update(rec);
				result = new Result("Update Complete",0);
			}
		} else {
			profcom.insert(rec);
			result = new Result("Save Complete",0);
		}
		return result;		
	}
	
	public Result deleteProcess(String param, String param2, String param3) throws Exception {
		System.out.println("=== deleteProcess ===");
		Mrecord profcom = CFile.opens("profcommission@cunderwrite");
		
		// Deletes only on an exact key match; the reply is Delete Complete with code 0 whether or
		// not a record matched.
		if (profcom.equal(new StringBuffer().append(param).
              append(TextUtility.fillString(param2,4,false)).append(TextUtility.fillString(param3,4,false)).toString())){
			profcom.delete();
		}
		
		result = new Result("Delete Complete",0);
	
		return result;
	}
	
	/**
	 * param is the move. first and last ignore the key; next and prev need an exact match on
	 * arg1+arg2+arg3 and step from it; any other word returns the matched record itself. An absent
	 * key gives an empty Vector with code 0.
	 */
	public Result getProcess(String param, String arg1, String arg2, String arg3) throws Exception {
		System.out.println("=== getProcess ===");
		System.out.println(
			"year == "+arg1+
			" company == "+arg2+
			" accode == "+arg3);
		Mrecord profcomm = CFile.opens("profcommission@cunderwrite");
		
		Vector vrs = new Vector();
		String company = TextUtility.fillString(arg2, 4, false);
		String accode = TextUtility.fillString(arg3, 4, false);
		
		if (param.equals("first")){
			profcomm.first();
			vrs = setVector(profcomm);
		} else if (param.equals("last")){
			profcomm.last();
			vrs = setVector(profcomm);
		} else if(profcomm.equal(arg1+company+accode)){
				if (param.equals("next")){
					if (!profcomm.next())
						return result = new Result("Begin",1);
				} else if (param.equals("prev")){
					if (!profcomm.previous())
						return result = new Result("End",1);
				}
			vrs = setVector(profcomm);
		}
		
		result = new Result(vrs,0);
		return result;
	}	

	/**
	 * Reads the current record into the same 11-field order that search returns and save expects.
	 */
	public Vector setVector(Mrecord profcomm) throws Exception {
		Vector vrs = new Vector();
		String[] str = {
			profcomm.get("yyyy"),
			profcomm.get("companyCode"),
			profcomm.get("accountCode"),
			profcomm.get("totalPrem"),
			profcomm.get("beforeTotalPrems"),
			profcomm.get("claim"),
			profcomm.get("nbCommissions"),
			profcomm.get("payclaim"),
			profcomm.get("manage"),
			profcomm.get("notIncomePrems"),
			profcomm.get("beforeClaim")
		};
		for (int i = 0; i < str.length; i++) {
			System.out.println("vrs " + i + " == " + str[i]);
			vrs.add(str[i]);
		}
		return vrs;
	}						
}
