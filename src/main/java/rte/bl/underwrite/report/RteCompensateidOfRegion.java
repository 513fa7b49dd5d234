/*
 * Builds a report of policies whose insured person has a reference id beginning with "COMP", plus
 * every other policy linked to that person. result takes a yyyymmdd string, opens the daily,
 * person, name, master-policy, cert and compensateid files, then runs searchRegion and insertFile
 * in that order. searchRegion picks daily records and hands each to searchBranch. searchBranch
 * appends report rows to vreturn and candidate rows to vinsert. insertFile writes each vinsert row
 * to tempreferenceid. The report vector vreturn is returned.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

/**รายงานบริษัทที่ไม่ใช้เลขที่บัตรประชาชนในการอ้างอิง
* เก็บ policyNo และ personID ไว้ที่ไฟล์ tempreferenceid ใน srvservice*/

public class RteCompensateidOfRegion extends Mrte{
	/**
	 * vreturn holds report rows of ten strings; vinsert holds [policyType, policyNo, personID]
	 * rows for insertFile.
	 */
	Vector vreturn,vinsert;
	String date,yyyymm;
	Mrecord daily,person,name,mst,ord,ind,whl,comp,cer;
	/**
	 * no numbers each qualifying daily policy across the whole run; count numbers the rows within
	 * that policy's group and is reset for each one.
	 */
	int no = 0,count;
	public boolean paramOK(Object value){
		return value instanceof String;
	}
	
	public Object result(Object value)throws Exception{
		vreturn = new Vector();
		vinsert = new Vector();
		// Characters 6–7 are the day and 0–5 name the month file; a day of "00" selects the whole
		// month.
		date = ((String)value).substring(6,8);
		yyyymm = ((String)value).substring(0,6);
		System.out.println("yyyymm="+yyyymm+"    date="+date);
		daily = CFile.opens("daily"+yyyymm+"@cunderwrite");
		person = CFile.opens("person@mstperson");
		name = CFile.opens("name@mstperson");
		ord = CFile.opens("ordmast@mstpolicy");
		ind = CFile.opens("indmast@mstpolicy");
		whl = CFile.opens("whlmast@mstpolicy");
		cer = CFile.opens("cert@mortgage");
		comp = CFile.opens("compensateid@mstperson");
		// Index 1 is chosen once here and is used for every compensateid lookup by referenceID in
		// searchBranch.
		comp.start(1);
		searchRegion();
		insertFile();
		return vreturn;
	}
	
	void searchRegion()throws Exception{
		boolean eof;
		int i=0;
		if(date.substring(0,2).equals("00")){
			System.out.println("----- search ALL -----");
			eof = daily.first();
			while (eof) {
				searchBranch();
				eof = daily.next();
			}
		}else{
			System.out.println("search Date");
			// Index 2 is the policyDate key; the loop ends at the first row whose policyDate
			// differs from the requested day.
			daily.start(2);
			eof = daily.equal(date);
			while (eof && date.equals(daily.get("policyDate"))) {
				searchBranch();
				eof = daily.next();
			}
		}
	}
	void searchBranch()throws Exception{
		boolean eof=false;
		int i = 0;
		String idNo;
		if(!((daily.get("attachment").trim()).length()==0)) return;
		if(daily.get("policyType").charAt(0)=='R' ||
		   daily.get("policyType").charAt(0)=='M'){return;}
		if(daily.get("policyType").charAt(0)=='I')mst = ind;
		else mst = ord;
		mst.start(0);
		if(!mst.equal(daily.get("policyNo")))return;
		Vector allPolicy = new Vector();
		person.start(0);
		name.start(0);
		// The chain goes from master nameID to name, then personID to person. Only a person whose
		// referenceID starts with "COMP" produces output.
		if(name.equal(mst.get("nameID"))){
			if(person.equal(name.get("personID"))){
				if(person.get("referenceID").substring(0,4).compareTo("COMP")==0){
					no ++;
					count =0;
					// The daily row itself is row 0 of the group; the post-increment leaves count
					// at 1 for the linked rows that follow.
					vreturn.addElement(new String[] {M.setlen(M.itoc(no),3),M.setlen(M.itoc(count++),3),daily.get("policyNo"),
								daily.get("insuredName"),person.get("referenceID"),daily.get("birthDate"),
								person.get("sex"),daily.get("effectiveDate"),daily.get("branch"),
								mst.get("policyStatus1")});
					// allPolicy is local to this call, so it prevents repeats only within one
					// daily record's group; the same policy reached from two daily records is
					// queued twice.
					if(!allPolicy.contains(daily.get("policyNo"))){
						allPolicy.addElement(daily.get("policyNo"));
						vinsert.addElement(new String[] {daily.get("policyType"),daily.get("policyNo"),person.get("personID")});
					}
					idNo = daily.get("idNo");
					i=0;
					// Switching both files to index 1 lets person be found by the daily idNo and
					// name be walked by personID for every name record of that person.
					name.start(1);
					person.start(1);
					System.out.println();
					System.out.println("policyNo="+daily.get("policyNo")+"  idNo="+idNo);
					if(person.equal(idNo)){
						eof = name.equal(person.get("personID"));
						while(eof && name.get("personID").equals(person.get("personID"))){
							System.out.println("personID="+person.get("personID"));
							// Pass 0 reads ordmast (type O), 1 indmast (I), 2 whlmast (W) and 3
							// the mortgage cert file. Cert rows show branch "799", statCer, certNo
							// and the policy number in brackets, and are reported but never queued
							// for insert.
							for(int j=0;j<4;j++){
								String type = "";
								String branch,statCer,policyNumber,addName;
								if(j==0){mst = ord;type = "O";}
								else if(j==1){mst = ind;type = "I";}
								else if(j==2){mst = whl;type = "W";}
								else {mst = cer; }
								mst.start(1);
								System.out.println("          nameID="+name.get("nameID")+"  personID="+person.get("personID"));
								System.out.println("               "+mst.equal(name.get("nameID"))+"");
								System.out.println("               "+mst.get("policyNo"));
								eof = mst.equal(name.get("nameID"));
								while (eof && mst.get("nameID").equals(name.get("nameID"))) {
									if(j==3){
										branch = "799";
										statCer = mst.get("statCer");
										policyNumber= mst.get("certNo");
										addName=" ("+mst.get("policyNo")+")";
									}else{
										branch = mst.get("branch");
										statCer = mst.get("policyStatus1");
										policyNumber=mst.get("policyNo");
										addName = "";
									}
									vreturn.addElement(new String[]{M.setlen(M.itoc(no),3),M.setlen(M.itoc(count++),3),policyNumber,
												Prename.getAbb(name.get("preName"))+name.get("firstName")+" "+
												name.get("lastName")+addName,idNo,person.get("birthDate"),person.get("sex"),
												mst.get("effectiveDate"),branch,statCer});
									if(j!=3 && !allPolicy.contains(policyNumber)){
										allPolicy.addElement(policyNumber);
										vinsert.addElement(new String[]{type,policyNumber,person.get("personID")});
									}
								eof = mst.next();
								}
							}	  
							eof = name.next();
						}
					}
					System.out.println("Open @compensateid : "+idNo);
					// Each compensateid row for this idNo names another person by compensateID.
					// That person is found on person index 1, still set from above, and their
					// policies are listed with the compensateID shown as the id.
					eof = comp.equal(idNo);
					while (eof && comp.get("referenceID").equals(idNo)) {
						System.out.println("              comp : "+comp.get("compensateID"));
						if(person.equal(comp.get("compensateID"))){
							eof = name.equal(person.get("personID"));
							while (eof && name.get("personID").equals(person.get("personID"))) {
								System.out.println("                   OK");
								for(int j=0;j<4;j++){
									String type = "";
									System.out.println("                 j : "+j);
									if(j==0){mst = ord;type = "O";}
									else if(j==1){mst = ind;type = "I";}
									else if(j==2){mst = whl;type = "W";}
									else {mst = cer; }
									mst.start(1);
									System.out.println("              nameID="+name.get("nameID"));
									eof = mst.equal(name.get("nameID"));
									while (eof && mst.get("nameID").equals(name.get("nameID"))) {
										String branch,statCer,policyNumber,addName;
										if(j==3){
											branch = "799";
											statCer = mst.get("statCer");
											policyNumber= mst.get("certNo");
											addName=" ("+mst.get("policyNo")+")";
										}else{
											branch = mst.get("branch");
											statCer = mst.get("policyStatus1");
											policyNumber=mst.get("policyNo");
											addName = "";
										}
										vreturn.addElement(new String[]{M.setlen(M.itoc(no),3),M.setlen(M.itoc(count++),3),policyNumber,
														Prename.getAbb(name.get("preName"))+name.get("firstName")+" "+
														name.get("lastName")+addName,comp.get("compensateID"),person.get("birthDate"),person.get("sex"),
														mst.get("effectiveDate"),branch,statCer});
										if(j!=3 && !allPolicy.contains(policyNumber)){
											allPolicy.addElement(policyNumber);
											vinsert.addElement(new String[]{type,policyNumber,person.get("personID")});
										}
									eof = mst.next();
									}
								}	  
								eof = name.next();
							}
						}
						eof = comp.next();
					}
				}
			}
		}
	}
	/**
	 * Each vinsert row becomes one tempreferenceid record stamped with today's system date; the
	 * policy type, number and old person id come from the row, and the remaining fields get fixed
	 * initial values.
	 */
	void insertFile() throws Exception{
		int i;
		Mrecord mrecord = CFile.opens("tempreferenceid@srvservice");
		for(i = 0; i < vinsert.size(); i ++){
			String[] temp = (String[])vinsert.elementAt(i);
			System.out.println("type="+temp[0]+"  policyNo="+temp[1]+"  personID="+temp[2]);
			mrecord.set("policyType",temp[0]);
			mrecord.set("policyNo",temp[1]);
			mrecord.set("processOk","N");
			mrecord.set("changeInsuredAge","N");
			mrecord.set("printDate",DateInfo.sysDate());
			mrecord.set("oldPersonID",temp[2]);
			mrecord.set("newPersonID","0000000000000");
			mrecord.set("updateMaster","N");
			mrecord.insert();
		}
	}
}
