package rte.bl.underwrite.report;

import insure.MedicalCondition;
import insure.PlanType;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.address.AdrFile;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.ClientYC;
import utility.underwrite.UNW;

/**
 * Batch report that writes applications with an Anti-HIV province address to a colon-separated
 * text file. The constructor does all the work and ends with System.exit(0).
 */
public class SearchAntiHIV{
	TempFile tmp;
	Mrecord appln;
	FileOutputStream fout=null;
	String[] field={"appNo","insuredName","payDate","planCode","sum","branch","province1","province2","status","reason"};
	int[] length={9,90,8,4,9,30,30,30,1,30};
	String[] key={"appNo"};
	AdrFile adf=new AdrFile();
	String yymm;
	SearchAntiHIV(String yymm) throws Exception{
		this.yymm = yymm;	
		tmp=new TempFile(field,length);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key);
		Mrecord adr;
		int noOfMonth = 0;			
		// The loop body runs once, so only the given yymm is scanned; the yymm update at the end
		// of the loop still moves the output file name back one month.
		for (int no=0;no<1;no++){			
			boolean found;
			System.out.println("YYMM="+yymm);
			appln=CFile.opens("appln"+yymm+"@cunderwrite");
			found=appln.first();			
			while(found){
				// Applications without an attachment and whole-life plans are skipped without
				// checking the address.
				if( appln.get("attachment").trim().length()==0 ) found=appln.next();
				else if( PlanType.isWholeLifePlan(appln.get("planCode")) ){
						found=appln.next();
					}else{
						String tumbon1="";
						String tumbon2="";
						int antiHIV=0;
						//Check Anti-HIV Province
						int pro=1;
						adr=CFile.opens("adr"+yymm+"@cunderwrite");
						while(pro<3){
							// Address keys are applicationNo + "I" + index; indexes 1 and 2 are
							// tried, and a match on the first HIV province stops the search.
							found  = adr.equal( appln.get("applicationNo") + "I" + M.itoc(pro) );
							if(found){
								if(pro==1){
									tumbon1=adr.get("tumbon");
								}else{
									tumbon2=adr.get("tumbon");
								}
								if( MedicalCondition.isHIVProvince( adr.get("tumbon") ) ){
									antiHIV=1;
									break;
								}
							}
							pro=pro+1;
						}
						// When only one address is found, both province columns show it.
						if(tumbon2.trim().length()==0){
							tumbon2=tumbon1;
						}
						//End Anti-HIV Province

						if( antiHIV != 0 ){
							// WAP applications that are in matchapp are skipped. The others are
							// dated by the psReceiveDate of job step "0102"; all remaining
							// applications are dated by payDate.
							if( M.cmps(appln.get("applicationNo").substring(0,3),"WAP")==0 ){
								System.out.println("WAP = " + appln.get("applicationNo"));
								Mrecord ma = CFile.opens("matchapp@cunderwrite");
								ma.start(1);
								if( ma.equal( appln.get("applicationNo") ) ){
									System.out.println("MATCH APP "+appln.get("applicationNo"));
									found = appln.next();
									continue;
								}else{
									//ตรวจสอบ Update Date
									Mrecord job = CFile.opens("job" + yymm + "@cunderwrite");
									found=job.equal(appln.get("applicationNo")+"0102");
									if(found && checkDate(job.get("psReceiveDate")) )
										insertTemp(tumbon1,tumbon2);
								}
							}else{
								//ตรวจสอบ PayDate
								if(checkDate(appln.get("payDate")))
									insertTemp(tumbon1,tumbon2);	
							}
						}
						found=appln.next();
					}
			}
			yymm = DateInfo.previousYYMM(yymm);
		}
		showFileoutput();
		System.exit(0);
	}
	/**
	 * Keeps dates whose first six characters fall from 255012 to 255212, both ends included, by
	 * string comparison. The date must be at least six characters long.
	 */
	boolean checkDate(String date){
		if( M.cmps(date.substring(0,6),"255012") < 0 || M.cmps(date.substring(0,6),"255212") > 0 )
			return false;
		else
			return true;
	}
	void insertTemp(String tumbon1 , String tumbon2){
		tmp.newRecord();
		tmp.initRecord('0');
		tmp.set("appNo",appln.get("applicationNo"));
		tmp.set("insuredName",Prename.getFull(appln.get("preName"))+appln.get("firstName")+" "+appln.get("lastName"));
		tmp.set("payDate",appln.get("payDate"));
		tmp.set("planCode",appln.get("planCode"));
		tmp.set("sum",appln.get("lifeSum"));
		tmp.set("branch",UNW.getBranchName(appln.get("branch")));
		// province1 takes the second address and province2 the first.
		tmp.set("province1",adf.provinceName(tumbon2));
		tmp.set("province2",adf.provinceName(tumbon1));
		tmp.set("status",appln.get("status"));
		//Get Reason
		tmp.set("reason",getReason());

		tmp.add();
	}
	/**
	 * Returns only the third element of the first YC detail row. An empty result or any exception
	 * gives "".
	 */
	String getReason(){
		Vector v=new Vector();
		try{
			v=ClientYC.getYCInDetail(true,appln.get("idNo"),appln.get("firstName"),
								appln.get("lastName"),appln.get("birthDate"));

			if(v==null || v.size()==0) return "";
			for(int i=0;i<v.size();i++){
				Object[] o=(Object[])v.elementAt(i);
				String[] ao=new String[5];
				return (String)o[2];
			}
			return "";
		}catch(Exception e){
			System.out.println("error="+e.getMessage());
			return "";
		}
	}
	void showFileoutput() throws Exception{
		boolean found;
		System.out.println("----- showFileoutput -----");
		fout = new FileOutputStream("/home/oper/fileHIV_"+yymm+".txt");
		found = tmp.first();
		while(found){
			String line="";
			for(int i=0;i<field.length;i++){
				// Field index 2 is payDate, which is reformatted; the other fields are written as
				// stored. Each field ends with ":" and each line ends with CRLF.
				if( i==2 ) line=line+DateInfo.formatDate(1,tmp.get(field[i]))+":";
				else line=line+tmp.get(field[i])+":";
			}
			fout.write(M.utos(line));
			fout.write(0x0D);
			fout.write(0x0A);
			found = tmp.next();
		}
	}

	public static void main(String[] args){
		try{
			SearchAntiHIV p=new SearchAntiHIV(args[0]);
		}catch(Exception e){
			System.out.println("Error = "+e.getMessage());
		}
	}
}
