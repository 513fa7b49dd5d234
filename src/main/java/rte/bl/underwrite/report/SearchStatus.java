/*
 * Builds two keyed temporary tables, one row per application number, and writes them to two
 * colon-separated text files. The constructor does all the work. First it scans six monthly
 * application files, going back from the month stored on the appno record, and fills a row with a
 * status message, customer fields, receipt dates and a sales code. Then it walks new-business
 * applications of each open branch from six months back and merges them into the same rows.
 * findSales writes into the current tmp row as well as tsale, so it runs after that row is
 * positioned and before tmp.add or tmp.update. Finally showFileoutput dumps both tables.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.CText;
import utility.support.DateInfo;

public class SearchStatus  {
  /**
   * Both streams are created only in showFileoutput.
   */
  FileOutputStream fout = null;
  FileOutputStream fout2 = null;  
  TempFile tmp;
  TempFile tsale;
  /**
   * Names and widths in field1 and length1 pair up by index; for example, "message" is 100
   * characters and "ownerCase" 10.
   */
  String field1[] = {"tempRpNo", "firstName", "lastName", "idNo", "tempPolicyNo", "applicationNo",
                       "message", "sales", "receiveDate", "psReceiveDate", "ownerCase"    };
  /**
   * field2 and length2 pair up by index in the same way and describe the tsale table.
   */
  String field2[] = {"applicationNo", "salesID", "payDate", "ownerCase"};
  int length1[] = {12, 30, 30, 13, 8, 9, 100, 8, 8, 8, 10};
  int length2[] = {9, 8, 8, 10};
  /**
   * Both tables have one key on applicationNo, so equal() finds the existing row of an application
   * and found decides between add and update.
   */
  String key1[] = {"applicationNo"};
  String key2[] = {"applicationNo"};
  
  SearchStatus() throws Exception {
    tmp = new TempFile(field1, length1);
    tmp.setNoOfKey(1);
    tmp.setKey(0, key1);

    tsale = new TempFile(field2, length2);
    tsale.setNoOfKey(1);
    tsale.setKey(0, key2);    
 
    CText c_status = new CText("utility.underwrite.StatusID", "utility.underwrite.StatusText");
    Mrecord jobfile = CFile.opens("preunderwrt@cunderwrite");
    Mrecord appnofile = CFile.opens("appno@cunderwrite");
    Mrecord nbapp = CFile.opens("nbapplication@cbranch");
    // The yymm of this record is the newest month scanned by the loop below.
    appnofile.equal("001H");
    jobfile.start(1);
    String yymm = appnofile.get("yymm");
    System.out.println(DateInfo.sysTime(4));
    // Six passes cover the starting yymm and the five months before it, stepped back by
    // previousYYMM at the end of each pass.
    for (int i = 0; i < 6; i++) {
      System.out.println("yymm=" + yymm);
      Mrecord appln = CFile.opens("appln" + yymm + "@cunderwrite");
      for (boolean more = appln.first(); more; more = appln.next()) {
      	// Applications whose status starts with 'O' get no row.
      	if(appln.get("status").charAt(0) != 'O') {	
	      String msg = "";
	      tmp.newRecord();
	      tmp.initRecord(' ');
	      // A jobfile entry for the application takes priority and gives its job status text.
	      // Otherwise getMsg maps the status, and an empty message skips the application with
	      // nothing written.
	      if (jobfile.equal(appln.get("applicationNo"))) {
	        msg = c_status.getDescByID(jobfile.get("jobStatus"));
	      }
	      else {
	        msg = getMsg(appln.get("status"), appln.get("policyNo"));
	        if (msg.trim().length() == 0) continue;
	      }
	      // When an application already has a row from a newer month, that row is reused and
	      // overwritten with this older month's values.
	      boolean found = tmp.equal(appln.get("applicationNo"));
	      if (!found) {
	      	tmp.newRecord();
	      	tmp.initRecord(' ');
	        tmp.set("applicationNo", appln.get("applicationNo"));
	      }
	      tmp.set("tempRpNo", appln.get("tempRpNo"));
	      tmp.set("firstName", appln.get("firstName"));
	      tmp.set("lastName", appln.get("lastName"));
	      tmp.set("idNo", appln.get("idNo"));
	      tmp.set("tempPolicyNo", appln.get("tempPolicyNo"));
	      tmp.set("message", msg);
	      tmp.set("receiveDate", appln.get("payDate"));
	
	      // Both dates stay all zeros when no job record exists. The loop keeps the dates of the
	      // last record read before the applicationNo stops matching.
	      String lastpsrecv  = "00000000"; 
	      String lastsend_bcs  = (M.clears('0', 8)).toString();
	      Mrecord jobfile_aln = CFile.opens("job" + yymm + "@cunderwrite");
	      for (boolean job = jobfile_aln.great(appln.get("applicationNo")); job; job = jobfile_aln.next()) {
	        if (M.cmps(jobfile_aln.get("applicationNo"), appln.get("applicationNo")) != 0) break;
	        lastpsrecv=jobfile_aln.get("psReceiveDate");
	        lastsend_bcs=jobfile_aln.get("sendDate");
	      }
	      // Status text found in "CAZF" takes the last send date. Example: status W with sendDate
	      // 25470105 and psReceiveDate 00000000 skips this branch and takes the send date in the
	      // next one.
	      if ("CAZF".indexOf(appln.get("status")) >= 0) {
	      	tmp.set("psReceiveDate", lastsend_bcs); 
	      }
	      else if (!M.itis(lastsend_bcs, '0') && M.itis(lastpsrecv, '0')) {
	      	tmp.set("psReceiveDate", lastsend_bcs); 
	      }
        else if(appln.get("status").charAt(0)=='P'&&appln.get("attachment").trim().length()==0) {
        	tmp.set("psReceiveDate", appln.get("policyDate"));
        }
	      else {
	      	tmp.set("psReceiveDate", lastpsrecv); 
	      }
	      // With a matching new-business record, the sales code comes from findSales. Otherwise
	      // the agent field is used and a tsale row is added without first looking for an existing
	      // one.
	      if (nbapp.equal(appln.get("tempPolicyNo"))) {
	      	findSales(nbapp.get("payDate"), nbapp.get("salesID"), nbapp.get("applicationNo")); 
	      }
	      else {
	      	tmp.set("sales", appln.get("agent"));	
	      	tsale.newRecord();
	      	tsale.initRecord(' ');
	      	tsale.set("applicationNo", appln.get("applicationNo"));
	      	tsale.set("salesID", appln.get("agent"));
            tsale.set("payDate", appln.get("payDate"));
	      	tsale.add();
	      }
	      if (!found) tmp.add(); 
	      else tmp.update();	      
	     }   
	    } 
      yymm = DateInfo.previousYYMM(yymm);
    }
    
    System.out.println("size appln = " + tmp.fileSize());
    
    System.out.println("------------------- searchNB ------------------------");
    // This value is the date six months before today. It serves both as the key suffix for
    // positioning and as the lower bound on payDate in the loop below.
    String lastyymm = DateInfo.nextMonth(DateInfo.sysDate(),-6);
    Mrecord branchfile = CFile.opens("brafile@commontable");
    Mrecord nbinsured = CFile.opens("nbinsured@cbranch");
    boolean b;
    
    // Key 4 orders records by branch and then date, so equalGreat on branch plus cutoff lands on
    // the first record of that branch at or after the cutoff.
    nbapp.start(4);
    for (boolean d = branchfile.first(); d; d = branchfile.next()) {
    	if(branchfile.get("opened").charAt(0)!='Y') continue;
      b = nbapp.equalGreat(branchfile.get("branch") + lastyymm);
      // The loop stops at the end of the file, when the branch changes, or when payDate falls
      // before the cutoff.
      while (b && M.cmps(branchfile.get("branch"), nbapp.get("caseOwnerBranch")) == 0 && 	M.cmps(nbapp.get("payDate"), lastyymm) >= 0) {
        // Blank or all-zero application numbers are skipped. next() must run before continue, or
        // the loop would read the same record again.
        if (M.itis(nbapp.get("applicationNo"), '0') || nbapp.get("applicationNo").trim().length() == 0) {
         	b = nbapp.next();
         	continue;
        }
        
 	    // Only statuses P, C and D are merged. P rows carry a message with the policyNo appended,
 	    // and the others carry a fixed message.
 	    if ("PCD".indexOf(nbapp.get("applicationStatus")) >= 0) {
	      boolean found = tmp.equal(nbapp.get("applicationNo"));
	      if (!found) {
	      	tmp.newRecord();
	      	tmp.initRecord(' ');
	      	tmp.set("applicationNo", nbapp.get("applicationNo"));	      	
	      }
	      if (nbapp.get("applicationStatus").charAt(0) =='P') {
	      	tmp.set("message", M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00a1\u00b8.\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2 \u00a1\u00b8. ") + nbapp.get("policyNo"));		    	   
		  }
	      else { 
		  	tmp.set("message", M.stou("\u00c3\u00d1\u00ba\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00e1\u00c5\u00e9\u00c7"));	
		  }    
	      tmp.set("tempRpNo", nbapp.get("tempRpNo"));
	      // Names come from a freshly opened nbinsured handle and idNo from the one opened before
	      // the loop; both are looked up by tempPolicyNo.
	      Mrecord name = CFile.opens("nbinsured@cbranch");
	      if (name.equal(nbapp.get("tempPolicyNo"))) {
	      	tmp.set("firstName", name.get("firstName"));
	      	tmp.set("lastName", name.get("lastName"));
	      }
	      if (nbinsured.equal(nbapp.get("tempPolicyNo"))) {
	        tmp.set("idNo", nbinsured.get("idNo"));
	      }
		  tmp.set("tempPolicyNo", nbapp.get("tempPolicyNo"));
          
	      tmp.set("receiveDate", nbapp.get("payDate"));	      
	      if(nbapp.get("applicationStatus").charAt(0) =='P'){
		  	tmp.set("psReceiveDate", nbapp.get("policyDate"));
		  }else tmp.set("psReceiveDate", nbapp.get("payDate"));		  
	      // findSales sets sales and ownerCase on the current tmp row, so it runs before that row
	      // is added or updated.
	      findSales(nbapp.get("payDate"), nbapp.get("salesID"), nbapp.get("applicationNo"));          	          
	      
	      if (!found) tmp.add(); 
	      else tmp.update();	      
	     }    
	    b = nbapp.next();
      }
    }
  

 
	showFileoutput();
	System.out.println(DateInfo.sysTime(4));
    System.out.println("-------- end -------");
  }
  
  /**
   * Does nothing unless the sales ID is found in person. A highStrid not starting with 'A' gives
   * personID as the code. Otherwise the code is the struct parentStrid with its first and last
   * trimmed characters cut off; for example, "A12345 " trims to length 6 and substring(1, 5) gives
   * "1234". The second block upserts the tsale row with the same code and payDate. If the sales ID
   * is itself a struct key, its strid replaces ownerCase.
   */
  void findSales(String payDate, String sales, String appno) throws Exception {
  	Mrecord person = CFile.opens("person@sales");
  	Mrecord struct = CFile.opens("struct@sales");

  	if (person.equal(sales)) { 
      	if(person.get("highStrid").charAt(0) != 'A'){
		  tmp.set("sales", person.get("personID")); 
		}	
	  	else {
	      if (struct.equal(person.get("highStrid"))) {
	      	tmp.set("sales", struct.get("parentStrid").substring(1, struct.get("parentStrid").trim().length() - 1));
	      	tmp.set("ownerCase", person.get("highStrid"));
	      }
	    } 
   	}   	

  	if (person.equal(sales)) { 
        boolean found = tsale.equal(appno);
      	if (!found) {
      		tsale.newRecord();
      		tsale.initRecord(' ');
      		tsale.set("applicationNo", appno);
      	}
      	if(person.get("highStrid").charAt(0) != 'A'){
		  tsale.set("salesID", person.get("personID")); 
		}	
	  	else {
	      if (struct.equal(person.get("highStrid"))) {
	      	tsale.set("salesID", struct.get("parentStrid").substring(1, struct.get("parentStrid").trim().length() - 1));
	      	tmp.set("ownerCase", person.get("highStrid"));
	      }
	    }

	    tsale.set("payDate", payDate);
      	if (struct.equal(sales)) { 
	  		tmp.set("ownerCase", struct.get("strid"));
    	}	    
		if (!found) tsale.add();
		else tsale.update();	      
   	}     	
  }
  
  /**
   * Only the first character of the status is tested. P and W messages include polset, C, A/B and
   * Z give fixed texts, and any other status returns "", which the caller treats as skip.
   */
  String getMsg(String sta, String polset) {
  	if (sta.charAt(0) == 'P') return M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00a1\u00b8.\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2 \u00a1\u00b8. " + polset);		    	
  	if (sta.charAt(0) == 'C') return M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
  	if (sta.charAt(0) == 'A' || sta.charAt(0) == 'B') return M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
  	if (sta.charAt(0) == 'Z') return M.stou("\u00e0\u00c5\u00d7\u00e8\u00cd\u00b9\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
  	if (sta.charAt(0) == 'W') return M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00a1\u00b8.\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2 \u00a1\u00b8. ") + polset + M.stou(" (\u00e0\u00ba\u00d5\u00c2\u00a2\u00d2\u00b4)");	  	
  	return "";
  }
  
    
  /**
   * Each row is written in the order first/next return it. Every field value is followed by ':'
   * and each line ends with CR LF (bytes 13 and 10).
   */
  void showFileoutput() throws Exception {
    System.out.println("----- showFileoutput -----");

    fout = new FileOutputStream("test_appstatus");	
    boolean more = tmp.first();
    while (more) {
      String line = "";
      // Starting at index 4 leaves tempRpNo, the names and idNo out of the file; the line begins
      // with tempPolicyNo.
      for (int i = 4; i < field1.length; i++) {
    	line = line + tmp.get(field1[i]) + ":";
      }
      fout.write(M.utos(line));
      fout.write(13); fout.write(10);
      more = tmp.next();	
    }
    
    fout2 = new FileOutputStream("test_sales");	    
    more = tsale.first();
    while (more) {
      String line = "";
      for (int i = 0; i < field2.length; i++) {
    	line = line + tsale.get(field2[i]) + ":";
      }
      fout2.write(M.utos(line));
      fout2.write(13); fout2.write(10);
      more = tsale.next();	
    }
  }
  
  /**
   * Any exception ends the run, and only its message is printed.
   */
  public static void main(String args[]) {
    try {
      new SearchStatus();
    }
    catch (Exception e) {
      System.out.println("Error = " + e.getMessage());
    }	
  }  
}
