/*
 * Builds colon-separated text extracts of applications whose plan code is "TE07", writing one line
 * per match along with sales-structure details for the seller. The constructor runs only
 * readNbapplication. That method walks each branch in brafile, reads the branch's nbapplication
 * records by payDate, adds up matching nbrider amounts and writes to /tmp/TE07_NC.txt. readData
 * takes another path, scanning monthly daily files against mstpolicy and writing TE07.txt. Both
 * rely on findWhichRegion, which needs the person and sname fields opened first; searchByStr also
 * needs sale, which only readData sets.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.report.Sale;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class ReadFileTE07{

	public static void main(String [] args){
		new ReadFileTE07();
	}
	ReadFileTE07(){
		readNbapplication();
	}
	/**
	 * st and ft bound readData; only their first six characters are used to set the month range.
	 */
	String st = "25570601";
	String ft = "25570806";
	Mrecord person;
	Mrecord sname;
	Sale sale;
	public void readData(){
		try{
			System.out.println("st : "+st);
	 		System.out.println("ft : "+ft);
			FileOutputStream fout = new FileOutputStream("TE07.txt");
			sale = new Sale();
			
			String yyyymm = "";
			String n="";
			String l = "";
			String lc ="";
			String b="";
			String pid ="";
			String sid="";

			// yyyymm starts as the first six characters of st, so "25570601" gives "255706", and
			// each pass compares it with the first six characters of ft.
			yyyymm = st.substring(0,6);
			n = st.substring(6);
			Mrecord mstpolicy = Masic.opens("ordmast@mstpolicy");
			person = Masic.opens("person@sales");		
			sname = CFile.opens("name@sales");
			sname.start(1);
			while(M.cmps(yyyymm,ft.substring(0,6)) <= 0){
				// A separate daily file is opened for each month by appending yyyymm to the name.
				Mrecord mdaily   = Masic.opens("daily"+yyyymm+"@cunderwrite");
				System.out.println("yyyymm : "+yyyymm);
				int rec=0;
				String x = "";
				for(boolean f=mdaily.first(); f ; f=mdaily.next()){
					if(mdaily.get("planCode").compareTo(new String("TE07"))==0){
						System.out.println("----------"+rec);
						String policyNo = mdaily.get("policyNo");
						String caseOwnerBranch = mdaily.get("branch");
						String sum = mdaily.get("lifeSum");
						String premium = mdaily.get("lifePremium");
						String planCode = mdaily.get("planCode");
						
						// Only daily records whose policyNo is found in mstpolicy produce output.
						// The seller string comes first from searchByStr and, when that is blank
						// because there is no person record, from the structure walk in
						// findWhichRegion.
						if(mstpolicy.equal(policyNo)){
							String x2 = searchByStr(mstpolicy.get("payDate"),mstpolicy.get("salesID"));
							if(x2.trim().length() == 0){
								x2 = findWhichRegion(mstpolicy.get("salesID"));
							}
							System.out.println("DEV : "+policyNo+" "+mstpolicy.get("payDate")+" "+mstpolicy.get("salesID")+" "+x2);
							String line = policyNo+":"+planCode+":"+caseOwnerBranch+":"+sum+":"+premium+":"+x2+":"+""+"\n";
							byte [] ba = M.utos(line);
							fout.write(ba);
						}
						rec++;
					}
				}
				// The month is advanced with DateInfo.nextMonth, and the loop ends once it
				// compares greater than ft's month.
				yyyymm = DateInfo.nextMonth(yyyymm);
			}
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
		}
	}
	/**
	 * startDate positions the nbapplication scan and endDate stops it; the literal dates in the
	 * inner check narrow the range again.
	 */
	String startDate = "25570601";
	String endDate = "25570801";
	Mrecord brafile;
	Mrecord nbapp;
	Mrecord nbrider;
	public void readNbapplication(){
		try{
			FileOutputStream fout = new FileOutputStream("/tmp/TE07_NC.txt");
			brafile = Masic.opens("brafile@commontable");
			nbapp = Masic.opens("nbapplication@cbranch");
			nbapp.start(4);			
			nbrider = Masic.opens("nbrider@cbranch");
			person = Masic.opens("person@sales");		
			sname = CFile.opens("name@sales");
			sname.start(1);
			String x = "";
			String n="";
			String b="";
			String sum = "";
			String premium = "";
			String s ="";
			String planCode="";
			for(boolean bf = brafile.first(); bf ; bf=brafile.next()){
				System.out.println("BRANCH : "+brafile.get("branch"));
				// Key 4 is searched with the branch code followed by startDate, and the scan stops
				// once caseOwnerBranch changes or payDate passes endDate.
				for(boolean f = nbapp.equalGreat(brafile.get("branch")+startDate); 
					f && 
					brafile.get("branch").compareTo(nbapp.get("caseOwnerBranch"))==0 &&
					M.cmps(nbapp.get("payDate"),endDate) <= 0; f = nbapp.next()){
					// Records paid on or before "25570601" are skipped even though the scan starts
					// at startDate, so applications paid exactly on that date are left out.
					if(M.cmps(nbapp.get("payDate"),"25570601") <= 0 || M.cmps(nbapp.get("payDate"),"25570807") >= 0){
						continue;
					}
					System.out.println("BRANCH : : :  "+nbapp.get("tempPolicyNo")+" "+nbapp.get("planCode")+" "+nbapp.get("payDate"));
						// Applications with other plan codes are passed over, but the scan goes on
						// within the branch.
						if(nbapp.get("planCode").compareTo(new String("TE07")) != 0){
							continue;
						}
						System.out.println("B : ");
						String policyNo = nbapp.get("tempPolicyNo");
						String caseOwnerBranch = nbapp.get("caseOwnerBranch");						
						// one output line per rider record, with running totals
						for(boolean n2=nbrider.equalGreat(policyNo); n2; n2 = nbrider.next()){
							// Riders are read from the first key at or after policyNo, and the
							// loop breaks at the first rider of another policy, so only this
							// application's riders are counted.
							if(policyNo.compareTo(nbrider.get("tempPolicyNo"))==0){
								sum = M.addnum(sum,nbrider.get("sum"));
								premium = M.addnum(premium,nbrider.get("premium"));
								System.out.println("DEV > > >"+sum+" : "+premium);
								System.out.println("--------------- 000 "+nbapp.get("payDate")+" "+nbapp.get("salesID"));
								// Here the seller string comes only from findWhichRegion and is
								// worked out again for every rider line.
								String x2 = findWhichRegion(nbapp.get("salesID"));
								System.out.println("------------ 2222"+x2);
								System.out.println("DEV : "+policyNo+" "+nbapp.get("payDate")+" "+nbapp.get("salesID")+" "+x2);
								String line = policyNo+":"+s+":"+caseOwnerBranch+":"+sum+":"+premium+":"+x2+":"+""+"\n";
								byte [] ba = M.utos(line);
								fout.write(ba);
							}else{
								break;
							}
						}
				}
			}
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
		}
	}
	/**
	 * Looks up salesID in person and passes characters 2 to 5 of payDate together with the
	 * personID to sale.getBDG; for example, "25570615" gives "5706". The first ten returned
	 * elements are joined with colons. Returns an empty string when the sales ID has no person
	 * record, which readData takes as the cue to fall back.
	 */
	public String searchByStr(String payDate,String salesID)throws Exception{
		String res="";
		System.out.println("BGL + "+payDate+" "+salesID);
		if(person.equal(salesID)){
			String pID = person.get("personID");
			System.out.println("----"+pID);
			String [] strdate = sale.getBDG(payDate.substring(2,6),pID);
			System.out.println("BGL + "+strdate);
			res = new String(strdate[0]+":"+strdate[1]+":"+strdate[2]+":"+strdate[3]+":"+
					strdate[4]+":"+strdate[5]+":"+ 
					strdate[6]+":"+strdate[7]+":"+
					strdate[8]+":"+strdate[9]);
		}
		return res;
	}
	/**
	 * Finds the seller's own structure record, then climbs the parent links, collecting the strid
	 * and full name of each level whose strid begins with B, D or G as "strid:name:" pairs.
	 */
	public String findWhichRegion(String sID)throws Exception{
		Mrecord struct = CFile.opens("struct@sales");
		struct.start(1);
		boolean f1 = false;
		String parent="00000";
		String sparent="";
		// The first loop scans records for this sales ID and stops at one whose strid starts with
		// B or A; if none does, parent keeps its default.
		f1 = struct.equal(sID);
		while(f1){
			if(M.cmps(sID,struct.get("salesID"))==0){
			}else{
				break;
			}
			
			boolean f2 = (struct.get("strid").charAt(0) == 'B')?true:false ;
			if(f2){
				break;		
			}
			boolean f3 = (struct.get("strid").charAt(0) == 'A')?true:false ;
			if(f3){
				break;		
			}
			f1 = struct.next();
		}
		// parent is taken only if the loop stopped on a record that still belongs to sID;
		// otherwise "00000" is kept and the walk below starts from it.
		if(f1 && M.cmps(sID,struct.get("salesID"))==0) parent = struct.get("strid");
		// The walk looks strids up on key 0, while the salesID search above used key 1.
		struct.start(0);
		f1 = struct.equal(parent);
		sparent = "";
		// walk up the structure through the parent records
		while(f1){
			// A strid outside B, D or G adds nothing, but f1 is overwritten by the parent lookup
			// at the end, so the walk stops only when a parentStrid is not found.
			boolean f2 = (struct.get("strid").charAt(0) == 'B')?true:false ;
			if(f2){
				f1 = true;				
			}else{
				f2 = (struct.get("strid").charAt(0) == 'D')?true:false ;
				if(f2){
					f1 = true;
				}else{
					f2 = (struct.get("strid").charAt(0) == 'G')?true:false ;
					if(f2){
						f1 = true;
					}else{
						f1 = false;
					}	
				}			
			}
			if(f1){
				String p = struct.get("strid");
				// A level is named only if its salesID is in sname; otherwise its strid is left
				// out as well.
				if(sname.equal(struct.get("salesID"))){
					sparent.trim();
					sparent = sparent+p+":"+Prename.getFull(sname.get("preName"))+sname.get("firstName")+" "+sname.get("lastName")+":";
				}
			}
			f1 = struct.equal(struct.get("parentStrid"));
		}
		return sparent;
	}
}
