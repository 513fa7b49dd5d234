/*
 * Scans a month's daily file for policy numbers starting with "3" that carry a yymm other than
 * "0". For each, it finds the application by application number and the policy in ordmast. It
 * writes a "case 2" line when the status, plan, life sum and insured-age tests pass. It writes a
 * "case 1.2" line when the branch's market line is in a fixed list, so one policy can produce both
 * lines. The constructor stores yyyymm and runs FindDaily, and main takes yyyymm from arg[0].
 * FindName is a separate scan over the name and person files that writes to master.txt.
 */
package rte.bl.underwrite.content;

import insure.Insure;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;
import utility.underwrite.MarketLine;

public class TestMaster {
	Mrecord appln;
	Mrecord daily;
	Mrecord name;
	Mrecord ord;
	Mrecord person;
	String yyyymm = "";
	String policyNo = "";
	String nameID = "";
	String personID = "";
	TestMaster(String yyyymm){
		this.yyyymm = yyyymm;
		FindDaily();
	}
	public void FindDaily(){
		try{
			System.out.println("yyyymm : "+yyyymm);
			daily = Masic.opens("daily"+yyyymm+"@cunderwrite");
			name = Masic.opens("name@mstperson");
			person = Masic.opens("person@mstperson");
			ord = Masic.opens("ordmast@mstpolicy");
			String sysDate = DateInfo.sysDate();
			
			FileOutputStream fout = new FileOutputStream("/logfile/underwrite/"+yyyymm+".txt");
			int count = 1;
			for(boolean ok = daily.first(); ok; ok= daily.next()){
				if(daily.get("policyNo").startsWith("3") && daily.get("yymm").compareTo("0") != 0){
					System.out.println("yymm >>> "+daily.get("yymm"));
						// The appln file is reopened for every qualifying record, because each
						// daily record names its own yymm.
						appln = Masic.opens("appln"+daily.get("yymm")+"@cunderwrite");
					if(appln.equal(daily.get("applicationNo"))){
						policyNo = appln.get("policyNo");
						if(ord.equal(policyNo)){
							/** Active policy, queued plan, life sum up to 100000, W or ES plan with insured age 20 or more */
							
							if("LXD".indexOf(ord.get("policyStatus1").charAt(0))<0 && planToQueue(ord.get("planCode"))&& M.cmps("100000",appln.get("lifeSum"))>=0
								 && (((appln.get("planCode").charAt(0))=='W' && M.cmps(appln.get("insureAge"),"20")>=0 ) || ((appln.get("planCode")).compareTo("ES")==0 && M.cmps(appln.get("insureAge"),"20")>=0))){
								System.out.println("++++++++++++++++++++++++++  Policy +++++++++++++++++++++++++++++++ "+ord.get("policyNo"));
								fout.write(M.utos("PolicyNo case 2 "+ord.get("policyNo")+"\n"));	
							}
							
							//check marketline
							if(isMarketLineToCheck(appln.get("branch"))){
								System.out.println("---------------------------- Policy --------------------------------- "+ord.get("policyNo"));
								fout.write(M.utos("PolicyNo case 1.2"+ord.get("policyNo")+"\n"));
							}
						}
					}
				}
			}
			
		}catch(Exception e){
			System.out.println("Error : "+e.getMessage());
		}
	}
	/**
	 * Returns true only when MarketLine.getMarketLine(branch, "00000") equals one listed value
	 * exactly; for example "10" matches but "1" or "01" do not.
	 */
	public boolean isMarketLineToCheck(String branch){
		System.out.println("=== WELCOME marketLineToCheck ===");
		boolean isMarketLine = false;
		String marketLineToCheck[] = {"2","3","4","7","8","9","10","12","13","14","15"};
		String marketLine = MarketLine.getMarketLine(branch,"00000");
		for(int i = 0; i<marketLineToCheck.length; i++){
			if(marketLine.compareTo(marketLineToCheck[i]) == 0){
				isMarketLine = true;
				break;
			}
		}
		
		return isMarketLine;
	}
	
	/**
	 * Returns false for any code starting with Z or equal to a listed code, and true otherwise;
	 * "ZA" and "EH" give false and "WA" gives true. An empty planCode throws from charAt, which
	 * FindDaily's catch turns into the end of its scan.
	 */
	public boolean planToQueue(String planCode){
		boolean queuePlan = true;
		/** Plans that are not queued */
		String planNoQueue[] = {"EH","EI","EU","EV","EZ","SG","SH","NA","NL","NM","NW","SN"};
		if(planCode.charAt(0) == 'Z'){
			queuePlan =  false;
		}
		else{
			for(int i  = 0; i<planNoQueue.length;i++){
				if(planCode.compareTo(planNoQueue[i]) == 0){
						queuePlan = false;
					break;
				}
			}
		}
		
		return queuePlan;
	}
	
	
	/**
	 * Walks every name record and finds its person by personID. For men with a non-zero birth date
	 * whose age computed by Insure.getAge against today is "35", it looks up ordmast by nameID.
	 * The local Mrecords shadow the fields of the same names.
	 */
	public void FindName(){
		try{
			Mrecord name = Masic.opens("name@mstperson");
			Mrecord person = Masic.opens("person@mstperson");
			Mrecord ord = Masic.opens("ordmast@mstpolicy");
			ord.start(1);
			
			String sysDate = DateInfo.sysDate();
			System.out.println("sysDate >>>> "+sysDate);
			FileOutputStream fout = new FileOutputStream("master.txt");
			int count = 1;
			for(boolean ok = name.first(); ok; ok= name.next()){
				if(person.equal(name.get("personID"))){
					if(person.get("sex").compareTo("M") == 0 && person.get("birthDate").compareTo("00000000") != 0){
						System.out.println(person.get("birthDate"));
						String age = Insure.getAge(person.get("birthDate"),sysDate);
						if(age.compareTo("35") == 0){
							System.out.println(age);
							if(ord.equal(name.get("nameID"))){
								// Occupation codes 02, 08 and 24 only affect console output; every
								// matched policy is written to the file below.
								if(ord.get("occupationCode").compareTo("02") == 0 || ord.get("occupationCode").compareTo("08") == 0 || ord.get("occupationCode").compareTo("24") ==0){
									System.out.println("=================== Policy ==================================== "+ord.get("policyNo"));
								}
								fout.write(M.utos("=== PolicyNo === "+ord.get("policyNo")+"\n"));	
							}
						}
						
						System.out.println(" conut >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> "+count);
						System.out.println(" nameID >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> "+name.get("nameID"));
						// Counts men with a birth date, whatever their age.
						count++;
					}
				}
			}
			
		}catch(Exception e){
			System.out.println("Error Message "+e.getMessage());
		}
	}
	public static void main(String arg[]){
		new TestMaster(arg[0]);
	}
	
	
}
