/*
 * Builds the sales hierarchy for a case as a table with one row per letter of POSITION. Each row
 * holds eight strings: sales ID, structure ID, prename, first name, last name, phone, deposit or
 * person ID, and full name. Keys starting with 'C' are resolved in the distributor file by
 * following parentStrID links; other keys go through the sales person, name and struct files,
 * falling back to the old ones. The Mrecords are opened once and shared, so distr is reset to
 * index 0 after other indexes are used.
 */
package rte.bl.underwrite.postunderwrite.worksheet;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.Branch;
import utility.underwrite.BankAssure;
import utility.underwrite.UNW;

public class SaleFile {
	Mrecord distr,salePers,saleName,saleStr,oSalePers,oSaleName;
	/**
	 * A structure ID's row is the position of its first letter in this string; a letter not found
	 * gives -1 and that ID is skipped.
	 */
	private static String POSITION = "ABDGLN";

	public SaleFile() throws Exception {
		distr = (Mrecord)CFile.opens("cunderwrite","distributor");
		salePers = (Mrecord)CFile.opens("sales","person");
		saleName = (Mrecord)CFile.opens("sales","name");
		saleStr = (Mrecord)CFile.opens("sales","struct");
		oSalePers = (Mrecord)CFile.opens("sales","oldperson");
		oSaleName = (Mrecord)CFile.opens("sales","oldname");
	}
	
	/**
	 * Scans distributor on index 2 for the banca employee ID and returns the salesID of the first
	 * record whose parentStrID characters 6 to 8 equal branchCode, or null if none does.
	 */
	public String getBancaSalesID(String employeeKey,String branchCode,String empId) throws Exception {
		String bancaEmpId = BankAssure.TLEmpID(employeeKey,empId);
		distr.start(2);	/* employee Id */
		boolean flag = distr.equal(bancaEmpId);
		String salesId = null;
		while(flag)	{
			if(distr.get("employeeID").compareTo(bancaEmpId) != 0) {
				break;
			}
			String strStr = distr.get("parentStrID");
			String pdc = strStr.substring(6,9);
			if( pdc.compareTo(branchCode) == 0 ) {
				salesId = distr.get("salesID");
				break;
			}
			flag = distr.next();
		}
		distr.start(0);	/* Main */
		return salesId;
	}
	
	private int getSaleIndex(String position) {
		return POSITION.indexOf(position.charAt(0));
	}

	/**
	 * Returns the empty table when the key is not found. Otherwise, on index 3, it repeatedly
	 * looks up the current strID, stores that record in its letter's row and moves on to its
	 * parentStrID, stopping when a lookup fails. For example, an "L…" record with a "G…" parent
	 * fills rows L and G.
	 */
	public String[][] getChannelSale(String key) throws Exception {
		String[][] sale = initStruct();
		boolean flag = distr.equal(key);
		if(flag == false) {
			return sale;
		}
		distr.start(3);	/* StrID */
		String parent = distr.get("strID");
		while( distr.equal( parent ) ) {	/* get by parent */
			int saleIndex = getSaleIndex(parent);
			if(saleIndex >= 0) {
				sale[saleIndex] = setFromDistributor(distr.copy());
			}
			parent = distr.get("parentStrID");
		}
		distr.start(0);
		return sale;
	}
	
	/**
	 * Row A comes from the person itself, using highStrid when it starts with 'A', else
	 * "A"+branchCode+depositNo+"Z". The struct walk starts at highStrid or, for non-'A' values,
	 * "B"+personID, and fills the row of each level whose salesID has person and name records. If
	 * the person or name lookup fails, the old files are used instead.
	 */
	public String[][] getAgentSale(String key) throws Exception {
		String[][] sale = initStruct();
		if( salePers.equal(key) && saleName.equal(salePers.get("nameID")) ) {
			int saleIndex = getSaleIndex("A");
			String strId = salePers.get("highStrid");
			if(strId.charAt(0) != 'A') {
				strId = "A"+salePers.get("branchCode")+salePers.get("depositNo")+"Z";
			}
			sale[saleIndex] = setFromAgent(strId,salePers.copy(),saleName.copy());
			// highStrid is read here, before the loop moves salePers to other persons.
			strId = salePers.get("highStrid");
			if(strId.charAt(0) != 'A') {
				strId = "B"+salePers.get("personID");
			}			
			while(true) {
				boolean flag = saleStr.equalGreat(strId);
				// The walk stops when nothing is found or the found strid does not begin with the
				// sought ID.
				if(flag == false || saleStr.get("strid").startsWith(strId) == false ) {
					break;
				}
				saleIndex = getSaleIndex(saleStr.get("strid"));
				if(saleIndex >= 0) {
					if( salePers.equal(saleStr.get("salesID")) && saleName.equal(salePers.get("nameID")) ) {
						sale[saleIndex] = setFromAgent(saleStr.get("strid"),salePers.copy(),saleName.copy());
					}
				}
				strId = saleStr.get("parentStrid");
			}
			return sale;
		}
		return getOldAgentSale(key);
	}
	
	/**
	 * Fills rows from A up to the row of highStrid's first letter, all from the same old person.
	 * That last row uses highStrid, row A uses the built "A" ID, and the others use
	 * letter+personID+"V". For example, a highStrid starting with 'D' fills rows 0 to 2. A letter
	 * not in POSITION gives -1, so nothing is filled.
	 */
	private String[][] getOldAgentSale(String key) throws Exception {
		String[][] sale = initStruct();
		if( oSalePers.equal(key) && oSaleName.equal(oSalePers.get("nameID")) ) {
			int saleIndex0 = getSaleIndex("A");
			int saleIndex1 = getSaleIndex(oSalePers.get("highStrid"));
			for(int i=saleIndex0; i<=saleIndex1; i++ ) {
				String strId = null;
				String pos = POSITION.substring(i,i+1);
				if(i == saleIndex1) {
					strId = oSalePers.get("highStrid");
				} else if( pos.charAt(0) == 'A') {
					strId = "A"+oSalePers.get("branchCode")+oSalePers.get("depositNo")+"Z";
				} else {
					strId = pos+oSalePers.get("personID")+"V";
				}
				sale[i] = setFromAgent(strId,oSalePers.copy(),oSaleName.copy());
			}
			return sale;
		}
		return sale;
	}
	
	public String[][] getStructInfo(String key) throws Exception {
		String[][] sale = null;
		if(key.charAt(0) == 'C') {
			sale = getChannelSale(key);
		} else {
			sale = getAgentSale(key);
		}
		return sale;
	}
	
	/**
	 * Six empty rows of eight strings, so callers always get a full table even when lookups fail.
	 */
	private static String[][] initStruct() {
		int size = POSITION.length();
		String[][] sale = new String[size][];
		int i = 0;
		while(i<size) {
			sale[i++] = initSale();
		}
		return sale;
	}
	
	private static String[] initSale() {
		String[] sale = new String[8];
		int i=0;
		while(i<sale.length) {
			sale[i++] = "";
		}
		return sale;
	}
	
	/**
	 * A null strId falls back to highStrid; slot 6 holds depositNo for 'A' structures and personID
	 * otherwise.
	 */
	private String[] setFromAgent(String strId,Record sp,Record sn) {
		if(strId == null){
			strId = sp.get("highStrid");
		}
		String[] sale = initSale();
		sale[0] = sp.get("salesID");
		sale[1] = strId;
		sale[2] = sn.get("preName");
		sale[3] = sn.get("firstName");
		sale[4] = sn.get("lastName");
		sale[5] = sp.get("mobilePhone");
		if(strId.charAt(0) == 'A') {
			sale[6] = sp.get("depositNo");
		} else {
			sale[6] = sp.get("personID");
		}
		sale[7] = UNW.getFullName(sn);
		return sale;
	}
	
	/**
	 * The phone slot stays empty. Slot 6 is set only for 'A' structures whose salesID characters 1
	 * to 3 pass Branch.isADC; it combines parentStrID characters 1 to 3 with employeeID through
	 * BankAssure.dsEmpID.
	 */
	private String[] setFromDistributor(Record distr) {
		String[] sale = initSale();
		sale[0] = distr.get("salesID");
		sale[1] = distr.get("strID");
		sale[2] = distr.get("preName");
		sale[3] = distr.get("firstName");
		sale[4] = distr.get("lastName");
		if(distr.get("strID").charAt(0) == 'A') {
			String pdc = distr.get("salesID").substring(1,4);
			if( Branch.isADC(pdc) ) {
				String parentStrId = distr.get("parentStrID");
				String bancaPdc = parentStrId.substring(1,4);
				sale[6] = BankAssure.dsEmpID(bancaPdc,distr.get("employeeID"));
			}
		}
		sale[7] = UNW.getFullName(distr);
		return sale;
	}
}
