/*
 * Computes a score for each policy listed in the monthly policyscoringYYYYMM file and writes it
 * back into that file. getScore requires the file to exist and be non-empty, then opens ordmast,
 * scoring and person. For each policy found in ordmast it sums the scores of the scoring rows
 * matched by branch, age range, sum range, plan group, occupation, mode and agent. updateScore
 * reopens the monthly file and sets the score on the policy's record. result is the entry point
 * and always returns null.
 */
package rte.bl.underwrite.content;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class ScoringFactor extends Mrte {
	Mrecord ord;   				// สำหรับเรียกไฟล์ ordmast@mstpolicy
	Mrecord scoring;			// สำหรับเรียกไฟล์ scoring@cunderwrite
	Mrecord person; 			// สำหรับเรียกไฟล์ person@sales
	Mrecord poScoring; 			// สำหรับเรียกไฟล์ policyscoringYYYYMM@cunderwrite
	
	/**
	 * Method paramOK.
	 * @param param
	 * @return boolean
	 * @see Mrte#paramOK(Object)
	 */
	public boolean paramOK(Object param) {
		return (param instanceof String);
	}
	
	//มีตัวแปร =======
	String yyyymm = "";
	/**
	 * Working values for the policy being scored; each loop pass overwrites them, and the plan and
	 * agent lookups read them.
	 */
	String policyNo = "";
	String branch = "";
	String age = "";
	String plan = "";
	String sum = "";
	String occ = "";
	String mode = "";
	String personID = "";
		
	public Object result(Object param) throws Exception{
		String YYYYMM = (String)param;
		System.out.println(YYYYMM);
		
		getScore(YYYYMM);
				
		return null;
	}	
	public void getScore(String YYYYMM) throws Exception{
		int count = 0;
		System.out.println("= = = = = = = YYYYYMM : "+YYYYMM+" = = = = = = = =");
		      // Both checks throw before ordmast, scoring or person is opened, so a missing or
		      // empty month file leaves every score unchanged.
		      if (!CFile.isFileExist("policyscoring"+YYYYMM+"@cunderwrite")) {
		        throw new Exception(M.stou("==== \u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e0\u00bb\u00d4\u00b4\u00e1\u00bf\u00e9\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00b4\u00e9===="));
		      }
		this.poScoring = Masic.opens("policyscoring"+YYYYMM+"@cunderwrite");
		
		long size = this.poScoring.fileSize();		
		System.out.println("size : "+size);	
		if (size == 0) {
		      throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00bb\u00c3\u00d0\u00a8\u00d3\u00e0\u00b4\u00d7\u00cd\u00b9\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"));
		}
		
		//Branch , Insured Age , Plan , Sum , Occupation ... "OrdMast"
		this.ord = Masic.opens("ordmast@mstpolicy");
		//Branch , Age , Sum , Plan , Occupation , Mode , Agent ... "scoring"
		this.scoring = Masic.opens("scoring@cunderwrite");
		//SalesId ... "person@sales"
		this.person = Masic.opens("person@sales");
		
		for (boolean t = this.poScoring.first(); t; t = this.poScoring.next()) {
			
			// Each policy's score starts at "0" and only grows through M.addnum as keys match.
			String score = "0";
			
			this.policyNo =	this.poScoring.get("policyNo");
			System.out.println(this.policyNo);
			
			// Policies missing from ordmast get no score and no update, but are still counted.
			if(this.ord.equal(this.policyNo)){
				this.branch = this.ord.get("branch");
				this.age = this.ord.get("insuredAge");
				this.plan = this.ord.get("planCode");
				this.sum = this.ord.get("sum");
				this.occ = this.ord.get("occupationCode");
				this.mode = this.ord.get("mode");
				
				String salesID = this.ord.get("salesID");
				
				System.out.println("1.Branch === "+this.branch);
				System.out.println("2.Insured Age === "+this.age);
				System.out.println("3.Plan === "+this.plan);
				System.out.println("4.Sum === "+this.sum);
				System.out.println("5.Occupation === "+this.occ);
				System.out.println("6.Mode === "+this.mode);
				
				
				// If no person matches, personID is empty, so no agent score is added.
				this.personID = "";
				if(this.person.equal(salesID)){
					this.personID = this.person.get("personID");
					System.out.println("7.personID === "+this.personID);
				}		
				System.out.println(this.policyNo);
				
			
				// The branch key is looked up before the full scan below, because that scan moves
				// the scoring cursor.
				if(this.scoring.equal("B"+this.branch)){
					System.out.println("=== 1.branch score === "+this.scoring.get("score"));
					score = M.addnum(score,this.scoring.get("score"));
					System.out.println("Total 1 >>>>>>>>>>>>>>> "+score);
				}
				for(boolean l = this.scoring.first(); l; l=this.scoring.next()){
					
					if(this.scoring.get("type").compareTo("I") == 0){
						String data[] = this.scoring.get("data").split("-");
						String str1 = data[0];
						String str2 = data[1];
						// For data 20-30 the score is added when M.cmps places the age at or after
						// 20 and at or before 30; both bounds are inclusive.
						if((M.cmps(this.age, str1) >= 0)&&(M.cmps(this.age, str2) <= 0)){
							System.out.println("=== 2.Insuerd Age score === "+this.scoring.get("score"));
							score = M.addnum(score,this.scoring.get("score"));
							System.out.println("Total 2 >>>>>>>>>>>>>>> "+score);
						}				
					}
					
					if(this.scoring.get("type").compareTo("S") == 0){
						String data[] = this.scoring.get("data").split("-");
						String str1 = data[0];
						String str2 = data[1];	
						if((M.cmps(this.sum, str1)>= 0)&&(M.cmps(this.sum, str2) <= 0)){
							System.out.println("=== 3.Sum === "+this.scoring.get("score"));
							score = M.addnum(score,this.scoring.get("score"));
							System.out.println("Total 3 >>>>>>>>>>>>>>> "+score);
						}
					}
				}
		
				String factor = "";
				
				// Plan codes are grouped by their array's position in dataAll: E is 0, W is 1, Y
				// is 2 and O is 3.
				String dataE[] = {"EJ","EK","EL","EM","EN","EN01","EP","EQ","ER","ET","EW",
									"EX","EY","FA05","FA10","FA15","FB05","FB10","FB15","FB18","FB05",
									"FC10","FC15","FC20","FD05","FD10","FD15","FD20","FD22","FE05","FE10",
									"FE15","FE20","FE25","NB","NE","NF","NG","NH","NJ","NQ","NX05","NX10","NX15" ,"SE"
									,"SF","SK","SL","SM","SP","SQ"};
									
				String dataW[] = {"ES","TE1","TF1","TG1","TH1","TP1","TR2","TS1","TU1","WD","WE","WF","WG","WH","WJ",
									"WK","WL","WM","WN","WP","WQ","WR","WS","WT"};
									
				String dataY[] = {"YB"};
				
				String dataO[] = {"AC","AD","AE","AF","AG05","AG10","AG15","AG50","AG55","AG01","AH05","AH10","AH15",
									"AH50","AH55","AH60","AH01","AI05","AI10","AI15","AI50","AI55","AI60","AI65","AI01",
									"AJ","AK","MC","MD","ME","MF","",""};
									
				Object dataAll[] = {dataE,dataW,dataY,dataO};
				
				int Paln_I = 0 ;
				
				// Every group is searched in full and the last match wins, so Paln_I ends as the
				// highest group index holding the trimmed plan. A plan found nowhere keeps 0 and
				// gets factor E. Example: plan WD appears only in dataW at index 1, so factor is W
				// and the key looked up is PW.
				for(int i = 0; i< dataAll.length;i++){
					
					String dAll[]=(String[]) dataAll[i];
					
					for(int j = 0;j<dAll.length;j++){
							if(this.plan.trim().compareTo(dAll[j]) == 0){
								System.out.println("PLAN >>>> "+dAll[j]+" "+i);						
								Paln_I = i;
							}
					}
				}				
				if(Paln_I == 0){
					System.out.println("0000000000000000");
					factor = "E";
				}else if(Paln_I == 1){							
					System.out.println("11111111111111111");
					factor = "W";
				}else if(Paln_I == 2){					
					System.out.println("22222222222222222");
					factor = "Y";
				}else if(Paln_I == 3){					
					System.out.println("33333333333333333");
					factor = "O";
				}
				
				
				
				System.out.println("---------------------------"+factor);
				if(this.scoring.equal("P"+factor)){
					System.out.println("=== 4.Plan score  === "+this.scoring.get("score"));
					score = M.addnum(score,this.scoring.get("score"));
					System.out.println("Total 4 >>>>>>>>>>>>>>> "+score);
				}
				if(this.scoring.equal("O"+this.occ)){
					System.out.println("=== 5.Occupation score === "+this.scoring.get("score"));
					score = M.addnum(score,this.scoring.get("score"));
					System.out.println("Total 5 >>>>>>>>>>>>>>> "+score);	
				}
				if(this.scoring.equal("M"+this.mode)){
					System.out.println("=== 6.Mode score === "+this.scoring.get("score"));
					score = M.addnum(score,this.scoring.get("score"));
					System.out.println("Total 6 >>>>>>>>>>>>>>> "+score);	
				}		
				// The length check skips the agent lookup when no person record matched the sales
				// ID.
				if(this.personID.length() > 0 && this.scoring.equal("A"+this.personID)){
					System.out.println("=== 7.Agent score === "+this.scoring.get("score"));
					score = M.addnum(score,this.scoring.get("score"));
					System.out.println("Total 7 >>>>>>>>>>>>>>> "+score);	
				}
				
				// Runs once for each policy found in ordmast, after all seven lookups have added
				// to score.
				updateScore(YYYYMM,this.policyNo,score);
			}
			count++;
			System.out.println("Count : "+count);
			System.out.println("==============================================================");
		}	
	}
	public void updateScore(String YYYYMM,String policyNo,String score) throws Exception{
		System.out.println("YYYYMM > > > > > "+YYYYMM);
		System.out.println("policyNo > > > > > "+policyNo);
		System.out.println("Score > > > > > "+score);
		
		      // Replaces the handle getScore is iterating and closes the old one. The getScore
		      // loop reads this.poScoring at each step, so it goes on with this new handle.
		      Mrecord old = this.poScoring;
		      this.poScoring = Masic.opens("policyscoring"+YYYYMM+"@cunderwrite");
		      if (old != null) old.close();
		
		int count =0;
		
		// A policy missing from the reopened file throws, which ends getScore before any later
		// policy is scored.
		if(this.poScoring.equal(policyNo)){
			this.poScoring.set("score", score);
			boolean bool = this.poScoring.update();
			System.out.println("Boolean :"+bool);
		}else {
		      throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00cd\u00d1\u00be\u00e0\u00b4\u00b7\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00b4\u00e9"));
		}
	}	
}
