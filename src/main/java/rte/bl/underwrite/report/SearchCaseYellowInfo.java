/*
 * Scans fourteen daily policy files, moving back one month at a time from a fixed start month. It
 * keeps only policies whose plan code is on a fixed list, that have an attachment, and whose
 * application has class 'N'. For each such policy it follows the application's history rows of
 * info type D, H, J or Y into chains of yellow-info records linked by nextYptr. Each record with
 * an "EM" health code sends the policy either to tmp or to tmp2, depending on whether the record
 * date and white-card date fit around the effective date. Both temp files are keyed by policy
 * number and written to yellow.txt and yellow2.txt once the scan ends.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class SearchCaseYellowInfo {
    FileOutputStream fout = null,fout2=null;
    TempFile tmp,tmp2;
    
    String field[] = {  "effectiveDate",
                        "planCode",
                        "policyNo",
                        "sum",
                        "premium",
                        "branch"
                     };
    /**
     * Widths match field by position; tmp and tmp2 share the same layout and key.
     */
    int length[] = { 8,4,8,9,9,30};
    String key[] = {"policyNo"};
    SearchCaseYellowInfo()throws Exception{
        
        tmp = new TempFile(field,length); 
        tmp.setNoOfKey(1);tmp.setKey(0,key);
        tmp2 = new TempFile(field,length); 
        tmp2.setNoOfKey(1);tmp2.setKey(0,key);        

        // Start month; each pass goes one month earlier through previousMonth, fourteen times in
        // all.
        String yymm = "255302";
        for(int mm=0;mm<14;mm++){
	 	    System.out.println("yyyymm="+yymm);
	 	    Mrecord daily = CFile.opens("daily"+yymm+"@cunderwrite");
 	 	    for(boolean b = daily.first(); b ; b = daily.next()){
			    if(!chkPlan(daily.get("planCode"))) continue;
			    if(daily.get("attachment").trim().length()==0) continue;
			    // The appln and his files are chosen from the daily row's own yymm field, not from
			    // the loop month.
			    Mrecord appln = CFile.opens("appln"+daily.get("yymm")+"@cunderwrite");
			    if((!appln.equal(daily.get("applicationNo"))) 
			       || (appln.get("class").charAt(0)!='N' )
			       ){continue;}
			    
			    Mrecord his = CFile.opens("his"+daily.get("yymm")+"@cunderwrite");
			    // great positions history at the first key at or after the application number, and
			    // the while condition stops once rows belong to another application.
			    boolean bh=his.great(daily.get("applicationNo"));
			    while(bh && M.cmps(his.get("applicationNo"),daily.get("applicationNo"))==0){
			        if(his.get("infoType").charAt(0)!='D'
			           && his.get("infoType").charAt(0)!='H'			         
			           && his.get("infoType").charAt(0)!='J'
			           && his.get("infoType").charAt(0)!='Y'){
		      	        bh = his.next();
			            continue;
			        }
			        boolean found =false;
			        String yip = "";
			        if(his.get("infoType").charAt(0)=='D'){
					    // For D rows the yellow key is characters 3 to 12 of index; other types
					    // use the whole index, and both are then cut to ten characters when
					    // longer.
					    yip = his.get("index").substring(3,13);
			        }else{
					    yip = his.get("index");
			        }
			        if(yip.trim().length()>10){yip = yip.substring(0,10);}
	   			    Mrecord yellow = CFile.opens("yellowinfo@cunderwrite");
			        // The loop walks the chain, taking each next key from nextYptr, until equal
			        // finds no record for it.
			        while(yellow.equal(yip)){
			            if(yellow.get("healthCode").trim().length()>1
			               && M.cmps(yellow.get("healthCode").substring(0,2),"EM")==0){
			               
			               // The effective date is the loop month plus policyDate, and it is
			               // compared as a string against recordDate and whiteCardDate.
			               if(M.cmps(yellow.get("recordDate")
			                       ,(yymm+daily.get("policyDate")))<0
	       				   && (M.cmps(yellow.get("whiteCardDate"),"00000000")==0
			                   || yellow.get("whiteCardDate").trim().length()==0
			                   || M.cmps(yellow.get("whiteCardDate")
	       				   			,(yymm+daily.get("policyDate")))>0
						     )
					     ){
							    tmp.newRecord();
							    tmp.initRecord((char)0x20);
							    tmp.set("effectiveDate",(yymm+daily.get("policyDate")));
							    tmp.set("policyNo",daily.get("policyNo"));
							    tmp.set("planCode",daily.get("planCode"));
							    tmp.set("sum",daily.get("lifeSum"));
							    tmp.set("premium",daily.get("lifePremium"));
							    tmp.set("branch",daily.get("branch"));
							    tmp.add();
							    // Once a policy lands in tmp, found ends both the chain walk and
							    // the history scan; EM records that fall in the else branch do not
							    // stop either loop.
							    found = true;
			                }else{
			                    // -- EM record outside the policy date range
							    tmp2.newRecord();
							    tmp2.initRecord((char)0x20);
							    tmp2.set("effectiveDate",(yymm+daily.get("policyDate")));
							    tmp2.set("policyNo",daily.get("policyNo"));
							    tmp2.set("planCode",daily.get("planCode"));
							    tmp2.set("sum",daily.get("lifeSum"));
							    tmp2.set("premium",daily.get("lifePremium"));
							    tmp2.set("branch",daily.get("branch"));
							    tmp2.add();
			                }
					    	
			            }
			            yip = yellow.get("nextYptr");
			            if(found)break;
			        }
			        bh = his.next();
			        if(found)break;
			    }
			}
			yymm = utility.support.DateInfo.previousMonth(yymm);

        }
	    showFileoutput();

    }
    
    boolean chkPlan(String plancode){
        // Returns true only when M.cmps finds an exact match between the plan code and one of
        // these sixteen codes.
        String plan[] = {   "SE",
                            "SF",
                            "SG",
                            "SH",
                            "SJ",
                            "SK",
                            "EW",
                            "WX",
                            "EY",
                            "EZ",
                            "NA",
                            "EH",
                            "EI",  
                            "EJ",      
                            "EK",   
                            "EL"   
                        };
        for(int i=0;i<plan.length;i++){  
            if(M.cmps(plan[i],plancode)==0) return true;	
        }
        return false;
    }
    
    /**
     * Rows come out in temp-file key order, which is policy number; each line starts with the
     * effective date formatted by formatDate(1, ...), then the other fields joined by colons, and
     * ends in CR LF.
     */
    void showFileoutput() throws Exception{
        System.out.println("----- showFileoutput -----");
     	fout = new FileOutputStream("yellow.txt");
    	for(boolean b = tmp.first();b;b=tmp.next()){
	        String st="";
	        for(int i=0;i<field.length;i++){
	            if(i==0){st = utility.support.DateInfo.formatDate(1,tmp.get(field[i]));}
	            else{st = st+":"+tmp.get(field[i]);}
	        }
 	        fout.write(M.utos(st));
		    fout.write(13);fout.write(10);    	    
    	}
    	
     	// tmp2 rows are written to a second file using the same line layout.
     	fout2 = new FileOutputStream("yellow2.txt");
    	for(boolean b = tmp2.first();b;b=tmp2.next()){
	        String st="";
	        for(int i=0;i<field.length;i++){
	            if(i==0){st = utility.support.DateInfo.formatDate(1,tmp2.get(field[i]));}
	            else{st = st+":"+tmp2.get(field[i]);}
	        }
 	        fout2.write(M.utos(st));
		    fout2.write(13);fout2.write(10);    	    
    	}    	
    	
    }


    public static void main(String args[]){
        try{new SearchCaseYellowInfo();}
        catch(Exception e){System.out.println("Error = "+e.getMessage());}
    }
}
