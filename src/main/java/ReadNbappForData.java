/*
 * Lists applications of plan WZ, GW01 or GW03, branch by branch. For each it writes one
 * colon-separated line to data.csv with the policy reference, plan code, base sum, base premium
 * and total rider premium. Each branch scan starts at the branch code plus st and stops at the
 * first record of another branch or with a payDate past ft.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ReadNbappForData{
	Mrecord nbapp,brafile,nbrider,nbinsured;
	public static void main(String arg[]){
		new ReadNbappForData();
	}

	ReadNbappForData(){
		searchData();
	}
	String st = "25580101";
	String ft = "25580617";
	
	public void searchData(){
	
		try {

			FileOutputStream f = new FileOutputStream("data.csv");
			brafile = Masic.opens("brafile@commontable");
			nbapp = Masic.opens("nbapplication@cbranch");
			nbapp.start(4);
			nbrider = Masic.opens("nbrider@cbranch");
			nbinsured = Masic.opens("nbinsured@cbranch");
			int c = 0;
			String prem = "";
			String riderPrem = "";
			String riderPr = "";
			String totRiderPrem = "";

			for(boolean b = brafile.first(); b; b = brafile.next()){
				System.out.println("branch "+brafile.get("branch"));
				for(boolean c1 = nbapp.equalGreat(brafile.get("branch")+st); 
				  	c1 && brafile.get("branch").compareTo(nbapp.get("caseOwnerBranch"))==0
					&& M.cmps(nbapp.get("payDate"),ft)<=0;
																	c1 = nbapp.next()){
					// WZ is compared after trim while GW01 and GW03 are compared as stored.
					if(nbapp.get("planCode").trim().compareTo("WZ")   == 0 ||
					   nbapp.get("planCode").compareTo("GW01") == 0 ||
					   nbapp.get("planCode").compareTo("GW03") == 0){

				
					System.out.println("PayDate : "+nbapp.get("payDate"));
					String tmpPo = nbapp.get("tempPolicyNo");
					String po = nbapp.get("policyNo");
					
					// The reported number falls back from policyNo to applicationNo, and to
					// tempPolicyNo when M.itis(...,'0') holds for either; for example, policyNo
					// all '0' with applicationNo set gives applicationNo.
					if(M.itis(po,'0')){
						po = nbapp.get("applicationNo");
					}
					if(M.itis(nbapp.get("applicationNo"),'0') || M.itis(po,'0')){
						po = nbapp.get("tempPolicyNo");

					}

					// Reset per application, so an application with no base-contract rider writes
					// empty sum and premium fields.
					prem = "";
					riderPr = "";
					totRiderPrem = "";
					for(boolean i = nbrider.equalGreat(tmpPo); i && nbrider.get("tempPolicyNo").equals(tmpPo);i=nbrider.next()){

						// the base contract gives sum and premium, every other rider adds to the rider premium total
						if(	nbrider.get("contract").trim().compareTo(M.stou("\u00aa\u00c7"))==0){
							prem = nbrider.get("sum");
							riderPr = nbrider.get("premium");
						}else{
							// M.addnum accumulates the total as a string, starting from the empty
							// string.
							totRiderPrem = M.addnum(totRiderPrem,nbrider.get("premium"));
						}

					}
					System.out.println("OK >>>  : "+tmpPo+":"+po+":"+nbapp.get("planCode"));

					f.write(M.utos(po+":"+nbapp.get("planCode")+":"+prem+":"+riderPr+":"+totRiderPrem+"\n"));
					}

					}
			}
			

	
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
		}

	}


}
