/*
 * Assigns doctors to queued insured cases and returns per-doctor case counts. The parameter's
 * first element is a Vector of String[] rows of reference number and doctor name. Each row with
 * both a queue record and an insured record is tallied into an in-memory statistic file keyed by
 * doctor. updateDoctor then writes the doctor to the insured and basemedical records and marks the
 * queue entry. The statistic rows come back as a Vector of String[7].
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.TempFile;

public class UpdateQueue extends Mrte{
	
		Vector frmQueue;
		TempFile	dstat;
		String[] queue;
		Mrecord cq;
		Mrecord ci;
		Mrecord bm;
		Mrecord cn;
	
//-constructor------------------------------
	public UpdateQueue() {
	}
//------------------------------------------

	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 1);
	}

//------------------------------------------
	public Object result(Object param) throws Exception {
		
		System.out.println("================== Method Update Queue  ===================");
		
		Object[] p = (Object[])param;
		Vector	list			= (Vector) p[0];
		
		dstat = buildDoctorStatistic();
		frmQueue = new Vector();
		
		cq = Masic.opens("clinic_clinicqueue@cunderwrite");
		ci = Masic.opens("clinic_insured@cunderwrite");
		bm = Masic.opens("clinic_basemedical@cunderwrite");
		cn = Masic.opens("clinic_insuredname@cunderwrite");
		cq.start(1);
		
		Vector vByType = new Vector();
		
		// The statistic file starts empty, so counts cover only this call's rows.
		dstat.removeAllData();
		int i = 0;
		cq.start(1);
		
		for (int k = 0; k< list.size(); k++) {
			
				String[] str = (String[])list.elementAt(k);
				
				if(cq.equal(str[0]) && ci.equal(str[0])) {
								
						System.out.println("elementAt "+M.itoc(i));
						System.out.println("str[0] = "+str[0]);
						System.out.println("str[1] = "+str[1]);
						System.out.println("payType = "+ci.get("payType"));
						
						// count this case in the doctor's statistics
						boolean update = dstat.equal(str[1]);
							// A doctor seen for the first time gets a new record with its counters
							// initialised to '0'.
							if (!update){
								dstat.newRecord();
								dstat.initRecord('0');
								dstat.set("drName",str[1]);
							}
						
						// Type 1 counts as insuredCash when payType is 1, else insured; types 2
						// and 9 count as newTL; type 3 counts as newFreeAff for plans 01, 02 or
						// 05, else as newAff only when payType is 1; type 4 counts as sales. Type
						// 3, plan 03, payType 2 changes no counter, yet the doctor's row is still
						// saved.
						switch (ci.get("insuredType").charAt(0)) {
							case '1' :
											if (ci.get("payType").charAt(0)=='1') dstat.set("insuredCash",M.inc(dstat.get("insuredCash")));
													else dstat.set("insured",M.inc(dstat.get("insured")));
											break;
									
									case '2' : 
									case '9' :
											dstat.set("newTL",M.inc(dstat.get("newTL")));
											break;
				
									case '3' :  
												if ((ci.get("plan").equals("01")) || (ci.get("plan").equals("02")) || (ci.get("plan").equals("05"))) {
										   			 dstat.set("newFreeAff",M.inc(dstat.get("newFreeAff")));
								
												}else {
													
													if (ci.get("payType").charAt(0)=='1') dstat.set("newAff",M.inc(dstat.get("newAff")));
				
												}
												break;
									
									case '4' : dstat.set("sales",M.inc(dstat.get("sales")));
												break;
											   	
								}
							if (!update) {
								dstat.add();
							}else {
								dstat.update();
							}
	
						//***************  update doctor   ****************
						boolean updateDoctor = updateDoctor(str);
							
						if(updateDoctor) {
								System.out.println("updateDoctor success");
						}else {		
								System.out.println("can not updateDoctor");
						}
					
						i++;
						if(i==list.size()) {
							break;
						}
											
					}
				}
			
			Vector v = new Vector();
			System.out.println("------------------- return to table ---------------------");
			
			boolean res = dstat.first();
			while (res) {
				System.out.println("drName = "+dstat.get("drName"));
				System.out.println("insured = "+dstat.get("insured"));
				System.out.println("newTL = "+dstat.get("newTL"));
				System.out.println("sales = "+dstat.get("sales"));
				System.out.println("newAff = "+dstat.get("newAff"));
				System.out.println("newFreeAff = "+dstat.get("newFreeAff"));
				System.out.println("-----------------------------------------------");
				
				// Column order here is drName, insuredCash, insured, newTL, sales, newAff,
				// newFreeAff, which differs from the field order in buildDoctorStatistic.
				String[] str = new String[7];
				str[0] = dstat.get("drName");
				str[1] = dstat.get("insuredCash");
				str[2] = dstat.get("insured");
				str[3] = dstat.get("newTL");
				str[4] = dstat.get("sales");
				str[5] = dstat.get("newAff");
				str[6] = dstat.get("newFreeAff");
				
				v.addElement(str);
				
				res = dstat.next();
				
			}
			
			return v;
	}
	//------------------------------------------
	//**********************************************
	boolean updateDoctor(String str[]) {
		
		boolean res = false;
		cq.start(1);
		// Returns false only when no queue record exists for the reference; once one is found, the
		// entry is set to status Y and true is returned whatever update reports.
		if(cq.equal(str[0])) {
			
				if(ci.equal(str[0])) {
					
					String doctor = str[1];
					// A name longer than 30 characters after trimming is cut to its first 30 for
					// the insured record, while basemedical receives the full name.
					if(doctor.trim().trim().length()>30) {
						ci.set("doctor",doctor.substring(0,30));
					}else {
						ci.set("doctor",doctor);	
					}
					
					if(bm.equal(str[0])){
						bm.set("doctorName",doctor);
						bm.update();
					}else{
						bm.set(' ');
						bm.set("referenceNo",str[0]);
						bm.set("doctorName",doctor);
						bm.insert();
					}
					
					ci.update();	
				}
				
			cq.set("status","Y");
			res = cq.update();
		
			if(res) {
				return true;
			}else{
				return true;
			}
		
		}else {
			return false;
		}
	}
	
	String getTime(String time) {
		// Splits a time string after two and four characters, so "123045" becomes "12:30:45";
		// input shorter than four characters throws.
		String str = time.substring(0, 2)+":"+time.substring(2, 4)+":"+time.substring(4);
			return str;
	}
	
	TempFile buildDoctorStatistic() {
		String[] fields = {
			"drName","insured","newTL","sales",
				  "newAff","newFreeAff","insuredCash"
		  };
		
		int[] lens = {
				30,
				2,2,2,
				2,2,2
		};
		
		// Seven fields: a 30-character drName key and six 2-character counters; the single key on
		// drName lets dstat.equal find a doctor's row.
		TempFile dStat = new TempFile(fields,lens);
		dStat.setNoOfKey(1);
		dStat.setKey (0,new String[]{"drName"});
		return dStat;
	}
	
	//------------------------------------------
}
