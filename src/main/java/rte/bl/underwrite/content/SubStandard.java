package rte.bl.underwrite.content;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.underwrite.ClientYC;

public class SubStandard{
	/**
	 * Set by the constructor; it names both the daily input file and the output file.
	 */
	String date = "";	
	Mrecord daily;
	Mrecord ord;
	Mrecord ind;
	Mrecord appln;
		
		
		
	
	SubStandard(String date){
		this.date = date;
		checkSub(this.date);
		
				
	}
	public static void main(String[] args){
		new SubStandard(args[0]);
	}
	/**
	 * The fields from here to birthDate are per-record scratch values, overwritten on each
	 * matching record and never reset between records.
	 */
	String policyNo = "";
	String yymm = "";
	String idNo = "";
	String fName = "";
	String lName = "";
	String birthDate = "";
	/**
	 * Inclusive bounds for effectiveDate, compared as strings through M.cmps, so they must use the
	 * same digit layout as the daily file.
	 */
	String startDate = "25540407";
	String endDate = "25541031";
	
	
		
	public void checkSub(String date){
		try{
			daily = Masic.opens("daily"+date+"@cunderwrite");
			// One report per date; FileOutputStream truncates an existing file of this name.
			FileOutputStream fout = new FileOutputStream("/logfile/underwrite/subStandard"+date+".txt");
			int count =0;
			for(boolean ok = daily.first(); ok ;ok = daily.next()){
				System.out.println("WELCOME DAILY : "+date);
				String effectiveDate = daily.get("effectiveDate");
				// The record is kept when M.cmps puts effectiveDate at or after startDate and at
				// or before endDate, so both end dates are included.
				if(M.cmps(effectiveDate,startDate)>=0 && M.cmps(effectiveDate,endDate)<=0 ){
					System.out.println("++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
					System.out.println("policyNo : "+daily.get("policyNo"));
					System.out.println("insured Name : "+daily.get("insuredName"));
					System.out.println("Effective Date : "+daily.get("effectiveDate"));
					if(daily.get("policyType").compareTo("O") == 0 || daily.get("policyType").compareTo("P") == 0){
						System.out.println("**************************");
						policyNo = daily.get("policyNo");
						yymm = daily.get("yymm");
						ord = Masic.opens("ordmast@mstpolicy");
						if(ord.equal(policyNo)){
							System.out.println("Status Ord : "+ ord.get("policyStatus1"));
							System.out.println("yymm : "+yymm);
							appln = Masic.opens("appln"+yymm+"@cunderwrite");
							// Unlike lookups by application number elsewhere, start(1) is called
							// first and the lookup then passes the policy number taken from ord.
							appln.start(1);
							if(appln.equal(ord.get("policyNo")) ){
								System.out.println("application : "+appln.get("applicationNo"));
								idNo = appln.get("idNo");
								fName = appln.get("firstName");
								lName = appln.get("lastName");
								birthDate = appln.get("birthDate");
								System.out.println("idNo : "+idNo);
								System.out.println("Name : "+fName+lName);
								System.out.println("BirthDate : "+birthDate);
								// Each element of the returned Vector is an Object[] whose first
								// item is read as a String.
								Vector v = ClientYC.getYCInDetail(true,idNo,fName,lName,birthDate);
								System.out.println(" size : "+v.size());
								if(v == null || v.size() == 0){
									
								}else{
									// Builds a list with a leading comma that substring(1)
									// removes; for first items "A" and "B", tmp becomes ",A,B" and
									// yc becomes "A,B".
									String tmp = "";
									for(int i = 0; i<v.size(); i++){	
										Object ycDetail[] = (Object[])v.elementAt(i);
										tmp = tmp + ","+(String)ycDetail[0];
										System.out.println("+++++++++++++++++++++++++++++++++++++"+tmp);
									}
									System.out.println(tmp);
									String yc = tmp.substring(1);
									
										
									
									// Writes policyNo:insuredName:effectiveDate:policyStatus1:yc,
									// terminated by a newline, each piece converted by M.utos.
									fout.write(M.utos(daily.get("policyNo")+":"));
									fout.write(M.utos(daily.get("insuredName")+":"));
									fout.write(M.utos(daily.get("effectiveDate")+":"));
									fout.write(M.utos(ord.get("policyStatus1")+":"));
									fout.write(M.utos(yc+"\n"));
								}
							}
							
						}
					}
					// A separate if rather than else; no type can match both branches.
					if(daily.get("policyType").compareTo("I") == 0){
						System.out.println("-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+");
						ind = Masic.opens("indmast@mstpolicy");
						policyNo = daily.get("policyNo");
						yymm = daily.get("yymm");
						if(ind.equal(policyNo) ){
							System.out.println("Status Ind : "+ ind.get("policyStatus1"));
							appln = Masic.opens("appln"+yymm+"@cunderwrite");
							appln.start(1);
							if(appln.equal(ind.get("policyNo")) ){
								idNo = appln.get("idNo");
								fName = appln.get("firstName");
								lName = appln.get("lastName");
								birthDate = appln.get("birthDate");
								System.out.println("idNo : "+idNo);
								System.out.println("Name : "+fName+lName);
								System.out.println("BirthDate : "+birthDate);
								Vector v = ClientYC.getYCInDetail(true,idNo,fName,lName,birthDate);
								System.out.println(" size : "+v.size());
								if(v == null || v.size() == 0){
									
								}else{
									// Same joining as the O/P branch: first items "A" and "B" give
									// yc "A,B".
									String tmp = "";
									for(int i = 0; i<v.size(); i++){	
										Object ycDetail[] = (Object[])v.elementAt(i);
										tmp = tmp + ","+(String)ycDetail[0];
										System.out.println("+++++++++++++++++++++++++++++++++++++"+tmp);
									}
									System.out.println(tmp);
									String yc = tmp.substring(1);
									fout.write(M.utos(daily.get("policyNo")+":"));
									fout.write(M.utos(daily.get("insuredName")+":"));
									fout.write(M.utos(daily.get("effectiveDate")+":"));
									fout.write(M.utos(ind.get("policyStatus1")+":"));
									fout.write(M.utos(yc+"\n"));
								}
							}
							
						}
					}
					
				}
				// Counts every daily record read, including those outside the date window or of
				// other types.
				count++;
				System.out.println("Count >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+count);
			}
		}catch(Exception e){
			// Any exception ends the scan, so records after the failing one are not processed.
			System.out.println("Error : "+e.getMessage());
		}
	}
}
