/*
 * Builds the sales hierarchy behind an agent code for a month as four rows, for the B, D, G and L
 * levels, each holding structure ID, full name, mobile phone and a fourth slot left empty here. It
 * first walks parent links in the distributor data, and a match there returns the names without
 * phones. Otherwise it walks the sales-structure data, looks up each person's name, then fetches
 * mobile phones for the collected IDs. Errors are printed and the partly filled array is still
 * returned.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import layout.bean.cunderwrite.DistributorBean;
import layout.bean.cunderwrite.DistributorRecord;
import layout.bean.sales.PersonBean;
import layout.bean.sales.PersonRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.SalesStructureData;
import rte.bl.underwrite.datarequest.external.SelectStructSales;
import rte.bl.underwrite.datarequest.internal.SelectDistributorCunderwrite;
import rte.bl.underwrite.servicerequest.external.SalesStructureService;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.UNW;

public class SaleForApp extends MrteUsr {

	private CunderwriteCenter cunderwriteCenter;
	private SalesStructureData salesStructureData;
	private SalesStructureService salesStructureService;
	
	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 2);
	}

	public Object result(Object o) throws Exception {
		String[][] arrStruct = new String[4][];
				
		cunderwriteCenter = new CunderwriteCenter();
		salesStructureData = new SalesStructureData();
		salesStructureService = new SalesStructureService(); 
		
		try {
			for (int i = 0 ; i < arrStruct.length ; i++) {
				// Every slot starts as an empty string, so levels not reached by the walk come
				// back as "" rather than null.
				arrStruct[i] = new String[]{"", "", "", ""};
			}
			
			String[] oo = (String[]) o;
			
			// The incoming code gets a "B" prefix, so the walk starts at the B level; e.g.
			// "01211023" searches for IDs starting with "B01211023".
			String strCode = "B" + oo[0];
			String yymm = oo[1];
			DateInfo.getSubmitDate(false, DateInfo.sysDate());
			XTempList xtStruct;
			boolean found = false;
			
			// walk up the structure: B = agent, D = distributor, G = general, L = leader
			SelectDistributorCunderwrite dis = new SelectDistributorCunderwrite();
			xtStruct = dis.selectStartWithSalesID(strCode);
			// The loop continues only while the first match still starts with the code sought,
			// then moves to the parent ID; it ends when a lookup finds no row or a different ID.
			while (xtStruct.first() && xtStruct.get("strID").startsWith(strCode)) {
				found = true;
				
				strCode = xtStruct.get("parentStrID");
				String strid = xtStruct.get("strID"); 
				
				// Only IDs starting with B, D, G or L fill a row; any other prefix is walked
				// through without storing anything.
				int idx = -1;
				if (strid.startsWith("B")) {
					idx = 0;
				} else if (strid.startsWith("D")) {
					idx = 1;
				} else if (strid.startsWith("G")) {
					idx = 2;
				} else if (strid.startsWith("L")) {
					idx = 3;
				} else {
					idx = -1;
				}
				
				if (idx >= 0) {
					arrStruct[idx][0] = xtStruct.get("strID");

					Record name = xtStruct.getRecord(DistributorRecord.getRecord(DistributorBean.newInstance()));

					arrStruct[idx][1] = UNW.getFullName(name).trim();
				}
				xtStruct = dis.selectStartWithSalesID(strCode);
			}
			
			// A hit in the distributor data returns here, so phones are never looked up on that
			// path.
			if (found)
				return arrStruct;
			
			System.out.println("FINDDDD " + strCode);

			SelectStructSales strSales = new SelectStructSales();
			xtStruct = strSales.selectStartWithStrID(strCode);
			System.out.println("xtStruct " + xtStruct.recordSize());
			
			// The same parent walk over the sales-structure data, whose fields are spelled strid
			// and parentStrid.
			while (xtStruct.first() && xtStruct.get("strid").startsWith(strCode)) {
				strCode = xtStruct.get("parentStrid"); 

				String strid = xtStruct.get("strid");
				System.out.println("CODEEEE = " + strid + " " + strCode);
				int idx = -1;
				if (strid.startsWith("B")) {
					idx = 0;
				} else if (strid.startsWith("D")) {
					idx = 1;
				} else if (strid.startsWith("G")) {
					idx = 2;
				} else if (strid.startsWith("L")) {
					idx = 3;
				} else {
					idx = -1;
				}
				System.out.println("IDX = " + idx);
				if (idx >= 0) {
					System.out.println("IDX = " + xtStruct.get("strid"));
					arrStruct[idx][0] = xtStruct.get("strid");
					// Names here come through the person's nameID; a missing person leaves the
					// name slot empty.
					Record p = getPerson(xtStruct.get("salesID"));
					if (p != null) {
						Record name = null;
						
						name = salesStructureData.getNameRecordByNameID(user, p.get("nameID"));
						
						arrStruct[idx][1] = UNW.getFullName(name);
					}
				} else {
					xtStruct = strSales.selectStartWithStrID(strCode);
					continue;
				}
				xtStruct = strSales.selectStartWithStrID(strCode);
			}
			
			// The service receives the month, then the four structure IDs in B, D, G, L order; its
			// i-th answer fills row i's phone slot, and null answers are skipped.
			Vector list = new Vector();
			list.add(yymm);
			list.add(arrStruct[0][0]);
			list.add(arrStruct[1][0]);
			list.add(arrStruct[2][0]);
			list.add(arrStruct[3][0]);


			Vector vMobilePhone = salesStructureService.GetMobilePhone(list);			

			for (int i = 0; i < vMobilePhone.size(); i++) {
				if (vMobilePhone.get(i) != null) 
					arrStruct[i][2] = ((String)vMobilePhone.get(i)).toString();
			}
		} catch(Exception e){
			e.printStackTrace();
		}	

		return arrStruct;
	}

	private Record getRecord(String strID, String yymmKey) throws Exception {
		Record r = null;
		String effectiveDate = DateInfo.getSubmitDate(false, DateInfo.sysDate());
		    if (!M.itis(yymmKey, '0') && effectiveDate.substring(2, 6).compareTo(yymmKey.substring(2, 6)) > 0) {
		    	
		    	r = salesStructureData.getStrYYMMRecordByStrID(user, yymmKey.substring(2, 6), strID);
		    } else {
		    	r = salesStructureData.getStructRecordByStrID(user, strID);
		    }
		    return r;
	}

	/**
	 * Returns null when no person exists for the sales ID.
	 */
	private Record getPerson(String salesID) throws Exception {
		PersonBean personBySalesID = salesStructureData.getPersonBySalesID(user, salesID);
		Record personRecord = (personBySalesID != null ? PersonRecord.getRecord(personBySalesID) : null);
		

	    return personRecord;
	}
	
	public static void main(String[] args) {
		try {
			SaleForApp rte = new SaleForApp();
			String[][] data = (String[][]) rte.result(new String[]{"01211023", "25601016"});
			 
			for(int i=0;i<4;i++){
				int j=0;
				while(j<4){
					System.out.print(data[i][j]+"|");
					j++;
				} 
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}	
	}

}
