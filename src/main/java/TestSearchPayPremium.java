/*
 * Reports policies whose unpaid balance equals their collected U2 premiums, printing only and
 * writing nothing. The constructor first scans postunderwrt on index 3 over jobNo "12" to "26". It
 * keeps policies with postStatus "05", jobNo 12, 13 or 26, and a "C3" process in unwjobprocess.
 * For each kept policy it sums qualifying premium rows, and chkPay compares the sum with the
 * application's outstanding amount.
 */
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class TestSearchPayPremium {

	Mrecord appln;
	public TestSearchPayPremium() throws Exception{
		Mrecord premium = CFile.opens("premforunw@receipt");
		Mrecord orctrl = CFile.opens("orctrl@receipt");
		Mrecord irctrl = CFile.opens("irctrl@receipt");
		Mrecord unwjob = CFile.opens("unwjobprocess@cunderwrite");
		Mrecord post = CFile.opens("postunderwrt@cunderwrite");
		appln = CFile.opens("appln0000@cunderwrite");

		post.start(3);
		Vector tmp = new Vector();

		for(boolean b=post.great("12"); b&&M.cmps(post.get("jobNo"),"26")<=0; b=post.next() ){
			if(post.get("policyNo").equals("22615431")) System.out.println("POL 22615431");
			if(M.cmps(post.get("postStatus"),"05")==0 && (M.cmps(post.get("jobNo"),"12")==0 ||
			    M.cmps(post.get("jobNo"),"26")==0 || M.cmps(post.get("jobNo"),"13")==0)){
				// A policy is added once per matching "C3" entry, so it can appear, and be
				// checked, more than once.
				for(b=unwjob.great(post.get("policyNo")); b&&M.cmps(unwjob.get("referenceNo"),post.get("policyNo"))==0; b=unwjob.next() ){
					if(M.cmps(unwjob.get("processNo"),"C3")==0){ // เห็นใน postunderwrt แล้ว checkสถานะมาก่อน
					tmp.addElement(new String[]{post.get("typeOfPolicy"),post.get("policyNo")});
					System.out.println("processNo="+unwjob.get("processNo")+"  "+unwjob.get("referenceNo"));}
				}
			}
		}

		for(int i=0; i<tmp.size(); i++){
			String totalPrem = "0";
			String policyNo[] = (String[])tmp.elementAt(i);
			// Premium records are keyed by policyType followed by policyNo, and the scan stops
			// when either part changes.
			for(boolean b=premium.great(policyNo[0]+policyNo[1]); b && M.cmps(premium.get("policyType"),policyNo[0])==0 && M.cmps(premium.get("policyNo"),policyNo[1])==0; b=premium.next() ){
				// Only U2 premiums with a receipt number not all '0' count. Their receipt control
				// record comes from orctrl for types starting with 'O' and from irctrl otherwise.
				// It must have a currentStatus starting with B, E or P.
				if(M.cmps(premium.get("premType"),"U2")==0 && !M.itis(premium.get("rpNo"),'0') ){
					System.out.println("rpNo="+premium.get("rpNo"));
					Mrecord ctrl;
					if(premium.get("policyType").charAt(0)=='O') ctrl = orctrl;
					else ctrl = irctrl;
					if(ctrl.equal(premium.get("rpNo")) && "BEP".indexOf(ctrl.get("currentStatus").charAt(0))>=0){
						totalPrem = M.addnum(totalPrem,premium.get("totalPremium"));
						System.out.println("totalPremium="+premium.get("totalPremium"));
					}

				}
			} // policy in loop

			chkPay(policyNo[0],policyNo[1],totalPrem);
		}

	} // constructor

	/**
	 * Application keys are "S" plus the policy number. For example, totalPrem 1000 and totalPaid
	 * 400 give 600, which matches only a summed premium of 600.
	 */
	void chkPay(String type,String policyNo,String totalPrem){
		if(appln.equal("S"+policyNo)){
			String check = M.subnum(appln.get("totalPrem"),appln.get("totalPaid"));
			System.out.println(policyNo+"  chk = "+check+"  "+totalPrem);
			if(M.cmps(check,totalPrem)==0){
				System.out.println("UpdateFromChangeFaceSheet "+type+"  S"+policyNo);
			}
		}
	}

	public static void main(String[] args) {
		try{
			new TestSearchPayPremium();
			// Exits with 0 on success and 1 on any exception.
			System.exit(0);
		}catch(Exception e){
			System.out.println("error : "+e.getMessage());
			System.exit(1);
		}
	}

}
