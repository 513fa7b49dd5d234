/*
 * Returns a seven-slot String array for one application, filled from the extra file of the month
 * that holds it and, for some plans, from expmrate. result unpacks four Strings for doSearch. When
 * WhichYYMM yields null, the zero-filled defaults come back unchanged. Otherwise slot 1 goes
 * through a final multiply and setlen step.
 */
package rte.bl.underwrite.reinsurance;

import insure.Insure;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;

/** 	
 * rte.bl.underwrite.reinsurance.FindExpmRate is for finding EM records from the table for a specified application No.<br> 
 *
 * @param String planCode
 * @param String sex
 * @param String issuedAge
 * @param String applicationNo
 * @return String[]
 */

public class FindExpmRate extends Mrte {

	static final long serialVersionUID = 25550720001L;

	public boolean paramOK(Object param) {
    	return CheckParam.checkObjectArray(param, 4);
	}

	public Object result(Object param) throws Exception {
		Object[] paramArray = (Object[])param;
		String planCode = (String)paramArray[0];
		String sex = (String)paramArray[1];
		String issuedAge = (String)paramArray[2];
		String applicationNo = (String)paramArray[3];

		return doSearch(planCode, sex, issuedAge, applicationNo);
	}
    
	public String[] doSearch(String planCode, String sex, String issuedAge, String applicationNo) throws Exception {
		// planSet + EM rate + sex + issuedAge = key to search expmrate table
		String[] writeEM = { "0000", "000000", "000000" , "00" , "0000" , "00000", "00000" };
		
		
		try {
			// find the month file that holds the given application no.
			String yymm = (String)PublicRte.getResult("searchcunderwrite", "rte.search.underwrite.application.WhichYYMM", applicationNo).value();
			if(yymm == null) {
				return writeEM;
			}
			
			Mrecord emFrm = CFile.opens("extra" + yymm + "@cunderwrite");
			Mrecord ratefl = CFile.opens("expmrate@cunderwrite");
			// The scan begins at applicationNo plus three spaces and continues while M.match(0x9,
			// ...) holds against the record's applicationNo.
			if(emFrm.great(applicationNo + "   ") && M.match(0x9,applicationNo, 0x0, emFrm.get("applicationNo"), 0x0)) {
				do {
					String riderType = emFrm.get("riderType");
					if(M.match(riderType.length(), emFrm.get("riderType"), 0, M.stou("\u00cd01"), 0) || M.match(riderType.length(), emFrm.get("riderType"), 0, M.stou("\u00cd\u00ba1"), 0) ||
							M.match(riderType.length(), emFrm.get("riderType"), 0, M.stou("\u00cd02"), 0) || M.match(riderType.length(), emFrm.get("riderType"), 0, M.stou("\u00cd\u00ba2"), 0)) {
						writeEM[6] = M.undot(emFrm.get("EmRate"));
						writeEM[6] = M.multiply(writeEM[6], "00010", 0x0);
						writeEM[6] = M.setlen(M.undot(writeEM[6]),5);
					} else if(M.match(0x2, emFrm.get("riderType"), 0, M.stou("\u00aa\u00c7"), 0)) { 
						writeEM[0] = M.undot(emFrm.get("EmRate"));
						writeEM[4] = M.undot(emFrm.get("EmRate"));
						writeEM[1] = M.undot(emFrm.get("EpFromEm")); 	
						writeEM[2] = M.undot(emFrm.get("EpUnderwrt"));
						writeEM[3] = emFrm.get("year");

						// Slot 1 is divided by Insure.planTimes(planCode) here and is multiplied
						// again at the end, so for this rider it passes through both steps.
						String sTimes=Insure.planTimes(planCode);
						writeEM[1]=M.divide(M.endot(writeEM[1], 2),sTimes, 2);
						writeEM[1]=M.setlen(M.undot(writeEM[1]), 6);
						writeEM[2] = M.multiply(writeEM[2], "000010", 0x0);
						writeEM[2] = M.setlen(M.undot(writeEM[2]),6);
					} else if(M.match(0x2, emFrm.get("riderType"), 0, M.stou("\u00a9\u00be"), 0) || M.match(riderType.length(), emFrm.get("riderType"), 0, M.stou("\u00a9\u00be2"), 0)) {
						writeEM[5] = M.undot(emFrm.get("EpFromEm"));
					}
						
				} while(emFrm.next() && M.match(0x9,applicationNo, 0x0, emFrm.get("applicationNo"), 0x0));
			}
			// For these seven plan codes, an issuedAge below "20" is raised to "20". The expmrate
			// key is then planSet, slot 0, sex and age, and a found record puts its epRate into
			// slot 1.
			if( planCode.compareTo("ZA")==0 || planCode.compareTo("ZB")==0 || planCode.compareTo("EH")==0|| planCode.compareTo("EI")==0 || planCode.compareTo("EU")==0 || planCode.compareTo("SJ")==0 || planCode.compareTo("SH")==0 ) {		
				if(M.cmps(issuedAge, "20") < 0){
					issuedAge="20";					
				}
				if(ratefl.equal(Insure.planSet(planCode)+writeEM[0]+sex+issuedAge)) {
					writeEM[1] = M.undot(ratefl.get("epRate"));
				}
			}
			writeEM[1] = M.multiply(writeEM[1], "000010", 0x0);
			writeEM[1] = M.setlen(M.undot(writeEM[1]),6);
			emFrm.close();
			ratefl.close();	
		} catch(Exception e) {
			throw e;
		}
		return writeEM;
	}
    
}
