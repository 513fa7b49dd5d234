/*
 * Counts, for each branch, the applications that have an attachment across the twelve monthly
 * application files of the year given to main, and how many of those applicants have a yellow card
 * flagged for HIV by the underwriting check or by the claim check. The constructor runs the whole
 * scan into a temp file keyed by branch and then calls showFileoutput. That method adds the two
 * percentages and writes one line per branch to fileHIV<year>.txt.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.ClientYC;
import utility.underwrite.MiscFnc;

public class SearchCaseHIV2 {
    TempFile tmp;
    Mrecord daily;
    FileOutputStream fout = null;
    
    String field1[] = {"branch","app","uw","p1","claim","p2"};
    /**
     * Widths match field1 by position: branch is 8 wide and each counter or percentage is 7 wide.
     */
    int length1[] = { 8,7,7,7,7,7};
    String key1[] = {"branch"};
    
    String yyyy;
    /**
     * YYYY needs at least four characters; the first month key is characters 2 and 3 plus "01", so
     * "2553" gives "5301".
     */
    SearchCaseHIV2(String YYYY) throws Exception{
        yyyy = YYYY;
        tmp = new TempFile(field1,length1); 
        tmp.setNoOfKey(1);tmp.setKey(0,key1);     
    	int i = 0;
	    System.out.println("YYYY = "+YYYY);
	    String yymm = yyyy.substring(2,4)+"01";
	    for(int mm=0;mm<12;mm++){
	        Vector v;
	        i = 0;
	 	    System.out.println("appln = "+yymm);
	    	Mrecord appln = CFile.opens("appln"+yymm+"@cunderwrite");
		    for(boolean b = appln.first(); b ; ){
		        // Applications without an attachment are skipped before any counting, so they also
		        // do not count toward the 500 limit.
		        if(appln.get("attachment").trim().length()==0){
		            b = appln.next();
		            continue;
		        }
		   	    
			    // equal positions the temp file on an existing branch row; if there is none, a
			    // zero-filled row is started, and bb later chooses add over update.
			    boolean bb=tmp.equal(appln.get("branch"));
			    if(!bb){
		            tmp.newRecord();tmp.initRecord('0');
		            tmp.set("branch",appln.get("branch"));
			    }
			    
			    if(ClientYC.haveYC(true,appln.get("idNo"))){
			        v = new Vector();
		            v = ClientYC.getYCInDetail(true,
		                                appln.get("idNo"),
		                                appln.get("firstName"),
		                                appln.get("lastName"),
		                                appln.get("birthDate"));
		            if(v == null){System.out.println("vector = null");}
		            else if(v.size() != 0){
System.out.println("v.size() = "+v.size());		                
		                // The two flags keep each applicant to at most one added to uw and one
		                // added to claim, however many of their yellow-card rows match.
		                boolean uwHit=false,claimHit=false;
		                for(int r=0;r<v.size();r++){
	    	                Object[] o = (Object []) v.elementAt(r);
		                    // Only the first five elements of each detail row are used, and the
		                    // two checks take them in different orders.
		                    String a[] = {(String)o[0],(String)o[1],(String)o[2],(String)o[3],(String)o[4]};   
		                    if(!uwHit && MiscFnc.yellowCardHIV(a[4],a[2],a[1])) {
		                        uwHit=true;
		                        tmp.set("uw",M.inc(tmp.get("uw")));
		                    }//count yellow card for underwrite
		                    if(!claimHit && MiscFnc.yelloCardHIVClaim(a[0],a[2],a[1])) {
		                        claimHit=true;
		                        tmp.set("claim",M.inc(tmp.get("claim")));
		                    }        
		                }
		            }

			    }
			    // app counts every application with an attachment, whether or not it has a yellow
			    // card.
			    tmp.set("app",M.inc(tmp.get("app")));
			    if(!bb){
			    	tmp.add();
			    }else{
			    	tmp.update();
			    }
		        
			    b = appln.next();
	       	    i++;
	       	    // Each month stops after 500 applications with an attachment.
	       	    if(i==500) break;
	       	    System.out.println("count = "+i+"   25"+yymm);
		    }
		    // The month key gets the year's first two characters added, is advanced by nextMonth,
		    // and then loses those two characters again.
		    yymm = DateInfo.nextMonth(yyyy.substring(0,2)+yymm).substring(2,6);
	    }
	    showFileoutput();
    }
    
    /**
     * Percentages are filled in only here, after all counting; each line lists every layout field,
     * each followed by a colon, and ends in CR LF.
     */
    void showFileoutput() throws Exception{
        System.out.println("----- showFileoutput -----");
     	fout = new FileOutputStream("fileHIV"+yyyy+".txt");
    	for(boolean b = tmp.first();b;b=tmp.next()){
    	    // Percent of applications with an underwriting HIV yellow card, two decimals, scaled
    	    // by 100 before the division; e.g. uw 3 of app 200 gives 1.50.
    	    tmp.set("p1",M.divide(M.multiply(tmp.get("uw"),"100",2),tmp.get("app"),2));
    	    // Claim hits are turned into a percentage of app in the same way as p1.
    	    tmp.set("p2",M.divide(M.multiply(tmp.get("claim"),"100",2),tmp.get("app"),2));
	        Record r = tmp.tempRecord();
	        String key[] = r.layout().fieldName();
	        String st="";
	        for(int i=0;i<key.length;i++){
	            st = st+r.get(key[i])+":";
	        }
 	        fout.write(M.utos(st));
		    fout.write(13);fout.write(10);    	    
    	}
    }
    public static void main(String args[]){
        try{new SearchCaseHIV2(args[0]);}
        catch(Exception e){System.out.println("Error = "+e.getMessage());}
    }
}
