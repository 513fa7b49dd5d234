/*
 * Scans applications paid between st and ft, branch by branch, for riders whose contract starts
 * with 'H' and whose insured age lies from "0" to "5" by M.cmps. For each such rider it writes the
 * policy reference and age to SP2.csv. An application is written once per matching rider, so two
 * such riders give two identical lines.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ReadNbappForSP2{
	Mrecord nbapp,brafile,nbrider,nbinsured;
	public static void main(String arg[]){
		new ReadNbappForSP2();
	}

	ReadNbappForSP2(){
		searchData();
	}
	String st = "25580601";
	String ft = "25580611";
	
	public void searchData(){
	
		try {

			FileOutputStream f = new FileOutputStream("SP2.csv");
			brafile = Masic.opens("brafile@commontable");
			nbapp = Masic.opens("nbapplication@cbranch");
			nbapp.start(4);
			nbrider = Masic.opens("nbrider@cbranch");
			nbinsured = Masic.opens("nbinsured@cbranch");
			int c = 0;
			String prem = "";
			String riderPrem = "";
			String riderPr = "";

			for(boolean b = brafile.first(); b; b = brafile.next()){
				System.out.println("branch "+brafile.get("branch"));
				for(boolean c1 = nbapp.equalGreat(brafile.get("branch")+st); 
				  	c1 && brafile.get("branch").compareTo(nbapp.get("caseOwnerBranch"))==0
					&& M.cmps(nbapp.get("payDate"),ft)<=0;
																	c1 = nbapp.next()){
					String tmpPo = nbapp.get("tempPolicyNo");
					// Riders are read from tempPolicyNo onward and the loop stops at the first
					// rider of another application.
					for(boolean i = nbrider.equalGreat(tmpPo); i && nbrider.get("tempPolicyNo").equals(tmpPo);i=nbrider.next()){
						if(	nbrider.get("contract").charAt(0)=='H'){
							if(nbinsured.equal(tmpPo)){
								String age = nbinsured.get("age");
								if(M.cmps(age,"0")>=0 && M.cmps(age,"5")<=0){
									String po;
									// tempPolicyNo replaces policyNo when M.itis(...,'0') holds
									// for either policyNo or applicationNo.
									if(M.itis(nbapp.get("policyNo"),'0') || M.itis(nbapp.get("applicationNo"),'0')){
										po = nbapp.get("tempPolicyNo");
									}else{
										po = nbapp.get("policyNo");
									}
									System.out.println("OK >>>  : "+tmpPo+":"+po+":"+age);
									f.write(M.utos(po+":"+age+"\n"));
								}
							}
						}	
					}
				}
			}
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
		}

	}


}
