/*
 * Builds per-branch underwriting service-time tables for one period, given as a six-character
 * string, and writes each table to a semicolon-separated text file named after the table and the
 * period. The constructor runs searchBranch, then getData, then writeFile ten times. The ten
 * TempFile fields are the shared state, and getData must run after searchBranch because it only
 * updates rows that searchBranch seeded. getData resolves each statistics record to a branch
 * through getBranchCode, picks a table by region code, inform or medical flag and the plan group
 * from isPlan, and updates the column named by isRate or isRateN. Branch tables also accumulate
 * service time, while center tables keep separate band sets by inform flag.
 */
package rte.bl.underwrite.report;

import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.Branch;
import utility.underwrite.ProcessID;

class RteStatUnderwrite {
	
  /**
   * Six tBranch tables hold records whose regionCode is not "001", split by inform flag ("N" or
   * any other value) and by plan group (O, I, PA). The four center tables hold records with
   * regionCode "001", split by medical flag and, for medical "N", by plan group. All ten are
   * created in searchBranch and are null until it runs.
   */
  TempFile tBranchNoInformO,tBranchNoInformI,tBranchNoInformPA,tBranchInformO,tBranchInformI
           ,tBranchInformPA,tMedO,tNoMedI,tNoMedO,tNoMedPA;
  String[] code = { ProcessID.BORROW_OLD_POLICY,ProcessID.BORROW_CLAIM_DOCUMENT,
                    ProcessID.BORROW_IC,ProcessID.BORROW_REFUSE,
                    ProcessID.INFORM_INVESTIGATION,ProcessID.REQUEST_MEDICAL_HISTORY};


	
  /**
   * Runs the whole report for yymm. An exception from any step stops every later step. Its message
   * goes to standard output and it is not rethrown, so files already written stay on disk and the
   * caller sees a normal return.
   */
  public RteStatUnderwrite(String yymm) { try {

  	searchBranch();
  	getData(yymm);
  	
    // Each call writes name + yymm + ".txt" relative to the working directory. "B" selects the
    // 14-band branch layout with a time column, and "C" the 15-column center layout.
    writeFile(tBranchInformI,yymm,"branch_Inform_I_","B");
    writeFile(tBranchInformO,yymm,"branch_Inform_O_","B");
    writeFile(tBranchInformPA,yymm,"branch_Inform_PA_","B");
  	writeFile(tBranchNoInformI,yymm,"branch_NoInform_I_","B");
    writeFile(tBranchNoInformO,yymm,"branch_NoInform_O_","B");
    writeFile(tBranchNoInformPA,yymm,"branch_NoInform_PA_","B");
  	writeFile(tMedO,yymm,"center_med_O_","C");
  	writeFile(tNoMedPA,yymm,"center_nomed_PA_","C");
  	writeFile(tNoMedI,yymm,"center_nomed_I_","C");
  	writeFile(tNoMedO,yymm,"center_nomed_O_","C");
  	System.out.println("END");
  	
  } catch(Exception e) {
  	System.out.println("error ="+e.getMessage());
  }}

  /**
   * Writes one line per row of t, in the order t.first() and t.next() visit the rows, to a new
   * file that replaces any file of the same name. Any type other than "B" is written with the
   * center layout, so t must then have the center columns.
   */
  public void writeFile(TempFile t,String yymm,String name,String type) throws Exception {
  	FileOutputStream fo = new FileOutputStream(name+yymm+".txt");
  	
  	if(type.equals("B")) {
  	  // The 14 entries match the 14 count columns "1" to ">30" of the branch tables and are read
  	  // only to form the case total.
  	  String[] s= new String[14];
  	  String sum = "0",time="0",aa="0";
  	  for(boolean e=t.first();e;e=t.next()) {
  	  	s[0] = t.get("1");
  	  	s[1] = t.get("2");
  	  	s[2] = t.get("3");
  	  	s[3] = t.get("4");
  	  	s[4] = t.get("5");
  	  	s[5] = t.get("6");
  	  	s[6] = t.get("7");
  	  	s[7] = t.get("8");
  	  	s[8] = t.get("9");
  	  	s[9] = t.get("10");
  	  	s[10] = t.get("11-15");
  	  	s[11] = t.get("16-20");
  	  	s[12] = t.get("21-30");
  	  	s[13] = t.get(">30");
  	  	// Reset for each row so the total covers only that branch's own counts.
  	  	sum ="0"; aa = "0";
  	  	for(int a=0;a<14;a++) {
  	  		   sum = M.addnum(sum,s[a]);
  	  	}
  	  	// mean service time = total time / number of cases
  	  	time =  M.divide(t.get("time"),sum,2);

  	  	// Fields are branch, the derived time, then the 14 counts in band order; the stored "time"
  	  	// sum itself is not written.
  	  	fo.write(M.utos(
              t.get("branch")+";"+time+";"+t.get("1")+";"+t.get("2")+";"+t.get("3")+";"
                +t.get("4")+";"+t.get("5")+";"+t.get("6")+";"+t.get("7")+";"+
                 t.get("8")+";"+t.get("9")+";"+t.get("10")+";"+t.get("11-15")+";"
                  +t.get("16-20")+";"+t.get("21-30")+";"+t.get(">30")+"\n")
  	  		);
  	  }
  	}else {
      for(boolean e=t.first();e;e=t.next()) {
         String ss[] = {"branch","<=10","11-20","21-30","31-45","46-60","61-90"
        		           ,">90","Y<=10","Y11-20","Y21-30","Y31-45","Y46-60","Y61-90","Y>90"};       	
   	     // Fields are branch, the seven bands filled for inform "N", then the seven "Y" bands
   	     // filled for any other inform value; center tables have no time column.
   	     fo.write(M.utos(
               t.get("branch")+";"+t.get("<=10")+";"+t.get("11-20")+";"+t.get("21-30")+";"
               +t.get("31-45")+";"+t.get("46-60")+";"+t.get("61-90")+";"+t.get(">90")+";"
               +t.get("Y<=10")+";"+t.get("Y11-20")+";"+t.get("Y21-30")+";"+
               t.get("Y31-45")+";"+t.get("Y46-60")+";"+t.get("Y61-90")+";"+t.get("Y>90")+
               "\n")
   	  	  );
  	  }
  	}
  }

  /**
   * Reads every record of the period's mispre_stat file and adds it to at most one of the ten
   * tables. A record is skipped, with a console line, when its branch is unresolved or resolves to
   * a branch that has no seeded row.
   */
  void getData(String yymm) throws Exception {
  	Mrecord pre = CFile.opens("mispre_stat"+yymm+"@cunderwrite");
  	// read counts every record, while branch and center count only records that reached a table,
  	// so read minus branch minus center is the number skipped.
  	int read = 0,branch=0,center=0;
  	String others ="N";
  	for(boolean b=pre.first();b;b=pre.next()) {
  	  read ++;
  	  String branchCode = getBranchCode(pre.get("applicationNo"),
  	  		            pre.get("policyNo"),pre.get("yymm"));
  	  // A record with no resolvable branch is skipped; the loop goes on with the next record.
  	  // The skipped record is left out of every table and of the branch and center totals.
  	  if(branchCode.equals("N")) {
  	  	System.out.println("---------No buanchCode------------");
        System.out.println("appNo ="+pre.get("applicationNo")+
                  "  policyNo = "+pre.get("policyNo")+" yymm ="+pre.get("yymm"));
        continue;
  	  }
  	  // isPlan always returns "I", "PA" or "O", so exactly one plan case below matches in each
  	  // flag branch.
  	  String planCode = isPlan(pre.get("planCode"));
      // Records with regionCode "001" go to the center tables; all others go to the branch tables.
      if(!pre.get("regionCode").equals("001")) {//branch
  	  	// Banded once from serviceTime1 and used as the column name in whichever branch table is
  	  	// chosen; isRate gives the bands.
  	  	String b3 = isRate(pre.get("serviceTime1"));
        // Only the exact value "N" goes to the NoInform tables; any other value, empty included,
        // goes to the Inform tables.
        others = pre.get("inform");
        if(others.equals("N")) {//inform == N
         if(planCode.equals("PA")) {
            // equal() only finds branches seeded by searchBranch, which skips closed, "001" and
            // finance branches. A record from any of those branches is skipped through the
            // continue in the else branch.
            if(tBranchNoInformPA.equal(branchCode)) {
        	   
        	    // The band column gets M.addnum of its current value and "1", and the time column
        	    // gets M.addnum of its current value and serviceTime1. update() follows both set()
        	    // calls, and writeFile later reads these two columns to derive the time it prints.
        	    tBranchNoInformPA.set(b3,M.addnum(tBranchNoInformPA.get(b3),"1"));
        	    tBranchNoInformPA.set("time", M.addnum(tBranchNoInformPA.get("time"),pre.get("serviceTime1")));
        	    tBranchNoInformPA.update();
            }else {
            	System.out.println("---------No eq temp ----tBranchNoInformPA");
            	continue;
            }
            // Only reached when the row was found, because the else branch leaves through
            // continue; the same holds for every branch++ and center++ below.
            branch++;
         }else if(planCode.equals("I")) {
            // Same steps as the PA case, applied to the industrial-plan table.
            if(tBranchNoInformI.equal(branchCode)) {
        	    tBranchNoInformI.set(b3 ,M.addnum(tBranchNoInformI.get(b3),"1"));
        	    tBranchNoInformI.set("time", M.addnum(tBranchNoInformI.get("time"),pre.get("serviceTime1")));
        	    tBranchNoInformI.update();
 
            }else {
              System.out.println("---------No eq temp ----tBranchNoInformI");
              continue;
            }
            branch++;
         }else if(planCode.equals("O")) {
            if(tBranchNoInformO.equal(branchCode)) {
        	    tBranchNoInformO.set(b3,M.addnum(tBranchNoInformO.get(b3),"1"));
        	    tBranchNoInformO.set("time",M.addnum(tBranchNoInformO.get("time"),pre.get("serviceTime1")));
        	    tBranchNoInformO.update();
               }else {
                 System.out.println("---------No eq temp ----tBranchNoInformO");
                continue;
               }
               branch++;
            }
         }else {//inform != N
           // Mirrors the NoInform cases on the Inform tables, for every inform value other than
           // "N".
           if(planCode.equals("PA")) {
        	  if(tBranchInformPA.equal(branchCode)) {
        		  tBranchInformPA.set(b3,M.addnum(tBranchInformPA.get(b3),"1"));
                  tBranchInformPA.set("time", 
                	     M.addnum(tBranchInformPA.get("time"),pre.get("serviceTime1")));
                  tBranchInformPA.update();
        	  }else {
              System.out.println("---------No eq temp ----tBranchInformPA");
              continue;
            }
            branch++;
           }else if(planCode.equals("I")) {
              if(tBranchInformI.equal(branchCode)) {	
        	     tBranchInformI.set( b3 ,M.addnum(tBranchInformI.get(b3),"1"));
                 tBranchInformI.set("time", 
                	       M.addnum(tBranchInformI.get("time"),pre.get("serviceTime1")));
                 tBranchInformI.update();
              }else {
                System.out.println("---------No eq temp ----tBranchInformI");
                continue;
              }
              branch++;
           }else if(planCode.equals("O")) {
              if(tBranchInformO.equal(branchCode)) {	
                 tBranchInformO.set(b3 ,M.addnum(tBranchInformO.get(b3),"1"));
                 tBranchInformO.set("time", 
                   M.addnum(tBranchInformO.get("time"),pre.get("serviceTime1")));
                 tBranchInformO.update();
              }else {
                System.out.println("---------No eq temp ----tBranchInformO");
                continue;
              }
              branch++;
            }//planCode
         }//others
      }else {//center 
      	// For center records the inform flag does not choose a table. It is passed to isRateN,
      	// which picks the plain or the "Y" band set, so both sets share one row.
      	String inform = pre.get("inform");
      	String b4 = isRateN(pre.get("serviceTime1"),inform);
        // medical "N" is split by plan group; any other medical value goes to tMedO whatever the
        // plan.
        others = pre.get("medical");
        if(others.equals("N")) {
          if(planCode.equals("PA")) {
      	    // Center tables only get a band count; no service time is summed for them.
      	    if(tNoMedPA.equal(branchCode)) {
        	  tNoMedPA.set(b4 ,M.addnum(tNoMedPA.get(b4),"1"));
        	  tNoMedPA.update();
  
            }else {
        	  System.out.println("---------No eq temp ----tNoMedPA");
        	  continue;
            }
            center++;
          }else if(planCode.equals("I")) {
      	    if(tNoMedI.equal(branchCode)) {
      	      tNoMedI.set(b4 ,M.addnum(tNoMedI.get(b4),"1"));
      	      tNoMedI.update();
        
            }else {
              System.out.println("---------No eq temp ----tNoMedI");
              continue;
            }
            center++;
          }else if(planCode.equals("O")) {
            if(tNoMedO.equal(branchCode)) {
              // Extra console trace, only for records resolved to branch "691".
              if(branchCode.equals("691")) System.out.println("ApplicationNo : "+pre.get("applicationNo")+"  "+pre.get("serviceTime1")+"  "+b4);	
              tNoMedO.set(b4 ,M.addnum(tNoMedO.get(b4),"1"));
              tNoMedO.update();
        
            }else {
              System.out.println("---------No eq temp ----tNoMedO");
              continue;
            }		
            center++;
          }	
        }else{
          if(tMedO.equal(branchCode)) {
            tMedO.set(b4 ,M.addnum(tMedO.get(b4),"1"));
            tMedO.update();
        
          }else {
            System.out.println("---------No eq temp ----tMedO");
            continue;
          }
          center++;
        }
  	  }//region
  	}
  	// These counts go to standard output only.
  	System.out.println("read ="+read);
  	System.out.println("branch  ="+branch);
  	System.out.println("center  ="+center);
  	
  }

  /**
   * Resolves a record to a branch code, or "N" when no lookup succeeds. The four files are opened
   * anew on each call, so once per statistics record. The appln file of the record's own yymm is
   * tried first by application number. After that, policyNo decides the path: the policy lookup
   * alone when M.itis(policyNo,'0') is false, otherwise the refuse lookup and then the
   * cancelrefuse lookup.
   */
  String getBranchCode(String appNo,String policyNo,String yymm1) throws Exception {
  	Mrecord refuse = CFile.opens("refuse@cunderwrite"),
  	      mpol = CFile.opens("nbapplication@cbranch"),
  	      cancelrefuse = CFile.opens("cancelrefuse@cunderwrite"),
  	      app = CFile.opens("appln"+yymm1+"@cunderwrite");
  	String branch = "N";
  	
  	// start() is called on the three keyed files before any equal() on them; mpol gets 3 and the
  	// refuse files get 1, and app gets no start() call.
  	refuse.start(1);
  	cancelrefuse.start(1);
  	mpol.start(3);
  	boolean chk = false;
  	// A hit here wins over every later source, even when policyNo is set.
  	if(app.equal(appNo)) {
  	  return app.get("branch");
  	}
  	
  	if(!M.itis(policyNo,'0')) {
  	  chk = mpol.equal(policyNo);
  	  if(chk) {
  	  	return mpol.get("caseOwnerBranch");
  	  }else {
  	  	return branch;
  	  }
  	}else {
  	  // refuse is tried before cancelrefuse, so an application found in both takes refuse's
  	  // branchCode.
  	  chk = refuse.equal(appNo);
  	  if(chk) {
  	  	return refuse.get("branchCode");
  	  }else {
  	  	chk = cancelrefuse.equal(appNo);
  	  	if(chk) {
  	  	  return cancelrefuse.get("branchCode");
  	  	}
  	  }
  	}
  	return branch;
  }
  
  /**
   * Bands a center service time into one of seven columns. inform "N" gives the plain names from
   * "<=10" to ">90", and any other inform gives the same bands prefixed with "Y"; both sets match
   * s1 columns.
   */
  String isRateN(String time,String inform) throws Exception {
  	if(inform.equals("N")) {
      // On this path each band is tested against its neighbours' bounds; for example "11-20" needs
      // M.cmps(time,"10") == 1 and M.cmps(time,"21") == -1.
      if(M.cmps(time,"11") == -1)
        return "<=10";
      else if(M.cmps(time,"10") == 1 && M.cmps(time,"21") == -1)
        return "11-20";
      else if(M.cmps(time,"20") == 1 && M.cmps(time,"31") == -1)
  	    return "21-30";
      else if(M.cmps(time,"30") == 1 && M.cmps(time,"46") == -1)
  	    return "31-45";
      else if(M.cmps(time,"45") == 1 && M.cmps(time,"61") == -1)
  	    return "46-60";
      else if(M.cmps(time,"60") == 1 && M.cmps(time,"91") == -1)
  	    return "61-90";
      else if(M.cmps(time,"90") == 1)
  	    return ">90";
  	}else {
  	  // The Y path tests each band's own bounds instead; for example "Y11-20" needs
  	  // M.cmps(time,"11") >= 0 and M.cmps(time,"20") <= 0.
  	  if(M.cmps(time,"10") <= 0)
        return "Y<=10";
      else if(M.cmps(time,"11") >= 0 && M.cmps(time,"20") <= 0)
        return "Y11-20";
      else if(M.cmps(time,"21") >= 0 && M.cmps(time,"30") <= 0)
  	    return "Y21-30";
      else if(M.cmps(time,"31") >= 0 && M.cmps(time,"45") <= 0)
  	    return "Y31-45";
      else if(M.cmps(time,"46") >= 0 && M.cmps(time,"60") <= 0)
  	    return "Y46-60";
      else if(M.cmps(time,"61") >= 0 && M.cmps(time,"90") <= 0)
  	    return "Y61-90";
      else if(M.cmps(time,"90") >  0)
  	    return "Y>90";
  	}
  	// Reached only when no test on the chosen path passes.
  	return "N";
  }
  
  /**
   * Bands a branch service time. Times up to 10 map to the first column "1" to "10" that is not
   * below the time, so times up to 1 go to "1". A time no band accepts returns "NO".
   */
  String isRate(String time) throws Exception {
  	
  	// Returns "1" through "10" as text, matching the column names "1" to "10" of the branch
  	// tables.
  	if(M.cmps(time,"10") <= 0) {
  		for(int i=1;i<=10;i++) {
  		  if(M.cmps(time,i+"") <= 0) {	
  	        return i+"";
  		  }
  		}
  	} else if(M.cmps(time,"10") == 1 && M.cmps(time,"16") == -1)
  	   return "11-15";
  	else if(M.cmps(time,"15") == 1 && M.cmps(time,"21") == -1)
  	   return "16-20";
  	else if(M.cmps(time,"20") == 1 && M.cmps(time,"31") == -1)
  	   return "21-30";
  	else if(M.cmps(time,"30") == 1)
  	   return ">30";
  	return "NO";
  }
  
  /**
   * Groups a plan code for table choice. The industrial test runs first, so a code both tests
   * accept becomes "I", and any code neither accepts becomes "O".
   */
  String isPlan(String planCode) throws Exception {
        if(PlanType.isIndustrialPlan(planCode)) {
         	 return "I";
        } else if(PlanType.isPAPlan(planCode)) {
        	 return "PA";
        } else {
        	 return "O";
        }
  }
  
  void search(String yymm) throws Exception {
  	Mrecord mm = CFile.opens("mispre_stat"+yymm+"@cunderwrite"),m = 
  	        CFile.opens("region_informbook@cunderwrite"),mp = CFile.opens("nbapplication@cbranch");
  	for(boolean b=m.first();b;b=m.next()) {
  	  if(mp.equal(m.get("tempPolicyNo"))) {	
  	  	String y = mp.get("yymm");
  	  	String appNo = mp.get("applicationNo");
  	  	if(mm.equal(y+""+appNo)) {
            if(!mm.get("regionCode").equals("001") && mm.get("inform").equals("N")) {
              mm.set("inform","B");
              mm.update();
              System.out.println("update mis");
            }
  	  	}
  	  }
  	}  
  }
  
  /**
   * Creates all ten tables and gives each one zeroed row per qualifying branch from brafile.
   * getData's equal() lookups therefore find rows only for these branches, so this must run before
   * getData and before any writeFile.
   */
  void searchBranch() throws Exception {
    // "branch" is the key and "time" holds the service-time sum; the band names "1" to ">30" are
    // the values isRate returns.
    String[] ss = {"branch","mean","1","2","3","4","5","6","7","8","9","10","11-15","16-20","21-30",">30","time"};
  	// One int per column of ss, by position: 17 in all, with 4 for "mean", 6 for "time" and 3 for
  	// every other column.
  	int[] i = {3,4,3,3,3,3,3,3,3,3,3,3,3,3,3,3,6};
  	
    // The six branch tables share one column layout and differ only in which records getData sends
    // to them.
    tBranchNoInformO = new TempFile(ss,i);
    tBranchNoInformI = new TempFile(ss,i);
  	tBranchNoInformPA = new TempFile(ss,i);
    
    tBranchInformO = new TempFile(ss,i);
    tBranchInformI = new TempFile(ss,i);
  	tBranchInformPA = new TempFile(ss,i);
  	
  	// Each table gets one key, on "branch", and that key is what getData's equal(branchCode)
  	// searches.
  	tBranchNoInformO.setNoOfKey(1);
    tBranchNoInformI.setNoOfKey(1);
    tBranchNoInformPA.setNoOfKey(1);
    
    tBranchInformO.setNoOfKey(1);
    tBranchInformI.setNoOfKey(1);
    tBranchInformPA.setNoOfKey(1);
    
    tBranchNoInformO.setKey(0,new String[] {"branch"});
    tBranchNoInformI.setKey(0,new String[] {"branch"});
    tBranchNoInformPA.setKey(0,new String[] {"branch"});
   
    tBranchInformO.setKey(0,new String[] {"branch"});
    tBranchInformI.setKey(0,new String[] {"branch"});
    tBranchInformPA.setKey(0,new String[] {"branch"});
    
    Mrecord m = CFile.opens("brafile@commontable");
    // Fifteen columns: "branch", the seven bands isRateN returns for inform "N", and the seven "Y"
    // bands.
    String[] s1 = {"branch","<=10","11-20","21-30","31-45","46-60","61-90"
    		           ,">90","Y<=10","Y11-20","Y21-30","Y31-45","Y46-60","Y61-90","Y>90"};       	
  	int[] i1 = {3,3,3,3,3,3,3,3,3,3,3,3,3,3,3};
    tMedO = new TempFile(s1,i1);
    tNoMedI = new TempFile(s1,i1);
    tNoMedO = new TempFile(s1,i1);
    tNoMedPA = new TempFile(s1,i1);
    
    tMedO.setNoOfKey(1);
    tNoMedI.setNoOfKey(1);
    tNoMedO.setNoOfKey(1);
    tNoMedPA.setNoOfKey(1);
    
    tMedO.setKey(0,new String[] {"branch"});
    tNoMedI.setKey(0,new String[] {"branch"});
    tNoMedO.setKey(0,new String[] {"branch"});
    tNoMedPA.setKey(0,new String[] {"branch"});
    
    // Rows go only to branches whose opened flag is not "N", that are not "001", and that
    // Branch.isFinanceBranch rejects; each such branch gets one row in each of the ten tables.
    for(boolean cc=m.first();cc;cc=m.next()) {
    	if(!m.get("opened").equals("N") && !m.get("branch").equals("001") && !Branch.isFinanceBranch(m.get("branch"))) {
  	      // Every count column is set to "0" before add(), so the M.addnum calls in getData and
  	      // the sum in writeFile start from "0".
  	      tMedO.set("branch", m.get("branch"));
  	      tMedO.set("<=10", "0");
    	  tMedO.set("11-20", "0");
    	  tMedO.set("21-30", "0");
    	  tMedO.set("31-45", "0");
     	  tMedO.set("46-60", "0");
     	  tMedO.set("61-90", "0");
    	  tMedO.set(">90", "0");
     	  tMedO.set("Y<=10", "0");
    	  tMedO.set("Y11-20", "0");
    	  tMedO.set("Y21-30", "0");
    	  tMedO.set("Y31-45", "0");
     	  tMedO.set("Y46-60", "0");
     	  tMedO.set("Y61-90", "0");
    	  tMedO.set("Y>90", "0");
  		  tMedO.add();
  		  
  		  tNoMedI.set("branch", m.get("branch"));
  	      tNoMedI.set("<=10", "0");
    	  tNoMedI.set("11-20", "0");
    	  tNoMedI.set("21-30", "0");
     	  tNoMedI.set("31-45", "0");
     	  tNoMedI.set("46-60", "0");
    	  tNoMedI.set("61-90", "0");
    	  tNoMedI.set(">90", "0");
     	  tNoMedI.set("Y<=10", "0");
    	  tNoMedI.set("Y11-20", "0");
    	  tNoMedI.set("Y21-30", "0");
     	  tNoMedI.set("Y31-45", "0");
     	  tNoMedI.set("Y46-60", "0");
    	  tNoMedI.set("Y61-90", "0");
    	  tNoMedI.set("Y>90", "0");
  	      tNoMedI.add();
  	      
  	      tNoMedO.set("branch", m.get("branch"));
  	      tNoMedO.set("<=10", "0");
    	  tNoMedO.set("11-20", "0");
    	  tNoMedO.set("21-30", "0");
    	  tNoMedO.set("31-45", "0");
     	  tNoMedO.set("46-60", "0");
     	  tNoMedO.set("61-90", "0");
    	  tNoMedO.set(">90", "0");
     	  tNoMedO.set("Y<=10", "0");
    	  tNoMedO.set("Y11-20", "0");
    	  tNoMedO.set("Y21-30", "0");
    	  tNoMedO.set("Y31-45", "0");
     	  tNoMedO.set("Y46-60", "0");
     	  tNoMedO.set("Y61-90", "0");
    	  tNoMedO.set("Y>90", "0");
  		  tNoMedO.add();
  		  
  		  tNoMedPA.set("branch", m.get("branch"));
  	      tNoMedPA.set("<=10", "0");
    	  tNoMedPA.set("11-20", "0");
    	  tNoMedPA.set("21-30", "0");
    	  tNoMedPA.set("31-45", "0");
     	  tNoMedPA.set("46-60", "0");
     	  tNoMedPA.set("61-90", "0");
    	  tNoMedPA.set(">90", "0");
     	  tNoMedPA.set("Y<=10", "0");
    	  tNoMedPA.set("Y11-20", "0");
    	  tNoMedPA.set("Y21-30", "0");
    	  tNoMedPA.set("Y31-45", "0");
     	  tNoMedPA.set("Y46-60", "0");
     	  tNoMedPA.set("Y61-90", "0");
    	  tNoMedPA.set("Y>90", "0");
  		  tNoMedPA.add();////branch
  		      
  	  	  // Branch tables also start "time" at "0", the base for the service-time sum.
  	  	  tBranchNoInformO.set("branch", m.get("branch"));
  	  	  tBranchNoInformO.set("1","0");
  	  	  tBranchNoInformO.set("2","0");
  	  	  tBranchNoInformO.set("3","0");
  	  	  tBranchNoInformO.set("4","0");
  	  	  tBranchNoInformO.set("5","0");
  	  	  tBranchNoInformO.set("6","0");
  	  	  tBranchNoInformO.set("7","0");
  	  	  tBranchNoInformO.set("8","0");
  	  	  tBranchNoInformO.set("9","0");
  	  	  tBranchNoInformO.set("10","0");
  	  	  tBranchNoInformO.set("11-15","0");
  	  	  tBranchNoInformO.set("16-20","0");
  	  	  tBranchNoInformO.set("21-30","0");
  	  	  tBranchNoInformO.set(">30","0");
  	  	  tBranchNoInformO.set("time","0");
  	  	  tBranchNoInformO.add();
  	  	  
  	  	  tBranchNoInformI.set("branch", m.get("branch"));
  	  	  tBranchNoInformI.set("1","0");
  	  	  tBranchNoInformI.set("2","0");
  	  	  tBranchNoInformI.set("3","0");
  	  	  tBranchNoInformI.set("4","0");
  	  	  tBranchNoInformI.set("5","0");
  	  	  tBranchNoInformI.set("6","0");
  	  	  tBranchNoInformI.set("7","0");
  	  	  tBranchNoInformI.set("8","0");
  	  	  tBranchNoInformI.set("9","0");
  	  	  tBranchNoInformI.set("10","0");
  	  	  tBranchNoInformI.set("11-15","0");
  	  	  tBranchNoInformI.set("16-20","0");
  	  	  tBranchNoInformI.set("21-30","0");
  	  	  tBranchNoInformI.set(">30","0");
  	  	  tBranchNoInformI.set("time","0");
  	  	  tBranchNoInformI.add();
  	  	  
  	  	  tBranchNoInformPA.set("branch", m.get("branch"));
  	  	  tBranchNoInformPA.set("1","0");
  	  	  tBranchNoInformPA.set("2","0");
  	  	  tBranchNoInformPA.set("3","0");
  	  	  tBranchNoInformPA.set("4","0");
  	  	  tBranchNoInformPA.set("5","0");
  	  	  tBranchNoInformPA.set("6","0");
  	  	  tBranchNoInformPA.set("7","0");
  	  	  tBranchNoInformPA.set("8","0");
  	  	  tBranchNoInformPA.set("9","0");
  	  	  tBranchNoInformPA.set("10","0");
  	  	  tBranchNoInformPA.set("11-15","0");
  	  	  tBranchNoInformPA.set("16-20","0");
  	  	  tBranchNoInformPA.set("21-30","0");
  	  	  tBranchNoInformPA.set(">30","0");
  	  	  tBranchNoInformPA.set("time","0");
  	  	  tBranchNoInformPA.add(); 
  	  	  
  	  	  tBranchInformPA.set("branch", m.get("branch"));
  	  	  tBranchInformPA.set("1","0");
  	  	  tBranchInformPA.set("2","0");
  	  	  tBranchInformPA.set("3","0");
  	  	  tBranchInformPA.set("4","0");
  	  	  tBranchInformPA.set("5","0");
  	  	  tBranchInformPA.set("6","0");
  	  	  tBranchInformPA.set("7","0");
   	  	  tBranchInformPA.set("8","0");
  	  	  tBranchInformPA.set("9","0");
  	  	  tBranchInformPA.set("10","0");
  	  	  tBranchInformPA.set("11-15","0");
  	  	  tBranchInformPA.set("16-20","0");
  	  	  tBranchInformPA.set("21-30","0");
  	  	  tBranchInformPA.set(">30","0");
  	  	  tBranchInformPA.set("time","0");
  	  	  tBranchInformPA.add();
  	  	  
  	  	  tBranchInformI.set("branch", m.get("branch"));
  	  	  tBranchInformI.set("1","0");
  	  	  tBranchInformI.set("2","0");
  	  	  tBranchInformI.set("3","0");
  	  	  tBranchInformI.set("4","0");
  	  	  tBranchInformI.set("5","0");
  	  	  tBranchInformI.set("6","0");
  	  	  tBranchInformI.set("7","0");
   	  	  tBranchInformI.set("8","0");
  	  	  tBranchInformI.set("9","0");
  	  	  tBranchInformI.set("10","0");
  	  	  tBranchInformI.set("11-15","0");
  	  	  tBranchInformI.set("16-20","0");
  	  	  tBranchInformI.set("21-30","0");
  	  	  tBranchInformI.set(">30","0");
  	  	  tBranchInformI.set("time","0");
  	  	  tBranchInformI.add();
  	  	  
  	  	  tBranchInformO.set("branch", m.get("branch"));
  	  	  tBranchInformO.set("1","0");
  	  	  tBranchInformO.set("2","0");
  	  	  tBranchInformO.set("3","0");
  	  	  tBranchInformO.set("4","0");
  	  	  tBranchInformO.set("5","0");
  	  	  tBranchInformO.set("6","0");
  	  	  tBranchInformO.set("7","0");
  	  	  tBranchInformO.set("8","0");
  	  	  tBranchInformO.set("9","0");
  	  	  tBranchInformO.set("10","0");
  	  	  tBranchInformO.set("11-15","0");
  	  	  tBranchInformO.set("16-20","0");
  	  	  tBranchInformO.set("21-30","0");
  	  	  tBranchInformO.set(">30","0");
   	  	  tBranchInformO.set("time","0");
  	  	  tBranchInformO.add();
    	}
    }
  }
  
  /**
   * Takes one argument, the period, and checks only that it has six characters. Any other argument
   * count or length prints a message and ends without writing any file.
   */
  public static void main(String[] args) throws Exception {
  	if(args.length == 1) {
  		if(args[0].length() == 6 ) {
  	      RteStatUnderwrite m = new RteStatUnderwrite(args[0]);
  		}else 
  		  System.out.println("args yyyymm false");
  	}else 
  	  System.out.println("args false");
  }
}
