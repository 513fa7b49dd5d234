/*
 * Builds one seller's upline in the sales structure as a table with one row per level letter in
 * position. Each row holds the level letter, sales ID, structure ID, title, first name, last name,
 * mobile phone and person ID. An ID starting with 'C' is walked through the distributor file, from
 * its own structure entry up through parentStrID. Any other ID is read from a structure file in
 * the sales data, with names taken from the current or old person and name files. setTLSale and
 * setDistributor fill the row that getx picks, and rows for levels never reached stay blank.
 */
package rte.bl.underwrite.ul;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteSaleStruct extends Mrte{
	 public static void main(String arg[]) throws Exception{
	   	 // A leading 'C' is kept and only the rest goes through M.setlen, with a width one less
	   	 // than for other IDs.
	   	 String salesID = arg[0].charAt(0) == 'C' ? "C"+M.setlen(arg[0].substring(1), 9) : M.setlen(arg[0],10);
	   	 String cStrno = arg[1];
	   	 new RteSaleStruct().result(new String[]{salesID,cStrno});
	 }

	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param,0);
	}
	/**
	 * Sets the row order of the result. A structure ID's first character selects its row, and
	 * letters not listed here are dropped.
	 */
	char position[] = {'A','B','D','G','L','N'};
	/**
	 * Rebuilt on every result call, so rows never carry over from an earlier call.
	 */
	String forRet[][];
    /**
     * Current and old person and name files, opened only in the non-'C' branch. setTLSale reads
     * them, so they must be opened before it runs.
     */
    Mrecord CPS,OPS,CNA,ONA;
	public Object result(Object param) throws Exception {
		String salesID = ((String[])param)[0];
		String cStrno = ((String[])param)[1];
		forRet = new String[position.length][];
		System.out.println("init Ret");
		for(int c=0;c<forRet.length;c++){
			// Columns 1 to 7 start as empty strings, so levels that are never found come back
			// blank rather than null.
			forRet[c] = new String[]{String.valueOf(position[c]),"","","","","","","",};
		}
		System.out.println("init OK Ret ");
		if(salesID.charAt(0) == 'C'){
			Mrecord worker = CFile.opens("cunderwrite","distributor");
			if(worker.equal(salesID)){
				String strID = worker.get("strID");
				// The sales ID match only finds the start. Key 3 then looks up by structure ID,
				// and the walk stops at the first parentStrID with no entry.
				worker.start(3);
				while(worker.equal(strID)){
					setDistributor(worker.copy());
					strID = worker.get("parentStrID");
				}				
			}
		}else{
			String yymm = DateInfo.getSubmitDate(false,DateInfo.sysDate()).substring(2,6);
			System.out.println("cyymm = "+yymm);
			// A non-zero cStrno that compares below the current yymm picks the file "str"+cStrno.
			// A null, all-'0' or not-earlier value uses the "struct" file.
			cStrno = cStrno != null && !M.itis(cStrno,'0') && M.cmps(yymm,cStrno) > 0 ? "str"+cStrno : "struct";
			System.out.println("STR FILE : "+cStrno);
			Mrecord worker = CFile.opens("sales",cStrno); 
			CPS = CFile.opens("sales","person");
			OPS = CFile.opens("sales","oldperson");
			CNA = CFile.opens("sales","name");
			ONA = CFile.opens("sales","oldname");
			
			// Key 1 is on salesID, and one seller can own several structure rows, so the loop
			// reads every row with that ID.
			worker.start(1);
			boolean haveSale = worker.equal(salesID);
			String highStr = "";
			while(haveSale && worker.get("salesID").compareTo(salesID) == 0){
				setTLSale(worker.copy());
				if(worker.get("strid").charAt(0) == 'B'){
					// a branch-level seller also fills the top slot with a branch code
					for(int c=1;c <forRet[1].length;c++)
						forRet[0][c] = forRet[1][c];
					// The deposit number comes from the current person file if it has one, else
					// from the old file. If neither matches, slot 0 keeps the copied structure ID.
					if(CPS.equal(salesID))
						forRet[0][2] = "A"+worker.get("branchCode")+CPS.get("depositNo")+"Z";
					else if( OPS.equal(salesID))
						forRet[0][2] = "A"+worker.get("branchCode")+OPS.get("depositNo")+"Z";
				}
				// Keeps the parentStrid with the highest first character among the seller's rows,
				// so the upward walk starts from the highest level reached.
				if(highStr.length() == 0)
					highStr = worker.get("parentStrid");
				else if(worker.get("parentStrid").charAt(0) > highStr.charAt(0))
					highStr = worker.get("parentStrid");
				haveSale = worker.next();
			}
			System.out.println("High Str : "+highStr);
			// walk up the structure from the highest parent found
			worker.start(0);
			// Key 0 looks up by structure ID. The loop ends when a parent is not found, which also
			// covers an empty highStr.
			while(worker.equal(highStr)){
				setTLSale(worker.copy());
				highStr = worker.get("parentStrid");
			}
		}
		return forRet;
	}
	/**
	 * Looks up the person in the current file first and in the old file only if that fails. If the
	 * person is found but the name is not, columns 3 to 7 stay as they were.
	 */
	private void setTLSale(Record data){
		int x = getx(data.get("strid"));
		if(x < 0) return;
		String saleid = data.get("salesID");
		forRet[x][1] = saleid;
		forRet[x][2] = data.get("strid"); 
		if(CPS.equal(saleid)){
			if(CNA.equal(CPS.get("nameID"))){
				forRet[x][3] = CNA.get("preName").trim();
				forRet[x][4] = CNA.get("firstName").trim();
				forRet[x][5] = CNA.get("lastName").trim();
				forRet[x][6] = CPS.get("mobilePhone");
				forRet[x][7] = CPS.get("personID");
			}
		}else if(OPS.equal(saleid)){
			if(ONA.equal(OPS.get("nameID"))){
				forRet[x][3] = ONA.get("preName").trim();
				forRet[x][4] = ONA.get("firstName").trim();
				forRet[x][5] = ONA.get("lastName").trim();
				forRet[x][6] = OPS.get("mobilePhone");
				forRet[x][7] = OPS.get("personID");
			}
		}
		// An all-'0' phone value is shown as blank.
		if(M.itis(forRet[x][6],'0')) forRet[x][6] = "";
	}
	/**
	 * Distributor rows have no phone or person ID, so those columns are set to empty.
	 */
	private void setDistributor(Record data){
		int x = getx(data.get("strID"));
		if(x < 0) return;
		forRet[x][1] = data.get("salesID");
		forRet[x][2] = data.get("strID");
		forRet[x][3] = data.get("preName").trim();
		forRet[x][4] = data.get("firstName").trim();
		forRet[x][5] = data.get("lastName").trim();
		forRet[x][6] = "";
		forRet[x][7] = "";
	}
	/**
	 * Returns the row index for the first character, or -1 when that letter has no row. An empty
	 * string throws on charAt(0).
	 */
	private int getx(String gstr){
		for(int i=0;i < position.length;i++)
			if(position[i] == gstr.charAt(0)) return i;
		return -1;
	}
}
