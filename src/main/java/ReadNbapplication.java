/*
 * Holds several standalone reports over branch, distributor and new-business files; main calls
 * only readDistributor, and the other methods run only if called. readBrafile counts open branches
 * whose code does not start with '9', split by Branch.isNonAgent. readNbapp counts, per branch,
 * the applications in a given year whose first payment period is "01".
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.Branch;

public class ReadNbapplication{
	Mrecord nbapp,appln,brafile,bra,ben,payer,person;
	public static void main(String arg[]){
		// arg[0] is required; with no argument this throws ArrayIndexOutOfBoundsException before
		// any file opens.
		new ReadNbapplication(arg[0]);
	}
	ReadNbapplication(String bra){
		readDistributor(bra);
	}
	String yyyymmdd = "25570508";
	int c = 0;
	Mrecord dis;
	/**
	 * Reads beneficiaries when type starts with 'B' and payers otherwise, so an empty type throws
	 * from charAt(0). After the loop it writes one line, the tempPolicyNo where the person record
	 * was last positioned.
	 */
	public void readBenefic(String type){

		if(type.charAt(0) == 'B'){
			ben = Masic.opens("nbbeneficiary@cbranch");
		}else{
			ben = Masic.opens("nbpayer@cbranch");
		}

		try {
			FileOutputStream f = new FileOutputStream("benefic.csv");
			person = Masic.opens("nbperson@cbranch");
			nbapp = Masic.opens("nbapplication@cbranch");
			Mrecord org;
			org = Masic.opens("nborganization@cbranch");

			for(boolean b = ben.first(); b; b = ben.next()){

				// only positions the person and organization cursors; nothing is done per record
				if((	person.great(ben.get("tempPolicyNo")+"B") && 
					person.get("tempPolicyNo").equals(ben.get("tempPolicyNo")) && 
					person.get("type").equals("B")
				)||(
					!org.great(ben.get("tempPolicyNo")+"B")  ||
					!org.get("tempPolicyNo").equals(ben.get("tempPolicyNo")) || 
					org.get("type").equals("B")
				)){
				}
				
			}
			System.out.println("============= "+person.get("tempPolicyNo"));
			f.write(M.utos(person.get("tempPolicyNo")+"\n"));
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
		}		

	}
	public void readBrafile(){
			bra = Masic.opens("brafile@commontable");
			int i=0;
			int j=0;
			for(boolean b = bra.first();b;b=bra.next()){
				// A branch counts only if the first character of opened is 'Y', and codes starting
				// with '9' are left out of both totals.
				if(bra.get("branch").charAt(0) != '9' && bra.get("opened").charAt(0) == 'Y'){
					if(Branch.isNonAgent(bra.get("branch"))){
						System.out.println("BRANCH === "+bra.get("branch"));
						i++;
					}else{

						j++;
					}
					
				}
			}
			System.out.println("COUNT = "+i);
			System.out.println("C = "+j);
	}
	/**
	 * Builds the prefix "B" plus the branch code and compares it with the first four characters of
	 * strID, so only a three-character code can match; code "123" gives "B123". The count goes
	 * into the field c, so it adds to any earlier total.
	 */
	public void readDistributor(String bra){
		dis = Masic.opens("distributor@cunderwrite");
		dis.start(3);
		String s = "B"+bra;
		boolean b = dis.equalGreat(s);
			while(b && dis.get("strID").substring(0,4).compareTo(s)==0){
				System.out.println("Branch === "+dis.get("strID"));
				c++;
				b=dis.next();
			}
			System.out.println("COUNT : "+c);

	}
	/**
	 * Here bra is a year: each branch scan starts at the branch code plus bra and runs while the
	 * first four characters of payDate equal it. An application counts only if payDate is not all
	 * '0', tempPolicyNo is found in dsubmit and that payPeriod begins with "01".
	 */
	public void readNbapp(String bra){
	
		try {
			brafile = Masic.opens("brafile@commontable");
			nbapp = Masic.opens("nbapplication@cbranch");
			nbapp.start(4);

			Mrecord dsubmit = Masic.opens("dsubmit@cbranch");
			dsubmit.start(1);
			int sum = 0;

			for(boolean b = brafile.first(); b; b = brafile.next()){
				int i = 0;
					for(boolean c1 = nbapp.equalGreat(brafile.get("branch")+bra); 
					  	c1 && brafile.get("branch").compareTo(nbapp.get("caseOwnerBranch"))==0  &&
						bra.compareTo(nbapp.get("payDate").substring(0,4))==0;
																		c1 = nbapp.next()){
						if(M.itis(nbapp.get("payDate"),'0') || !dsubmit.equal(nbapp.get("tempPolicyNo")) || dsubmit.get("payPeriod").substring(0,2).compareTo("01")!=0){
						}else{
							i++;
						}
	
					}
				System.out.println("BRANCH : "+brafile.get("branch")+" : "+i);
			}
	
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
		}

	}
}
