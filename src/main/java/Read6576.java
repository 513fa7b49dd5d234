import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.report.Sale;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.underwrite.UNW;

/**
 * Each mode reads one source file and writes colon-separated lines to a text file, one per policy
 * found in a master file with a nonzero pay date.
 */
public class Read6576 {
	Mrecord ord,ind,whl,stryymm,name,person,oldName,refuse,claim,strc;
	Sale sale;
	public static void main(String[] args) {
		// Both arguments are read even in mode R, which ignores yymm, so fewer than two arguments
		// throws here.
		new Read6576(args[0],args[1]);
	}

	/**
	 * Only "D", "R" and "C" do anything; any other cmd writes no file.
	 */
	Read6576(String yymm,String cmd) {
	   if(cmd.compareTo("D")==0)
		   readDaily(yymm);
	   else if(cmd.compareTo("R")==0)
		   readRefuse();
	   else if(cmd.compareTo("C")==0)
		   readClaim(yymm);
	}
   /**
    * Masters are tried in the order ord, ind, whl, and the break after a written line keeps a
    * policy from appearing twice.
    */
   public void readDaily(String yymm) {
		try {
			System.out.println("st : "+yymm);
			FileOutputStream fout = new FileOutputStream("daily"+yymm+".txt");
			Sale s = new Sale();
			int count = 1;
			s = null;
			fout.write(M.utos("policyNo:planCode:lifeSum:effectiveDate:policyStatus1:policyStatus2:policyStatusDate:branch:branchName:struct"));
			// Every line, the header included, ends with CR LF.
			fout.write(13);fout.write(10);
			ord = Masic.opens("ordmast@mstpolicy");
			ind = Masic.opens("indmast@mstpolicy");
			whl = Masic.opens("whlmast@mstpolicy");
			Mrecord masters[] = {ord,ind,whl};
			String policyNo = "";
			String string = "";
			System.out.println("========== "+yymm+" ==========");
			Mrecord daily = Masic.opens("daily"+yymm+"@cunderwrite");
			int count2 = 1;
              String cuSty ="0",proSty="0",acdSty="0";
			for(boolean b=daily.first();b;b=daily.next()) {
				 String strId = "";
				// The month window is checked by comparing the first six characters of
				// effectiveDate as strings, so both sides must be fixed-width.
				if(M.cmps(daily.get("effectiveDate").substring(0,6),"255401")>=0 && M.cmps(daily.get("effectiveDate").substring(0,6),"255612")<=0) {
					 for(int i=0;i<masters.length;i++) {
					     if(masters[i].equal(daily.get("policyNo"))) {
					    	 // Characters 2 to 5 of payDate become the month for findWhichRegion,
					    	 // e.g. 25540315 gives 5403.
					    	 String payDate = masters[i].get("payDate").substring(2,6);
					    	 // A match here writes nothing and does not break, so the next master
					    	 // is still tried.
					    	 if(M.itis(payDate,'0'))
					    		 ;
					    	 else {
					    		   strId = masters[i].get("salesID");
					    		   System.out.println("++++++++++"+count+" : "+daily.get("policyNo")+" : "+masters[i].get("payDate").substring(2,6)+" : "+masters[i].get("salesID"));
					    		   String struc[] = findWhichRegion(strId,payDate);
					    	       String branchName = UNW.getBranchName(masters[i].get("branch"));
						           // The struct column is written as two fields: the L head, then
						           // the N head.
						           fout.write(M.utos(daily.get("policyNo")+":"+daily.get("planCode")+":"+daily.get("lifeSum")+":"+daily.get("effectiveDate")+":"+masters[i].get("policyStatus1")+":"+masters[i].get("policyStatus2")+":"+masters[i].get("policyStatusDate1")+":"+masters[i].get("branch")+":"+branchName+":"+struc[0].trim()+":"+struc[1].trim()));
				                fout.write(13);fout.write(10);
				                count++;
				                break;
					    	 }
					     }
				   }
				}
				
			}
		}catch(Exception e) {System.out.println("ERROR : "+e.getMessage());}
	} 
   /**
    * Inclusive bounds on the cancelDate month for readRefuse.
    */
   String st = "255401",ft = "255612";
   public void readRefuse() {
		try {
			System.out.println("st : "+st);
			System.out.println("ft : "+ft);
			FileOutputStream fout = new FileOutputStream("refuse.txt");
			int count = 1;
			fout.write(M.utos("policyNo:planCode:lifeSum:effectiveDate:policyStatus1:policyStatus2:policyStatusDate:branch:branchName:struct"));
			fout.write(13);fout.write(10);
			refuse = Masic.opens("refuse@cunderwrite");
			// The scan starts on key 2 at st but never ends early; records whose cancel month is
			// outside st..ft are skipped one by one.
			refuse.start(2);
			count = 1;
			ord = Masic.opens("ordmast@mstpolicy");
			ind = Masic.opens("indmast@mstpolicy");
			whl = Masic.opens("whlmast@mstpolicy");
			Mrecord masters[] = {ord,ind,whl};
			String policyNo = "";
			String string = "";
			for(boolean b=refuse.equalGreat(st);b;b=refuse.next()) {
				   String yymm = refuse.get("cancelDate").substring(0,6);
				   if(M.cmps(yymm,st)>=0 && M.cmps(yymm,ft)<=0) {
						String struc[] = null;
				        policyNo =  refuse.get("referenceNo");
			    	    // Reference numbers longer than eight characters are not looked up.
			    	    if(policyNo.trim().length()>8)
			    		    continue;
					    for(int i=0;i<masters.length;i++) {
							 if(masters[i].equal(policyNo)) {
								 String payDate = masters[i].get("payDate").substring(2,6);
						    	  // Unlike readDaily, a blank pay date is also skipped.
						    	  if(M.itis(payDate,'0')||payDate.trim().length()==0)
						    		  ;
						    	  else {
						    		   String strId = masters[i].get("salesID");
						    		   System.out.println("++++++++++"+count+" : "+policyNo+" : "+masters[i].get("payDate").substring(2,6)+" : "+masters[i].get("salesID"));
						    		   struc = findWhichRegion(strId,payDate);
						    	       String branchName = UNW.getBranchName(masters[i].get("branch"));
						           	   // Plan code and effective date come from the refuse record,
						           	   // but the sum comes from the master.
						           	   fout.write(M.utos(policyNo+":"+refuse.get("planCode")+":"+masters[i].get("sum")+":"+refuse.get("effectiveDate")+":"+masters[i].get("policyStatus1")+":"+masters[i].get("policyStatus2")+":"+masters[i].get("policyStatusDate1")+":"+masters[i].get("branch")+":"+branchName+":"+struc[0].trim()+":"+struc[1].trim()));
						           	   fout.write(13);fout.write(10);
						           	   count++;
						           	   break;
						    	  }
							  }
					    } 
				   }
			}
		}catch(Exception e) {System.out.println("ERROR : "+e.getMessage());}
	} 
   public void readClaim(String yymm) {
		try {
			FileOutputStream fout = new FileOutputStream("claim"+yymm+".txt");
			int count = 1;
			String struc[];
			fout.write(M.utos("policyNo:planCode:lifeSum:effectiveDate:policyStatus1:policyStatus2:policyStatusDate:branch:branchName:struct"));
			fout.write(13);fout.write(10);
			claim = Masic.opens("claim@cclaim");
			// Key 2 is read from yymm, and the loop ends at the first okDate month that differs,
			// so only one contiguous run of claims is read.
			claim.start(2);
			count = 1;
			ord = Masic.opens("ordmast@mstpolicy");
			ind = Masic.opens("indmast@mstpolicy");
			whl = Masic.opens("whlmast@mstpolicy");
			Mrecord masters[] = {ord,ind,whl};
			String policyNo = "";
			String string = "";
			// stops at the first claim whose okDate is outside the requested month
			for(boolean b=claim.equalGreat(yymm);b && yymm.compareTo(claim.get("okDate").substring(0,6))==0;b=claim.next()) {
				   System.out.println("====="+claim.get("okDate"));
					   String st= claim.get("okDate").substring(0,6);
					    policyNo =  claim.get("policyNo");
					    for(int i=0;i<masters.length;i++) {
							 if(masters[i].equal(policyNo)) {
								 String payDate = masters[i].get("payDate").substring(2,6);
						    	  if(M.itis(payDate,'0'))
						    		  ;
						    	  else {
						    		   // Only statuses beginning with X or D are written; any
						    		   // other status falls through to the next master.
						    		   if(masters[i].get("policyStatus1").charAt(0) == 'X' || masters[i].get("policyStatus1").charAt(0) == 'D') {
						    		   String strId = masters[i].get("salesID");
						    		   System.out.println("++++++++++"+count+" : "+policyNo+" : "+masters[i].get("payDate").substring(2,6)+" : "+masters[i].get("salesID")+" "+claim.get("referenceNo"));
						    		   struc = findWhichRegion(strId,payDate);
						    	       String branchName = UNW.getBranchName(masters[i].get("branch"));
						           	   fout.write(M.utos(policyNo+":"+masters[i].get("planCode")+":"+masters[i].get("sum")+":"+masters[i].get("effectiveDate")+":"+masters[i].get("policyStatus1")+":"+masters[i].get("policyStatus2")+":"+masters[i].get("policyStatusDate1")+":"+masters[i].get("branch")+":"+branchName+":"+struc[0].trim()+":"+struc[1].trim()));
						           	   fout.write(13);fout.write(10);
						           	   count++;
						           	   break;
						    		   }
						    	  }
							  }
					    } 
			}
		}catch(Exception e) {System.out.println("ERROR : "+e.getMessage());}
	} 
   // Walks up the sales structure from the given sales id and collects the 'L' and 'N' level heads
   String[] findWhichRegion(String salesId,String yymm) throws Exception {
	   // Slot 0 holds the L head, slot 1 the N head, both as "personID name"; slot 2 is filled
	   // only from the monthly file.
	   String args[] = {"","","",};
	   strc = Masic.opens("struct@sales");
	   strc.start(1);
	   name = Masic.opens("name@sales");
	   name.start(1);
	   person = Masic.opens("person@sales");
	   oldName = Masic.opens("oldname@sales");
	   String pa = "";
	   boolean flag = false;
	   String stry="";
	   String name2="";
	   // Key 1 finds the sales id; the walk up then uses key 0, which is keyed by strid.
	   if(strc.equal(salesId)) {
		   pa = strc.get("parentStrid");
		   flag = true;
	   }
	   // The current structure is walked only if the sales id was found in it; otherwise the
	   // monthly file is used.
	   strc.start(0);
	   boolean b = strc.equal(pa);
	   if(flag) {
		   System.out.println("++++++++++++++++++++");
		   while(b) {
			   String salesId2 = strc.get("salesID");
			   if(name.equal(salesId2)) {
				   name2 = Prename.getFull(name.get("preName"))+name.get("firstName")+" "+name.get("lastName");
			   }
			   else if(oldName.equal(salesId2)) {
				   name2 = Prename.getFull(oldName.get("preName"))+oldName.get("firstName")+" "+oldName.get("lastName");
			   }
			   // An L level is recorded and the walk goes on upward; an N level ends it.
			   if(strc.get("strid").charAt(0)=='L') {
			   if(person.equal(strc.get("salesID"))) {
				   args[0] = person.get("personID")+" "+name2;
			   }
			   }
			   else if(strc.get("strid").charAt(0)=='N') {
			   if(person.equal(strc.get("salesID"))) {
				   args[1] = person.get("personID")+" "+name2;
			   }
			     break;
			   }
			   // parentStrid is read before equal repositions strc.
			   b = strc.equal(strc.get("parentStrid"));
		   }
	   }
	   else {
		   // For yymm 5403 this opens str5403@sales.
		   String fileName = "str"+yymm+"@sales";
   		   if(CFile.isFileExist(fileName)) {
   			   stry = fileName;
			   stryymm = Masic.opens(stry);
			   stryymm.start(1);
			   if(stryymm.equal(salesId)) {
				   pa = stryymm.get("parentStrid");
			   }
			   stryymm.start(0);
			   boolean b2 = stryymm.equal(pa);
			   System.out.println("--------------------");
			   while(b2) {
				   String salesId2 = stryymm.get("salesID");
				   if(name.equal(salesId2)) {
					   name2 = Prename.getFull(name.get("preName"))+name.get("firstName")+" "+name.get("lastName");
					   if(person.equal(name.get("salesID"))) {
						   args[2] = person.get("personID");
					   }
				   }
				   else if(oldName.equal(salesId2)) { 
					   name2 = Prename.getFull(oldName.get("preName"))+oldName.get("firstName")+" "+oldName.get("lastName");
					   if(person.equal(oldName.get("salesID")))
						   args[2] = person.get("personID");
				   }
				   if(stryymm.get("strid").charAt(0)=='L') {
				   if(person.equal(stryymm.get("salesID"))) {
					   args[0] = person.get("personID")+" "+name2;
				   }
				   }
				   else if(stryymm.get("strid").charAt(0)=='N') {
				   if(person.equal(stryymm.get("salesID"))) {
					   args[1] = person.get("personID")+" "+name2;
				   }
				     break;
				   }
				   b2 = stryymm.equal(stryymm.get("parentStrid"));
			   }
   		   }
   		   else { 
   			 // Without a monthly file both heads come back blank.
   			 args[0] = ""; args[1] = "";}
	   }
	   return args;
   }
}
