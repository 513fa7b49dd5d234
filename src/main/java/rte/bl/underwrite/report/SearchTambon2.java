/*
 * Walks the monthly daily files backward from a fixed month to an inclusive lower bound. Each type
 * 'O' policy whose insured address carries one of two tambon codes becomes a row in a keyed
 * TempFile. The row holds daily details, status and agent-chain names from ordmast and the sales
 * structure, and a claim flag from HaveClaim. Afterwards showFileoutput writes every row to
 * fileAdd.txt. tmp holds the current record: newRecord and initRecord start it, findDistribute and
 * findClaim fill it, and add stores it, so that order must be kept.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class SearchTambon2 {
	TempFile tmp;
	Mrecord daily,adr;
	FileOutputStream fout = null;
	String[] field1 = {"policyNo","name","effDate","status","planCode","lifeSum","premium","claim","B","D","G"};
	int[] length1 ={8,90,8,1,4,9,9,1,90,90,90};
	/**
	 * The TempFile key is policyNo alone; field1 and length1 must stay in step index by index.
	 */
	String[] key1 = {"policyNo"};
	SearchTambon2()throws Exception{
		tmp = new TempFile(field1,length1);
		tmp.setNoOfKey(1);
		tmp.setKey(0, key1);
		String yyyymm = "255205";
		
		while(M.cmps(yyyymm,"254906") >= 0){
				System.out.println("yyyymm = "+yyyymm);
				daily = Masic.opens("daily"+yyyymm+"@cunderwrite");
				boolean chk = daily.first();
				while(chk){
					if(daily.get("policyType").charAt(0)=='O'){
						String yymm= daily.get("yymm");//Find adr file
						// A blank yymm gives no address file to open, so the record is skipped.
						if(yymm.trim().length()==0){
							chk =  daily.next();
							
						}else{
							adr = Masic.opens("adr"+yymm+"@cunderwrite");  
							 
							boolean cChk = false;
							// Tries only the keys applicationNo+"I"+1 and applicationNo+"I"+2; the
							// first hit with a matching tambon ends the search.
							for(int i=1;i<3;i++){
								if(adr.equal(daily.get("applicationNo")+"I"+M.itoc(i))){
									if(M.cmps(adr.get("tumbon"),"00375")==0 || M.cmps(adr.get("tumbon"),"00376")==0){
										
										cChk = true;
										break;	
									}
								}	
							}
								
							adr.close();
							if(cChk){
								tmp.newRecord();
								// Fills the new record with '0' so that status and the B, D and G
								// fields still have a value when ordmast or the structure lookup
								// finds nothing.
								tmp.initRecord('0');
								System.out.println("policyNo = "+daily.get("policyNo")+"  yyyymm = "+yyyymm);
								tmp.set("policyNo", daily.get("policyNo"));
								tmp.set("name",daily.get("insuredName"));
								tmp.set("effDate",daily.get("effectiveDate"));
								tmp.set("planCode",daily.get("planCode"));
								// setlen fits the amount to the 9-character width declared for the
								// field.
								tmp.set("lifeSum",M.setlen(daily.get("lifeSum"),9));
								tmp.set("premium",M.setlen(daily.get("totalPremium"),9));
								
								Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
								if(ordmast.equal(daily.get("policyNo"))){
									tmp.set("status",ordmast.get("policyStatus1"));
									findDistribute(ordmast.get("salesID"));
									
								}
								findClaim(daily.get("policyNo"),"O");
								tmp.add();
								chk =  daily.next();
							}else{
								chk =  daily.next();
							}	
						}
					}else{
						chk =  daily.next();
					}
				}
				yyyymm = DateInfo.previousMonth(yyyymm);
		}
		showFileoutput();
		
	}
	
	/**
	 * Calls HaveClaim through PublicRte with remote mode off. A nonzero status logs the returned
	 * value and stores "N"; otherwise the Boolean result maps to "Y" or "N".
	 */
	void findClaim(String policyNo, String type)throws Exception {
		String[] parm = new String[4];
		parm[0] = type;
		parm[1] = policyNo;
		parm[2] = "Y";
		PublicRte.setRemote(false);
		parm[3] = "Y";
		Result rst = PublicRte.getResult("blclaim",  "rte.bl.claim.claim.HaveClaim", parm);
		int status = rst.status();
		Object obj = rst.value();
		if (status != 0) {
			System.out.println("error : HaveClaim = "+obj.toString());
			tmp.set("claim", "N");	
		} else {
			if (((Boolean)obj).booleanValue()) {
				
				tmp.set("claim", "Y");
			}else
				tmp.set("claim","N");
		}
	}
		
	/**
	 * Finds salesID's structure row on index 1, then climbs the parent chain on index 0. At each
	 * level whose strid starts with B, D or G, it writes that person's full name into the field
	 * named by that letter. The climb stops when parentStrid has no matching row.
	 */
	void findDistribute(String salesID)throws Exception{
		String currentStr = null;
		Mrecord struct = CFile.opens("struct@sales");
		Mrecord name = CFile.opens("name@sales");
		name.start(1);
		struct.start(1);
		if(struct.equal(salesID)){
			currentStr = struct.get("strid");
			
			struct.start(0);
			boolean equalStr = struct.equal(currentStr);
			while(equalStr){
				if(struct.get("strid").charAt(0)=='B'|| struct.get("strid").charAt(0)=='D' || struct.get("strid").charAt(0)=='G' ){
					String nameStr = "";
					if(name.equal(struct.get("salesID"))){
						nameStr = Prename.getFull(name.get("preName")) + name.get("firstName").trim()+" "+name.get("lastName").trim();
					tmp.set((struct.get("strid")).substring(0,1),nameStr);
					}
				}
				equalStr = struct.equal(struct.get("parentStrid"));
			}
				
		}
		
	}
	void showFileoutput()throws Exception{
		fout = new FileOutputStream("fileAdd.txt");
		boolean chk = tmp.first();
		String recStr = "";
		while(chk){
			Record rec = tmp.tempRecord();
			String[] fName = rec.layout().fieldName();
			recStr ="";
			for(int i=0;i<fName.length;i++){
				// Field index 1 is the name, padded to 90 characters with no separator; every
				// other field is followed by ':'.
				if(i==1){
					recStr += TextUtility.fillString(rec.get(fName[i]), 90 ,false);
				}else{
					recStr += rec.get(fName[i])+":";
				}
				
			}
			fout.write(M.utos(recStr));
			fout.write(13);
			fout.write(10);
			chk =tmp.next();
		}
	}
	
	public static void main(String[] args)
	{
		try{
			new SearchTambon2();
		}catch(Exception ex){
			System.out.println("error = "+ex.getMessage());
		}
		
	}
}
