/*
 * Builds a direct-marketing payment report from the 90-series policy master. It keeps policies
 * whose pay date falls in a given range, whose plan is D-type and whose status is accepted. Each
 * kept policy gets bank-transfer details (or zero defaults) and the amounts due from a remote
 * benefit service, then becomes one temp row. The constructor opens the master and transfer files
 * that createFile walks; makeReport calls startSearch, which creates the shared temp file and
 * fills it slice by slice, then exports it, records a status and closes it.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

//============seek policy paybook 
public class SearchBookBankToPay implements UnwRpt{

	Mrecord omast;
	Mrecord payc;
	Mrecord btt;
	Mrecord dmapp;
	TempMasicFile temp;
	boolean remote=false;
	
	//=======================
	public SearchBookBankToPay() throws Exception{
				
		omast=CFile.opens("ordmast@mstpolicy");
		payc=CFile.opens("paycmastord@mstpolicy");
		btt=CFile.opens("bttransferperm@srvservice");
		// createFile positions this file with equalGreat on a policy number and then compares
		// policyNo, so this is the index those searches run on.
		btt.start(1);
		
		
	}
	//===============
	public void makeReport(String[] args) throws Exception {
		
		
		// args holds, in order: application server, report file name, start pay date, end pay
		// date, and the bank-book flag; "t" keeps only policies with a transfer record, anything
		// else keeps only those without one.
		String appserv=args[0];
		String filename=args[1];
		startSearch(args[2],args[3],args[4]);
			
		System.out.println(temp.fileSize()+"----------------------fileSize");
		// A non-empty temp file is exported to the report file and status 1 is recorded; an empty
		// one records status 2 and nothing is exported.
		if(temp.fileSize()!=0){
			RteRpt.recToTemp( temp,filename);
			System.out.println("write status report -----complete");
			RteRpt.insertReportStatus(appserv,filename,1);
			System.out.println("write status report -----complete");
		}
		else RteRpt.insertReportStatus(appserv,filename,2);
			
		temp.close();
			
		
		
	}
	//================================
	private void startSearch(String sdate,String edate,String checkBook) throws Exception{
		
		System.out.println("build temp file.........");
		// Names and widths pair by position, e.g. policyNo and payDate are 8 wide and accountName
		// is 100.
		temp=new TempMasicFile("dmapp", 
			 	new String[]{"policyNo","effectiveDate","premium","planCode","fname","lname","payYear","payPeriod","payDate","bankCode","accountNo","bankbranch","accountName","informDate"},
			       new int[]{8,8,12,4,50,50,10,6,8,4,15,50,100,8});

	
		temp.keyField(false,false, new String[] {"policyNo","payDate"});
		temp.buildTemp();
		
		
		// Five consecutive policy-number slices; each call scans from its first bound up to and
		// including its second, because createFile stops only once a policy number is greater than
		// pol (e.g. 90015000 is handled by the second call).
		createFile(sdate,edate,checkBook,"90","90010000");
		createFile(sdate,edate,checkBook,"90010000","90020000");
		createFile(sdate,edate,checkBook,"90020000","90030000");
		createFile(sdate,edate,checkBook,"90030000","90040000");
		createFile(sdate,edate,checkBook,"90040000","90050000");
		
	}
	
	//=======================================
	private void createFile(String sdate,String edate,String checkBook,String spol,String pol) throws Exception{
		int i;
		Result result = null;
		
		
		String date=sdate;
		//--- ordmast check-----
			boolean ok=omast.equalGreat(spol);
			while(ok)
			{
				// The scan ends on leaving the 90 prefix or passing pol: with pol 90020000, policy
				// 90020000 is still processed but 90020001 ends the call.
				if(M.cmps(omast.get("policyNo").substring(0,2),"90")!=0) break;
				System.out.println("------ pol " + omast.get("policyNo"));
				if(M.cmps(pol,omast.get("policyNo"))<0){
					break;
				}
				// Only policies with payDate in sdate..edate inclusive, a second plan character of
				// K, D, J or H, and a first character of D go further; the rest reach the next()
				// at the bottom.
				if((M.cmps(omast.get("payDate"),sdate)>=0)&&(M.cmps(omast.get("payDate"),edate)<=0)){
					if(checkPlanCode(omast.get("planCode"))){
						if(omast.get("planCode").charAt(0)=='D'){
							System.out.println("------ payDate  policyNo " + omast.get("payDate") + "  "+ omast.get("policyNo"));
							// With the flag "t", a policy needs at least one transfer record with
							// the same policyNo, otherwise it is skipped.
							if(checkBook.equals("t")){
							
								System.out.println("------checkBook true ");
								
								boolean bool=btt.equalGreat(omast.get("policyNo"));
								if(!bool||(M.cmps(omast.get("policyNo"),btt.get("policyNo"))!=0)){
									System.out.println("------checkBook true 2");
									ok=omast.next();
									continue;
								}
						
								String bankCode="",accountNo="",bankbranch="",accountName="",informDate="";
								
								
								// Walks this policy's transfer records in index order: type 0 sets
								// the bank fields and ends the walk, type 1 sets them and keeps
								// walking so a later record can replace them, and any other type
								// rewrites the values last taken from a 0 or 1 record, blank if
								// none yet. Records typed 1, 2, 1 end with the third record's
								// details.
								while(bool&&(M.cmps(omast.get("policyNo"),btt.get("policyNo"))==0)){
									
									
									if(M.cmps(btt.get("operationType"),"0")==0){
										
										temp.set("bankCode", btt.get("bankCode"));
										temp.set("accountNo",btt.get("bankAccount"));
										temp.set("bankbranch",btt.get("bankBranch"));
										temp.set("accountName",btt.get("accountName"));
										temp.set("informDate",btt.get("informDate"));
										informDate=btt.get("informDate");
										bankCode=btt.get("bankCode");
										accountNo=btt.get("bankAccount");
										bankbranch=btt.get("bankBranch");
										accountName=btt.get("accountName");
										break;
									}else if(M.cmps(btt.get("operationType"),"1")==0){
										
										temp.set("bankCode", btt.get("bankCode"));
										temp.set("accountNo",btt.get("bankAccount"));
										temp.set("bankbranch",btt.get("bankBranch"));
										temp.set("accountName",btt.get("accountName"));
										temp.set("informDate",btt.get("informDate"));
										
										informDate=btt.get("informDate");
										bankCode=btt.get("bankCode");
										accountNo=btt.get("bankAccount");
										bankbranch=btt.get("bankBranch");
										accountName=btt.get("accountName");
										
										
									}else{
										temp.set("bankCode",bankCode);
										temp.set("accountNo",accountNo);
										temp.set("bankbranch",bankbranch);
										temp.set("accountName",accountName);
										temp.set("informDate",informDate);
										
									}
									bool=btt.next();
									
									
								}	
								
							}else{
								// Without the flag the test is reversed: any policy with a
								// transfer record is skipped, and the rest get bank code 0, an
								// account number of 15 zeros and blank branch, name and inform
								// date.
								System.out.println("------checkBook false ");
								if((btt.equalGreat(omast.get("policyNo")))&&(M.cmps(omast.get("policyNo"),btt.get("policyNo"))==0)){
									System.out.println("------checkBook false 2");
									ok=omast.next();
									continue;
								}
								temp.set("bankCode","0");
								temp.set("accountNo",M.clears('0',15));
								temp.set("bankbranch"," ");
								temp.set("accountName"," ");
								temp.set("informDate"," ");
								
							}
							
							//------ check status omast
							if(!checkStatusOmast(omast.get("policyStatus2"))||(M.cmps(omast.get("policyStatusDate1"),omast.get("payDate")))!=0){
								
								ok=omast.next();
								continue;
							}
							//-------
							result=PublicRte.getResult("blservice","rte.bl.service.benefit.BenefitTran",
										new String[]{"2",omast.get("policyNo"),DateInfo.sysDate(),omast.get("payPeriod"),"Y"});
							System.out.println("--- result status for bl " + result.status());
							if(result.status()!=0){
								System.out.println(" ---- ERROR -----");
								System.out.println((String)result.value());
								
								ok=omast.next();
								continue;
								
							}

							Object[] ob=(Object[])result.value();
							Vector vresult=(Vector)ob[0];
							System.out.println("-----Vector size " + vresult.size());
							// No rows means nothing to report, so the policy is skipped.
							if(vresult.size()==0){
								ok=omast.next();
								continue;
							}
							
							
							String total="0",pay="";
							
							// A single row is used only once today has reached its trimmed date in
							// arr[2]; otherwise the policy is skipped.
							if(vresult.size()==1){
								String[] arr=(String[])vresult.elementAt(0);
								System.out.println("----right pay----  " + arr[2]);
								if(M.cmps(DateInfo.sysDate(),arr[2].trim())>=0){
									temp.set("payYear",arr[1]);
									temp.set("premium",arr[3]);
								}
								else{
									ok=omast.next();
									continue;
								}
								
							
							}
							else{
				
								// With several rows, each row already due adds its amount to total
								// and overwrites payYear, so premium ends as the sum of the due
								// amounts and payYear as the last due row's year: due rows of 100
								// and 150 plus one not yet due give premium 250.
								for(i=0;i < vresult.size();i++){
									String[] arr=(String[])vresult.elementAt(i);
									System.out.println("----right pay----  " + arr[2]);
									if(M.cmps(DateInfo.sysDate(),arr[2].trim())<0) continue;
									
									total=M.addnum(total,arr[3]);
									if(pay.length()>2) pay+=","+arr[1];
									else pay+=arr[1];
									temp.set("payYear",arr[1]);
									temp.set("premium",total);
									
								} 
								
							}	
							// The master fields and the holder's names are set last, so insert
							// writes one row carrying bank, amount and master data together.
							temp.set("payDate",omast.get("payDate"));
							temp.set("policyNo",omast.get("policyNo"));
							temp.set("payPeriod",omast.get("payPeriod"));
							temp.set("planCode",omast.get("planCode"));
							String[] arr=getName(omast.get("nameID"));
							temp.set("fname",arr[0]);
							temp.set("lname",arr[1]);
							
							temp.set("effectiveDate",omast.get("effectiveDate"));
							System.out.println("----- policy *------" + temp.get("policyNo"));
							temp.insert();
							System.out.println("-----temp insert " + omast.get("policyNo"));
							
						
						}
					}
				}
				ok=omast.next();
			}
		
	}
	
	
	//=================================  	
	private boolean checkPlanCode(String planCode) throws Exception{
		
		// Reads the second character, so a plan code shorter than two characters throws.
		char s=planCode.charAt(1);
		switch(s){
			case('K'):
				return true;
			case('D'):
				return true;
			case('J'):
				return true;
			case('H'):
				return true;
			default:
				return false;
				
				
		}
		
		
 	}
 	//===========================
 	private boolean checkStatusOmast(String status) throws Exception{
 		
 		// Only the first character of the status counts; an empty status throws.
 		char s=status.charAt(0);
		switch(s){
			case('A'):
				return true;
			case('L'):
				return true;
			case('R'):
				return true;
			case('J'):
				return true;
			case('E'):
				return true;
			case('B'):
				return true;
			default:
				return false;
				
				
		}
 		
 		
 		
 	}
 	//==============================
 	private String[] getName(String nameID) throws Exception{
			// Both names default to a single space and are returned as they are when nameID has no
			// record in the name file.
			String fname=" ";
			String lname=" ";
			String[] arr={fname,lname};
			
			// The name file is opened again on each call.
			Mrecord rname = CFile.opens("name@mstperson");
			if(rname.equal(nameID)){
				fname=rname.get("firstName");
				lname=rname.get("lastName");
				arr[0]=fname;
				arr[1]=lname;
				
			}	
			
		return arr;	
	 }
 	
 	
 	
	
	
	
	
	
	
	
}
