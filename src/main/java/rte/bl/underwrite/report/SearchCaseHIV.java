/*
 * Counts, for each branch, the applications with an attachment across up to twelve monthly
 * application files of a given year. It also counts how many of those applicants match the HIV
 * underwriting check or the claim check on their yellow-card history. The counters live in that
 * year's hivquantity file, which the constructor updates record by record. showFileoutput then
 * writes each branch's counts and percentage rates to fileHIV plus the year plus .txt.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ClientYC;
import utility.underwrite.MiscFnc;

public class SearchCaseHIV {

	Mrecord hiv;
	FileOutputStream fout=null;
	String yyyy;
	
	SearchCaseHIV(String yyyy) throws Exception {
		
		this.yyyy=yyyy;
		System.out.println("YYYY = "+yyyy);
		
		// Monthly files are named by the last two digits of the year plus the month, starting at
		// month 01; for example, yyyy 2560 gives 6001.
		String yymm=yyyy.substring(2,4)+"01";
		
		hiv=CFile.opens("hivquantity"+yyyy+"@cunderwrite");
		
		for(int i=0;i<12;i++) {
		    int count=0;
		    // Stops before the file for 5207, so a year that reaches it processes fewer than
		    // twelve months.
		    if(M.cmps(yymm,"5207")==0)break;
		    System.out.println("appln = "+yymm);
			Mrecord appln=CFile.opens("appln"+yymm+"@cunderwrite");
			
			for(boolean b=appln.first();b;b=appln.next()) {
				
				// Only applications with an attachment are counted.
				if(appln.get("attachment").trim().length()==0)continue;
				
				// ba tells whether the branch already has a counter record; a new record is
				// zero-filled and inserted after counting, and an existing one is updated.
				boolean ba=hiv.equal(appln.get("branch"));
				
				if(!ba){
				    hiv.set('0');
				    hiv.set("branch",appln.get("branch"));
				}
				
				String app=hiv.get("app").trim();
				// Counters are stored as text, and a blank counter starts from 0000000 before
				// M.inc.
				if(app.trim().length()==0)app="0000000";
				hiv.set("app",M.inc(app));
				
				if(ClientYC.haveYC(appln.get("idNo"))) {
				    Vector v=new Vector();
				    v=ClientYC.getYCInDetail(true,appln.get("idNo"),
				                             appln.get("firstName"),
				                             appln.get("lastName"),
				                             appln.get("birthDate"));
				    if(v!=null){
				        if(v.size()!=0){
				            System.out.println("v.size() = "+v.size());
				            // The hit flags make each application add at most one to unw and one
				            // to claim, however many yellow-card rows match.
				            boolean unwHit=false,claimHit=false;
				            for(int j=0;j<v.size();j++) {
                                Object[] ob=(Object[])v.elementAt(j);
                                
                                String[] s=new String[5];
                                s[0]=(String)ob[0];
                                s[1]=(String)ob[1];
                                s[2]=(String)ob[2];
                                s[3]=(String)ob[3];
                                s[4]=(String)ob[4];
                                
                                if(!unwHit && MiscFnc.yellowCardHIV(s[4],s[2],s[1])) {
                                    unwHit=true;
    					    	    String unw=hiv.get("unw").trim();
    				               if(unw.trim().length()==0) unw="0000000";
    				               hiv.set("unw",M.inc(unw));
    					        }
    					        if(!claimHit && MiscFnc.yelloCardHIVClaim(s[0],s[2],s[1])) {
    					            claimHit=true;
    					    	    String cl=hiv.get("claim").trim();
    				               if(cl.trim().length()==0) cl="0000000";
    				               hiv.set("claim",M.inc(cl));
    					        }
                            }
                        }
                    }else System.out.println("vector = null");
				}
				if(!ba){ 
				    hiv.insert();
				}
				else hiv.update();
				
				count++;
				System.out.println("count = "+count+"   25"+yymm);
			}
			// Advances one month by passing the first two year digits plus yymm to
			// DateInfo.nextMonth and keeping characters 2 to 5 of the result.
			yymm=DateInfo.nextMonth(yyyy.substring(0,2)+yymm).substring(2,6);
		}
		
		showFileoutput();
	}
	
	void showFileoutput() throws Exception {
	    System.out.println("----- showFileoutput -----");
	    // Replaces any earlier report file for the same year.
	    fout=new FileOutputStream("fileHIV"+yyyy+".txt");
	    for(boolean b=hiv.first();b;b=hiv.next()) {
            // Rate equals the count times 100, divided by app and rounded to 2 places. For
            // example, 3 out of 40 gives 7.50.
            String unwdr=M.divide(M.multiply(hiv.get("unw"),"100",2),hiv.get("app"),2);
            String claimdr=M.divide(M.multiply(hiv.get("claim"),"100",2),hiv.get("app"),2);
	        String line=hiv.get("branch")+":"+hiv.get("app")+":"+hiv.get("unw")+":"+unwdr+":"+hiv.get("claim")+":"+claimdr;
	        fout.write(M.utos(line));
	    	fout.write(13);
	    	fout.write(10);
	    }
	}
	
    public static void main(String[] args) {
		try {
			// The year comes from the first argument; if it is missing, the error message is
			// printed and nothing is counted.
			new SearchCaseHIV(args[0]);
		}catch(Exception e) {
			System.out.println("Error = "+e.getMessage());
		}
	}

}
