/*
 * For each branch in the branch file, scans new-business applications from the position found for
 * the branch code plus a fixed date string. The scan stops when caseOwnerBranch no longer equals
 * the branch. It prints the payDate of each application and details of those with plan EN21 or ZV;
 * nothing is written to disk.
 */
import manit.Masic;
import manit.Mrecord;

public class ReadNbappCheckTLFund{
	Mrecord nbapp,appln,brafile,ben,payer,person;
	public static void main(String arg[]){
		new ReadNbappCheckTLFund();
	}

	ReadNbappCheckTLFund(){
		readNbapp();
	}
	String yyyymmdd = "25571231";
	int c = 0;
	public void readNbapp(){
	
		try {

			brafile = Masic.opens("brafile@commontable");
			nbapp = Masic.opens("nbapplication@cbranch");
			nbapp.start(4);
			for(boolean b = brafile.first(); b; b = brafile.next()){
				System.out.println("BRANCH : "+brafile.get("branch"));
				// The condition re-checks the branch on every step, so reading stops at the first
				// application of another branch; if equalGreat finds nothing, that branch prints
				// no applications.
				for(boolean c1 = nbapp.equalGreat(brafile.get("branch")+yyyymmdd); 
				  	c1 && brafile.get("branch").compareTo(nbapp.get("caseOwnerBranch"))==0;
																	c1 = nbapp.next()){
					System.out.println("yyyymm  ===  "+nbapp.get("payDate"));
					if(nbapp.get("planCode").compareTo("EN21")==0 ||
					   nbapp.get("planCode").trim().compareTo("ZV")==0){
							System.out.println("-------------------------- "+nbapp.get("planCode")+" "+nbapp.get("payDate")+" "+nbapp.get("tempPolicyNo"));
					}
				}
	
			}
		
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
		}

	}

}
